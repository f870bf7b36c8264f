/*
 * Draws an elytra on players wearing one in the chest slot. It uses the custom cape texture when
 * capes are enabled, the player qualifies and a file exists; otherwise it uses the skin's cape
 * texture or the default elytra texture. The choice of texture also decides whether the
 * enchantment glint is drawn.
 */
package com.telvovio.convenientcapes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.telvovio.convenientcapes.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Items;

public class CustomElytraLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation WINGS_LOCATION =
            ResourceLocation.withDefaultNamespace("textures/entity/elytra.png");

    private final ElytraModel<AbstractClientPlayer> elytraModel;

    public CustomElytraLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
        // The elytra model is baked once per layer instance from the game's model set.
        this.elytraModel = new ElytraModel<>(
                Minecraft.getInstance().getEntityModels().bakeLayer(ModelLayers.ELYTRA));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        if (!player.getItemBySlot(EquipmentSlot.CHEST).is(Items.ELYTRA)) return;

        ResourceLocation texture = null;
        boolean useCustom = false;

        // Invisible players, and a disabled setting, skip the custom lookup and fall back to
        // vanilla textures.
        if (Config.capesEnabled && !player.isInvisible()) {
            // With selfOnly on, only the player whose UUID matches the local player qualifies, and
            // with no local player nobody does.
            boolean shouldShow = !Config.selfOnly
                    || (Minecraft.getInstance().player != null
                        && Minecraft.getInstance().player.getUUID().equals(player.getUUID()));
            if (shouldShow) {
                texture = CapeTextureManager.getCapeTexture(player.getUUID());
                if (texture != null) useCustom = true;
            }
        }

        if (!useCustom) {
            // Vanilla fallback: the skin's cape texture, else the default elytra
            ResourceLocation vanillaCape = player.getSkin().capeTexture();
            // When the skin has no cape texture, the plain elytra texture is used.
            texture = vanillaCape != null ? vanillaCape : WINGS_LOCATION;
        }

        poseStack.pushPose();
        // Shifts the wings slightly back from the body, inside the pushed pose so the offset does
        // not carry over to later layers.
        poseStack.translate(0.0F, 0.0F, 0.125F);
        // Copies the body model's state before setupAnim, so the wings follow the player's pose.
        this.getParentModel().copyPropertiesTo(this.elytraModel);
        this.elytraModel.setupAnim(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        boolean hasGlint = player.getItemBySlot(EquipmentSlot.CHEST).hasFoil();

        // Custom textures are drawn without the glint, while vanilla textures get it when the
        // chest item reports foil.
        VertexConsumer consumer = useCustom
                ? buffer.getBuffer(RenderType.armorCutoutNoCull(texture))
                : ItemRenderer.getArmorFoilBuffer(
                        buffer,
                        RenderType.armorCutoutNoCull(texture),
                        hasGlint);

        this.elytraModel.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }
}
