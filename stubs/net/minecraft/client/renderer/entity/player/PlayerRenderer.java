// Stand-in for the host: Minecraft's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.*;
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer() {
        super(new PlayerModel<>());
        // Only these two; Minecraft's adds armor, held-item and more.
        addLayer(new CapeLayer(this));
        addLayer(new ElytraLayer(this));
    }
}
