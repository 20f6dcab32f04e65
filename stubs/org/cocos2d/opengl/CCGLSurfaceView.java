/*
 * Stand-in for the cocos2d for Android engine's GL surface: a plain View (nothing is rendered). Making
 * one hands its activity to the director; a touch going down goes to the touch-enabled layers of the
 * running scene.
 */
package org.cocos2d.opengl;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
		CCDirector.sharedDirector().setActivity((Activity) context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		// Moves and ups are dropped; the engine forwards those too.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && scene != null)
			touchesBegan(scene, event);
		return true;
	}

	private static void touchesBegan(CCNode node, MotionEvent event) {
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
			((CCLayer) node).ccTouchesBegan(event);
		for (CCNode child : new ArrayList<CCNode>(node.getChildren()))
			touchesBegan(child, event);
	}
}
