/*
 * Android entry point: builds a ResolverAndroid holding an ad view and a game helper, hands it to
 * the game, and stacks the game view and the ad view in one RelativeLayout.
 */
package com.galriria.tenmorebullets;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdView;
import com.google.example.games.basegameutils.GameHelper;

/**
 * The Android start: the game view with the ad banner over it at the bottom.
 */
public class MainActivity extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ResolverAndroid resolver = new ResolverAndroid(this);
		// Both resolver fields are filled before initializeForView creates the game with this
		// resolver.
		resolver.theAdView = new AdView(this);
		resolver.theGooglePlay = new GameHelper(this);

		View gameView = initializeForView(new TenMoreBullets(resolver), new AndroidApplicationConfiguration());

		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so the ad view added after it is drawn on top and, by
		// ALIGN_PARENT_BOTTOM, sits along the bottom edge; MainActivityTest expects exactly this
		// child order.
		layout.addView(gameView);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(resolver.theAdView, adParams);
		setContentView(layout);
	}
}
