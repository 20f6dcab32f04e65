/*
 * Holds shared game state in static fields: enums that tag nodes, sounds, enemies, hero actions
 * and items, along with design-size and scale constants and service identifiers. It also keeps
 * progress values that TitleActivity loads from and saves to preferences.
 */
package com.admob.test.samurai;

public class G {
	public static enum TAG{
		HERO_TAG,
		OBSTACLE_TAG,
		DELETED_TAG
	}
	public static enum EFFECT_ID{
		E_CLICK,
		E_JUMP,
		E_LANDING,
		E_COIN,
		E_KILLING,	
		E_HERO_DIE ,
		E_BEE_EFFECT,
		E_BIRD_EFFECT,
		E_NINJA_EFFECT,
		E_PANDA_EFFECT,
		E_SQUIRREL_EFFECT,
		E_BESTSCORE_EFFECT,
		E_POWERNINJA_EFFECT,
		E_POWERBIRD_EFFECT,
		E_POWERSQURREL_EFFECT,
		E_RUN,
	}
	public static enum BGM_ID{
		B_TITLE,
	}
	public static enum ENEMY_TAG
	{
		NINJA_ENEMY_TAG,
		BIRD_ENEMY_TAG,
		SQUIRREL_ENEMY_TAG,
		PANDA_ENEMY_TAG,
		BEE_TAG,
		FIRE_TAG,
		/**
		 * ENEMY_COUNT's ordinal, 6, matches the number of constants declared before it;
		 * NINJA_STAR_TAG follows it with ordinal 7.
		 */
		ENEMY_COUNT,
		NINJA_STAR_TAG
	}
	public static enum HERO_ACTIONS
	{
		HERO_RUN,
		HERO_JUMP,
		HERO_DOUBLE_JUMP,
		HERO_FALL,
		HERO_POWER_ACTION_START,
		HERO_POWER_BIG_RUN,
		HERO_POWER_BIG_JUMP,
		HERO_POWER_BIRD,
		HERO_POWER_NINJA,
		HERO_POWER_SQUIRREL,
		HERO_POWER_ACTION_END,       	       
	}
	public static enum ITEM_TAG
	{
		MAGNET_TAG,
		GEM_TAG,
		SUSHI_TAG,
		ITEM_COUNT,
	}
	
	public static int DEFAULT_WIDTH = 960;
	public static int DEFAULT_HEIGHT = 640;
	
	/**
	 * Overwritten by each BaseLayer constructor with the window size divided by the 960x640 design
	 * size.
	 */
	public static float SCALE_WIDTH = 1.0f;
	public static float SCALE_HEIGHT = 1.0f;
	
	public static float SCALE_X = 2.2f;
	public static float SCALE_Y = 1.9f;
	
	public static String REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
	public static String NEXTPEER_APP_ID = "YOUR_NEXTPEER_APP_ID";
	public static String TOURNAMENT_ID = "YOUR_TOURNAMENT_ID";
	public static String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static String FACEBOOK_SECRET_ID = "YOUR_FACEBOOK_SECRET";
	
	/**
	 * Set by TitleActivity.onCreate and null before that.
	 */
	public static TitleActivity m_activity = null;

	public static int g_nCoins, g_nGems;
	
	public static int[] g_nUpgradeLevel= new int[5];
	
	public static boolean g_bGameStarted = false;
	public static boolean g_bGamePaused = false;
	public static boolean g_bGameOver = false;
	public static int g_nBestDistance;
	
	/**
	 * Computed once when the class loads, from SCALE_X and SCALE_Y declared above: 60*2.2 = 132
	 * and 280*1.9 = 532. Later changes to those scales do not update these values.
	 */
	public static float HERO_FIXED_X = 60 * SCALE_X;
	public static float HERO_FIXED_Y = 280 * SCALE_Y;

	public static int POWER_COUNT = 4;


}
