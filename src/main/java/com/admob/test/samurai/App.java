/*
 * Ties Nextpeer tournaments to cocos2d scenes: onCreate initializes Nextpeer with the listener
 * below, and each tournament callback replaces the director's scene. A start shows GameLayer,
 * while an end, Nextpeer closing or a return to the game shows MainViewLayer. Every scene is built
 * from G.m_activity, which TitleActivity.onCreate sets, so these callbacks rely on that activity
 * already existing.
 */
package com.admob.test.samurai;

import android.text.TextUtils;

import com.admob.test.samurai.scene.GameLayer;
import com.admob.test.samurai.scene.MainViewLayer;
import com.google.admob.integration.libs.Admob;
import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.NextpeerListener;
import com.nextpeer.android.NextpeerTournamentEndData;
import com.nextpeer.android.NextpeerTournamentStartData;

import org.cocos2d.nodes.CCDirector;

/**
 * Android cocos2d based application class.
 */
public class App extends Admob {
	/**
	 * Listener for Nextpeer tournament events.
	 */
	private NextpeerListener _nextpeerListener = new NextpeerListener() {
		@Override
		public boolean onSupportsTournament(String tournamentId){
			// Only the game's own tournament is supported: a null or different id is refused.
			return TextUtils.equals(tournamentId, G.TOURNAMENT_ID);
		}
		
		@Override	
		public void onTournamentStart(NextpeerTournamentStartData data) {
			// Start the game scene.
			CCDirector.sharedDirector().runWithScene(GameLayer.scene(G.m_activity));
		}
		
		@Override
		public void onTournamentEnd(NextpeerTournamentEndData data) {
			
			// Tournament end, Nextpeer disappearing and returning to the game all lead back to the
			// same main view scene.
			CCDirector.sharedDirector().runWithScene(MainViewLayer.scene(G.m_activity));
		}
		
		@Override
		public void onNextpeerDisappear(){
			CCDirector.sharedDirector().runWithScene(MainViewLayer.scene(G.m_activity));
		}
		
		@Override
		public void onNextpeerReturnToGame(){
			CCDirector.sharedDirector().runWithScene(MainViewLayer.scene(G.m_activity));
		}
	};
	
	@Override
	public void onCreate()
    {
		super.onCreate();

		Nextpeer.initialize(this, G.NEXTPEER_APP_ID, _nextpeerListener);
    }
}
