/*
 * Carries out the game's platform calls on Android. Ad calls are queued as runnables on a shared
 * Handler with the given delay in milliseconds, so they run on the Looper of the thread that built
 * the resolver. Sign-in is posted to the activity's UI thread instead. Analytics, URL opening and
 * the Play Games screens all act through the MainActivity passed in. theAdView and theGooglePlay
 * are public and must be assigned before the ad or Play Games methods run.
 */
package com.galriria.tenmorebullets;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.example.games.basegameutils.GameHelper;

public class ResolverAndroid implements BBResolver {

	MainActivity appContext;
	/**
	 * Static, so all instances share one handler and each constructor call replaces it; Handler()
	 * binds to the Looper of the thread that constructs it.
	 */
	static Handler uiThread;

	public AdView theAdView;

	public GameHelper theGooglePlay;

	public ResolverAndroid(MainActivity appContext) {
		super();

		uiThread = new Handler();

		this.appContext = appContext;
	}

	@Override
	public void refreshAds() {

		// Both runnables go to the same handler, so the hide runs first and the new load follows
		// about 1000 ms later.
		hideAds();
		showAds(1000);

	}

	// ================================================================================
	// BANNER
	// ===============================================================================

	@Override
	public void showAds(long delay) {

		uiThread.postDelayed(new Runnable() {

			public void run() {

				theAdView.loadAd(new AdRequest());
				theAdView.setVisibility(1);
			}
		}, delay);
	}

	@Override
	public void hideAds() {

		// Posted with zero delay so the visibility change still runs on the handler's thread.
		uiThread.postDelayed(new Runnable() {

			public void run() {				
				theAdView.setVisibility(View.GONE);
			}
		}, 0);
	}

	

	// ================================================================================
	// INTERSTITIALS
	// ===============================================================================

	@Override
	public void showAdsInterstitials(long delay) {

		// Loads into the same theAdView as showAds, after the given delay.
		uiThread.postDelayed(new Runnable() {

			public void run() {

				theAdView.loadAd(new AdRequest());
				theAdView.setVisibility(1);

			}
		}, delay);

	}

	@Override
	public void hideAdsInterstitials() {

		uiThread.postDelayed(new Runnable() {

			public void run() {
				theAdView.setVisibility(View.GONE);
			}
		}, 0);

	}

	// ================================================================================
	// ANALYTICS
	// ===============================================================================

	@Override
	public void doTrackEvent(String category, java.lang.String action, String label, int value) {

		final EasyTracker easyTracker = EasyTracker.getInstance(appContext);
		
		// The int value is widened to long for the event, and category, action and label are
		// passed through unchanged.
		easyTracker.send(MapBuilder.createEvent(category, action, label, (long) value).build());

	}


	@Override
	public void openUrl(String packageName) {	
		 		 		 
		// The argument is parsed as a URI and given to whichever activity handles ACTION_VIEW for
		// it.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageName));
		appContext.startActivity(browserIntent);
	}

	public boolean getSignedInGPGS() {

		return theGooglePlay.isSignedIn();
	}

	public void loginGPGS() {

		try {
			// Sign-in starts user-facing UI, so it is run on the activity's UI thread; any
			// exception thrown while posting it is ignored.
			appContext.runOnUiThread(new Runnable() {
				public void run() {
					theGooglePlay.beginUserInitiatedSignIn();

				}
			});
		} catch (final Exception ex) {

		}

	}

	public void submitScoreGPGS(String idLeaderBoard, int score) {

		// Called directly on the caller's thread, with no sign-in check before the games client is
		// used.
		theGooglePlay.getGamesClient().submitScore(idLeaderBoard, score);
	}

	public void unlockAchievementGPGS(String idAch) {

		theGooglePlay.getGamesClient().unlockAchievement(idAch);
	}

	public void getLeaderboardGPGS() {

		// Request codes 100 (leaderboard) and 101 (achievements) identify these screens when their
		// results return to the activity.
		appContext.startActivityForResult(theGooglePlay.getGamesClient().getLeaderboardIntent("YOUR_LEADERBOARD_ID"), 100);

	}

	public void getAchievementsGPGS() {
		appContext.startActivityForResult(theGooglePlay.getGamesClient().getAchievementsIntent(), 101);

	}

}
