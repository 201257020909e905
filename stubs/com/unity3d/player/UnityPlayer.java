/*
 * Stand-in for the Unity engine's UnityPlayer, which the game that carries the plug-in provides.
 * It only logs each message that the plug-in sends to the game.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static final String TAG = "UnityPlayer";

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, gameObject + "." + method + "(" + message + ")");
	}
}
