/*
 * Scales every layer from the 960x640 design size to the window, anchored at the bottom-left
 * corner.
 */
package com.admob.test.samurai;

import android.app.Activity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class BaseLayer extends CCLayer{
	protected TitleActivity activity = null;
	
	public BaseLayer(Activity activity)
	{
		CGSize s = CCDirector.sharedDirector().winSize();
		// For a 1080x720 window both factors are 1.125. The shared values in G are overwritten by
		// every new layer.
		G.SCALE_WIDTH = s.width / G.DEFAULT_WIDTH;
		G.SCALE_HEIGHT = s.height / G.DEFAULT_HEIGHT;
		
		// The activity passed in must be a TitleActivity, or the cast throws ClassCastException.
		this.activity = (TitleActivity)activity;
		setScale(this);
		this.setAnchorPoint(0.0f, 0.0f);
		this.setPosition(0.0f, 0.0f);
	}
	
	/*
	 * set the scale value for considering screen size
	 */
	protected void setScale(CCNode node)
	{
		node.setScaleX(G.SCALE_WIDTH);
		node.setScaleY(G.SCALE_HEIGHT);
	}
}
