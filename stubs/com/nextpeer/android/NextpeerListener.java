/* Stand-in for the Nextpeer tournament SDK: the game's callbacks, empty unless overridden. */
package com.nextpeer.android;

public abstract class NextpeerListener {
	public boolean onSupportsTournament(String tournamentId) {
		return false;
	}

	public void onTournamentStart(NextpeerTournamentStartData data) {
	}

	public void onTournamentEnd(NextpeerTournamentEndData data) {
	}

	public void onNextpeerDisappear() {
	}

	public void onNextpeerReturnToGame() {
	}
}
