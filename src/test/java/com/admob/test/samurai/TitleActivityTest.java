/*
 * Checks the activity's jobs outside the run itself: the banner layout's size at different window
 * shapes, the menu and pause toggles, the Nextpeer listener's tournament callbacks, Facebook
 * posting, saved settings, and keys and lifecycle. The Nextpeer and Facebook stubs keep static
 * state, so the tests read counts before acting and compare with them afterwards. They reach the
 * game through the menu selectors, the activity's public methods and the Robolectric activity
 * controller.
 */
package com.admob.test.samurai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.admob.test.samurai.scene.GameLayer;
import com.admob.test.samurai.scene.MainViewLayer;
import com.admob.test.samurai.scene.PauseLayer;
import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.NextpeerListener;
import com.nextpeer.android.NextpeerTournamentEndData;
import com.nextpeer.android.NextpeerTournamentStartData;
import com.nextpeer.android.facebook.android.Facebook;
import com.ninja.sumaray.patr.R;

import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The jobs around the game: launch, menu, tournament, Facebook, settings, keys and lifecycle. */
public class TitleActivityTest extends JobTest {
	private ViewGroup bannerLayout() {
		// The content view's first child is the layout built by the Admob stub, which puts the GL
		// view first and the banner below it.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launchShowsMenuInBannerLayoutWithTitleMusic() {
		assertNotNull(Nextpeer.getListener());
		assertEquals(G.NEXTPEER_APP_ID, Nextpeer.getAppId());
		assertTrue(bannerLayout().getChildAt(0) instanceof CCGLSurfaceView);
		// The default 320x470 window is narrower than 3:2: the full width, two thirds of it high.
		assertEquals(320, bannerLayout().getLayoutParams().width);
		// 320 * 2 / 3 is 213.33, which is stored as 213.
		assertEquals(213, bannerLayout().getLayoutParams().height);
		assertNotNull(layer(MainViewLayer.class));
		assertEquals(R.raw.bgm, sound.getPlayingSound());
	}

	@Test
	@Config(qualifiers = "w800dp-h400dp")
	public void wideScreenKeepsFullHeightAndThreeHalvesWidth() {
		// 800x400 is wider than 3:2, so the height stays 400 and the width is 400 * 3 / 2 = 600.
		assertEquals(600, bannerLayout().getLayoutParams().width);
		assertEquals(400, bannerLayout().getLayoutParams().height);
	}

	@Test
	public void mainMenuPlaysAndOpensMultiplayer() {
		press("onMultiplayer");
		// The Nextpeer stub records the dashboard as open when launch is called.
		assertTrue(Nextpeer.isDashboardOpen());
		press("onPlay");
		assertNotNull(layer(GameLayer.class));
		assertTrue(G.g_bGameStarted);
		assertEquals(R.raw.button_click, sound.getLastEffect());
	}

	@Test
	public void musicAndSoundTogglesFlipFlagsOnMenuAndPauseScreen() {
		// Setting the effect flag first gives the toggles a known starting point.
		activity.m_bEffect = 1;
		press("menuBGM");
		assertEquals(0, activity.m_bBGM);
		// A playing sound of 0 means no music is playing.
		assertEquals(0, sound.getPlayingSound());
		press("menuBGM");
		assertEquals(1, activity.m_bBGM);
		assertEquals(R.raw.bgm, sound.getPlayingSound());
		press("menuEffect");
		assertEquals(0, activity.m_bEffect);
		assertEquals(0f, sound.getEffectsVolume(), 0);

		press("onPlay");
		press("onPause");
		assertNotNull(layer(PauseLayer.class));
		// The pause screen's toggles flip the same activity flags as the menu's.
		press("menuEffect");
		assertEquals(1, activity.m_bEffect);
		assertEquals(1f, sound.getEffectsVolume(), 0);
		press("menuBGM");
		assertEquals(0, activity.m_bBGM);
		assertEquals(0, sound.getPlayingSound());
	}

	@Test
	public void tournamentStartRunsGameAndEveryExitReturnsToMenu() {
		// The stub keeps the listener, so the test can act as the tournament server.
		NextpeerListener listener = Nextpeer.getListener();
		listener.onTournamentStart(new NextpeerTournamentStartData());
		assertNotNull(layer(GameLayer.class));
		listener.onTournamentEnd(new NextpeerTournamentEndData());
		assertNotNull(layer(MainViewLayer.class));
		listener.onTournamentStart(new NextpeerTournamentStartData());
		// Disappearing and returning to the game each end a started run back at the menu, just as
		// a tournament end does.
		listener.onNextpeerDisappear();
		assertNotNull(layer(MainViewLayer.class));
		listener.onTournamentStart(new NextpeerTournamentStartData());
		listener.onNextpeerReturnToGame();
		assertNotNull(layer(MainViewLayer.class));
	}

	@Test
	public void onlyTheGamesTournamentIsSupported() {
		NextpeerListener listener = Nextpeer.getListener();
		assertTrue(listener.onSupportsTournament(G.TOURNAMENT_ID));
		assertFalse(listener.onSupportsTournament("another"));
		// A null id is refused rather than throwing.
		assertFalse(listener.onSupportsTournament(null));
	}

	@Test
	public void facebookSignsInAndPostsScoreOnce() {
		// The stub's post list is static and outlives each test, so the count is read before
		// acting.
		int posts = Facebook.getPosts().size();
		activity.onFacebook(42);
		assertEquals(posts + 1, Facebook.getPosts().size());
		assertEquals("The your score is + 42", Facebook.getPosts().get(posts));
	}

	@Test
	public void facebookResultsWithoutTokenPostNothing() {
		activity.onFacebook(1);
		int posts = Facebook.getPosts().size();
		// A result without an access token, and then one carrying only a post id, add no post.
		activity.onComplete(new Bundle());
		Bundle posted = new Bundle();
		posted.putString("post_id", "1");
		activity.onComplete(posted);
		assertEquals(posts, Facebook.getPosts().size());
	}

	@Test
	public void savedSettingsComeBackAtNextLaunch() {
		G.g_nGems = 3;
		G.g_nCoins = 5;
		G.g_nBestDistance = 77;
		activity.m_bEffect = 0;
		activity.saveSettings();
		// The globals are zeroed, so only the preferences can bring the saved values back.
		G.g_nGems = G.g_nCoins = G.g_nBestDistance = 0;

		TitleActivity next = Robolectric.buildActivity(TitleActivity.class).setup().get();
		assertEquals(3, G.g_nGems);
		assertEquals(5, G.g_nCoins);
		assertEquals(77, G.g_nBestDistance);
		assertEquals(0, next.m_bEffect);
		// The best distance is saved under the BestDistance key.
		assertEquals(77, PreferenceManager.getDefaultSharedPreferences(next).getInt("BestDistance", 0));
	}

	@Test
	public void volumeKeysLeavingReturningAndBack() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		// A handled volume key returns true and moves the music stream by one step.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		press("onPlay");
		controller.pause().stop();
		// Pausing and stopping the activity silences the music, and the distance stops growing
		// while stopped.
		assertEquals(0, sound.getPlayingSound());
		float distance = GameLayer.sharedInstance().m_fDistance;
		frames(0.5);
		assertEquals(distance, GameLayer.sharedInstance().m_fDistance, 0);
		// Restarting and resuming brings the music back, and the frames start advancing the run
		// again.
		controller.restart().resume();
		assertEquals(R.raw.bgm, sound.getPlayingSound());
		frames(0.5);
		assertTrue(GameLayer.sharedInstance().m_fDistance > distance);

		int forfeits = Nextpeer.getForfeitCount();
		// Back during a run reports a forfeit, stops the sound and finishes the activity.
		activity.onBackPressed();
		assertEquals(forfeits + 1, Nextpeer.getForfeitCount());
		assertEquals(0, sound.getPlayingSound());
		assertTrue(activity.isFinishing());
	}
}
