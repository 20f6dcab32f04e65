/*
 * Draws the pause overlay: it sets the global paused flag, shows the current run's distance and
 * coins, and offers resume, music, sound and home buttons. Resume clears the flag and empties this
 * layer, so the game beneath shows again. Home also clears the flag, stops every scheduled
 * selector of the shared game layer and fades back to the main menu. The music and sound handlers
 * flip the activity's shared flags and start or stop audio, each after a click sound.
 */
package com.admob.test.samurai.scene;

import android.app.Activity;

import com.admob.test.samurai.BaseActivity;
import com.admob.test.samurai.BaseLayer;
import com.admob.test.samurai.G;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class PauseLayer extends BaseLayer {
	public static CCScene scene(BaseActivity activity)
	{
		CCScene scene = CCScene.node();
		PauseLayer pauseLayer = new PauseLayer(activity);
		scene.addChild(pauseLayer);
		return scene;		
	}
	public PauseLayer(Activity context) {
		super(context);
		init();
	}
	public void init()
	{
		// Set during construction, so the game counts as paused as soon as the overlay exists.
		G.g_bGamePaused = true;
		CCSprite sprBg = CCSprite.sprite("pause_bg.png");
		sprBg.setPosition(CGPoint.ccp(G.DEFAULT_WIDTH/2,G.DEFAULT_HEIGHT/2));
		addChild(sprBg);
		
		// The labels show the run's distance and the coins.
		m_nDistance = (int)GameLayer.sharedInstance().m_fDistance;
		m_nCoins = G.g_nCoins;
		// The distance was cast to int above, so 123.9 shows as 123. Only this label is given the
		// brown colour; the coins label keeps the default.
		CCLabel lblDistance = CCLabel.makeLabel(String.format("%d",m_nDistance), "SanitariumBB.ttf", 16*G.SCALE_X);
		lblDistance.setColor(ccColor3B.ccc3(131, 73, 5));
		lblDistance.setPosition(CGPoint.ccp(247*G.SCALE_X, 208*G.SCALE_Y));
		addChild(lblDistance);
		
		CCLabel lblCoins = CCLabel.makeLabel(String.format("%d",m_nCoins), "SanitariumBB.ttf",16*G.SCALE_X);
		lblCoins.setPosition(CGPoint.ccp(247*G.SCALE_X, 164*G.SCALE_Y));
		addChild(lblCoins);
		
		CCMenuItem btnResumeItem = CCMenuItemImage.item("btn_resume.png","btn_resume.png", this, "onResume");
		CCMenu btnResume = CCMenu.menu(btnResumeItem);
		btnResume.setPosition(CGPoint.ccp(G.DEFAULT_WIDTH/2, 115*G.SCALE_Y));
		addChild(btnResume);
		
		// Items are mute first, then music, so the flag value is itself the index: flag 1 selects
		// index 1, the unmuted image. The sound toggle below uses the same layout.
		CCMenuItemToggle btnMusic = CCMenuItemToggle.item(this, "menuBGM", 
				CCMenuItemImage.item("btn_mutemusic.png", "btn_mutemusic.png"),
				CCMenuItemImage.item("btn_music.png", "btn_music.png"));
		btnMusic.setPosition(CGPoint.ccp(152*G.SCALE_X, 65*G.SCALE_Y));
		btnMusic.setSelectedIndex(activity.m_bBGM);
		
		CCMenuItemToggle btnSound = CCMenuItemToggle.item(this, "menuEffect", 
				CCMenuItemImage.item("btn_mutesound.png", "btn_mutesound.png"), 
				CCMenuItemImage.item("btn_sound.png", "btn_sound.png"));
		
		btnSound.setPosition(CGPoint.ccp(212*G.SCALE_X, 65*G.SCALE_Y));
		btnSound.setSelectedIndex(activity.m_bEffect);
		CCMenu menu = CCMenu.menu(btnMusic,btnSound);
		menu.setPosition(CGPoint.zero());
		addChild(menu);
		
		CCMenuItem btnHomeItem = CCMenuItemImage.item("btn_home.png", "btn_home.png", this, "onHome");
		CCMenu btnHome = CCMenu.menu(btnHomeItem);
		btnHome.setPosition(CGPoint.ccp(272*G.SCALE_X, 55*G.SCALE_Y));
		addChild(btnHome);
	}
	int  m_nDistance;
	int  m_nCoins;	
	public void onResume(Object sender)
	{
		G.g_bGamePaused = false;
		activity.playSystemEffect(G.EFFECT_ID.E_CLICK);
		// Only the children are dropped; the layer itself stays in its parent but no longer draws
		// anything.
		removeAllChildren(true);
	}
    public void menuBGM(Object sender){
    	activity.playSystemEffect(G.EFFECT_ID.E_CLICK);
    	if(activity.m_bBGM == 0)
    	{
    		activity.m_bBGM = 1;
    		activity.playBackground(G.BGM_ID.B_TITLE);
    	}
    	else
    	{
    		activity.m_bBGM = 0;
    		activity.stopBackground();
    	}
    }
    public void menuEffect(Object sender){
    	activity.playSystemEffect(G.EFFECT_ID.E_CLICK);
    	if(activity.m_bEffect == 0)
    	{
    		activity.m_bEffect = 1;
    		activity.playEffect();
    	}
    	else
    	{
    		activity.m_bEffect = 0;
    		activity.stopEffect();
    	}
    }
    public void onHome(Object sender)
    {
    	activity.playSystemEffect(G.EFFECT_ID.E_CLICK);
    	G.g_bGamePaused = false;
    	removeAllChildren(true);
    	// Stops the game layer's scheduled callbacks before the menu scene replaces it.
    	GameLayer.sharedInstance().unscheduleAllSelectors();
    	CCDirector director = CCDirector.sharedDirector();
		director.replaceScene(new CCFadeTransition(0.5f, MainViewLayer.scene(activity)));
    }
}
