/*
 * Declares two client-side boolean settings through a NeoForge config spec and copies their loaded
 * values into public static fields that the rendering code reads directly.
 */
package com.telvovio.convenientcapes;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = ConvenientCapes.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue CAPES_ENABLED_VALUE = BUILDER
            .comment("Show custom capes on players")
            .define("capesEnabled", true);

    private static final ModConfigSpec.BooleanValue SELF_ONLY_VALUE = BUILDER
            .comment("Only show your own cape, not capes belonging to other players on the server")
            .define("selfOnly", false);

    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * These defaults match the spec defaults, so any read before the first load event behaves like
     * an unchanged config.
     */
    public static boolean capesEnabled = true;
    public static boolean selfOnly     = false;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        capesEnabled = CAPES_ENABLED_VALUE.getAsBoolean();
        selfOnly     = SELF_ONLY_VALUE.getAsBoolean();
    }
}
