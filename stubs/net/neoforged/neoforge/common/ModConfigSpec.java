// Stand-in for the host: NeoForge's ModConfigSpec, kept as `key = value` lines with `#` comments.
package net.neoforged.neoforge.common;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;
public class ModConfigSpec {
    public final List<BooleanValue> values = new ArrayList<>();
    private Path file;
    /** Reads the file, written first with the defaults when it is missing. */
    public void load(Path file) throws IOException {
        this.file = file;
        if (Files.notExists(file)) save();
        for (String line : Files.readAllLines(file))
            for (BooleanValue v : values)
                if (line.matches(v.key + "\\s*=.*")) v.value = Boolean.parseBoolean(line.split("=")[1].trim());
    }
    public void save() {
        StringBuilder text = new StringBuilder();
        values.forEach(v -> text.append("# " + v.comment + "\n" + v.key + " = " + v.value + "\n"));
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    /**
     * Builder is the spec; build returns this, unlike NeoForge, which builds a separate spec.
     */
    public static class Builder extends ModConfigSpec {
        private String comment;
        public Builder comment(String comment) { this.comment = comment; return this; }
        /**
         * Only booleans here; NeoForge also defines numbers, strings, enums and lists.
         */
        public BooleanValue define(String key, boolean value) {
            BooleanValue v = new BooleanValue(key, comment, value);
            values.add(v);
            return v;
        }
        public ModConfigSpec build() { return this; }
    }
    public static class BooleanValue implements BooleanSupplier {
        public final String key;
        private final String comment;
        private boolean value;
        BooleanValue(String key, String comment, boolean value) { this.key = key; this.comment = comment; this.value = value; }
        @Override public boolean getAsBoolean() { return value; }
        public void set(boolean value) { this.value = value; }
    }
}
