/*
 * Entry point that only writes a startup line to the logger; MOD_ID also names that shared logger.
 */
package pl.selnebex.kostka.bklore;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BkLore implements ModInitializer {
	public static final String MOD_ID = "bk-lore";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final String PREFIX = "&8[&2B&aK &fLore&8] ";

	@Override
	public void onInitialize() {
		LOGGER.info("BK-Lore initialized!");
	}
}
