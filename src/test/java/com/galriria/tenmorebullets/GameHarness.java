/*
 * Runs the real game inside a libGDX headless application, so tests can play it frame by frame.
 * boot replaces Gdx.gl, Gdx.graphics and Gdx.input, creates TenMoreBullets and renders two frames.
 * Time moves only through frames, until and tap, which call game.render directly; the headless
 * app's own loop runs an empty ApplicationAdapter. Panels and buttons are found by reading private
 * lists by reflection. BB's static state outlives each game, so every test relies on boot having
 * run first.
 */
package com.galriria.tenmorebullets;

import static org.mockito.Mockito.mock;

import app.core.BB;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBButtonn;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

/**
 * Boots the game as Main does, headless: GL is a mock that answers 1, the window is 768x384 with
 * 1/60 s frames, and the input taps one world point for one frame. Each test starts with empty
 * preferences of its own.
 */
public abstract class GameHarness {

	/**
	 * bootFresh deletes this same folder under user.home before each test.
	 */
	static final String PREFS_DIR = ".tenmorebullets-test-prefs";

	protected HeadlessApplication app;
	protected TenMoreBullets game;
	/**
	 * One instance lives across boots; boot installs it as Gdx.input every time.
	 */
	protected final ScriptedInput input = new ScriptedInput();

	@Before
	public void bootFresh() throws Exception {
		// Deleting first keeps saved gold, best score and item levels from an earlier test out of
		// this one.
		deleteAll(new File(System.getProperty("user.home"), PREFS_DIR));
		boot(null);
	}

	@After
	public void shutDown() {
		// Ends the headless app of the last boot, including one made by a test's own boot call.
		app.exit();
	}

	/** A new start of the game on the same preferences, with the given resolver (null: desktop). */
	protected void boot(BBResolver resolver) throws Exception {
		// Only the app is exited; prefs on disk stay, which is how savedDataSurviveARestart reads
		// its values back.
		if (app != null) {
			app.exit();
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = PREFS_DIR;
		// Paces only the empty adapter's loop; the game renders only when a test calls it.
		config.updatesPerSecond = 1;
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			// Every GL call writes 1 at the position of any IntBuffer argument and returns 1 for
			// int, an empty string, false, or null. Generated names such as texture handles
			// therefore come back as 1, never 0.
			for (Object arg : invocation.getArguments()) {
				if (arg instanceof IntBuffer) {
					((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
				}
			}
			Class<?> type = invocation.getMethod().getReturnType();
			return type == int.class ? 1 : type == String.class ? "" : type == boolean.class ? false : null;
		});
		// A fixed 768x384 size and a 1/60 s delta make frame counts stand for time: 60 frames are
		// one second of game time.
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return 768; }
			@Override public int getHeight() { return 384; }
			@Override public int getBackBufferWidth() { return 768; }
			@Override public int getBackBufferHeight() { return 384; }
			@Override public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.input = input;
		// Reset to true on each boot, because the static field keeps its value across boots within
		// one JVM; every boot thus starts the menu as a first load.
		Field firstLoad = app.scene.SceneMenuPanel.class.getDeclaredField("IS_FIRST_LOAD");
		firstLoad.setAccessible(true);
		firstLoad.set(null, true);
		game = new TenMoreBullets(resolver);
		game.create();
		game.resize(768, 384);
		// Two frames let the first scene come up; MenuTest then expects scene 0.
		frames(2);
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
		}
	}

	/** Runs frames until the condition holds; fails after the given number. */
	protected void until(String what, int max, java.util.function.BooleanSupplier condition) {
		// The condition is checked before each frame, so one that already holds costs no frame,
		// and at most max frames run.
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
			game.render();
		}
		// Checked once more after the loop, so a condition met by the last allowed frame still
		// passes.
		if (!condition.getAsBoolean()) {
			throw new AssertionError("never happened: " + what);
		}
	}

	protected int scene() {
		return (Integer) field(BB.DIRECTOR, "_currentSceneType");
	}

	/** Waits for the menu's intro, taps the mode button and waits for the scene behind the curtain. */
	protected void enterScene(int tag, int scene) {
		until("the menu's button " + tag, 1000, () -> isButtonShown(tag));
		tapButton(tag);
		until("the scene " + scene, 200, () -> scene() == scene);
		// Runs 60 more frames after the scene switch before the test goes on.
		frames(60);
	}

	protected int intField(Object owner, String name) {
		return (Integer) field(owner, name);
	}

	/** Touches the world point (x, y) for one frame, then releases it for one frame. */
	protected void tap(float x, float y) {
		input.x = (int) x;
		// x is passed through as is, while y is flipped against BB.WORLD_H because screen y grows
		// downwards.
		input.y = (int) (BB.WORLD_H - y);
		input.touched = input.justTouched = true;
		frames(1);
		// Released for a frame, so the next tap reads as a new touch rather than a hold.
		input.touched = input.justTouched = false;
		frames(1);
	}

	/** Taps the centre of the first shown button with that tag in a panel that takes taps. */
	protected void tapButton(int tag) {
		BBPanel panel = panelShowingButton(tag, true);
		if (panel == null) {
			throw new AssertionError("no button shown with tag " + tag);
		}
		BBItem button = buttonIn(panel, tag);
		// Button coordinates are added to the panel's, so a button's x and y are taken as relative
		// to its panel.
		tap(panel.x + button.x + button.getWidth() / 2f, panel.y + button.y + button.getHeight() / 2f);
	}

	protected boolean isButtonShown(int tag) {
		return panelShowingButton(tag, false) != null;
	}

	/** The first shown panel with a shown button of that tag (and focused, if asked), or null. */
	private BBPanel panelShowingButton(int tag, boolean mustTakeTaps) {
		for (BBPanel panel : panels()) {
			// Panels are scanned in list order, and the first match wins even if a later panel
			// shows the same tag.
			if (panel.visible && (panel.isFocus || !mustTakeTaps) && buttonIn(panel, tag) != null) {
				return panel;
			}
		}
		return null;
	}

	private BBItem buttonIn(BBPanel panel, int tag) {
		for (BBItem item : items(panel)) {
			// Only visible BBButtonn items count, so a hidden button with the tag is passed over.
			if (item instanceof BBButtonn && item.tag == tag && item.visible) {
				return item;
			}
		}
		return null;
	}

	/** Puts a ship of that subtype standing still at (x, y) and lets it live two frames, so it can be hit. */
	protected void addStillShip(int subType, int x, int y) {
		BB.LOGIC.currentLevel.theFactory.addMonster(subType, x, y, 0, 0);
		// Two frames let the ship's body enter the world before a test shoots.
		frames(2);
	}

	/** The texts that the panel of that type shows. */
	protected List<String> texts(int panelType) {
		List<String> texts = new ArrayList<String>();
		BBPanel panel = BB.PANEL.getPanel(panelType);
		if (panel != null && panel.visible) {
			for (BBItem item : items(panel)) {
				// Hidden items are skipped, and so are items whose _tText is null or missing.
				Object text = item.visible ? field(item, "_tText") : null;
				if (text != null) {
					texts.add(text.toString());
				}
			}
		}
		return texts;
	}

	@SuppressWarnings("unchecked")
	protected List<BBPanel> panels() {
		return (List<BBPanel>) field(BB.PANEL, "_aItems");
	}

	@SuppressWarnings("unchecked")
	protected List<BBItem> items(BBPanel panel) {
		return (List<BBItem>) field(panel, "_aItems");
	}

	protected static Object field(Object owner, String name) {
		// Walks up the class chain so inherited private fields are found. A name found nowhere
		// gives null, which intField's cast to int then turns into a NullPointerException.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return null;
	}

	private static void deleteAll(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
			}
		}
		// Children go first because File.delete fails on a non-empty folder; failed deletes are
		// ignored.
		f.delete();
	}

	/** The touch screen: touched at (x, y) while the flags are set. */
	protected static class ScriptedInput extends MockInput {
		int x;
		int y;
		boolean touched;
		boolean justTouched;

		@Override public int getX() { return x; }
		@Override public int getY() { return y; }
		/**
		 * The pointer argument is ignored, so every pointer reports the same single touch.
		 */
		@Override public int getX(int pointer) { return x; }
		@Override public int getY(int pointer) { return y; }
		@Override public boolean isTouched() { return touched; }
		@Override public boolean isTouched(int pointer) { return touched; }
		@Override public boolean justTouched() { return justTouched; }
	}
}
