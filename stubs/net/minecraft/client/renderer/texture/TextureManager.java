// Stand-in for the host: Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();
    /**
     * Just stores; Minecraft also loads it.
     */
    public void register(ResourceLocation location, DynamicTexture texture) { textures.put(location, texture); }
}
