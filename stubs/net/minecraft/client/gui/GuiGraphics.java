// Stand-in for the host: Minecraft's GuiGraphics; each call prints a line, so a reader sees the screen.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public PoseStack pose() { return pose; }
    public void drawCenteredString(Object font, Component text, int x, int y, int color) {
        System.out.printf("text '%s' centred at %d,%d #%06X%n", text.getString(), x, y, color);
    }
    public void drawString(Object font, String text, int x, int y, int color) {
        System.out.printf("text '%s' at %d,%d #%06X%n", text, x, y, color);
    }
    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, color);
    }
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        float[] p = pose.last();
        // Prints the posed position and size; u, v and texture size are ignored, though the game
        // samples the texture with them.
        System.out.printf("blit %s at %.0f,%.0f size %.0fx%.0f%n", texture, p[0] + p[2] * x, p[1] + p[3] * y, p[2] * width, p[3] * height);
    }
}
