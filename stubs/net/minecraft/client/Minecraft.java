// Stand-in for the host: Minecraft's Minecraft.
package net.minecraft.client;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Object font = new Object();
    private final TextureManager textureManager = new TextureManager();
    public AbstractClientPlayer player;
    public Screen screen;
    public static Minecraft getInstance() { return INSTANCE; }
    public void setScreen(Screen screen) {
        this.screen = screen;
        // The size is fixed at 854x480 here. For null, the game instead opens a title screen when
        // no world is loaded.
        if (screen != null) screen.init(this, 854, 480);
    }
    public TextureManager getTextureManager() { return textureManager; }
    /** The baked models: a layer's name stands for its part. */
    public Minecraft getEntityModels() { return this; }
    public String bakeLayer(String layer) { return layer; }
}
