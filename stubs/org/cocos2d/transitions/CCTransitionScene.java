/* Stand-in for the cocos2d for Android engine's transitions: nothing is animated, the director enters
 * the inner scene at once. */
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCTransitionScene extends CCScene {
	public final CCScene inScene;

	/**
	 * duration is ignored; the engine animates over it.
	 */
	public CCTransitionScene(float duration, CCScene scene) {
		inScene = scene;
	}

	public static CCTransitionScene transition(float duration, CCScene scene) {
		return new CCTransitionScene(duration, scene);
	}
}
