/*
 * Stand-in for the Nextpeer tournament SDK. No tournament server is reached: the calls are recorded,
 * and the listener stays reachable so that whoever plays the server can start or end a tournament.
 */
package com.nextpeer.android;

import android.content.Context;

public class Nextpeer {
	private static String appId;
	private static NextpeerListener listener;
	private static boolean dashboardOpen;
	private static int startCount, forfeitCount;

	public static void initialize(Context context, String appId, NextpeerListener listener) {
		Nextpeer.appId = appId;
		Nextpeer.listener = listener;
	}

	public static void launch() {
		dashboardOpen = true;
	}

	public static void onStart() {
		startCount++;
	}

	public static void reportForfeitForCurrentTournament() {
		forfeitCount++;
	}

	public static String getAppId() {
		return appId;
	}

	public static NextpeerListener getListener() {
		return listener;
	}

	public static boolean isDashboardOpen() {
		return dashboardOpen;
	}

	public static int getStartCount() {
		return startCount;
	}

	public static int getForfeitCount() {
		return forfeitCount;
	}
}
