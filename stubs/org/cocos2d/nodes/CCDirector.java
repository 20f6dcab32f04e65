/*
 * Stand-in for the cocos2d for Android engine's director. It runs one scene at a time and, once
 * attached to a view, drives frames on the main looper: every animation interval the running scene's
 * scheduled selectors get the interval as their delta, then each visible node draws (with no GL).
 */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.transitions.CCTransitionScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector sharedDirector;

	private Activity activity;
	private CGSize screenSize;
	private CCScene runningScene;
	private float animationInterval = 1.0f / 60.0f;
	private int deviceOrientation;
	private boolean displayFPS;
	private boolean attached, paused;
	private Handler handler;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			drawFrame();
		}
	};

	public static CCDirector sharedDirector() {
		if (sharedDirector == null)
			sharedDirector = new CCDirector();
		return sharedDirector;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public CGSize winSize() {
		if (screenSize != null)
			return CGSize.make(screenSize.width, screenSize.height);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return CGSize.make(dm.widthPixels, dm.heightPixels);
	}

	public void setScreenSize(float width, float height) {
		screenSize = CGSize.make(width, height);
	}

	public void setDeviceOrientation(int orientation) {
		deviceOrientation = orientation;
	}

	public void setAnimationInterval(float interval) {
		animationInterval = interval;
	}

	public void setDisplayFPS(boolean display) {
		displayFPS = display;
	}

	/**
	 * The view is not used in this stub, and no GL rendering is ever set up; in cocos2d for
	 * Android the director renders through the GL surface view passed to it.
	 */
	public void attachInView(View view) {
		if (handler != null)
			handler.removeCallbacks(frame);
		handler = new Handler(Looper.getMainLooper());
		attached = true;
		paused = false;
		nextFrame();
	}

	public void pause() {
		paused = true;
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	public void resume() {
		if (paused) {
			paused = false;
			nextFrame();
		}
	}

	public void end() {
		exitRunningScene();
		runningScene = null;
		attached = false;
		pause();
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	public void replaceScene(CCScene scene) {
		// A transition scene is swapped for its incoming scene here, so no transition plays,
		// unlike cocos2d for Android, which animates it.
		if (scene instanceof CCTransitionScene)
			scene = ((CCTransitionScene) scene).inScene;
		exitRunningScene();
		runningScene = scene;
		scene.onEnter();
		scene.onEnterTransitionDidFinish();
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	private void exitRunningScene() {
		if (runningScene != null) {
			runningScene.onExit();
			runningScene.cleanup();
		}
	}

	private void nextFrame() {
		if (attached && !paused)
			handler.postDelayed(frame, (long) (animationInterval * 1000));
	}

	private void drawFrame() {
		if (runningScene != null)
			((CCNode) runningScene).runSchedules(animationInterval);
		if (runningScene != null)
			((CCNode) runningScene).visit(null);
		nextFrame();
	}
}
