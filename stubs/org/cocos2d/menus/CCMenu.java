/* Stand-in for the cocos2d for Android engine: a layer holding menu items. */
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) {
		// The menu stays at the origin here, unlike cocos2d, which centers a new menu on the
		// screen.
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}
}
