/*
 * Scores and achievements stay in these in-memory fields, whereas the real client sends them to
 * the game services server.
 */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game services' client (no registry serves it): keeps the best score submitted
 * to each board and the unlocked achievement ids, and makes the intents of the two screens.
 */
public class GamesClient {

	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

	public final Map<String, Long> scores = new HashMap<String, Long>();
	public final Set<String> achievements = new LinkedHashSet<String>();

	public void submitScore(String leaderboardId, long score) {
		Long best = scores.get(leaderboardId);
		if (best == null || score > best) {
			scores.put(leaderboardId, score);
		}
	}

	public void unlockAchievement(String id) {
		achievements.add(id);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	public Intent getAchievementsIntent() {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS);
	}
}
