/*
 * Turns cape PNGs from the mod's config subfolder into dynamic textures registered with the game's
 * texture manager, and caches their locations per player UUID and, for previews, per filename. The
 * chosen filename is kept in a text file in the same folder. The render layer calls getCapeTexture
 * every frame, so each player is looked up on disk once until invalidate or clearCache drops the
 * entry.
 */
package com.telvovio.convenientcapes.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.telvovio.convenientcapes.ConvenientCapes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLPaths;

import org.jetbrains.annotations.Nullable;

public class CapeTextureManager {

    private static final Map<UUID, ResourceLocation> CACHE     = new HashMap<>();
    /**
     * Marks UUIDs already looked up, so a player with no cape, who has no CACHE entry, is not
     * searched on disk every frame.
     */
    private static final Map<UUID, Boolean>          ATTEMPTED = new HashMap<>();
    private static final Map<String, ResourceLocation> PREVIEW_CACHE = new HashMap<>();
    private static final String SELECTION_FILE = "selected.txt";

    public static Path getConfigDir() {
        return FMLPaths.CONFIGDIR.get().resolve("convenientcapes");
    }

    public static void createConfigDir() {
        Path dir = getConfigDir();
        if (!Files.exists(dir)) {
            try {
                Files.createDirectories(dir);
                ConvenientCapes.LOGGER.info("[ConvenientCapes] Created config dir at {}", dir);
            } catch (IOException e) {
                ConvenientCapes.LOGGER.error("[ConvenientCapes] Could not create config dir", e);
            }
        }
    }

    /**
     * Returns the sorted filenames that end in .png in any letter case. Returns an empty list when
     * the folder is absent or cannot be read.
     */
    public static List<String> listAvailableCapes() {
        Path dir = getConfigDir();
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> stream = Files.list(dir)) {
            return stream
                    .filter(p -> p.getFileName().toString().toLowerCase(Locale.ROOT).endsWith(".png"))
                    .map(p -> p.getFileName().toString())
                    .sorted()
                    .collect(Collectors.toList());
        } catch (IOException e) {
            ConvenientCapes.LOGGER.error("[ConvenientCapes] Failed to list capes", e);
            return Collections.emptyList();
        }
    }

    @Nullable
    public static String getSelectedCapeFile() {
        Path selectionPath = getConfigDir().resolve(SELECTION_FILE);
        if (!Files.exists(selectionPath)) return null;
        try {
            // Trimming drops surrounding whitespace such as a trailing newline. A blank file
            // counts as no selection, like a missing or unreadable one.
            String content = Files.readString(selectionPath).trim();
            return content.isEmpty() ? null : content;
        } catch (IOException e) {
            return null;
        }
    }

    public static void setSelectedCape(@Nullable String filename) {
        Path selectionPath = getConfigDir().resolve(SELECTION_FILE);
        try {
            if (filename == null) {
                // Choosing None deletes the file rather than writing an empty one.
                Files.deleteIfExists(selectionPath);
            } else {
                Files.writeString(selectionPath, filename);
            }
        } catch (IOException e) {
            ConvenientCapes.LOGGER.error("[ConvenientCapes] Failed to save selection", e);
        }
        // Drops the local player's cached lookup so the new choice shows on the next render.
        if (Minecraft.getInstance().player != null)
            invalidate(Minecraft.getInstance().player.getUUID());
    }

    @Nullable
    public static ResourceLocation getCapeTexture(UUID playerUUID) {
        // A repeat call returns the cached location, or null for a player already found to have no
        // cape.
        if (ATTEMPTED.containsKey(playerUUID)) return CACHE.get(playerUUID);
        ATTEMPTED.put(playerUUID, Boolean.TRUE);

        Path configDir = getConfigDir();
        Path capePath  = configDir.resolve(playerUUID + ".png");

        // Lookup order is a file named after the UUID, then the saved choice (for the local player
        // only), then a shared cape.png.
        if (!Files.exists(capePath)) {
            boolean isLocalPlayer = Minecraft.getInstance().player != null
                    && playerUUID.equals(Minecraft.getInstance().player.getUUID());
            if (isLocalPlayer) {
                String selected = getSelectedCapeFile();
                if (selected != null) capePath = configDir.resolve(selected);
            }
        }

        if (!Files.exists(capePath))
            capePath = configDir.resolve("cape.png");
        if (!Files.exists(capePath)) return null;

        ResourceLocation location = ResourceLocation.fromNamespaceAndPath(
                ConvenientCapes.MODID, "cape/" + playerUUID);
        ResourceLocation result = loadAndRegister(capePath, location);
        // A failed load stores null, and the attempted flag stops it from being retried until it
        // is invalidated.
        CACHE.put(playerUUID, result);
        return result;
    }

    @Nullable
    public static ResourceLocation loadPreviewTexture(String filename) {
        if (PREVIEW_CACHE.containsKey(filename)) return PREVIEW_CACHE.get(filename);
        Path path = getConfigDir().resolve(filename);
        if (!Files.exists(path)) return null;

        // Texture paths allow only a small set of characters, so the name is lowercased and every
        // other character becomes an underscore; for example, My Cape.png becomes my_cape.
        String safeName = filename.toLowerCase(Locale.ROOT)
                .replace(".png", "")
                .replaceAll("[^a-z0-9_.-]", "_");
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath(
                ConvenientCapes.MODID, "preview/" + safeName);
        ResourceLocation result = loadAndRegister(path, location);
        PREVIEW_CACHE.put(filename, result);
        return result;
    }

    @Nullable
    private static ResourceLocation loadAndRegister(Path path, ResourceLocation location) {
        try (InputStream is = Files.newInputStream(path)) {
            NativeImage image        = NativeImage.read(is);
            DynamicTexture texture   = new DynamicTexture(image);
            Minecraft.getInstance().getTextureManager().register(location, texture);
            return location;
        } catch (IOException e) {
            ConvenientCapes.LOGGER.error("[ConvenientCapes] Failed to load texture from {}", path, e);
            return null;
        }
    }

    public static void clearCache() {
        CACHE.clear();
        ATTEMPTED.clear();
        PREVIEW_CACHE.clear();
        ConvenientCapes.LOGGER.info("[ConvenientCapes] Texture cache cleared.");
    }

    public static void invalidate(UUID playerUUID) {
        // Clears both entries so the next lookup for this player searches the disk again.
        CACHE.remove(playerUUID);
        ATTEMPTED.remove(playerUUID);
    }
}
