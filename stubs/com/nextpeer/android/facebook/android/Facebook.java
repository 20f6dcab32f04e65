/*
 * Stand-in for the Facebook client that comes with the Nextpeer SDK. No Facebook service is reached:
 * signing in succeeds at once with a new access token, and a dialog keeps its message as a post.
 */
package com.nextpeer.android.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private static final List<String> posts = new ArrayList<String>();

	public Facebook(String appId) {
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", UUID.randomUUID().toString());
		listener.onComplete(values);
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		posts.add(parameters.getString("message"));
		Bundle values = new Bundle();
		values.putString("post_id", String.valueOf(posts.size()));
		listener.onComplete(values);
	}

	public static List<String> getPosts() {
		return posts;
	}
}
