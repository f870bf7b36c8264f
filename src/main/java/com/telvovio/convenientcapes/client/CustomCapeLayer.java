/*
 * Draws a cape on each rendered player's model, skipping invisible players and any player wearing
 * an elytra. The texture comes from CapeTextureManager when Config has capes on and, under
 * selfOnly, the player is the local one. Otherwise the skin's own cape is used, and with neither
 * nothing is drawn. The parent model's cloak part is drawn opaque inside a pushed pose.
 */
package com.telvovio.convenientcapes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.telvovio.convenientcapes.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Items;

public class CustomCapeLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public CustomCapeLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        // The elytra layer carries the cape texture while an elytra is worn.
        if (player.isInvisible() || player.getItemBySlot(EquipmentSlot.CHEST).is(Items.ELYTRA)) return;

        ResourceLocation texture = null;

        // Chosen as in CustomElytraLayer.
        if (Config.capesEnabled) {
            // Example: with selfOnly true, local player A and rendered player B, the UUIDs differ,
            // so B falls back to the skin cape. While no local player exists, no one gets the mod
            // texture.
            boolean shouldShow = !Config.selfOnly
                    || (Minecraft.getInstance().player != null
                        && Minecraft.getInstance().player.getUUID().equals(player.getUUID()));
            // A null result here also ends in the skin-cape fallback below.
            if (shouldShow) texture = CapeTextureManager.getCapeTexture(player.getUUID());
        }

        // Vanilla fallback: the skin's cape texture; a player without one gets no cape.
        if (texture == null) texture = player.getSkin().capeTexture();
        if (texture == null) return;

        poseStack.pushPose();
        // Shifts the cape 0.125 along z onto the back, for this layer only.
        poseStack.translate(0.0F, 0.0F, 0.125F);
        // renderCloak draws only the cape part, with the light passed in and NO_OVERLAY, so there
        // is no hurt tint.
        this.getParentModel().renderCloak(poseStack, buffer.getBuffer(RenderType.entitySolid(texture)),
                packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }
}
