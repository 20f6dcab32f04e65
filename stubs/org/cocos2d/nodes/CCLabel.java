/* Stand-in for the cocos2d for Android engine's text label: the font is loaded from the app's assets
 * and the text and colour are kept; nothing is rendered. */
package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private final String string;
	private final Typeface typeface;
	private ccColor3B color = ccColor3B.ccc3(255, 255, 255);

	private CCLabel(String string, Typeface typeface) {
		this.string = string;
		this.typeface = typeface;
	}

	/**
	 * Ignores fontSize, which the engine renders at.
	 */
	public static CCLabel makeLabel(String string, String fontname, float fontSize) {
		return new CCLabel(string, Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontname));
	}

	public String getString() {
		return string;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}
}
