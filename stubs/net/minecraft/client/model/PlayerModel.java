// Stand-in for the host: Minecraft's PlayerModel.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;
public class PlayerModel<T> {
    public void copyPropertiesTo(ElytraModel<T> model) {}
    public void renderCloak(PoseStack pose, VertexConsumer buffer, int light, int overlay) {}
}
