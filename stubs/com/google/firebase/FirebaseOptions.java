/*
 * Stand-in for Firebase (not served here in a usable form): the app's Firebase settings, read by
 * name from its string resources.
 */
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseOptions {
	private final String applicationId;
	private final String apiKey;

	private FirebaseOptions(String applicationId, String apiKey) {
		this.applicationId = applicationId;
		this.apiKey = apiKey;
	}

	/** Null where the app has no google_app_id. */
	public static FirebaseOptions fromResource(Context context) {
		String applicationId = readString(context, "google_app_id");
		if (applicationId == null) {
			return null;
		}
		return new FirebaseOptions(applicationId, readString(context, "google_api_key"));
	}

	private static String readString(Context context, String name) {
		Resources resources = context.getResources();
		int id = resources.getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? null : resources.getString(id);
	}

	public String getApplicationId() {
		return applicationId;
	}
}
