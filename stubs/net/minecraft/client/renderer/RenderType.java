// Stand-in for the host: Minecraft's RenderType.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;
/**
 * Unlike Minecraft's, these carry no render state, only a name and texture.
 */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }
    public static RenderType entitySolid(ResourceLocation texture) { return new RenderType("entity_solid", texture); }
    @Override public String toString() { return texture == null ? name : name + " " + texture; }
}
