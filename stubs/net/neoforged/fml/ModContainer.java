// Stand-in for the host: FML's ModContainer.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
public class ModContainer {
    public final String modId;
    public final IEventBus bus = BusBuilder.builder().build();
    public final Map<Class<?>, Object> extensions = new HashMap<>();
    public ModConfigSpec config;
    public String configFile;
    public ModContainer(String modId) { this.modId = modId; }
    /**
     * Unlike FML, only the last spec is kept, and no config file is loaded or tracked.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        config = spec;
        configFile = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }
    public <T> void registerExtensionPoint(Class<T> type, T extension) { extensions.put(type, extension); }
}
