/*
 * Stand-in for Google's ad SDK (not rebuilt here): a native express ad's view.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends BaseAdView {
	public NativeExpressAdView(Context context) {
		super(context);
	}
}
