/*
 * Stand-in for the AdBuddiz ad SDK's configuration, which is not rebuilt here: a fixed
 * configuration whose tablet threshold is a plain 7 inches.
 */
package com.purplebrain.adbuddiz.sdk.util;

public final class ConfigProvider {
	private static final ConfigProvider INSTANCE = new ConfigProvider();
	private final Config config = new Config();

	public static ConfigProvider getInstance() {
		return INSTANCE;
	}

	public Config getConfig() {
		return config;
	}

	public static final class Config {
		/** Screens with at least this diagonal count as tablets. */
		public float tabletMinDiagonalInches = 7f;
	}
}
