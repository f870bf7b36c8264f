// Stand-in for the host: Minecraft's Component.
package net.minecraft.network.chat;
import java.util.*;
import java.util.function.UnaryOperator;
public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private Style style = new Style(false, 0xFFFFFF);
    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }
    public static Component translatable(String key) { return new Component(LANGUAGE.getOrDefault(key, key)); }
    public Component withStyle(UnaryOperator<Style> change) { style = change.apply(style); return this; }
    /**
     * Wraps italic text in underscores; Minecraft's getString returns plain text.
     */
    public String getString() { return style.italic() ? "_" + text + "_" : text; }
}
