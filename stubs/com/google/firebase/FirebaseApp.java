/*
 * Stand-in for Firebase (not served here in a usable form): the default app, made from its options.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	private static FirebaseApp defaultApp;
	private final FirebaseOptions options;

	private FirebaseApp(FirebaseOptions options) {
		this.options = options;
	}

	public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
		defaultApp = new FirebaseApp(options);
		return defaultApp;
	}

	public static synchronized FirebaseApp getInstance() {
		if (defaultApp == null) {
			throw new IllegalStateException("Default FirebaseApp is not initialized");
		}
		return defaultApp;
	}

	public FirebaseOptions getOptions() {
		return options;
	}
}
