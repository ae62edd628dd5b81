/*
 * Classifies the device as phone or tablet by comparing its screen diagonal, worked out from pixel
 * size and density, with a configured minimum.
 */
package com.purplebrain.adbuddiz.sdk.util.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.util.ConfigProvider;

public class ABScreenHelper {

	/** Which kind of screen the ad art is meant for. */
	public enum AssetType {
		PHONE, TABLET
	}

	// Screen diagonal in inches, measured with the screen's density bucket
	public static float getDiagonalInches(Context context){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Pixels divided by dots per inch give inches; 1080 by 1920 at 480 dpi gives 2.25 and 4.0,
		// a diagonal near 4.59.
		double x = (dm.widthPixels / (double) getDensityDpi(dm));
		double y = (dm.heightPixels / (double) getDensityDpi(dm));
		double diagonalInches = Math.sqrt(y * y + x * x);
		return (float) diagonalInches;
	}

	@SuppressLint("NewApi")
	private static int getDensityDpi(DisplayMetrics dm) {
		return dm.densityDpi;
	}

	public static AssetType getAssetType(){
		// Measures the screen through the activity AdBuddiz holds.
		return isTablet(AdBuddiz.getActivity()) ? AssetType.TABLET : AssetType.PHONE;
	}

	public static boolean isTablet(Context context) {
		// A diagonal equal to the configured minimum counts as a tablet.
		return getDiagonalInches(context) >= ConfigProvider.getInstance().getConfig().tabletMinDiagonalInches;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

}
