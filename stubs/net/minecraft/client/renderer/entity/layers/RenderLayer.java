// Stand-in for the host: Minecraft's RenderLayer.
package net.minecraft.client.renderer.entity.layers;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
/**
 * Minecraft's RenderLayer leaves render abstract; here it has an empty default.
 */
public abstract class RenderLayer<T, M> {
    private final RenderLayerParent<T, M> parent;
    public RenderLayer(RenderLayerParent<T, M> parent) { this.parent = parent; }
    public M getParentModel() { return parent.getModel(); }
    /** The vanilla layers draw nothing here. */
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
                       float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {}
}
