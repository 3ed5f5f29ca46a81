/*
 * Runs the game loop state. It builds a level through the level manager, then starts, stops and
 * replays it. Each update ticks the level, the states, player stats, particles and physics, but
 * only while the level is active, unpaused and not over. It also gives each indexed entity an
 * index at birth and keeps it in a map, so states can look entities up by index. When an entity
 * dies, it is unlinked from every indexed entity through doRemoveCollide.
 */
package bb.logic;

import app.core.BB;
import app.core.E;
import app.entity.hero.Hero;
import app.logic.level.Level;
import app.logic.level.LevelManager;

import bb.entity.BBEntity;
import bb.logic.level.BBLevelManager;
import bb.manager.BBSound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BBLogic
{
	public BBLevelManager			theLevelManager;
	public Level					currentLevel;
	public int						currentLevelType;
	public int						currentLevelIndex;
	public int						currentLevelSubType;
	private int						_currentEntityIndex;
	private Map<Integer, BBEntity>	_aEntities;
	private boolean					_isGamePaused;
	private boolean					_isGameOver;
	private boolean					_isLevelActivated;

	public BBLogic()
	{
		this.setup();
	}

	private void setup()
	{
		this.theLevelManager = new LevelManager();
		this.currentLevelType = E.MODE_ARCADE;
		this.currentLevelIndex = 0;
		this.currentLevelSubType = E.MODE_PVP_NORMAL;
	}

	public void reset()
	{
		this.currentLevel.destroy();
		this.currentLevel = null;
	}

	public void doBuildLevel()
	{

		// Indices restart at 1 on each build, so the first three indexed births get 1, 2 and 3,
		// and index 0 is never assigned.
		this._currentEntityIndex = 1;
		this._aEntities = new HashMap<Integer, BBEntity>();
		this._isLevelActivated = false;

		// The shared subsystems are cleared before the new level is fetched, so its doBuild starts
		// from empty physics, states and repeats.
		BB.WORLD_PHYSICS.destroyAll();
		BB.WORLD_PHYSICS.getThePool().reset();
		BB.STATE.reset();
		BB.REPEAT.reset();
		// Index 0 is requested no matter what currentLevelIndex holds.
		this.currentLevel = (Level) this.theLevelManager.getOneLevel(this.currentLevelType, 0);

		this.currentLevel.doBuild();
		this.currentLevel.onCreationComplete();
	}

	public void doCancelGameOver()
	{
		this._isGameOver = false;
	}

	public void doLaunchGameOver()
	{

		this._isGameOver = true;

		this.currentLevel.doLaunchGameOver();

		BB.SOUND.playFx(BBSound.GAME_OVER);

	}

	public void doStartLevel()
	{
		this._isGameOver = false;
		this._isGamePaused = false;
		this._isLevelActivated = true;

		this.currentLevel.onLevelStart();
	}

	public void doStopLevel()
	{
		this._isGameOver = true;
		this._isGamePaused = false;
		this._isLevelActivated = false;
	}

	public void doReplay()
	{

		this.doBuildLevel();
		this.doStartLevel();

	}

	public void update(float dt)
	{
		if (!this._isGamePaused && this._isLevelActivated && !this._isGameOver) {

			this.currentLevel.update();
			BB.STATE.update();

			// This is checked again because the level or state updates above may call doStopLevel,
			// which clears this flag in the middle of the tick.
			if (this._isLevelActivated) {
				BB.PLAYER.HELPER.refreshTheStatsOnTick();
			}

			BB.PARTICULE.update();
			BB.WORLD_PHYSICS.update(dt);

		}
	}

	public void render()
	{
		// Rendering is not gated by the pause, activation or game-over flags.
		BB.PARTICULE.render();
		BB.WORLD_PHYSICS.render();
	}

	public void onEntityBirth(BBEntity e)
	{
		if (e.mustBeIndexed) {
			e.index = this._currentEntityIndex;
			this._aEntities.put(this._currentEntityIndex, e);
			this._currentEntityIndex++;

		}
	}

	public void onEntityDeath(BBEntity e)
	{
		if (e.mustBeIndexed) {

			// Every indexed entity, e itself included, gets doRemoveCollide(e) before e leaves the
			// map.
			for (Map.Entry<Integer, BBEntity> entry : this._aEntities.entrySet()) {
				BBEntity item = entry.getValue();
				item.doRemoveCollide(e);
			}

			this._aEntities.remove(e.index);
		}
	}

	// // GETTERS & SETTERS ////////////////////////////////////////////////////////////////////////////////

	public void setIsGameOver(boolean b)
	{
		this._isGameOver = b;
	}

	public boolean getIsGameOver()
	{
		return this._isGameOver;
	}

	public BBEntity getEntityAtIndex(int index)
	{
		return this._aEntities.get(index);
	}

	public Hero getHeroAtPlayerIndex(int index)
	{

		Hero item = null;
		// HERO is what addHero creates.
		ArrayList<BBEntity> aHeroes = BB.WORLD_PHYSICS.getEntitiesByType(E.HERO);
		for (int i = 0; i < aHeroes.size(); i++) {
			item = (Hero) aHeroes.get(i);
			if (item.playerIndex == index) {
				return item;
			}
		}
		return null;
	}
}
