/*
 * Shows a full-screen loading image and, on the 60th frame it draws, clears the shared game
 * layer's children and switches to a fresh game scene through a one-second transition. The static
 * scene factory wraps the layer in a scene for the director.
 */
package com.admob.test.samurai.scene;

import android.app.Activity;

import com.admob.test.samurai.BaseLayer;
import com.admob.test.samurai.G;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCTransitionScene;
import org.cocos2d.types.CGPoint;

public class LoadScene extends BaseLayer 
{
	public LoadScene(Activity context)
	{
		super(context);
		CCSprite sprBack = CCSprite.sprite("loading.png");
		sprBack.setPosition(CGPoint.ccp(G.DEFAULT_WIDTH/2, G.DEFAULT_HEIGHT/2));
		this.addChild(sprBack);
	}
	public static CCScene scene(Activity context) {
    	CCScene scene = CCScene.node();
    	LoadScene layer = new LoadScene(context);
    	scene.addChild(layer);
    	return scene;
    }
	int  m_nParam;
	/**
	 * Counts draw calls and only ever grows, so the equality test below is true on one frame and
	 * the switch is started once.
	 */
	long m_tick = 0;
    public void draw(GL10 gl)
    {
    	m_tick++;
    	if(m_tick > 1 && m_tick == 60)
    	{
    		changeWindow();
    	}
    	super.draw(gl);
    }
    public void changeWindow()
    {
    	CCDirector director = CCDirector.sharedDirector();
    	GameLayer.sharedInstance().removeAllChildren(true);
    	CCTransitionScene ts = CCTransitionScene.transition(1.0f, GameLayer.scene(activity));
    	director.replaceScene(ts);
    }
}
