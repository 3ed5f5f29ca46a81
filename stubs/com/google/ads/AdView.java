/*
 * A banner view whose loadAd only records the request; the real ads SDK fetches and shows an ad.
 */
package com.google.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ads SDK's banner view (no registry serves that SDK): an empty layout that
 * keeps the last request it was asked to load; its visibility is the View's own.
 */
public class AdView extends RelativeLayout {

	public AdRequest lastRequest;

	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
	}
}
