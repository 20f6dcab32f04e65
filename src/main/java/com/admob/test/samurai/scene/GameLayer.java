/*
 * Runs the endless run: newRun builds a scrolling draw layer with a row of buildings and a hero,
 * and the update selector it schedules does the rest each frame. Each frame scrolls that layer
 * left, recycles buildings that have left the screen, moves the hero by his status and vertical
 * speed, and ends the run when he drops below y 0. Taps go through ccTouchesBegan to change the
 * hero's status. The run state lives in shared flags on G and Hero, which update, the touch
 * handler and onPause all check before doing anything.
 */
package com.admob.test.samurai.scene;

import android.app.Activity;
import android.view.MotionEvent;

import com.admob.test.samurai.BaseLayer;
import com.admob.test.samurai.G;
import com.admob.test.samurai.G.HERO_ACTIONS;
import com.admob.test.samurai.TitleActivity;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * A run: the hero stays at HERO_FIXED_X on screen while the drawing layer, holding him and a row of
 * buildings with gaps between them, scrolls left. A tap jumps, a tap in the air jumps once more, and
 * a fall below the world shows the Save Me offer.
 */
public class GameLayer extends BaseLayer {
	public static final int BUILDING_COUNT = 4;
	/**
	 * Space between neighbouring buildings, in draw-layer units; one building plus one gap makes
	 * up a slot.
	 */
	public static final float BUILDING_GAP = 120;
	/**
	 * Pixels per second that the draw layer moves left; distance grows at a tenth of this, so 30
	 * per second.
	 */
	public static final float SCROLL_SPEED = 300;
	/**
	 * Downward acceleration per second squared; with Hero.JUMP_SPEED of 700 a jump lasts
	 * 2*700/1500, about 0.93 s.
	 */
	public static final float GRAVITY = 1500;
	/** How fast the drawing layer comes back up after Save Me has moved it down. */
	public static final float RISE_SPEED = 200;

	/**
	 * One layer is reused for every run, so scene() has to detach it from the previous scene
	 * before adding it to a new one.
	 */
	private static GameLayer m_sharedLayer = null;

	public CCNode m_drawLayer;
	public Hero m_hero;
	public float m_fDistance;

	public GameLayer(Activity context) {
		super(context);
	}

	public static GameLayer sharedInstance() {
		if (m_sharedLayer == null)
			m_sharedLayer = new GameLayer(G.m_activity);
		return m_sharedLayer;
	}

	public static CCScene scene(Activity activity) {
		GameLayer layer = sharedInstance();
		// Detaching with cleanup stops the old schedule; newRun schedules update again.
		layer.removeFromParentAndCleanup(true);
		layer.activity = (TitleActivity) activity;
		layer.newRun();
		CCScene scene = CCScene.node();
		scene.addChild(layer);
		return scene;
	}

	private void newRun() {
		// Drops the previous run's draw layer and pause menu, so a reused layer never holds two
		// runs.
		removeAllChildren(true);
		G.g_bGameStarted = true;
		G.g_bGamePaused = false;
		G.g_bGameOver = false;
		Hero.m_bDied = false;
		m_fDistance = 0;

		m_drawLayer = new CCNode();
		addChild(m_drawLayer);
		for (int i = 0; i < BUILDING_COUNT; i++) {
			Obstacle building = new Obstacle(CCSprite.sprite("building.png").displayedFrame());
			building.setAnchorPoint(0.0f, 0.0f);
			// Buildings sit back to back one slot apart; a building 200 wide would give x = 0,
			// 320, 640 and 960.
			building.setPosition(i * (width(building) + BUILDING_GAP), 0);
			m_drawLayer.addChild(building);
		}
		m_hero = new Hero();
		// At this point the layer is still at x 0, so the hero's layer x equals his screen x, and
		// his feet are set on the top of the building there.
		m_hero.setPosition(G.HERO_FIXED_X, top(buildingUnder(G.HERO_FIXED_X)));
		m_hero.setHeroStatus(HERO_ACTIONS.HERO_RUN.ordinal());
		m_drawLayer.addChild(m_hero);

		CCMenu btnPause = CCMenu.menu(CCMenuItemImage.item("btn_pause.png", "btn_pause.png", this, "onPause"));
		btnPause.setPosition(CGPoint.ccp(G.DEFAULT_WIDTH - 50, G.DEFAULT_HEIGHT - 50));
		addChild(btnPause);
		setIsTouchEnabled(true);
		schedule("update");
	}

	public void update(float dt) {
		if (G.g_bGamePaused || G.g_bGameOver || Hero.m_bDied)
			return;
		float step = SCROLL_SPEED * dt;
		CGPoint ptLayer = m_drawLayer.getPosition();
		ptLayer.x -= step;
		// A negative y left by Save Me climbs by RISE_SPEED*dt each frame and stops at 0; at 1/60
		// s frames that is about 3.3 per frame.
		ptLayer.y = Math.min(0, ptLayer.y + RISE_SPEED * dt);
		m_drawLayer.setPosition(ptLayer);
		m_fDistance += step / 10;

		// Buildings that leave on the left come back on the right.
		for (CCNode node : m_drawLayer.getChildren()) {
			// A building's screen right edge is its x plus its width plus the layer's x. Once that
			// edge is left of 0, the building moves ahead by a full row of slots, so it lands one
			// slot after the current last building. With width 200 this is 4 * 320 = 1280.
			if (node.getTag() == G.TAG.OBSTACLE_TAG.ordinal() && node.getPosition().x + width(node) + ptLayer.x < 0)
				node.setPosition(node.getPosition().x + BUILDING_COUNT * (width(node) + BUILDING_GAP), 0);
		}

		CGPoint ptHero = m_hero.getPosition();
		// The layer's x is negative and keeps falling, so the hero's layer x grows by the same
		// amount and his screen x stays fixed.
		ptHero.x = G.HERO_FIXED_X - ptLayer.x;
		CCNode ground = buildingUnder(ptHero.x);
		if (m_hero.m_nStatus == HERO_ACTIONS.HERO_RUN.ordinal()) {
			// Running off the edge of a building starts a fall from rest, because setHeroStatus
			// zeroes the speed for any status that is not a jump.
			if (ground == null)
				m_hero.setHeroStatus(HERO_ACTIONS.HERO_FALL.ordinal());
		} else {
			// The speed is updated before the position is.
			m_hero.m_fVelocityY -= GRAVITY * dt;
			float y = ptHero.y + m_hero.m_fVelocityY * dt;
			// He lands only while moving down and only if this step crosses the top from above. A
			// hero who has already dropped below a building's top keeps falling past its side.
			if (ground != null && m_hero.m_fVelocityY <= 0 && ptHero.y >= top(ground) && y <= top(ground)) {
				y = top(ground);
				m_hero.setHeroStatus(HERO_ACTIONS.HERO_RUN.ordinal());
				activity.playSystemEffect(G.EFFECT_ID.E_LANDING);
			} else if (m_hero.m_nStatus == HERO_ACTIONS.HERO_DOUBLE_JUMP.ordinal() && m_hero.m_fVelocityY < 0) {
				m_hero.setHeroStatus(HERO_ACTIONS.HERO_FALL.ordinal());
			}
			ptHero.y = y;
		}
		m_hero.setPosition(ptHero);

		// Buildings stand on y 0, so below 0 means he fell into a gap. The two flags stop further
		// updates and taps until Save Me decides what happens next.
		if (ptHero.y < 0) {
			Hero.m_bDied = true;
			G.g_bGameOver = true;
			activity.playSystemEffect(G.EFFECT_ID.E_HERO_DIE);
			getParent().addChild(new SaveMeLayer(activity));
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Returning false leaves the touch unhandled: only a running or single-jumping hero takes
		// a tap.
		if (G.g_bGamePaused || G.g_bGameOver || Hero.m_bDied)
			return false;
		if (m_hero.m_nStatus == HERO_ACTIONS.HERO_RUN.ordinal())
			m_hero.setHeroStatus(HERO_ACTIONS.HERO_JUMP.ordinal());
		else if (m_hero.m_nStatus == HERO_ACTIONS.HERO_JUMP.ordinal())
			m_hero.setHeroStatus(HERO_ACTIONS.HERO_DOUBLE_JUMP.ordinal());
		else
			return false;
		activity.playSystemEffect(G.EFFECT_ID.E_JUMP);
		return true;
	}

	public void onPause(Object sender) {
		// This keeps a second pause from being stacked while one is showing, and blocks a pause
		// during Save Me.
		if (G.g_bGamePaused || G.g_bGameOver)
			return;
		activity.playSystemEffect(G.EFFECT_ID.E_CLICK);
		getParent().addChild(new PauseLayer(activity));
	}

	public void onGameOver() {
		G.g_bGameStarted = false;
		// Truncated, so 15.9 counts as 15; the best distance only ever grows.
		int distance = (int) m_fDistance;
		if (distance > G.g_nBestDistance)
			G.g_nBestDistance = distance;
		activity.saveSettings();
		activity.onFacebook(distance);
		// The next run starts from LoadScene, which comes after the settings are saved and the
		// score is posted.
		CCDirector.sharedDirector().replaceScene(LoadScene.scene(activity));
	}

	private CCNode buildingUnder(float x) {
		// Positions are compared in draw-layer coordinates, and both edges count as inside. The
		// first matching building in child order is returned; the hero is skipped by its tag.
		for (CCNode node : m_drawLayer.getChildren()) {
			float left = node.getPosition().x;
			if (node.getTag() == G.TAG.OBSTACLE_TAG.ordinal() && x >= left && x <= left + width(node))
				return node;
		}
		return null;
	}

	/**
	 * Scaled width, which the placement, recycling and ground checks all share.
	 */
	private static float width(CCNode building) {
		return building.getContentSize().width * building.getScaleX();
	}

	private static float top(CCNode building) {
		return building.getPosition().y + building.getContentSize().height * building.getScaleY();
	}
}
