/*
 * Robolectric shadow that replaces one method of libGDX's Android graphics class so that the game
 * can start inside tests.
 */
package com.galriria.tenmorebullets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's GL: Robolectric has no EGL, so libGDX's check for OpenGL ES 2.0
 * answers as a device that has it would. Nothing else of the game is replaced.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		// Fixed true, whatever the host supports.
		return true;
	}
}
