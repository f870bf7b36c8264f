// Stand-in for the host: FML's FMLPaths.
package net.neoforged.fml.loading;
import java.nio.file.Path;
public enum FMLPaths {
    CONFIGDIR;
    public static Path gameDir;
    public Path get() { return gameDir.resolve("config"); }
}
