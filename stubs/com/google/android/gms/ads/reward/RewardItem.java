/*
 * Stand-in for Google's ad SDK (not rebuilt here): what a watched rewarded video gives.
 */
package com.google.android.gms.ads.reward;

public class RewardItem {
	private final int amount;

	RewardItem(int amount) {
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}
}
