/* Stand-in for the cocos2d for Android engine's textures: only the default pixel format is kept. */
package org.cocos2d.opengl;

import android.graphics.Bitmap;

public class CCTexture2D {
	private static Bitmap.Config defaultAlphaPixelFormat = Bitmap.Config.ARGB_8888;

	/**
	 * Only kept; the engine creates textures in it.
	 */
	public static void setDefaultAlphaPixelFormat(Bitmap.Config format) {
		defaultAlphaPixelFormat = format;
	}
}
