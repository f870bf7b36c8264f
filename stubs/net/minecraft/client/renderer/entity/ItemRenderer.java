// Stand-in for the host: Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.*;
public class ItemRenderer {
    public static VertexConsumer getArmorFoilBuffer(MultiBufferSource buffers, RenderType type, boolean glint) {
        VertexConsumer buffer = buffers.getBuffer(type);
        if (glint) buffers.getBuffer(new RenderType("armor_entity_glint", null));
        // Unlike Minecraft, glint is fetched, not merged.
        return buffer;
    }
}
