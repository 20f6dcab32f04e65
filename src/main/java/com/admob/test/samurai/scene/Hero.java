package com.admob.test.samurai.scene;

import com.admob.test.samurai.G;

import org.cocos2d.nodes.CCSprite;

/**
 * The running samurai. His position is that of his feet; GameLayer moves him by his status and
 * vertical speed.
 */
public class Hero extends CCSprite {
	public static final float JUMP_SPEED = 700;

	/**
	 * Static, so all heroes share it, and GameLayer.newRun resets it.
	 */
	public static boolean m_bDied = false;
	public int m_nStatus;
	public float m_fVelocityY;

	public Hero() {
		super(CCSprite.sprite("hero.png").displayedFrame());
		// Anchored at the bottom middle, so the position is his feet, which GameLayer sets on a
		// roof.
		setAnchorPoint(0.5f, 0.0f);
		setTag(G.TAG.HERO_TAG.ordinal());
	}

	/**
	 * Takes a G.HERO_ACTIONS ordinal: a jump starts upwards at JUMP_SPEED, any other status at rest.
	 */
	public void setHeroStatus(int status) {
		m_nStatus = status;
		// A fall starts at zero speed and gains speed from gravity.
		if (status == G.HERO_ACTIONS.HERO_JUMP.ordinal() || status == G.HERO_ACTIONS.HERO_DOUBLE_JUMP.ordinal())
			m_fVelocityY = JUMP_SPEED;
		else
			m_fVelocityY = 0;
	}
}
