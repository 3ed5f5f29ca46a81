/*
 * Desktop implementation of BBResolver. The ad, analytics and game-service calls only write a line
 * through BB.Log. openUrl hands its argument to Gdx.net.openURI, and getSignedInGPGS always
 * reports false.
 */
package com.galriria.tenmorebullets;

import app.core.BB;

import com.badlogic.gdx.Gdx;

/**
 * The desktop's platform calls: a desktop has no ads, analytics or game services, so each call
 * is logged; links open in the browser.
 */
public class ResolverDesktop implements BBResolver {

	public ResolverDesktop() {
		super();
	}

	@Override
	public void refreshAds() {
		BB.Log("refreshAds");
	}

	@Override
	public void showAds(long delay) {
		BB.Log("showAds " + delay);
	}

	@Override
	public void hideAds() {
		BB.Log("hideAds");
	}

	@Override
	public void showAdsInterstitials(long delay) {
		BB.Log("showAdsInterstitials " + delay);
	}

	@Override
	public void hideAdsInterstitials() {
		BB.Log("hideAdsInterstitials");
	}

	@Override
	public void doTrackEvent(String category, String action, String label, int value) {
		BB.Log("doTrackEvent " + category + " " + action + " " + label + " " + value);
	}

	@Override
	public void openUrl(String packageName) {
		// The argument is used as a full URI, not as a package name, and goes to the platform's
		// browser unchanged; MenuTest checks this with a mocked Net.
		Gdx.net.openURI(packageName);
	}

	@Override
	public boolean getSignedInGPGS() {
		return false;
	}

	@Override
	public void loginGPGS() {
		BB.Log("loginGPGS: no game services on desktop");
	}

	@Override
	public void submitScoreGPGS(String idLeaderBoard, int score) {
		BB.Log("submitScoreGPGS " + idLeaderBoard + " " + score);
	}

	@Override
	public void unlockAchievementGPGS(String idAch) {
		BB.Log("unlockAchievementGPGS " + idAch);
	}

	@Override
	public void getLeaderboardGPGS() {
		BB.Log("getLeaderboardGPGS: no game services on desktop");
	}

	@Override
	public void getAchievementsGPGS() {
		BB.Log("getAchievementsGPGS: no game services on desktop");
	}
}
