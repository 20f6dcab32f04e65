/*
 * Builds the title menu: a background, play and multiplayer buttons, and music and sound toggles,
 * all placed at design coordinates multiplied by the global scale factors. Building the menu
 * forces music on and starts the title track. The toggle handlers flip the activity's shared music
 * and effect flags and start or stop the matching audio, each after a click sound. Play fades into
 * a new game scene, multiplayer hands off to the multiplayer SDK, and the SDK is started once the
 * enter transition ends.
 */
package com.admob.test.samurai.scene;

import android.app.Activity;

import com.admob.test.samurai.BaseActivity;
import com.admob.test.samurai.BaseLayer;
import com.admob.test.samurai.G;
import com.nextpeer.android.Nextpeer;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;

public class MainViewLayer extends BaseLayer {
	public static CCScene scene(BaseActivity activity)
	{
		CCScene scene = CCScene.node();
		MainViewLayer mainLayer = new MainViewLayer(activity);
		scene.addChild(mainLayer);
		return scene;		
	}
	public MainViewLayer(Activity context) {
		super(context);
		drawScene();
	}
	public void drawScene()
	{
		// Music is switched on every time the menu is built, whatever was chosen before, so the
		// music toggle needs no starting index: its first item is the unmuted image.
		activity.m_bBGM = 1;
		activity.playBackground(G.BGM_ID.B_TITLE);
		CCSprite background = CCSprite.sprite("mainmenu_bg.png");
		background.setPosition(CGPoint.ccp(G.DEFAULT_WIDTH/2,G.DEFAULT_HEIGHT/2));
		addChild(background);
		
		CCMenuItem playMenuItem = CCMenuItemImage.item("btn_play.png", "btn_play.png", this, "onPlay");
		CCMenu btnPlay = CCMenu.menu(playMenuItem);
		btnPlay.setPosition(CGPoint.ccp(68*G.SCALE_X, 129*G.SCALE_Y));
		addChild(btnPlay);
		
		CCMenuItem multiplayMenuItem = CCMenuItemImage.item("btn_multiplayer.png", "btn_multiplayer.png", this, "onMultiplayer");
		CCMenu btnMultiplayer = CCMenu.menu(multiplayMenuItem);
		btnMultiplayer.setPosition(CGPoint.ccp(68*G.SCALE_X, 69*G.SCALE_Y));
		addChild(btnMultiplayer);
		
		CCMenuItemToggle btnMusic = CCMenuItemToggle.item(this, "menuBGM", 
				CCMenuItemImage.item("btn_music.png", "btn_music.png"), 
				CCMenuItemImage.item("btn_mutemusic.png", "btn_mutemusic.png"));
		btnMusic.setPosition(CGPoint.ccp(158*G.SCALE_X, 119*G.SCALE_Y));
		btnMusic.setUserData(activity.m_bBGM);
		
		CCMenuItemToggle btnSound = CCMenuItemToggle.item(this, "menuEffect", 
				CCMenuItemImage.item("btn_sound.png", "btn_sound.png"), 
				CCMenuItemImage.item("btn_mutesound.png", "btn_mutesound.png"));
		btnSound.setPosition(CGPoint.ccp(158*G.SCALE_X, 72*G.SCALE_Y));
		btnSound.setUserData(activity.m_bEffect);
		// Item order is sound first, then mute, so the saved flag 1 selects index 0.
		btnSound.setSelectedIndex(1 - activity.m_bEffect);
		CCMenu menu = CCMenu.menu(btnMusic,btnSound);
		menu.setPosition(CGPoint.zero());
		addChild(menu);
		activity.preinitSound();
	}
	/**
	 * Flips the flag between 0 and 1 and plays or stops the title track to match; e.g. with flag 1
	 * the track stops and the flag becomes 0.
	 */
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
    /**
     * Builds a new game scene on each press and fades to it over half a second.
     */
    public void onPlay(Object sender){
    	activity.playSystemEffect(G.EFFECT_ID.E_CLICK);
    	CCDirector director = CCDirector.sharedDirector();
		director.replaceScene(CCFadeTransition.transition(0.5f, GameLayer.scene(activity)));
    }
    public void onMultiplayer(Object sender)
    {
    	activity.playSystemEffect(G.EFFECT_ID.E_CLICK);
    	Nextpeer.launch();
    }
    /**
     * Starts the multiplayer SDK only once the scene is fully on screen, then lets the base layer
     * do its own handling.
     */
    public void onEnterTransitionDidFinish()
    {
    	Nextpeer.onStart();
    	super.onEnterTransitionDidFinish();
    }
}
