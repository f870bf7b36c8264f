// Stand-in for the host: Minecraft's ModelLayers.
package net.minecraft.client.model.geom;
public class ModelLayers {
    public static final String ELYTRA = "elytra";
}
