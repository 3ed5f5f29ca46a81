/*
 * Runs the game as a libGDX application. The constructor stores the platform resolver in the
 * global BB holder, and create() builds the camera, sprite batch, graphics and the BB managers
 * before it opens the menu scene. Each frame clears the screen, draws the director's scene inside
 * the letterboxed viewport, then advances the director by the frame's delta time. resize()
 * recomputes that viewport so the fixed APP_W by APP_H area keeps its aspect ratio, centred
 * between bars.
 */
package com.galriria.tenmorebullets;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.logic.Logic;
import app.player.Player;
import app.save.MySave;
import app.shop.MyBooster;
import app.shop.MyLoot;
import app.shop.MyShop;
import app.shop.MySpecial;

import bb.achievement.BBAchievement;
import bb.analytics.BBAnalytics;
import bb.entity.state.BBStateManager;
import bb.manager.BBBlink;
import bb.manager.BBDirector;
import bb.manager.BBGraphic;
import bb.manager.BBInput;
import bb.manager.BBPanelManager;
import bb.manager.BBRepeat;
import bb.manager.BBShake;
import bb.manager.BBSound;
import bb.manager.BBTween;
import bb.particule.BBParticule;
import bb.world.BBWorldPhysics;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class TenMoreBullets implements ApplicationListener {
	
	public TenMoreBullets(BBResolver theResolver) {
		super();				
		// A null resolver is replaced by a ResolverDesktop, so BB.RESOLVER holds a non-null object
		// after construction.
		BB.RESOLVER = theResolver!=null?theResolver:new ResolverDesktop();
	}

	
	@Override
	public void create() {

		U.setup();

		BB.theCamera = new OrthographicCamera(BB.WORLD_W, BB.WORLD_H);
		// Centring the camera on the world makes its view span 0 to WORLD_W horizontally and 0 to
		// WORLD_H vertically.
		BB.theCamera.position.set(BB.WORLD_W / 2, BB.WORLD_H / 2, 0);

		BB.theBatch = new SpriteBatch();

		// Graphics are loaded before any manager is constructed.
		BBGraphic.load();
				
		// init the manager
		BB.SAVE = new MySave();
		BB.SHOP = new MyShop();
		BB.PLAYER = new Player();		
		BB.SOUND = new BBSound();
		BB.DIRECTOR = new BBDirector();
		BB.INPUT = new BBInput();
		BB.PANEL = new BBPanelManager();
		BB.TWEEN = new BBTween();
		BB.WORLD_PHYSICS = new BBWorldPhysics();
		BB.LOGIC = new Logic();
		BB.STATE = new BBStateManager();
		BB.REPEAT = new BBRepeat();
		BB.BLINK = new BBBlink();
		BB.SHAKE = new BBShake();
		BB.PARTICULE = new BBParticule();
		BB.LOOT = new MyLoot();		
		BB.BOOSTER = new MyBooster();		
		BB.SPECIAL = new MySpecial();
		BB.ACHIEVEMENT = new BBAchievement();		
		BB.ANALYTICS = new BBAnalytics();

		// The scene switch comes last, after every manager above has been assigned to BB.
		BB.DIRECTOR.switchToScene(E.SCENE_MENU);

	}

	@Override
	public void dispose() {
		// Only the sprite batch is released here.
		BB.theBatch.dispose();

	}

	@Override
	public void render() {

		// Drawing comes before updating, so each frame shows the state left by the previous
		// frame's update.
		doRender();
		doUpdate();

	}

	private void doRender() {
		// clear screen
		Gdx.gl.glClearColor(0, 0f, 0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		BB.theCamera.update();

		// Basically adapt your game to the Screen...
		{

			// Restricts drawing to the rectangle computed in resize(), so BB.theViewport must be
			// set before the first frame is drawn.
			Gdx.gl.glViewport((int) BB.theViewport.x, (int) BB.theViewport.y, (int) BB.theViewport.width, (int) BB.theViewport.height);
			BB.theBatch.setProjectionMatrix(BB.theCamera.combined);
			BB.theBatch.begin();
			{
				BB.DIRECTOR.render();
			}
			BB.theBatch.end();

		}
	}

	private void doRenderDebug() {
		// clear screen
		Gdx.gl.glClearColor(0.5f, 0.1f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		BB.theCamera.update();

		// Basically adapt your game to the Screen...
		{
			Gdx.gl.glViewport((int) BB.theViewport.x, (int) BB.theViewport.y, (int) BB.theViewport.width, (int) BB.theViewport.height);
			BB.theBatch.setProjectionMatrix(BB.theCamera.combined);
			BB.theBatch.begin();
			{

			}
			BB.theBatch.end();
			BB.WORLD_PHYSICS.renderDebug();
		}
	}

	private void doUpdate() {

		BB.DIRECTOR.update(Gdx.graphics.getDeltaTime());

	}

	@Override
	public void resize(int width, int height) {
		// Scales the fixed APP_W by APP_H area to fit the screen and centres it, leaving bars on
		// the sides or on the top and bottom.
		float targetRatio = BB.RATIO;

		float screenRatio = width / (float) height;

		// add your scale
		float scale = 1f;

		Vector2 crop = new Vector2(0f, 0f);
		// Worked example with APP 480x800 and a target ratio of 0.6: a 1200x1600 screen has ratio
		// 0.75, so scale = 1600/800 = 2, w = 960, and crop.x = (1200 - 960) / 2 = 120.
		if (screenRatio > targetRatio) {

			scale = height / (float) BB.APP_H;
			crop.x = ((width - BB.APP_W * scale) / 2f);
		} else if (screenRatio < targetRatio) {

			// Here the screen is taller than the target, so the width sets the scale and the
			// leftover height is split between top and bottom.
			scale = width / (float) BB.APP_W;
			crop.y = ((height - BB.APP_H * scale) / 2f);

		} else {

			// The ratios match exactly, so the area fills the screen and both crops stay 0.
			scale = width / (float) BB.APP_W;
		}

		float w = BB.APP_W * scale;
		float h = BB.APP_H * scale;

		BB.theViewport = new Rectangle(crop.x, crop.y, w, h);
		// The director is told only after the new viewport is stored.
		BB.DIRECTOR.onResizeApp();

	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		// On resume the director's resize hook runs again with the viewport already stored.
		BB.DIRECTOR.onResizeApp();
	}

	

}
