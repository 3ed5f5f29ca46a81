/*
 * Declares the platform services the game reaches through one object: delayed banner and
 * interstitial ads, analytics events, URL opening, and Play Games sign-in, scores and
 * achievements.
 */
package com.galriria.tenmorebullets;

public interface BBResolver {

	void refreshAds();
	
	void showAds(long delay);
	void hideAds();
	
	void showAdsInterstitials(long delay);
	void hideAdsInterstitials();
	
	void doTrackEvent(String category, String action, String label, int value);
	
	void openUrl(String lagacyPackageName);

	boolean getSignedInGPGS();
	void loginGPGS();
	void submitScoreGPGS(String idLeaderBoard, int score);
	void unlockAchievementGPGS(String idAch);
	void getLeaderboardGPGS();
	void getAchievementsGPGS();
	
}
