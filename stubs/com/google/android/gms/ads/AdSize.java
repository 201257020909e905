/*
 * Stand-in for Google's ad SDK (not rebuilt here): an ad's size in density-independent pixels.
 */
package com.google.android.gms.ads;

public class AdSize {
	/** As wide as the screen, as high as the screen's size calls for. */
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
