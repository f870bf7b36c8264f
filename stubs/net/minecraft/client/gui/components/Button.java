// Stand-in for the host: Minecraft's Button.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }
    private final Component message;
    private final OnPress onPress;
    private Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    /**
     * Any mouse button presses it here; the game needs a left click on an active, visible button.
     */
    @Override public boolean mouseClicked(double mx, double my, int button) {
        boolean over = isMouseOver(mx, my);
        if (over) onPress.onPress(this);
        return over;
    }
    @Override public void render(GuiGraphics g, int mx, int my, float partial) {
        System.out.printf("button '%s' at %d,%d size %dx%d%n", message.getString(), x, y, width, height);
    }
    public record Builder(Button build) {
        public Builder bounds(int x, int y, int width, int height) {
            build.x = x;
            build.y = y;
            build.width = width;
            build.height = height;
            return this;
        }
    }
}
