/* Stand-in for the cocos2d for Android engine: activating an item, as a tap on it does, calls the
 * target's public method of the selector's name with the item. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	protected Object target;
	protected String selector;

	public String getSelector() {
		return selector;
	}

	public void activate() {
		if (target != null)
			invoke(target, selector, Object.class, this);
	}
}
