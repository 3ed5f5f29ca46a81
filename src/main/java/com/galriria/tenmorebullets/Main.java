/*
 * Desktop entry point: opens an LWJGL3 window titled BB.APP_NAME, sized BB.APP_W by BB.APP_H, and
 * runs the game in it.
 */
package com.galriria.tenmorebullets;

import app.core.BB;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start: the game in a 768x384 window, with ResolverDesktop for the platform calls.
 */
public class Main {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(BB.APP_NAME);
		config.setWindowedMode(BB.APP_W, BB.APP_H);
		// The resolver passed here is null, the same as the headless tests' boot(null).
		new Lwjgl3Application(new TenMoreBullets(null), config);
	}
}
