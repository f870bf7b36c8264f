// Stand-in for the host: NeoForge's ScreenEvent.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
public class ScreenEvent extends Event {
    private final Screen screen;
    ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }
    public static class Init {
        public static class Post extends ScreenEvent {
            public Post(Screen screen) { super(screen); }
            /**
             * Takes only an AbstractWidget here, where NeoForge accepts any GuiEventListener.
             */
            public void addListener(AbstractWidget widget) { getScreen().addRenderableWidget(widget); }
        }
    }
}
