/*
 * Drives whole runs through the real activity: Play is pressed on the menu, frames are advanced on
 * the main looper, and the GL view is tapped. The tests then read the hero's status, the shared G
 * flags, the last sound effect, and the layers present in the running scene. The ad and Facebook
 * stubs count interstitials and posts, and each test compares those counts with the values read
 * before it acted.
 */
package com.admob.test.samurai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.admob.test.samurai.G.HERO_ACTIONS;
import com.admob.test.samurai.scene.GameLayer;
import com.admob.test.samurai.scene.Hero;
import com.admob.test.samurai.scene.LoadScene;
import com.admob.test.samurai.scene.MainViewLayer;
import com.admob.test.samurai.scene.PauseLayer;
import com.admob.test.samurai.scene.SaveMeLayer;
import com.google.admob.integration.libs.Admob;
import com.nextpeer.android.facebook.android.Facebook;
import com.ninja.sumaray.patr.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The jobs of a run, started with Play from the main menu: run, pause, Save Me, game over. */
public class GameLayerTest extends JobTest {
	/**
	 * The shared GameLayer found in the running scene after Play.
	 */
	private GameLayer game;

	private void play() {
		press("onPlay");
		game = layer(GameLayer.class);
	}

	private int status() {
		return game.m_hero.m_nStatus;
	}

	/** Runs without a tap until the hero falls into the first gap. */
	private void die() {
		// Two seconds at the 1/60 s interval is about 120 frames.
		frames(2);
		assertTrue(Hero.m_bDied);
		assertNotNull(layer(SaveMeLayer.class));
	}

	@Test
	public void runScrollsJumpsLandsAndDiesIntoSaveMe() {
		play();
		// About half a second of scrolling, roughly 15 distance at 30 per second.
		frames(0.5);
		assertTrue(game.m_fDistance > 0);
		// The hero's layer x plus the layer's x is his screen x, which update keeps at the fixed
		// column.
		assertEquals(G.HERO_FIXED_X, game.m_hero.getPosition().x + game.m_drawLayer.getPosition().x, 0.01);
		tap();
		assertEquals(HERO_ACTIONS.HERO_JUMP.ordinal(), status());
		assertEquals(R.raw.jump, sound.getLastEffect());
		// A jump takes about 0.93 s, so one second is enough for him to come down and land on a
		// building top.
		frames(1);
		assertEquals(HERO_ACTIONS.HERO_RUN.ordinal(), status());
		assertEquals(R.raw.land, sound.getLastEffect());
		// Without a tap he reaches a gap within these three seconds.
		frames(3);
		assertTrue(Hero.m_bDied);
		assertTrue(G.g_bGameOver);
		assertNotNull(layer(SaveMeLayer.class));
	}

	@Test
	public void tapInTheAirJumpsOnceMore() {
		play();
		tap();
		tap();
		assertEquals(HERO_ACTIONS.HERO_DOUBLE_JUMP.ordinal(), status());
		// The second tap resets the speed to 700; after 0.6 s it is 700 - 900 = -200, so he is
		// descending and the status has turned to FALL.
		frames(0.6);
		assertEquals(HERO_ACTIONS.HERO_FALL.ordinal(), status());
		tap();
		// A tap while falling is refused and the status stays the same.
		assertEquals(HERO_ACTIONS.HERO_FALL.ordinal(), status());
	}

	@Test
	public void jumpThatComesDownOverAGapFallsThrough() {
		play();
		tap();
		// During the 0.93 s jump the layer scrolls about 280, and the hero comes down where there
		// is no building. The landing check finds no ground there, so he keeps falling.
		frames(2);
		assertTrue(Hero.m_bDied);
	}

	@Test
	public void pauseShowsRunDistanceAndCoinsThenResumesOrGoesHome() {
		G.g_nCoins = 7;
		play();
		frames(0.5);
		press("onPause");
		assertTrue(G.g_bGamePaused);
		List<String> labels = new ArrayList<String>();
		for (CCNode node : layer(PauseLayer.class).getChildren())
			if (node instanceof CCLabel)
				labels.add(((CCLabel) node).getString());
		// The pause screen's first label shows the run's truncated distance and its second shows
		// the coins.
		assertEquals(String.valueOf((int) game.m_fDistance), labels.get(0));
		assertEquals("7", labels.get(1));
		float distance = game.m_fDistance;
		frames(0.5);
		// While paused, update returns early, so the distance stays exactly the same.
		assertEquals(distance, game.m_fDistance, 0);

		press("onResume");
		frames(0.2);
		assertTrue(game.m_fDistance > distance);

		press("onPause");
		press("onHome");
		assertNotNull(layer(MainViewLayer.class));
		distance = game.m_fDistance;
		frames(0.5);
		// Once back at the menu the old run no longer advances.
		assertEquals(distance, game.m_fDistance, 0);
	}

	@Test
	public void continueSpendsGemAndTheRunGoesOn() {
		G.g_nGems = 2;
		int interstitials = Admob.get().interstitialsShown;
		play();
		die();
		// Dying shows one interstitial, which the Admob stub counts.
		assertEquals(interstitials + 1, Admob.get().interstitialsShown);
		press("onContinue");
		assertEquals(1, G.g_nGems);
		assertNull(layer(SaveMeLayer.class));
		assertFalse(Hero.m_bDied);
		assertEquals(HERO_ACTIONS.HERO_FALL.ordinal(), status());
		float layerY = game.m_drawLayer.getPosition().y;
		// Save Me lowers the draw layer by 140 scaled units; the following update calls raise it
		// again at RISE_SPEED.
		assertEquals(-140 * G.SCALE_Y, layerY, 0.01);
		float distance = game.m_fDistance;
		frames(0.3);
		assertTrue(game.m_fDistance > distance);
		// After 0.3 s the layer has risen by at most 60.
		assertTrue(game.m_drawLayer.getPosition().y > layerY);
	}

	@Test
	public void continueWithoutGemsShowsTheNotice() {
		G.g_nGems = 0;
		play();
		die();
		press("onContinue");
		assertEquals(activity.getString(R.string.str_needgems), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Without a gem the run stays over and Save Me stays open behind the notice.
		assertTrue(G.g_bGameOver);
		assertNotNull(layer(SaveMeLayer.class));
	}

	@Test
	public void skipEndsTheRunKeepsTheBestAndStartsTheNext() {
		G.g_nBestDistance = 0;
		int posts = Facebook.getPosts().size();
		play();
		die();
		int distance = (int) game.m_fDistance;
		press("onSkip");
		assertFalse(G.g_bGameStarted);
		assertEquals(distance, G.g_nBestDistance);
		assertEquals(distance, PreferenceManager.getDefaultSharedPreferences(activity).getInt("BestDistance", 0));
		// The score post carries the truncated distance, and it is the one added after the count
		// taken at the start.
		assertEquals("The your score is + " + distance, Facebook.getPosts().get(posts));
		assertNotNull(layer(LoadScene.class));
		frames(1.5);
		// LoadScene leads on to a new GameLayer within 1.5 s.
		assertNotNull(layer(GameLayer.class));
		assertTrue(G.g_bGameStarted);
	}

	@Test
	public void shorterRunKeepsTheBestDistance() {
		G.g_nBestDistance = 100000;
		play();
		frames(0.2);
		// A 0.2 s run gives about 6 distance, far below 100000, so the best is kept.
		game.onGameOver();
		assertEquals(100000, G.g_nBestDistance);
	}
}
