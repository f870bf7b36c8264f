// Stand-in for the host: Minecraft's Style.
package net.minecraft.network.chat;
public record Style(boolean italic, int color) {
    public Style withItalic(boolean italic) { return new Style(italic, color); }
    public Style withColor(int color) { return new Style(italic, color); }
}
