/*
 * Gathers the integer codes the game uses for modes, scenes, fonts, panels, shapes, sizes, entity
 * kinds, buttons, player slots, bosses, pet states and level events, plus shared colours, and
 * turns codes into objects. The factory methods switch on a code (a plain int for scenes, an info
 * record's type or subType otherwise) and build the matching concrete scene, entity, weapon, state
 * or event, handing the info on to its constructor. Codes from different groups reuse the same
 * numbers, so a value only means something inside its own group.
 */
package app.core;

import app.entity.ground.GroundNormal;
import app.entity.hero.HeroNormal;
import app.entity.loot.LootBooster;
import app.entity.loot.LootClassic;
import app.entity.loot.LootSpecial;
import app.entity.monster.MonsterBoss;
import app.entity.monster.MonsterComboKiller;
import app.entity.monster.MonsterGoldMaker;
import app.entity.monster.MonsterNormal;
import app.entity.monster.MonsterSpecialWave;
import app.entity.monster.MonsterTurbo;
import app.entity.monster.MonsterTurboBig;
import app.entity.pet.PetGrabber;
import app.entity.pet.state.StateChaseLoot;
import app.entity.pet.state.StateGoBackHome;
import app.entity.pet.state.StateGoBackHomeEmpty;
import app.entity.pet.state.StateLoadLoot;
import app.entity.pet.state.StateWaitForLoot;
import app.entity.projectile.ProjectileNormal;
import app.entity.projectile.ProjectilePlayer1;
import app.entity.projectile.ProjectilePlayer2;
import app.entity.sensor.SensorNormal;
import app.entity.weapon.WeaponNormal;
import app.logic.level.event.LevelEventBulletCombo;
import app.logic.level.event.LevelEventLootRandom;
import app.logic.level.event.LevelEventLootSure;
import app.logic.level.event.LevelEventMegaExplosion;
import app.scene.SceneGame;
import app.scene.SceneGamePvp;
import app.scene.SceneMenu;

import bb.core.BBScene;
import bb.entity.BBEntity;
import bb.entity.BBEntityInfo;
import bb.entity.BBEntityMovable;
import bb.entity.BBWeapon;
import bb.entity.state.BBState;
import bb.entity.state.BBStateInfo;
import bb.logic.level.BBLevelEvent;
import bb.logic.level.BBLevelEventInfo;

import com.badlogic.gdx.graphics.Color;

public class E {
	/**
	 * Game mode codes; 100 is also HERO_NORMAL, SHAPE_CIRCLE, PANEL_BOOSTER, BTN_EXIT and
	 * PLAYER_0_SINGLE_MODE, so mode values must only be compared with each other.
	 */
	public final static int MODE_ARCADE = 100;
	public final static int MODE_PVP = 101;
	
	/**
	 * Keys for getSceneByType; any other value makes it return null.
	 */
	public final static int SCENE_MENU = 0;
	public final static int SCENE_GAME = 1;
	public final static int SCENE_GAME_PVP = 2;
	
	/**
	 * Font indices run 0 to 4 without gaps.
	 */
	public final static int FONT_B04 = 0;
	public final static int FONT_B04_BIG = 1;
	public final static int FONT_VISITOR = 2;
	public final static int FONT_VISITOR_BIG = 3;
	public final static int FONT_8BIT = 4;
	
	/**
	 * Panel codes fall in separate ranges: 0 and 1 for the scene-level panels, 100 to 115, 1000 to
	 * 1004, and 200 for the pvp pregame panel; every value across these ranges is distinct.
	 */
	public final static int PANEL_SCENE_MENU = 0;
	public final static int PANEL_SCENE_GAME = 1;
	
	public final static int PANEL_BOOSTER = 100;
	public final static int PANEL_SHOP = 101;
	public final static int PANEL_LIFE = 102;
	public final static int PANEL_SCORE = 103;
	public final static int PANEL_GOLD = 104;
	public final static int PANEL_GAME_OVER = 105;
	public final static int PANEL_TUTO = 106;
	public final static int PANEL_LEADERBOARD = 107;
	public final static int PANEL_NEW_HIGHSCORE = 108;
	public final static int PANEL_HERO_STATUS = 109;
	public final static int PANEL_LIFE_PVP = 110;
	public final static int PANEL_TUTO_PVP = 111;
	public final static int PANEL_SCORE_PVP = 112;
	public final static int PANEL_BOOSTER_PVP = 113;
	public final static int PANEL_TIME_REMAINING = 114;
	public final static int PANEL_GAME_OVER_PVP = 115;
	
	public final static int PANEL_INGAME_MESSAGE = 1000;
	public final static int PANEL_CROSS_MESSAGE = 1001;
	public final static int PANEL_BLINK = 1002;
	public final static int PANEL_PAUSE = 1003;
	public final static int PANEL_RESET_DATA = 1004;
	
	public final static int PANEL_PREGAME_PVP = 200;
	
	public final static int SHAPE_CIRCLE = 100;
	public final static int SHAPE_RECTANGLE = 101;
	
	public final static int SIZE_SMALL = 0;
	public final static int SIZE_MID = 1;
	public final static int SIZE_BIG = 2;
	
	/**
	 * final fixes only the reference: a libGDX Color keeps its r, g, b and a fields writable, so
	 * changing a component of one of these shared instances changes it for every user.
	 */
	public final static Color COLOR_CLEAR = new Color(0f, 0f, 0f, 0f);
	public final static Color COLOR_BLACK = new Color(0f, 0f, 0f, 1f);
	public final static Color COLOR_WHITE = new Color(1f, 1f, 1f, 1f);
	public final static Color COLOR_GREY_LIGHT = new Color(0.9f, 0.9f, 0.9f, 1f);
	public final static Color COLOR_RED = new Color(1f, 0f, 0f, 1f);
	public final static Color COLOR_ROUGE_GAUGE = new Color(0.733f, 0.133f, 0f, 1f);
	public final static Color COLOR_ROUGE_GRAPH = new Color(0.984f, 0.8f, 0.71f, 1f);
	public final static Color COLOR_ORANGE = new Color(1f, 0.6f, 0f, 1f);
	
	/**
	 * Broad entity kinds. Each subtype code below is its kind times 100 plus an index, so dividing
	 * a subtype by 100 gives its kind: MONSTER_GOLD_MAKER 203 / 100 = 2 = MONSTER, GROUND_NORMAL
	 * 1000 / 100 = 10 = GROUND.
	 */
	public final static int HERO = 1;
	public final static int MONSTER = 2;
	public final static int PROJECTILE = 3;
	public final static int WEAPON = 4;
	public final static int LOOT = 5;
	public final static int PET = 6;
	public final static int SENSOR = 7;
	public final static int GROUND = 10;
	
	/**
	 * Subtype codes read through the info's subType field by getEntityWithInfo and
	 * getWeaponWithInfo.
	 */
	public final static int HERO_NORMAL = 100;
	public final static int MONSTER_NORMAL = 200;
	public final static int MONSTER_TURBO = 201;
	public final static int MONSTER_TURBO_BIG = 202;
	public final static int MONSTER_GOLD_MAKER = 203;
	public final static int MONSTER_BOSS = 204;
	public final static int MONSTER_SPECIAL_WAVE = 205;
	public final static int MONSTER_COMBO_KILLER = 206;
	public final static int PROJECTILE_NORMAL = 300;
	public final static int PROJECTILE_PLAYER_1 = 301;
	public final static int PROJECTILE_PLAYER_2 = 302;
	public final static int WEAPON_NORMAL = 400;
	public final static int LOOT_BOOSTER = 500;
	public final static int LOOT_CLASSIC = 501;
	public final static int LOOT_SPECIAL = 502;
	public final static int PET_GRABBER = 600;
	public final static int SENSOR_NORMAL = 700;
	public final static int GROUND_NORMAL = 1000;
	
	/**
	 * Button ids are listed out of numeric order but cover 100 to 114 once each, so none collide
	 * with one another.
	 */
	public final static int BTN_FIRST_EPISODE = 106;
	public final static int BTN_EXIT = 100;
	public final static int BTN_PLAY_MODE_1 = 103;
	public final static int BTN_PLAY_MODE_2 = 104;
	public final static int BTN_PAUSE = 101;
	public final static int BTN_SOUND = 102;
	public final static int BTN_RESET_DATA = 105;
	public final static int BTN_LEADERBOARD = 107;
	public final static int BTN_NO = 109;
	public final static int BTN_YES = 108;
	public final static int BTN_SHOP = 111;
	public final static int BTN_BUY_EXTRA_LIFE = 112;
	public final static int BTN_REPLAY = 110;
	public final static int BTN_BACK_TO_SELECTION = 113;
	public final static int BTN_ACHIEVEMENTS = 114;
	
	/**
	 * Pvp variant codes 0 to 3, a separate group from MODE_ARCADE and MODE_PVP.
	 */
	public final static int MODE_PVP_NORMAL = 0;
	public final static int MODE_PVP_FAMINE = 1;
	public final static int MODE_PVP_TURBO = 2;
	public final static int MODE_PVP_ONE_BULLET = 3;
	
	/**
	 * Pet state codes start at 1, so 0 maps to no state and getStateWithInfo returns null for it.
	 */
	public final static int STATE_WAIT_FOR_LOOT = 1;
	public final static int STATE_CHASE_LOOT = 2;
	public final static int STATE_GO_BACK_HOME = 3;
	public final static int STATE_GO_BACK_HOME_EMPTY = 4;
	public final static int STATE_LOAD_LOOT = 5;
	
	/**
	 * Level event codes start at 1; getEventWithInfo returns null for 0 or any value above 4.
	 */
	public final static int EVENT_BULLET_COMBO = 1;
	public final static int EVENT_LOOT_RANDOM = 2;
	public final static int EVENT_LOOT_SURE = 3;
	public final static int EVENT_MEGA_EXPLOSION = 4;
	
	/**
	 * Player slot codes; the single-player slot 100 sits just below the two pvp slots 101 and 102.
	 */
	public final static int PLAYER_0_SINGLE_MODE = 100;
	public final static int PLAYER_1 = 101;
	public final static int PLAYER_2 = 102;
	
	/**
	 * Boss codes are zero-based and consecutive, 0 to 3.
	 */
	public final static int BOSS_1 = 0;
	public final static int BOSS_2 = 1;
	public final static int BOSS_3 = 2;
	public final static int BOSS_4 = 3;
	
	/**
	 * Builds a fresh scene on each call, so callers never share a scene object; an unmatched type
	 * leaves m null and null is returned.
	 */
	public static BBScene getSceneByType(int type) {BBScene m = null;
		switch(type) {
		case SCENE_MENU : m = new SceneMenu() ;break;
		case SCENE_GAME : m = new SceneGame() ;break;
		case SCENE_GAME_PVP : m = new SceneGamePvp() ;break;
		}
		return m;
	}
	
	/**
	 * Dispatches on subType, not type, and hands the same info to the constructor. WEAPON_NORMAL
	 * (400) has no case here and yields null, as does any unknown code; weapons are built by
	 * getWeaponWithInfo. A null i throws NullPointerException when subType is read.
	 */
	public static BBEntity getEntityWithInfo(BBEntityInfo i) {BBEntity m = null;
		switch(i.subType) {
		case HERO_NORMAL : m = new HeroNormal(i);break;
		case MONSTER_NORMAL : m = new MonsterNormal(i);break;
		case MONSTER_TURBO : m = new MonsterTurbo(i);break;
		case MONSTER_TURBO_BIG : m = new MonsterTurboBig(i);break;
		case MONSTER_GOLD_MAKER : m = new MonsterGoldMaker(i);break;
		case MONSTER_BOSS : m = new MonsterBoss(i);break;
		case MONSTER_SPECIAL_WAVE : m = new MonsterSpecialWave(i);break;
		case MONSTER_COMBO_KILLER : m = new MonsterComboKiller(i);break;
		case PROJECTILE_NORMAL : m = new ProjectileNormal(i);break;
		case PROJECTILE_PLAYER_1 : m = new ProjectilePlayer1(i);break;
		case PROJECTILE_PLAYER_2 : m = new ProjectilePlayer2(i);break;
		case LOOT_BOOSTER : m = new LootBooster(i);break;
		case LOOT_CLASSIC : m = new LootClassic(i);break;
		case LOOT_SPECIAL : m = new LootSpecial(i);break;
		case PET_GRABBER : m = new PetGrabber(i);break;
		case SENSOR_NORMAL : m = new SensorNormal(i);break;
		case GROUND_NORMAL : m = new GroundNormal(i);break;
		}
		return m;
	}
	
	/**
	 * Only WEAPON_NORMAL is handled; every other subType returns null, so a caller must check the
	 * result before use.
	 */
	public static BBWeapon getWeaponWithInfo(BBEntityInfo i) {BBWeapon m = null;
		switch(i.subType) {
		case WEAPON_NORMAL : m = new WeaponNormal(i);break;
		}
		return m;
	}
	
	/**
	 * Unlike the entity factories, this one switches on the info's type field and also passes o,
	 * the movable entity that will own the state. Codes outside 1 to 5 return null.
	 */
	public static BBState getStateWithInfo(BBStateInfo i, BBEntityMovable o) {BBState m = null;
		switch(i.type) {
		case STATE_WAIT_FOR_LOOT : m = new StateWaitForLoot(i, o);break;
		case STATE_CHASE_LOOT : m = new StateChaseLoot(i, o);break;
		case STATE_GO_BACK_HOME : m = new StateGoBackHome(i, o);break;
		case STATE_GO_BACK_HOME_EMPTY : m = new StateGoBackHomeEmpty(i, o);break;
		case STATE_LOAD_LOOT : m = new StateLoadLoot(i, o);break;
		}
		return m;
	}
	
	/**
	 * Switches on the event info's type; each event receives the same info record it was built
	 * from.
	 */
	public static BBLevelEvent getEventWithInfo(BBLevelEventInfo i) {BBLevelEvent m = null;
		switch(i.type) {
		case EVENT_BULLET_COMBO : m = new LevelEventBulletCombo(i);break;
		case EVENT_LOOT_RANDOM : m = new LevelEventLootRandom(i);break;
		case EVENT_LOOT_SURE : m = new LevelEventLootSure(i);break;
		case EVENT_MEGA_EXPLOSION : m = new LevelEventMegaExplosion(i);break;
		}
		return m;
	}
}
