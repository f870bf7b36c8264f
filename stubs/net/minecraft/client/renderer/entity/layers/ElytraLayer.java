// Stand-in for the host: Minecraft's ElytraLayer.
package net.minecraft.client.renderer.entity.layers;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
/**
 * Draws no elytra, unlike Minecraft's ElytraLayer.
 */
public class ElytraLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public ElytraLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) { super(parent); }
}
