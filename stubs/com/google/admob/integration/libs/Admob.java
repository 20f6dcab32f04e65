/*
 * Stand-in for the Admob integration library: the application base class that places banner ads and
 * shows interstitials. No ad service is reached: the banner is a plain placeholder view and an
 * interstitial is only counted.
 */
package com.google.admob.integration.libs;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Admob extends Application {
	private static Admob instance;

	public int interstitialsShown;

	public static Admob get() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/** A layout holding the GL view and, below it, the banner placeholder. */
	public View skSmartBannerForCocos(View glView, int position) {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(glView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		TextView banner = new TextView(this);
		banner.setText("Ad");
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.LTGRAY);
		layout.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return layout;
	}

	public void skShowInterstitialCocos() {
		interstitialsShown++;
	}
}
