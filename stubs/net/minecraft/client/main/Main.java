// Stand-in for the host: the game's client with NeoForge's loader. It loads the mods as NeoForge does,
// then acts on typed lines the way a player does (the words are in README.md).
package net.minecraft.client.main;
import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
public class Main {
    private static final Minecraft MC = Minecraft.getInstance();
    private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static final Map<String, PlayerRenderer> RENDERERS = new LinkedHashMap<>();
    private static final List<AbstractClientPlayer> PLAYERS = new ArrayList<>();
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static UUID uuid = UUID.randomUUID();
    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                act(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }
    public static void start(String... args) throws Exception {
        String gameDir = ".";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) gameDir = args[i + 1];
            if (args[i].equals("--uuid")) uuid = UUID.fromString(args[i + 1]);
        }
        FMLPaths.gameDir = Path.of(gameDir).toAbsolutePath().normalize();
        // A mod is a classpath root with META-INF/neoforge.mods.toml, whose [[mods]] name its ids.
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path toml = Path.of(url.toURI()), root = toml.getParent().getParent();
            String section = "";
            for (String line : Files.readAllLines(toml)) {
                if (line.startsWith("[")) section = line.trim();
                else if (section.equals("[[mods]]") && line.matches("\\s*modId\\s*=.*")) {
                    // modId is taken by a pattern from between the last two quotes on the line,
                    // not by a TOML parser as in NeoForge.
                    String id = line.replaceAll(".*\"(.*)\".*", "$1");
                    MODS.put(id, new ModContainer(id));
                    Path lang = root.resolve("assets/" + id + "/lang/en_us.json");
                    // Language strings are read once at startup; the game loads them with its
                    // resources.
                    if (Files.exists(lang)) Component.LANGUAGE.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
                }
            }
            try (Stream<Path> files = Files.walk(root)) {
                // Every class file under the root is loaded, uninitialized, to read its
                // annotations; NeoForge finds them by scanning bytecode instead.
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                    load(Class.forName(root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", ""), false, loader));
            }
        }
        for (ModContainer mod : MODS.values()) {
            if (mod.config != null) {
                mod.config.load(FMLPaths.CONFIGDIR.get().resolve(mod.configFile));
                mod.bus.post(new ModConfigEvent.Loading());
            }
            mod.bus.post(new FMLClientSetupEvent());
        }
        RENDERERS.put("default", new PlayerRenderer());
        RENDERERS.put("slim", new PlayerRenderer());
        for (ModContainer mod : MODS.values()) mod.bus.post(new EntityRenderersEvent.AddLayers(RENDERERS));
        RENDERERS.forEach((skin, renderer) -> System.out.println("player renderer " + skin + " " + renderer));
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(COMMANDS));
        MC.setScreen(new TitleScreen());
        show();
    }
    /** Constructs a client @Mod class and subscribes an @EventBusSubscriber class of a found mod. */
    @SuppressWarnings("unchecked")
    private static void load(Class<?> type) throws ReflectiveOperationException {
        Mod mod = type.getAnnotation(Mod.class);
        if (mod != null && MODS.containsKey(mod.value()) && (mod.dist().length == 0 || List.of(mod.dist()).contains(Dist.CLIENT))) {
            ModContainer container = MODS.get(mod.value());
            Constructor<?> constructor = type.getConstructors()[0];
            // Parameters other than IEventBus, ModContainer and Dist get null here; NeoForge
            // rejects such a constructor.
            constructor.newInstance(Stream.of(constructor.getParameterTypes()).map(p -> p == IEventBus.class ? container.bus
                    : p == ModContainer.class ? container : p == Dist.class ? Dist.CLIENT : null).toArray());
        }
        EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
        if (subscriber == null || !MODS.containsKey(subscriber.modid()) || !List.of(subscriber.value()).contains(Dist.CLIENT)) return;
        IEventBus bus = subscriber.bus() == EventBusSubscriber.Bus.MOD ? MODS.get(subscriber.modid()).bus : NeoForge.EVENT_BUS;
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null) continue;
            method.setAccessible(true);
            Class<Event> event = (Class<Event>) method.getParameterTypes()[0];
            bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), event, e -> {
                try {
                    method.invoke(null, e);
                } catch (ReflectiveOperationException x) {
                    throw new IllegalStateException(x);
                }
            });
        }
    }
    public static void act(String line) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "click" -> Objects.requireNonNull(MC.screen, "No screen is open").mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
            case "esc" -> {
                if (MC.screen != null) MC.screen.onClose();
                else if (MC.player != null) MC.setScreen(new PauseScreen());
            }
            case "mods" -> {
                for (ModContainer mod : MODS.values())
                    if (mod.extensions.get(IConfigScreenFactory.class) instanceof IConfigScreenFactory factory) {
                        MC.setScreen(factory.createScreen(mod, MC.screen));
                        break;
                    }
            }
            case "join" -> {
                // The local player's skin never has a cape here.
                PLAYERS.add(MC.player = new AbstractClientPlayer(uuid, new AbstractClientPlayer.Skin(null)));
                MC.setScreen(null);
            }
            // "player UUID cape": another player, whose profile has a cape
            case "player" -> PLAYERS.add(new AbstractClientPlayer(UUID.fromString(words[1]), new AbstractClientPlayer.Skin(
                    words.length > 2 ? ResourceLocation.withDefaultNamespace("skins/" + words[1]) : null)));
            case "elytra" -> PLAYERS.forEach(p -> p.chest = new ItemStack(Items.ELYTRA, true));
            case "invisible" -> PLAYERS.forEach(p -> p.invisible = true);
            case "render" -> PLAYERS.forEach(p -> {
                System.out.println("player " + p.getUUID());
                // Every player is drawn with the default renderer; the game picks default or slim
                // from the skin's model.
                RENDERERS.get("default").render(p);
            });
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown action: " + line);
                COMMANDS.execute(line.substring(1), new CommandSourceStack());
            }
        }
        show();
    }
    private static void show() {
        if (MC.screen == null) System.out.println(MC.player == null ? "(no screen)" : "(in the world)");
        else {
            System.out.println("== " + MC.screen.getTitle().getString() + " ==");
            // The mouse is placed at -1,-1 here, so no row or widget counts as hovered.
            MC.screen.render(new GuiGraphics(), -1, -1, 0);
        }
    }
}
