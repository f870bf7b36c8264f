// Stand-in for the host: Minecraft's ObjectSelectionList.
package net.minecraft.client.gui.components;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> children = new ArrayList<>();
    private final int itemHeight;
    private E selected;
    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        this.width = width;
        this.height = height;
        this.y = y;
        this.itemHeight = itemHeight;
    }
    protected int addEntry(E entry) { children.add(entry); return children.size() - 1; }
    public List<E> children() { return children; }
    public void setSelected(E entry) { selected = entry; }
    public E getSelected() { return selected; }
    protected int getScrollbarPosition() { return x + width; }
    /**
     * Full width here, where the game's default row width is 220.
     */
    public int getRowWidth() { return width; }
    /**
     * No scroll or header offset here; points map straight to rows.
     */
    private int rowAt(double mx, double my) { return isMouseOver(mx, my) ? (int) (my - y) / itemHeight : -1; }
    @Override public boolean mouseClicked(double mx, double my, int button) {
        int row = rowAt(mx, my);
        return row >= 0 && row < children.size() && children.get(row).mouseClicked(mx, my, button);
    }
    @Override public void render(GuiGraphics g, int mx, int my, float partial) {
        int hovered = rowAt(mx, my);
        for (int i = 0; i < children.size(); i++)
            children.get(i).render(g, i, y + i * itemHeight, x + (width - getRowWidth()) / 2, getRowWidth(), itemHeight - 4,
                    mx, my, hovered == i, partial);
    }
    public abstract static class Entry<E extends Entry<E>> {
        public abstract Component getNarration();
        public boolean mouseClicked(double mx, double my, int button) { return false; }
        public abstract void render(GuiGraphics g, int index, int top, int left, int width, int height, int mx, int my,
                                    boolean hovered, float partial);
    }
}
