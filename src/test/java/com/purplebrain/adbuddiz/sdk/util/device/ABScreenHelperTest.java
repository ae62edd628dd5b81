/*
 * Robolectric tests in which ABScreenHelper classes a configured screen as a phone or a tablet
 * from its size and density, both through the started activity and through getAssetType.
 */
package com.purplebrain.adbuddiz.sdk.util.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.QuanoRia.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ABScreenHelperTest {

	/** Main's first start in an hour hands itself to the ad SDK, whose activity getAssetType reads. */
	private static Main startInANewHour() {
		Main.dataAnterior = "";
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void aPhoneSizeScreenIsAPhone() {
		Main main = startInANewHour();
		// 360×640 dp at xxhdpi is 1080×1920 px, and at 480 dpi the diagonal is about 2203/480 ≈
		// 4.59 in, below the 7-inch tablet threshold.
		assertEquals(4.59f, ABScreenHelper.getDiagonalInches(main), 0.01f);
		assertEquals(3f, ABScreenHelper.getDensity(main), 0f);
		assertFalse(ABScreenHelper.isTablet(main));
		assertEquals(ABScreenHelper.AssetType.PHONE, ABScreenHelper.getAssetType());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-mdpi")
	public void aTabletSizeScreenIsATablet() {
		Main main = startInANewHour();
		// 800×1280 dp at mdpi is the same in pixels, and at 160 dpi the diagonal is about 1509/160
		// ≈ 9.43 in, above the 7-inch threshold.
		assertEquals(9.43f, ABScreenHelper.getDiagonalInches(main), 0.01f);
		assertTrue(ABScreenHelper.isTablet(main));
		assertEquals(ABScreenHelper.AssetType.TABLET, ABScreenHelper.getAssetType());
	}
}
