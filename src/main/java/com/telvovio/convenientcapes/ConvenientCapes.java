/*
 * Common entry point: it holds the mod id and the shared logger, and registers the settings spec
 * from Config as a client-type config when the mod is constructed.
 */
package com.telvovio.convenientcapes;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(ConvenientCapes.MODID)
public class ConvenientCapes {

    public static final String MODID = "convenientcapesneoforge";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ConvenientCapes(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }
}
