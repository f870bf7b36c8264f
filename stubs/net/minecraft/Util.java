// Stand-in for the host: Minecraft's Util.
package net.minecraft;
import java.net.URI;
public class Util {
    public enum OS {
        LINUX;
        public void openUri(URI uri) { System.out.println("open " + uri); }
    }
    public static OS getPlatform() { return OS.LINUX; }
}
