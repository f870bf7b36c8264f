// Stand-in for the host: NeoForge's EntityRenderersEvent.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.neoforged.bus.api.Event;
public class EntityRenderersEvent {
    public static class AddLayers extends Event {
        private final Map<String, PlayerRenderer> skins;
        public AddLayers(Map<String, PlayerRenderer> skins) { this.skins = skins; }
        public Set<String> getSkins() { return skins.keySet(); }
        public LivingEntityRenderer<?, ?> getSkin(String skin) { return skins.get(skin); }
    }
}
