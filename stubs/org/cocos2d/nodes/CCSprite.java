/*
 * Stand-in for the cocos2d for Android engine's sprite: the image is read from the app's assets (a
 * missing one throws) for its size, which becomes the content size; nothing is rendered.
 */
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	private final CCSpriteFrame frame;

	public CCSprite(CCSpriteFrame frame) {
		this.frame = frame;
		contentSize = frame.size;
		setAnchorPoint(0.5f, 0.5f);
	}

	public static CCSprite sprite(String filepath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(filepath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("image not found: " + filepath, e);
		}
		return new CCSprite(new CCSpriteFrame(filepath, CGSize.make(options.outWidth, options.outHeight)));
	}

	public CCSpriteFrame displayedFrame() {
		return frame;
	}
}
