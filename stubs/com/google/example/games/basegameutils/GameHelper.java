/*
 * Sign-in sets a flag at once and the activity is ignored; the real helper connects to game
 * services.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;

/**
 * Stand-in for the game services' sign-in helper (no registry serves it): a user-initiated
 * sign-in succeeds at once; one games client serves the session.
 */
public class GameHelper {

	private final GamesClient gamesClient = new GamesClient();
	private boolean signedIn;

	public GameHelper(Activity activity) {
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}
}
