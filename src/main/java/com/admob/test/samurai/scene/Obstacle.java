/*
 * A sprite for an obstacle, enlarged 1.8 times on both axes, tagged as an obstacle and first
 * marked as not the lowest building.
 */
package com.admob.test.samurai.scene;

import com.admob.test.samurai.G;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

public class Obstacle extends CCSprite {
	public Obstacle(CCSpriteFrame spriteframe) {
		super(spriteframe);
		initObstacle();
	}

	public void initObstacle() {
		this.setScaleX(1.8f);
		this.setScaleY(1.8f);
		m_bLowestBuilding = false;
		setTag(G.TAG.OBSTACLE_TAG.ordinal());
	}
	public boolean m_bLowestBuilding;
	
}
