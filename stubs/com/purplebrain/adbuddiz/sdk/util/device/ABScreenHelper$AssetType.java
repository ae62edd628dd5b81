/*
 * Stand-in for the AdBuddiz ad SDK's asset type, which is not rebuilt here: which kind of
 * screen the ad art is meant for.
 */
package com.purplebrain.adbuddiz.sdk.util.device;

public enum ABScreenHelper$AssetType {
	PHONE, TABLET
}
