/* Stand-in for the cocos2d for Android engine: the image a sprite shows, by its asset name and size. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCSpriteFrame {
	public final String name;
	public final CGSize size;

	CCSpriteFrame(String name, CGSize size) {
		this.name = name;
		this.size = size;
	}
}
