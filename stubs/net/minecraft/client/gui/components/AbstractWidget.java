// Stand-in for the host: Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.GuiGraphics;
public abstract class AbstractWidget {
    int x, y;
    protected int width, height;
    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    /**
     * Ignores active and visible, which the game's check also requires.
     */
    public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
    public abstract boolean mouseClicked(double mx, double my, int button);
    public abstract void render(GuiGraphics g, int mx, int my, float partial);
}
