/* Stand-in for the cocos2d for Android engine: a menu item that shows its normal image as its child. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
	public static CCMenuItemImage item(String normalImage, String selectedImage) {
		return item(normalImage, selectedImage, null, null);
	}

	public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage();
		CCSprite normal = CCSprite.sprite(normalImage);
		// The selected image is loaded but never shown, unlike cocos2d, which shows it while
		// pressed.
		CCSprite.sprite(selectedImage);
		item.contentSize = normal.getContentSize();
		item.addChild(normal);
		item.target = target;
		item.selector = selector;
		return item;
	}
}
