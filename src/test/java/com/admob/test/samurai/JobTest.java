package com.admob.test.samurai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches the game as Android does (App, then TitleActivity) before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
	protected ActivityController<TitleActivity> controller;
	protected TitleActivity activity;
	protected final SoundEngine sound = SoundEngine.sharedEngine();

	@Before
	public void launch() {
		// setup runs create, start and resume, so the director is attached and the menu is
		// running.
		controller = Robolectric.buildActivity(TitleActivity.class).setup();
		activity = controller.get();
	}

	protected static void frames(double seconds) {
		// The director posts frames on the main looper, so idling runs one update per animation
		// interval that passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The last layer of that type in the running scene, or null. */
	protected static <T> T layer(Class<T> type) {
		T found = null;
		for (CCNode node : CCDirector.sharedDirector().getRunningScene().getChildren())
			if (type.isInstance(node))
				found = type.cast(node);
		return found;
	}

	/** Activates the running scene's menu item with that selector, as a tap on it does. */
	protected static void press(String selector) {
		// With no such item, item gives null and activate throws NullPointerException.
		item(CCDirector.sharedDirector().getRunningScene(), selector).activate();
	}

	/**
	 * Searches depth first, and the first match wins.
	 */
	private static CCMenuItem item(CCNode node, String selector) {
		if (node instanceof CCMenuItem && selector.equals(((CCMenuItem) node).getSelector()))
			return (CCMenuItem) node;
		for (CCNode child : node.getChildren()) {
			CCMenuItem item = item(child, selector);
			if (item != null)
				return item;
		}
		return null;
	}

	/** A tap on the GL view, which the banner layout holds. */
	protected void tap() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		((ViewGroup) content.getChildAt(0)).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}
}
