// Stand-in for the host: Minecraft's ElytraModel.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;
public class ElytraModel<T> {
    public ElytraModel(String root) {}
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
    /**
     * Draws nothing; the game's model draws the wings.
     */
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, int overlay) {}
}
