/*
 * Common mod entry point: it logs one startup line and provides the shared LOGGER that ModConfig
 * uses for load and save errors.
 */
package ru.quavalia.pvpelite;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PVPelite implements ModInitializer {
	public static final String MOD_ID = "pvpelite";
	
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	@Override
	public void onInitialize() {
		LOGGER.info("PVPelite mod initialized!");
	}
}
