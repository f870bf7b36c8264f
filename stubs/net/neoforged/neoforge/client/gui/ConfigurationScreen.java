// Stand-in for the host: NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.modId + " configuration"));
        this.mod = mod;
        this.parent = parent;
    }
    @Override protected void init() {
        // A click flips the value, saves the file, tells the mod and shows the new value.
        int y = 16;
        // Lists only boolean values as flip buttons; NeoForge's screen also edits numbers,
        // strings, enums and lists.
        for (ModConfigSpec.BooleanValue v : mod.config.values) {
            addRenderableWidget(Button.builder(Component.literal(v.key + ": " + v.getAsBoolean()), b -> {
                v.set(!v.getAsBoolean());
                mod.config.save();
                mod.bus.post(new ModConfigEvent.Reloading());
                minecraft.setScreen(this);
            }).bounds(width / 2 - 100, y += 24, 200, 20).build());
        }
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose())
                .bounds(width / 2 - 100, height - 28, 200, 20).build());
    }
    @Override public void onClose() { minecraft.setScreen(parent); }
}
