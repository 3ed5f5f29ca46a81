/*
 * Starts MainActivity under Robolectric and checks ResolverAndroid through BB.RESOLVER: the view
 * layout, delayed ads, tracking, links and the game-service calls. The AdView, EasyTracker and
 * GamesClient classes used here expose lastRequest, hits, scores and achievements, which the tests
 * read to see what reached them.
 */
package com.galriria.tenmorebullets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.core.BB;

import bb.achievement.BBAchievement;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.games.GamesClient;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The Android start under Robolectric, and ResolverAndroid's platform calls through the
 * stand-ins. Run it alone with: mvn -B test -Dtest=MainActivityTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = ShadowAndroidGraphics.class)
public class MainActivityTest {

	private MainActivity activity;
	private ResolverAndroid resolver;

	@Before
	public void startTheActivity() {
		// setup runs the activity through create, start and resume; afterwards BB.RESOLVER is
		// expected to be the ResolverAndroid that onCreate made.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		resolver = (ResolverAndroid) BB.RESOLVER;
	}

	@Test
	public void activityStartsWithTheGameViewAndTheAdView() {
		assertSame(activity, resolver.appContext);
		assertNotNull(resolver.theGooglePlay);
		// The content frame's first child is onCreate's RelativeLayout, holding the game view
		// first and the ad view second.
		ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, content.getChildCount());
		assertSame(resolver.theAdView, content.getChildAt(1));
		assertEquals(((com.badlogic.gdx.backends.android.AndroidGraphics) activity.getGraphics()).getView(), content.getChildAt(0));
	}

	@Test
	public void adsShowAfterTheirDelayAndHide() {
		resolver.theAdView.setVisibility(View.GONE);
		// After 1000 ms of the 2000 ms delay no ad has been requested; after 2001 ms in total the
		// ad has been requested and is shown.
		resolver.showAds(2000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(resolver.theAdView.lastRequest);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
		assertNotNull(resolver.theAdView.lastRequest);
		assertTrue(resolver.theAdView.isShown());

		resolver.hideAds();
		// hideAds takes effect once the main looper runs what is queued on it.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(resolver.theAdView.isShown());
	}

	@Test
	public void eventsReachTheTracker() {
		EasyTracker tracker = EasyTracker.getInstance(activity);
		int before = tracker.hits.size();
		// The int value reaches the hit as the string "3".
		resolver.doTrackEvent("play", "mode_arcade", "scene_menu", 3);
		assertEquals(before + 1, tracker.hits.size());
		Map<String, String> hit = tracker.hits.get(before);
		assertEquals("play", hit.get("category"));
		assertEquals("mode_arcade", hit.get("action"));
		assertEquals("scene_menu", hit.get("label"));
		assertEquals("3", hit.get("value"));
	}

	@Test
	public void linksOpenAsAViewIntent() {
		// openUrl starts an ACTION_VIEW intent for exactly the address given.
		resolver.openUrl("http://example.com/first");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://example.com/first"), intent.getData());
	}

	@Test
	public void playGamesSignInBoardsAndAchievements() {
		// A fresh BBAchievement, so no state from earlier tests counts.
		BB.ACHIEVEMENT = new BBAchievement();
		GamesClient client = resolver.theGooglePlay.getGamesClient();

		// Before sign-in, neither the score nor the boss achievement reaches the client.
		BB.ACHIEVEMENT.doSendScoreMaxKills(42);
		BB.ACHIEVEMENT.doKillBossLvl1();
		assertTrue(client.scores.isEmpty());
		assertTrue(client.achievements.isEmpty());

		assertFalse(resolver.getSignedInGPGS());
		resolver.loginGPGS();
		// Sign-in completes on the main looper, so getSignedInGPGS turns true only after idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(resolver.getSignedInGPGS());

		resolver.getLeaderboardGPGS();
		ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
		// The request codes are 100 for the leaderboard and 101 for achievements.
		assertEquals(100, board.requestCode);
		assertEquals(GamesClient.ACTION_SHOW_LEADERBOARD, board.intent.getAction());
		resolver.getAchievementsGPGS();
		ShadowActivity.IntentForResult achievements = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(101, achievements.requestCode);
		assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, achievements.intent.getAction());

		BB.ACHIEVEMENT.doSendScoreMaxKills(42);
		// 2500 total kills unlocks the 1000 and 2000 steps but not the 3000 step.
		BB.ACHIEVEMENT.onNbKillsInTotal(2500);
		assertEquals(Long.valueOf(42), client.scores.get("LEADERBOARD_ID_MAX_KILLS"));
		assertTrue(client.achievements.contains("ACHIEVEMENT_ID_TOTAL_1000"));
		assertTrue(client.achievements.contains("ACHIEVEMENT_ID_TOTAL_2000"));
		assertFalse(client.achievements.contains("ACHIEVEMENT_ID_TOTAL_3000"));
	}
}
