/*
 * Stand-in for the AdBuddiz ad SDK, which is not rebuilt here: it shows no ad and fetches
 * nothing. It only keeps the publisher key and the activity last handed to it, so that the
 * app's calls and ABScreenHelper run.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public final class AdBuddiz {
	private static String publisherKey;
	private static Activity activity;

	private AdBuddiz() {
	}

	public static void setPublisherKey(String key) {
		publisherKey = key;
	}

	public static void cacheAds(Activity a) {
		activity = a;
	}

	public static void showAd(Activity a) {
		activity = a;
	}

	/** The activity last handed to cacheAds or showAd. */
	public static Activity getActivity() {
		return activity;
	}
}
