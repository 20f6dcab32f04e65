/*
 * Offers a continue after the hero dies. It shows an interstitial ad, a save-me caption, a gem
 * button labelled with the gem count, and a skip button. Continue either warns that gems are
 * needed or spends one gem and puts the run back into play with the hero falling from the top.
 * Skip empties the layer and hands control to the game layer's game-over handling.
 */
package com.admob.test.samurai.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.admob.test.samurai.BaseActivity;
import com.admob.test.samurai.BaseLayer;
import com.admob.test.samurai.G;
import com.google.admob.integration.libs.Admob;
import com.ninja.sumaray.patr.R;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class SaveMeLayer extends BaseLayer {
	public static CCScene scene(BaseActivity activity)
	{
		CCScene scene = CCScene.node();
		SaveMeLayer saveMeLayer = new SaveMeLayer(activity);
		scene.addChild(saveMeLayer);
		return scene;		
	}
	public SaveMeLayer(Activity context) {
		super(context);
		init();
	}
	public void init()
	{
		Admob.get().skShowInterstitialCocos();
		
		CCSprite txt = CCSprite.sprite("txt_saveme.png");
		txt.setPosition(CGPoint.ccp(G.DEFAULT_WIDTH/2,   200*G.SCALE_Y));
		addChild(txt);
		
		CCMenuItem btnContinueItem = CCMenuItemImage.item("gem_bg.png","gem_bg.png", this, "onContinue");
		CCMenu btnContinue = CCMenu.menu(btnContinueItem);
		btnContinue.setPosition(CGPoint.ccp(G.DEFAULT_WIDTH/2,   G.SCALE_Y*120));
		addChild(btnContinue);
		
		// Placed at the same point as the gem button so the count sits on top of it.
		CCLabel lblNeedGems = CCLabel.makeLabel(String.format("%d", G.g_nGems), "SanitariumBB.ttf", 16*G.SCALE_X);
		lblNeedGems.setPosition(CGPoint.ccp(G.DEFAULT_WIDTH/2,   G.SCALE_Y*120));
		addChild(lblNeedGems);
		
		CCMenuItem btnSkipItem = CCMenuItemImage.item("btn_skip.png","btn_skip.png", this, "onSkip");
		CCMenu btnSkip = CCMenu.menu(btnSkipItem);
		btnSkip.setPosition(CGPoint.ccp(G.DEFAULT_WIDTH/2,   60*G.SCALE_Y));
		addChild(btnSkip);
	}
	public void onContinue(Object sender)
	{
		if(G.g_nGems <= 0)
		{
			// Android dialogs must be built on the UI thread, not the thread the scene runs on, so
			// the alert is posted there; its OK button only closes it.
			CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
		            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		            builder.setMessage(R.string.str_needgems)
		                .setCancelable(false)
		                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                    public void onClick(DialogInterface dialog, int id) {
		             
		                    }
		                });
		            AlertDialog alert = builder.create();
		            alert.show();
				}
			});
		}
		else
		{
			G.g_nGems --;
			removeFromParentAndCleanup(true);
			
			G.g_bGameOver = false;
			G.g_bGamePaused = false;
			G.g_bGameStarted = true;
			
			CGPoint ptDrawingLayer = GameLayer.sharedInstance().m_drawLayer.getPosition();
			// The hero sits inside the scrolled draw layer, so its x is HERO_FIXED_X minus the
			// layer's x: a layer x of -500 and a fixed x of 100 give 600. It starts at the top of
			// the screen, so it falls in.
			GameLayer.sharedInstance().m_hero.setPosition(CGPoint.ccp(G.HERO_FIXED_X - ptDrawingLayer.x, G.DEFAULT_HEIGHT));
			GameLayer.sharedInstance().m_hero.setHeroStatus(G.HERO_ACTIONS.HERO_FALL.ordinal());
			Hero.m_bDied = false;
			GameLayer.sharedInstance().m_drawLayer.setPosition(CGPoint.ccp(ptDrawingLayer.x, -140*G.SCALE_Y));
		}
	}
	public void onSkip(Object sender)
	{
		removeAllChildren(true);
		GameLayer.sharedInstance().onGameOver();
	}
	public void onExit()
	{
		// Children are cleared whenever the layer leaves the stage, before the base exit logic
		// runs.
		removeAllChildren(true);
		super.onExit();
	}
}
