/*
 * Holds the game's fixed sizes and a set of public static slots through which the rest of the
 * program reaches the shared managers, the camera, stage and batch, the save data, the player and
 * the logic. The slots are plain fields with no setup of their own, so each stays null until
 * something assigns it and must be assigned before first use.
 */
package app.core;

import app.logic.Logic;
import app.player.Player;
import app.save.MySave;

import bb.achievement.BBAchievement;
import bb.analytics.BBAnalytics;
import bb.entity.state.BBStateManager;
import bb.manager.BBBlink;
import bb.manager.BBDirector;
import bb.manager.BBInput;
import bb.manager.BBPanelManager;
import bb.manager.BBRepeat;
import bb.manager.BBShake;
import bb.manager.BBSound;
import bb.manager.BBTween;
import bb.particule.BBParticule;
import bb.shop.BBBooster;
import bb.shop.BBLoot;
import bb.shop.BBShop;
import bb.shop.BBSpecial;
import bb.world.BBWorldPhysics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galriria.tenmorebullets.BBResolver;

public class BB {
	public final static String APP_NAME = "tenmorebullet";
	public final static int WORLD_W = 768;
	public final static int WORLD_H = 384;
	/**
	 * Must stay the reciprocal of PTM_RATIO: multiplying by it divides by 32, so 64 units become
	 * 2.
	 */
	public final static float PTM_RATIO_INVERSE = 1f/32f;
	public final static int PTM_RATIO = 32;
	public final static float RATIO = 2f;
	/**
	 * Equal to the world size, 768 by 384, a 2:1 shape.
	 */
	public final static int APP_W = 768;
	public final static int APP_H = 384;
	public static OrthographicCamera theCamera;
	public static Stage theStage;
	public static SpriteBatch theBatch;
	public static Rectangle theViewport;
	public static BBSound SOUND;
	public static BBResolver RESOLVER;
	public static BBTween TWEEN;
	public static BBDirector DIRECTOR;
	public static BBInput INPUT;
	public static BBShake SHAKE;
	public static BBPanelManager PANEL;
	public static BBWorldPhysics WORLD_PHYSICS;
	public static BBBlink BLINK;
	public static BBStateManager STATE;
	public static BBShop SHOP;
	public static BBRepeat REPEAT;
	public static MySave SAVE;
	public static Player PLAYER;
	public static Logic LOGIC;
	public static BBAnalytics ANALYTICS;
	public static BBAchievement ACHIEVEMENT;
	public static BBBooster BOOSTER;
	public static BBLoot LOOT;
	public static BBSpecial SPECIAL;
	public static BBParticule PARTICULE;
	
	/**
	 * Logs with an empty tag; the string concatenation turns a null argument into the text null
	 * instead of passing null on.
	 */
	public static void Log(String s){Gdx.app.log("", ""+s);}
}
