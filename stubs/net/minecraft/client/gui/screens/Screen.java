// Stand-in for the host: Minecraft's Screen.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
public class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Object font;
    private final List<AbstractWidget> children = new ArrayList<>();
    private final List<AbstractWidget> renderables = new ArrayList<>();
    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        renderables.clear();
        init();
        // NeoForge also posts a cancelable ScreenEvent.Init.Pre before init(); only Post is posted
        // here.
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
    }
    protected void init() {}
    protected <T extends AbstractWidget> T addWidget(T widget) { children.add(widget); return widget; }
    public <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return addWidget(widget); }
    public void render(GuiGraphics g, int mx, int my, float partial) { renderables.forEach(w -> w.render(g, mx, my, partial)); }
    public boolean mouseClicked(double mx, double my, int button) {
        for (AbstractWidget widget : children)
            if (widget.mouseClicked(mx, my, button)) return true;
        return false;
    }
    public void onClose() { minecraft.setScreen(null); }
}
