/*
 * Exercises the cape mod end to end through the game's launcher. run loads
 * net.minecraft.client.main.Main from the test classpath and starts it once per test instance,
 * with the temporary game folder and a random local UUID. It then invokes act once per action
 * line. Everything printed to System.out during a call is captured and returned, so assertions
 * compare exact text: renderer layer lists, screen lines, draw calls and chat. file and png seed
 * the capes folder, and the settings file next to it, before or between runs.
 */
package com.telvovio.convenientcapes;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the game through the launcher, in its own class loader and game folder, and plays. */
class ConvenientCapesTest {
    /**
     * The mod's button line as the title and pause screens print it. Clicks at 724 452 hit its
     * top-left corner, which isMouseOver counts as inside.
     */
    private static final String BUTTON = "button 'Capes 🧣' at 724,452 size 122x20";
    private static final String CAPE = "CustomCapeLayer entity_solid convenientcapesneoforge:cape/";
    /**
     * Relative to the capes folder that file() resolves against, so it names
     * config/convenientcapesneoforge-client.toml.
     */
    private static final String SETTINGS = "../convenientcapesneoforge-client.toml";
    @TempDir Path dir;
    private final String me = UUID.randomUUID().toString(), other = UUID.randomUUID().toString();
    /**
     * Null until the first run of this test instance. JUnit makes a new instance per test, so each
     * test starts its own game.
     */
    private Method act;

    /** Starts the game at the first call, then acts out the lines; returns what the game printed. */
    private String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Redirected before the game starts so that startup output, such as the renderer lines, is
        // captured too. The finally restores the console even if an action throws.
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            if (act == null) {
                List<URL> classpath = new ArrayList<>();
                for (String path : System.getProperty("java.class.path").split(File.pathSeparator))
                    classpath.add(Path.of(path).toUri().toURL());
                // With the platform loader as parent, the game and mod classes load anew here, so
                // static game state is not shared with other tests.
                Class<?> main = new URLClassLoader(classpath.toArray(URL[]::new), ClassLoader.getPlatformClassLoader())
                        .loadClass("net.minecraft.client.main.Main");
                // The Object cast passes the array as the single String[] argument instead of
                // spreading it as varargs.
                main.getMethod("start", String[].class).invoke(null, (Object) new String[] { "--gameDir", dir.toString(), "--uuid", me });
                act = main.getMethod("act", String.class);
            }
            for (String line : lines) act.invoke(null, line);
        } finally {
            System.setOut(console);
        }
        return printed.toString(UTF_8);
    }

    /** A file in the capes folder, written with the text unless it is null. */
    private Path file(String name, String text) throws IOException {
        Path file = Files.createDirectories(dir.resolve("config/convenientcapes")).resolve(name);
        // With null text the path is only resolved, so callers can read it, delete it or write to
        // it themselves.
        return text == null ? file : Files.writeString(file, text);
    }

    private void png(String name) throws IOException {
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", file(name, null).toFile());
    }

    @Test
    void loadingWritesTheDefaultsMakesTheFolderAndSwapsTheLayers() throws Exception {
        String started = run();
        assertTrue(Files.isDirectory(dir.resolve("config/convenientcapes")));
        // The whole file must match: each key is preceded by one comment line, with capesEnabled
        // true and selfOnly false.
        assertTrue(Files.readString(file(SETTINGS, null)).matches("# Show .*\ncapesEnabled = true\n# Only .*\nselfOnly = false\n"));
        assertTrue(started.startsWith("player renderer default [CustomCapeLayer, CustomElytraLayer]\n"
                + "player renderer slim [CustomCapeLayer, CustomElytraLayer]\n== Title Screen ==\n" + BUTTON));
    }

    @Test
    void settingsScreenTogglesTheValuesAndConfigFollows() throws Exception {
        file(SETTINGS, "capesEnabled = false\n");
        png("cape.png");
        // Off at load: the other player keeps the cape of their profile, the local player has none.
        run("join", "player " + other + " cape");
        assertEquals("player " + me + "\nplayer " + other + "\nCustomCapeLayer entity_solid minecraft:skins/" + other
                + "\n(in the world)\n", run("render"));
        run("mods", "click 427 50");
        assertTrue(Files.readString(file(SETTINGS, null)).contains("capesEnabled = true"));
        assertTrue(run("render").contains(CAPE + other));
        run("click 427 74");
        assertTrue(Files.readString(file(SETTINGS, null)).contains("selfOnly = true"));
        String render = run("render");
        // With selfOnly on, the local player keeps the mod cape while the other player falls back
        // to the profile cape.
        assertTrue(render.contains(CAPE + me) && render.contains("minecraft:skins/" + other));
    }

    @Test
    void playerFileBeatsTheChoiceWhichBeatsCapePngAndInvisiblePlayersHaveNone() throws Exception {
        // A file that is not an image gives no cape, which shows which file was taken.
        png(me + ".png");
        png("cape.png");
        file("chosen.png", "not an image");
        file("selected.txt", "chosen.png");
        String render = run("join", "player " + other, "render");
        assertTrue(render.contains(CAPE + me) && render.contains(CAPE + other));
        Files.delete(file(me + ".png", null));
        // With the player file gone, the unreadable chosen.png is taken over the valid cape.png,
        // so the local player draws no mod cape after the reload.
        assertFalse(run("/reloadcape", "render").contains(CAPE + me));
        assertFalse(run("invisible", "render").contains("CustomCapeLayer"));
    }

    @Test
    void elytraCarriesTheCustomCapeWithoutGlintElseTheVanillaTexturesWithIt() throws Exception {
        file(SETTINGS, "selfOnly = true\n");
        png("cape.png");
        String third = UUID.randomUUID().toString();
        run("join", "player " + other + " cape", "player " + third, "elytra");
        // Every player wears an enchanted elytra, yet a glint line follows only the profile cape
        // and the plain elytra texture, never the mod cape.
        assertEquals("player " + me + "\nCustomElytraLayer armor_cutout_no_cull convenientcapesneoforge:cape/" + me
                + "\nplayer " + other + "\nCustomElytraLayer armor_cutout_no_cull minecraft:skins/" + other
                + "\nCustomElytraLayer armor_entity_glint\nplayer " + third
                + "\nCustomElytraLayer armor_cutout_no_cull minecraft:textures/entity/elytra.png"
                + "\nCustomElytraLayer armor_entity_glint\n(in the world)\n", run("render"));
    }

    @Test
    void capesButtonIsOnTheTitleAndPauseScreensAndDoneGoesBack() throws Exception {
        run();
        String selection = run("click 724 452");
        assertTrue(selection.startsWith("== Choose a Cape ==") && !selection.contains(BUTTON));
        assertTrue(run("click 289 384").endsWith("== Title Screen ==\n" + BUTTON + "\n"));
        // esc in the world opens the pause screen, whose Capes button sits at 845 471.
        assertTrue(run("join", "esc", "click 845 471", "click 289 384").endsWith("== Game Menu ==\n" + BUTTON + "\n"));
        assertFalse(run("mods").contains(BUTTON));
    }

    @Test
    void selectionListsThePngFilesSortedAndShowsTheSavedChoice() throws Exception {
        png("b.png");
        png("A.PNG");
        png("My Very Long Cape Name.png");
        file("notes.txt", "");
        file("selected.txt", "My Very Long Cape Name.png");
        String screen = run("click 724 452");
        // The preview id is the file name lowercased, with spaces turned to underscores and .png
        // dropped. It is blitted at 128x64.
        assertTrue(screen.contains("blit convenientcapesneoforge:preview/my_very_long_cape_name at 437,38 size 128x64\n"));
        assertTrue(screen.contains("text 'My Very Long Cape...' centred"));
        // Rows sit 22 apart from y 33, with (None) first. The order A.PNG, My…, b is
        // case-sensitive, with uppercase first. notes.txt is left out, A.PNG keeps its upper-case
        // suffix in the list, and the saved choice gets a fill and white text.
        assertTrue(screen.endsWith("text '(None)' at 298,33 #CCCCCC\ntext 'A.PNG' at 298,55 #CCCCCC\n"
                + "fill 292,72 to 424,90 #FF3A3A5C\ntext 'My Very Long Cape Name' at 298,77 #FFFFFF\ntext 'b' at 298,99 #CCCCCC\n"));
    }

    @Test
    void clickingAnEntrySavesItForTheNextRenderAndNoneDeletesIt() throws Exception {
        png("red.png");
        file("bad.png", "not an image");
        assertFalse(run("join", "render").contains(CAPE));
        // The rows run (None), bad, red, so y 80 hits red: its preview appears and selected.txt is
        // written at once.
        assertTrue(run("esc", "click 724 452", "click 300 80").contains("blit convenientcapesneoforge:preview/red "));
        assertEquals("red.png", Files.readString(file("selected.txt", null)));
        assertTrue(run("render").contains(CAPE + me));
        // y 60 is bad.png, which is not an image, so the preview reads No cape.
        assertTrue(run("click 300 60").contains("text 'No cape'"));
        // y 35 is the (None) row.
        run("click 300 35");
        assertFalse(Files.exists(file("selected.txt", null)));
        assertFalse(run("render").contains(CAPE));
    }

    @Test
    void anEmptyFolderShowsTheHintAndTheLinksOpenTheFolderAndTheEditor() throws Exception {
        String screen = run("click 724 452", "click 289 408");
        assertTrue(screen.contains("text 'No .png files found in:'") && screen.contains("open " + file("", null).toUri() + "\n"));
        assertTrue(run("click 289 432").contains("open https://skinmc.net/capes/editor\n"));
    }

    @Test
    void reloadCapeShowsAChangedFileOnlyAfterTheCommand() throws Exception {
        run("join", "render");
        png("cape.png");
        // A file added after the first render is not drawn until /reloadcape clears the cache.
        assertFalse(run("render").contains(CAPE));
        String reloaded = run("/reloadcape", "render");
        assertTrue(reloaded.contains("[chat] [ConvenientCapes] Cape cache cleared.\n") && reloaded.contains(CAPE + me));
    }
}
