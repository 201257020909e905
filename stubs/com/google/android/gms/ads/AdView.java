/*
 * Stand-in for Google's ad SDK (not rebuilt here): a banner ad's view.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
	public AdView(Context context) {
		super(context);
	}
}
