/*
 * Runs one round of the arcade game: it tracks bullets left, score, gold earned, loot lying on the
 * ground and boosters per player, and turns kills and loot catches into rewards and effects.
 * update counts the alive projectiles each frame and asks BB.LOGIC to end the round when nothing
 * can keep it going. doLaunchGameOver then pays the gold reward, saves the highscore and fills the
 * game over panel. Delayed effects are queued with BB.REPEAT under the CALLBACK_ codes and come
 * back through callbackRepeat with their integer arguments. onCreationComplete must run before the
 * first update, since it supplies the projectile list that update reads.
 */
package app.logic.level;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.entity.hero.Hero;
import app.entity.loot.Loot;
import app.entity.monster.Monster;
import app.entity.monster.MonsterBoss;
import app.entity.projectile.Projectile;
import app.panel.PanelGameOver;
import app.panel.PanelGoldArcade;
import app.panel.PanelLifeArcade;
import app.panel.PanelScoreArcade;
import app.shop.MyLoot;

import bb.core.BBItem;
import bb.entity.BBEntity;
import bb.entity.BBEntityMovable;
import bb.logic.level.BBLevel;
import bb.logic.level.BBLevelInfo;
import bb.manager.BBSound;
import bb.panel.BBPanelCrossMessage;
import bb.panel.BBPanelIngameMessage;
import bb.particule.BBParticule;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields are split between setup, which runs once at construction, and onLevelStart, which
 * resets the round values each time a level starts.
 */
public class Level extends BBLevel {

	// -- properties

		// common
			public static final int				CALLBACK_SPECIAL_WAVE =	1;
			/**
			 * Each CALLBACK_ value is the type code given to BB.REPEAT.addRepeat and matched again
			 * in callbackRepeat, so the values must stay distinct or two delayed actions would run
			 * the same branch.
			 */
			public static final int				CALLBACK_KILL_BOSS_STEP_1 = 2;
			public static final int				CALLBACK_KILL_BOSS_STEP_2 = 3;
			public static final int				CALLBACK_KILL_GOLD_MAKER = 4;
			public static final int				CALLBACK_LAUNCH_MINI_WAVE = 5;
			public static final int				CALLBACK_NEW_HIGHSCORE = 6;
			public static final int				CALLBACK_NEW_HIGHSCORE_FIREWORK = 7;
			public static final int				CALLBACK_GAME_OVER = 8;
			public static final int				CALLBACK_KILL_COMBO_KILLER = 9;
		
		// gamestate
			protected int						_score;
			/**
			 * Sum of every amount passed to doAddGold since the last onLevelStart; gold spent in
			 * doBuyOneMoreBullet is not taken off it.
			 */
			protected int						_goldEarnedThisSession;
			/**
			 * Starts at 10 in onLevelStart; at zero or below, shouldPlayerSoot refuses to shoot
			 * unless bullets are free, and update may end the round.
			 */
			protected int						_nbBulletsRemaining;
			/**
			 * Copy of the alive projectile count from the latest update.
			 */
			protected int						_nbBulletsOnScreen;
			protected boolean					_hasBestScoreBeenShowed;
			protected int						_currentBulletIndex;
			/**
			 * Position in _aMoreBulletsPrices of the next extra bullet's price; each purchase
			 * moves it one step, so each purchase costs the next entry.
			 */
			protected int						_currentMoreBulletIndex;
			/**
			 * Gold reward already paid at earlier game overs of this round, so a later game over
			 * pays only the increase.
			 */
			protected int						_lastReward;
			/**
			 * Projectile list fetched from world physics once in onCreationComplete and scanned
			 * again on each update.
			 */
			protected ArrayList<BBEntity>		_aAllBullets;
			protected int						_nbBoosterMax;
			
		// references
			protected ArrayList<Integer>		_aLootsOnTheGround;
			/**
			 * doRemoveOneBooster writes -1 into an emptied slot rather than removing it, so the
			 * other boosters keep their positions.
			 */
			protected Map<Integer, ArrayList<Integer>>		_aBoosters; // playerIndex -> array of subType
			
		// constants
			protected ArrayList<Integer>		_aNbKillsPerBullet; // used fot the graph
			/**
			 * Read by getOneMoreBulletPrice at _currentMoreBulletIndex; once that index reaches
			 * the size, no more bullets can be bought and the price reads -1.
			 */
			protected ArrayList<Integer>		_aMoreBulletsPrices; // price for each life
			
			
		// helpers
			protected int		_nbShipsDestroyedInTotal;
			/**
			 * Reset to zero at every level start.
			 */
			protected int		_nbBulletsShotThisRound;
	
	// -- methods
		
		// core
			@Override public void destroy() {
				// The parent is destroyed first, then the lists held here are dropped.
				super.destroy();
				
				_aLootsOnTheGround = null;
				_aAllBullets = null;
				_aBoosters = null;
			}
		
			// constructor
				public Level(BBLevelInfo pLevelInfo) {
					super(pLevelInfo);
					// setup builds the collections, so they exist before any level start or loot
					// call.
					setup();
				}
				
				private void setup() {
					_aBoosters = new HashMap<Integer, ArrayList<Integer>>();
					_aLootsOnTheGround = new ArrayList<Integer>();
					_currentBulletIndex = 0;
					_aNbKillsPerBullet = new ArrayList<Integer>();
					_hasBestScoreBeenShowed = false;
				}
				
				/**
				 * update loops over _aAllBullets with no null check, so this has to have run
				 * before the first frame.
				 */
				@Override public void onCreationComplete(){
					// Projectiles are the bullets counted in update.
					_aAllBullets = BB.WORLD_PHYSICS.getEntitiesByType(E.PROJECTILE);
				}
				
		// events
				
			// game over
				@Override public void doLaunchGameOver(){
					// The reward is a fifth of the score minus the rewards paid at the earlier
					// game overs of this round, with integer division. For example, a score of 250
					// with no earlier reward pays 50 gold. A round continued with a bought bullet
					// only pays the difference.
					int theGoldReward = _score/5 - _lastReward;
					// Adds to the saved gold and the session total, and refreshes the gold panel.
					// Example: a score of 250 pays 50 and sets _lastReward to 50; after a bought
					// bullet, a score of 300 pays 60 - 50 = 10.
					doAddGold(theGoldReward);
					_lastReward += theGoldReward;
				
					boolean isBest = false;
					// isBest becomes true only when doSaveHighscore returns true, and it is passed
					// to the panel together with the score.
					if(BB.PLAYER.doSaveHighscore(_score) == true){
						isBest = true;
					}
					
					// get the best kills
					int bestNbKillsInOneBullet = 0;
					// Keeps the largest kill count of any single bullet; an empty list leaves it
					// at 0.
					for(int i = 0; i < _aNbKillsPerBullet.size(); i++){
						if(_aNbKillsPerBullet.get(i) > bestNbKillsInOneBullet){
							bestNbKillsInOneBullet = _aNbKillsPerBullet.get(i);
						}
					}
					
					// send the best kills and score
					BB.ACHIEVEMENT.doSendScoreMaxKills(_score);
					BB.ACHIEVEMENT.onNbKillsInOneBullet(bestNbKillsInOneBullet);
					// The score is sent as the total kill count as well.
					BB.ACHIEVEMENT.onNbKillsInTotal(_score);
					
					((PanelGameOver)BB.PANEL.getPanel(E.PANEL_GAME_OVER)).refreshTheGraph(_aNbKillsPerBullet);
					((PanelGameOver)BB.PANEL.getPanel(E.PANEL_GAME_OVER)).refreshTheScore(_score, isBest); 
					((PanelGameOver)BB.PANEL.getPanel(E.PANEL_GAME_OVER)).refreshTheGoldEarnedInTotal(_goldEarnedThisSession); 
					((PanelGameOver)BB.PANEL.getPanel(E.PANEL_GAME_OVER)).refreshTheGoldReward(theGoldReward); 
					((PanelGameOver)BB.PANEL.getPanel(E.PANEL_GAME_OVER)).refreshTheOneMoreBulletPrice(getOneMoreBulletPrice()); 
					
					((BBPanelCrossMessage)BB.PANEL.getPanel(E.PANEL_CROSS_MESSAGE)).doAddOneMessage("GAME OVER", "ALL BULLETS GONE");
					// The game over panel is shown 60 frames later by the CALLBACK_GAME_OVER
					// branch; the argument list [1] is not read there.
					BB.REPEAT.addRepeat(Level.CALLBACK_GAME_OVER, this, null, new ArrayList<Integer>(Arrays.asList(60)), new ArrayList<Integer>(Arrays.asList(1)));
				
					// Music switches back to the menu track; doBuyOneMoreBullet switches it back
					// to the game track if the round continues.
					BB.SOUND.stopMusic();
					BB.SOUND.playMusic(BBSound.MUSIC_MENU);
					BB.RESOLVER.showAds(500L);
				}
			
		// update
			@Override public void onLevelStart() {
				
				// Parent start runs first, then the round values below are reset.
				super.onLevelStart();
				
				// start values
				_nbBulletsRemaining = 10;
				// Resetting _currentMoreBulletIndex to 0 makes the first extra bullet price apply
				// again, and _lastReward at 0 means the first game over pays the full fifth of the
				// score.
				_score = 0;
				_nbShipsDestroyedInTotal = 0;
				_goldEarnedThisSession = 0;
				_nbBulletsShotThisRound = 0;
				// Starts at -1 here, while setup starts it at 0.
				_currentBulletIndex = -1;
				_hasBestScoreBeenShowed = false;
				_currentMoreBulletIndex = 0;
				_lastReward = 0;
				_nbBulletsOnScreen = 0;
				
				// Hides the ads shown when the previous game over began.
				BB.RESOLVER.hideAds();
				BB.PLAYER.HELPER.refreshTheStatsOnStartLevel();
				
				// A new list drops any loot indices left over from the previous round.
				_aLootsOnTheGround = new ArrayList<Integer>(); 
				
				// track the level
				switch(BB.LOGIC.currentLevelType){
					// Only arcade and the four PVP subtypes are tracked; any other mode or subtype
					// sends no event.
					case(E.MODE_ARCADE):{
						BB.RESOLVER.doTrackEvent("session", "mode_arcade", "scene_game", 0);
						break;
					}
					
					case(E.MODE_PVP):{
						switch(BB.LOGIC.currentLevelSubType){
							case(E.MODE_PVP_NORMAL):{
								BB.RESOLVER.doTrackEvent("session", "mode_pvp", "normal", 0);
								break;
							}
							
							case(E.MODE_PVP_FAMINE):{
								BB.RESOLVER.doTrackEvent("session", "mode_pvp", "famine", 0);
								break;
							}
							
							case(E.MODE_PVP_TURBO):{
								BB.RESOLVER.doTrackEvent("session", "mode_pvp", "turbo", 0);
								break;
							}
							
							case(E.MODE_PVP_ONE_BULLET):{
								BB.RESOLVER.doTrackEvent("session", "mode_pvp", "one_bullet", 0);
								break;
							}
							
							default:{
								break;
							}
						}
						break;
					}
					
					default:{
						break;
					}
				}
			}
		
		
			@Override public void onLevelEnd() {
				super.onLevelEnd();
			}
			
			@Override public void doExit(){
				super.doExit();
				
			}
		
			@Override public void update(){
				super.update();
				
				// check the bullets
				int nbAlive = 0;
				// Counts the projectiles flagged alive this frame; dead ones stay in the list and
				// are just skipped.
				for(int i = 0; i < _aAllBullets.size(); i++){
					if(_aAllBullets.get(i).isAlive == true){
						nbAlive++;
					}
				}
				
				// Game over needs four things at once: no bullet entity alive, none left to shoot,
				// bullets not free, and no loot on screen. Any one of them keeps the
				// round running.
				if(nbAlive == 0 && _nbBulletsRemaining == 0){
					// don't show game over if free bullets
					if(BB.PLAYER.HELPER.getAreBulletsFree(E.PLAYER_0_SINGLE_MODE) == false){
						// don't show game over if boosts on the screen
						int nbBoosters = BB.WORLD_PHYSICS.getEntitiesByType(E.LOOT).size();
						if(nbBoosters == 0){
							BB.LOGIC.doLaunchGameOver();
						}
					}
				}
				
				// Stored after the game over check, so it holds this frame's count.
				_nbBulletsOnScreen = nbAlive;
			}
			
			/**
			 * Shakes the screen and puts an explosion where the projectile is, moving at a tenth
			 * of its velocity: a vx of 50 gives 5.
			 */
			public void onDestroyShip(Projectile pProjectile, Monster pMonster){
				// shake
					BB.DIRECTOR.doShake(10, 10);
				
				// partciule
					BB.PARTICULE.add(BBParticule.EXPLOSION,
			        new Vector2(pProjectile.px, pProjectile.py),
			        new Vector2((float)(pProjectile.vx * 0.1), (float)(pProjectile.vy * 0.1)));
				} 
				
			public void onShoot(int pPlayerIndex){
				
			}
				
			/**
			 * Fireworks come after 15 frames and the text is hidden after 200. If the round has
			 * ended by then, the callback leaves the panel shown, and doBuyOneMoreBullet hides it
			 * when play resumes.
			 */
			public void onNewHighScore(){
				// texte
					BB.PANEL.getPanel(E.PANEL_NEW_HIGHSCORE).doShowWithTransition();
						
				// fireworks
					BB.REPEAT.addRepeat(Level.CALLBACK_NEW_HIGHSCORE_FIREWORK, this, null, new ArrayList<Integer>(Arrays.asList(15)), new ArrayList<Integer>(Arrays.asList(1)));
					
				// delete the text
					BB.REPEAT.addRepeat(Level.CALLBACK_NEW_HIGHSCORE, this, null, new ArrayList<Integer>(Arrays.asList(200)), new ArrayList<Integer>(Arrays.asList(1)));
			}
				
			public void onDestroyGoldMaker(Projectile pProjectile, Monster pMonster){
				// The gold maker always drops one GOLD_MID at its own place before the sweep
				// below.
				theEvents.addOneSureLootAtMonster(pMonster, E.LOOT_CLASSIC, MyLoot.GOLD_MID);
				
				ArrayList<BBEntity> aShips = BB.WORLD_PHYSICS.getEntitiesByType(E.MONSTER);
				int rand;
				// Every monster in the list that isn't a boss is flagged and drops loot. With 6
				// such ships, at least 7 GOLD_MID loots appear, counting the one above, and at
				// most 13 loots in total.
				for(int i = 0; i < aShips.size(); i++){
					// destroy
						BBEntityMovable theShip = (BBEntityMovable)aShips.get(i);
						
					// skip bosses
						if(theShip.info.subType != E.MONSTER_BOSS){
							// Only flags the ship; bosses, with subtype MONSTER_BOSS, are left
							// alive and drop nothing.
							theShip.mustBeDestroyed = true;
							
						// particule
							BB.PARTICULE.addWithNoIncrementLimit(BBParticule.EXPLOSION,
							        new Vector2(theShip.px, theShip.py),
							        new Vector2((float)(theShip.vx * 0.1), (float)(theShip.vy * 0.1)));
						
							// gold or loot
							rand = U.RANDOM_INT(0, 100);
							// Every destroyed ship always drops a GOLD_MID loot, and the roll can
							// add a second one. Below 30 gives GOLD_SMALL, 30 to 39 another
							// GOLD_MID, 40 to 49 GOLD_BIG, and higher gives nothing more.
							theEvents.addOneSureLootAtMonster(theShip, E.LOOT_CLASSIC, MyLoot.GOLD_MID);
							if(rand < 30){
								theEvents.addOneSureLootAtMonster(theShip, E.LOOT_CLASSIC, MyLoot.GOLD_SMALL);
							}else if(rand < 40){
								theEvents.addOneSureLootAtMonster(theShip, E.LOOT_CLASSIC, MyLoot.GOLD_MID);
							}else if(rand < 50){
								theEvents.addOneSureLootAtMonster(theShip, E.LOOT_CLASSIC, MyLoot.GOLD_BIG);
							}
						}
					}
					
				// repeat
					BB.REPEAT.addRepeat(Level.CALLBACK_KILL_GOLD_MAKER, this, null, new ArrayList<Integer>(Arrays.asList(10)), new ArrayList<Integer>(Arrays.asList(1)));
				
				// fx
					BB.DIRECTOR.doShakeWithPriotity(20, 80);
					BB.SOUND.playFxWithNoIncrementLimit(BBSound.EXPLOSION_1);
			}
			
			/**
			 * Runs the same sweep as the gold maker without dropping loot, shows its message after
			 * 30 frames, and adds a mega explosion at the monster's place, tagged with the
			 * projectile's parentEntityIndex.
			 */
			public void onDestroyComboKiller(Projectile pProjectile, Monster pMonster){
				// destroy everything
					ArrayList<BBEntity> aShips = BB.WORLD_PHYSICS.getEntitiesByType(E.MONSTER);
					BBEntityMovable theShip;
					// Each non-boss monster is flagged for destruction and gets its own explosion
					// at its place and a tenth of its velocity.
					for(int i = 0; i < aShips.size(); i++){
						// destroy
							theShip = (BBEntityMovable)aShips.get(i);
							
						// check that it's not a boss
							if(theShip.info.subType != E.MONSTER_BOSS){
								theShip.mustBeDestroyed = true;
								
							// particule
								BB.PARTICULE.addWithNoIncrementLimit(BBParticule.EXPLOSION,
								        new Vector2(theShip.px, theShip.py),
								        new Vector2((float)(theShip.vx * 0.1), (float)(theShip.vy * 0.1)));
							}
					}
				
				// repeat
					BB.REPEAT.addRepeat(Level.CALLBACK_KILL_COMBO_KILLER, this, null, new ArrayList<Integer>(Arrays.asList(30)), new ArrayList<Integer>(Arrays.asList(1)));
					
				// fx
					BB.DIRECTOR.doBlink(12);
					BB.DIRECTOR.doShakeWithPriotity(20, 80);
					BB.SOUND.playFxWithNoIncrementLimit(BBSound.EXPLOSION_1);
					
				// explo
					theEvents.addOneMegaExplosion(pProjectile.parentEntityIndex, (int)pMonster.px, (int)pMonster.py);
			}
			
			/**
			 * Gives an achievement by boss type, then the flash, shake, sound and a mega particle
			 * at the projectile.
			 */
			public void onDestroyBoss(Projectile pProjectile, MonsterBoss pBoss){
				// achievement
					switch(pBoss.bossType){
						// BOSS_2, BOSS_3 and BOSS_4 give the level 1, 2 and 3 achievements; any
						// other boss type gives none.
						case (E.BOSS_2):{
							BB.ACHIEVEMENT.doKillBossLvl1();
							break;
						} 
						
						case (E.BOSS_3):{
							BB.ACHIEVEMENT.doKillBossLvl2();
							break;
						} 
						
						case (E.BOSS_4):{
							BB.ACHIEVEMENT.doKillBossLvl3();
							break;
						}
						
						default :{
							break;
						}
					}
				
				// blink
					BB.DIRECTOR.doBlink(6);
					
				// fx
					BB.DIRECTOR.doShakeWithPriotity(20, 50);
					BB.SOUND.playFxWithNoIncrementLimit(BBSound.EXPLOSION_1);
					
				// partciule
					BB.PARTICULE.add(BBParticule.EXPLOSION_MEGA,
							        new Vector2(pProjectile.px, pProjectile.py),
							        new Vector2((float)(pProjectile.vx * 0.1), (float)(pProjectile.vy * 0.1)));
					
				// explosions
					BB.REPEAT.addRepeat(Level.CALLBACK_KILL_BOSS_STEP_1, this, null, new ArrayList<Integer>(Arrays.asList(4)), new ArrayList<Integer>(Arrays.asList(pProjectile.parentEntityIndex, (int)pBoss.px, (int)pBoss.py)));
					// Two mega explosions follow, after 4 and 20 frames. Both get
					// [parentEntityIndex, x, y], with the boss position cut to int at scheduling
					// time, so they go off where the boss died even if it has since been removed.
					BB.REPEAT.addRepeat(Level.CALLBACK_KILL_BOSS_STEP_2, this, null, new ArrayList<Integer>(Arrays.asList(20)), new ArrayList<Integer>(Arrays.asList(pProjectile.parentEntityIndex, (int)pBoss.px, (int)pBoss.py)));
			}
				
		// loots
		
			public void lootVsHero(Loot pLoot, Hero pPet) {
				
				// destroy automatically
					pLoot.mustBeDestroyed = true;
				
				// behavior
					switch(pLoot.info.subType){
						// The loot is flagged for destruction before this switch, so an unknown
						// subtype is used up with no effect; booster loot passes its lootType as
						// the booster subtype.
						case(E.LOOT_BOOSTER):{
							doAddOneBooster(pLoot.lootType, pPet.playerIndex);
							break;
						}
						
						case(E.LOOT_CLASSIC):{
							onCatchLootClassic(pLoot, pPet.playerIndex);
							break;
						}
						
						case(E.LOOT_SPECIAL):{
							onCatchLootSpecialWave(pLoot, pPet.playerIndex);
							break;
						}
						
						default:{
							break;
						}
					}
			}
			
			/**
			 * Returns at once during game over, so loot caught after the round has ended gives
			 * nothing.
			 */
			private void onCatchLootClassic(Loot pLoot, int pPetIndex){
				
				// check game over
					if(BB.LOGIC.getIsGameOver() == true){return;}
					
				switch(pLoot.lootType){
				
					case(MyLoot.EXTRA_BULLET):{
						doAddExtraBullet(pPetIndex);
						((BBPanelCrossMessage)BB.PANEL.getPanel(E.PANEL_CROSS_MESSAGE)).doAddOneMessage("EXTRA BULLET", "TERRIFIC");
						
						break;
					}
					
					case(MyLoot.EXTRA_SPECIAL_SHIP):{
						BB.DIRECTOR.doShake(76, 5);
						((BBPanelCrossMessage)BB.PANEL.getPanel(E.PANEL_CROSS_MESSAGE)).doAddOneMessage("MINI WAVE", "FAST BONUS");
						// The mini wave is added 80 frames later, and only if the round is still
						// running then.
						BB.REPEAT.addRepeat(Level.CALLBACK_LAUNCH_MINI_WAVE, this, null, new ArrayList<Integer>(Arrays.asList(80)), new ArrayList<Integer>(Arrays.asList(1)));
						break;
					}
				
					case(MyLoot.GOLD_SMALL):{
						// The three gold sizes pay 5, 20 and 100, and the message y offset grows
						// with them: 10, 20 and 30.
						doAddGold(5);
						((BBPanelIngameMessage)BB.PANEL.getPanel(E.PANEL_INGAME_MESSAGE)).doAddOneMessage("5 GOLD", (int)pLoot.px, (int)pLoot.py + 10, E.SIZE_SMALL);
						break;
					}
					
					case(MyLoot.GOLD_MID):{
						doAddGold(20);
						((BBPanelIngameMessage)BB.PANEL.getPanel(E.PANEL_INGAME_MESSAGE)).doAddOneMessage("20 GOLD", (int)pLoot.px, (int)pLoot.py + 20, E.SIZE_MID);
						break;
					}
					
					case(MyLoot.GOLD_BIG):{
						doAddGold(100);
						((BBPanelIngameMessage)BB.PANEL.getPanel(E.PANEL_INGAME_MESSAGE)).doAddOneMessage("100 GOLD", (int)pLoot.px, (int)pLoot.py + 30, E.SIZE_BIG);
						break;
					}
					
					default:{
						break;
					}
				}
			}
			
			public void doAddExtraBullet(int pPlayerIndex){
				
			}
			
			/**
			 * Writes to the save, adds to the session total and refreshes the single player gold
			 * panel, whichever player caught the gold.
			 */
			private void doAddGold(int pQuantity){
				BB.SAVE.doAddGoldToPlayer(pQuantity);
				_goldEarnedThisSession += pQuantity;
				refreshGold(E.PLAYER_0_SINGLE_MODE);
			}
			
			/**
			 * Returns during game over; otherwise shows the wave name and schedules the wave.
			 */
			private void onCatchLootSpecialWave(Loot pLoot, int pPetIndex){
				
				// check game over
					if(BB.LOGIC.getIsGameOver() == true){return;}
					
				// text
					String waveName = BB.SPECIAL.gerSpecialDescription(pLoot.lootType);
					((BBPanelCrossMessage)BB.PANEL.getPanel(E.PANEL_CROSS_MESSAGE)).doAddOneMessage("SPECIAL WAVE", waveName);
					
				// add the wave in 80 frames
					BB.REPEAT.addRepeat(Level.CALLBACK_SPECIAL_WAVE, this, null, new ArrayList<Integer>(Arrays.asList(80)), new ArrayList<Integer>(Arrays.asList(pLoot.lootType, pLoot.lootLevel, pPetIndex)));
					
				// shake the screen at the same time
					BB.DIRECTOR.doShake(78, 5);
			}
			
			/**
			 * Entity indices are kept unique; adding one already present does nothing.
			 */
			public void addOneLootOnTheGround(BBEntity pLoot){
				if(_aLootsOnTheGround.indexOf(pLoot.index) == -1){
					_aLootsOnTheGround.add(pLoot.index);
				}
			}
			
			/**
			 * The Integer taken from the list is unboxed for the ==, so values are compared. Since
			 * indices are unique, at most one entry matches.
			 */
			public void removeOneLootOnTheGround(int pLootIndex){
				for(int i = 0; i < _aLootsOnTheGround.size(); i++){
					if(_aLootsOnTheGround.get(i) == pLootIndex){
						_aLootsOnTheGround.remove(i);
					}
				}
			}
			
			/**
			 * Distance is only along x. Example: a pet at x 100 with loots at 40 and 130 gives 60
			 * and 30, so the loot at 130 is returned. Loot already chased by this player, or
			 * 100000 or more away, is skipped; null comes back when nothing qualifies.
			 */
			public Loot getClosestLootOnTheGround(BBEntityMovable pPet){
				float closestDistance = 100000.0f;
				float dist;
				boolean isOneLoot = false;
				Loot theClosestLoot = null; 
				Loot theLoot;
				
				for(int i = 0; i < _aLootsOnTheGround.size(); i++){
					// Each stored index must point to a Loot entity, or this cast throws.
					theLoot = (Loot)BB.LOGIC.getEntityAtIndex(_aLootsOnTheGround.get(i));
					
					// check that its not already chased by players one and two
						if(theLoot.getIsAlreadyChasedBy(pPet.playerIndex) == false){
							
						// check the distance   
							dist = theLoot.px - pPet.px;
							if(dist < 0){ // make it positive
								dist = -dist;
							}
							
							if(dist < closestDistance){
								closestDistance = dist;
								theClosestLoot = theLoot;
								isOneLoot = true;
							}
						}
				}
				
				// isOneLoot is false only when theClosestLoot was never set, so this keeps the
				// null.
				if(isOneLoot == false){
					theClosestLoot = null;
				}
				
				return theClosestLoot;
			}
				
			/**
			 * Gold must be strictly above the price: with a price of 100, a player holding 100 is
			 * refused.
			 */
			public boolean doBuyOneMoreBullet(){
				int price = getOneMoreBulletPrice();
				boolean result;
				
				if(BB.PLAYER.getCurrentGold() > price){
					BB.RESOLVER.doTrackEvent("buy", "extra_bullet", "scene_game", price);
					BB.RESOLVER.hideAds();
					BB.SAVE.doRemoveGoldToPlayer(price);
					refreshGold(E.PLAYER_0_SINGLE_MODE);
					// Raising the index before the bullet is added makes the next purchase use the
					// next price in the list.
					_currentMoreBulletIndex++;
					BB.LOGIC.doCancelGameOver();
					BB.SOUND.stopMusic();
					BB.SOUND.playMusic(BBSound.MUSIC_GAME);
					doAddExtraBullet(E.PLAYER_0_SINGLE_MODE); 
					BB.PANEL.getPanel(E.PANEL_NEW_HIGHSCORE).doHideWithTransition();
					result = true;
				}else{
					result = false;
				}
				
				return result;
			}
			
			// booster position is a key, value is the subType
			public void doAddOneBooster(int pSubType, int pPlayerIndex){
				
			}
			
			/**
			 * Expects a list already stored for the player; an ArrayList position outside its size
			 * throws rather than returning null.
			 */
			public void doRemoveOneBooster(int pPosition, int pPlayerIndex){
				if(_aBoosters.get(pPlayerIndex).get(pPosition) != null){
					_aBoosters.get(pPlayerIndex).set(pPosition, -1);
				}
			}
			
		// players
					
			public void refreshNbBullets(int pPlayerIndex){
				((PanelLifeArcade)BB.PANEL.getPanel(E.PANEL_LIFE)).refreshLife(_nbBulletsRemaining);
			}
			
			/**
			 * The player index is not used: it always shows the saved gold of the current player.
			 */
			public void refreshGold(int pPlayerIndex){
				((PanelGoldArcade)BB.PANEL.getPanel(E.PANEL_GOLD)).refreshGold(BB.PLAYER.getCurrentGold());
			}
			
			public void refreshScore(int pPlayerIndex){
				((PanelScoreArcade)BB.PANEL.getPanel(E.PANEL_SCORE)).refreshScore(_score);
			}
			
		// callbacks
			@Override public void callbackRepeat(int pType, BBItem pItem, ArrayList<Integer> pArguments){
				
				// Each branch except CALLBACK_GAME_OVER does nothing once the round is over, so
				// delayed effects queued before the end are dropped.
				switch(pType){
					case (Level.CALLBACK_SPECIAL_WAVE):{
						if(BB.LOGIC.getIsGameOver() == false){
							// Arguments come in the order given in onCatchLootSpecialWave: loot
							// type, loot level, player index.
							theFactory.addOneSpecialWave(pArguments.get(0), pArguments.get(1), pArguments.get(2));
							BB.DIRECTOR.doShake(10, 70);
						}
						break;
					}
					
					case (Level.CALLBACK_GAME_OVER):{
						BB.PANEL.getPanel(E.PANEL_GAME_OVER).doShowWithTransition();
						break;
					}
					
					case (Level.CALLBACK_KILL_COMBO_KILLER):{
						if(BB.LOGIC.getIsGameOver() == false){
							((BBPanelCrossMessage)BB.PANEL.getPanel(E.PANEL_CROSS_MESSAGE)).doAddOneMessage("COMBO KILLER", "BLOW EVERYTHING UP");
						}
						break;
					}
					
					case (Level.CALLBACK_KILL_GOLD_MAKER):{
						if(BB.LOGIC.getIsGameOver() == false){
							((BBPanelCrossMessage)BB.PANEL.getPanel(E.PANEL_CROSS_MESSAGE)).doAddOneMessage("RAINING GOLD", "YOU KILLED THE GOLD MAKER");
						}
						break;
					}
					
					case (Level.CALLBACK_KILL_BOSS_STEP_1):{
						if(BB.LOGIC.getIsGameOver() == false){
							BB.SOUND.playFxWithNoIncrementLimit(BBSound.EXPLOSION_2);
							theEvents.addOneMegaExplosion(pArguments.get(0), pArguments.get(1), pArguments.get(2));
						}
						break;
					}
					
					case (Level.CALLBACK_KILL_BOSS_STEP_2):{
						if(BB.LOGIC.getIsGameOver() == false){
							theEvents.addOneMegaExplosion(pArguments.get(0), pArguments.get(1), pArguments.get(2));
							BB.DIRECTOR.doShakeWithPriotity(10, 100);
							BB.SOUND.playFxWithNoIncrementLimit(BBSound.EXPLOSION_3);
						}
						break;
					}
					
					case (Level.CALLBACK_NEW_HIGHSCORE):{
						if(BB.LOGIC.getIsGameOver() == false){
							BB.PANEL.getPanel(E.PANEL_NEW_HIGHSCORE).doHideWithTransition();
						}
						break;
					}
						
					case (Level.CALLBACK_NEW_HIGHSCORE_FIREWORK):{
						if(BB.LOGIC.getIsGameOver() == false){
							// The firework is placed at the fixed point (384, 230) with velocity
							// (0, 5).
							BB.PARTICULE.addWithNoIncrementLimit(BBParticule.FIREWORK,
							        new Vector2(384, 230),
							        new Vector2(0, 5));
							BB.DIRECTOR.doShake(10, 50);
							BB.SOUND.playFxWithNoIncrementLimit(BBSound.EXPLOSION_3);
						}
						break;
					}
					
					case (Level.CALLBACK_LAUNCH_MINI_WAVE):{
						if(BB.LOGIC.getIsGameOver() == false){
							BB.DIRECTOR.doShake(10, 70);
							theFactory.addOneMiniWave(0);
						}
						break;
					}
					
					default:{
						break;
					}
				}
			}
			
		// privates
			protected void playTheSoundOfRemainingBullets(){
				// word
					if(_nbBulletsRemaining > 10){
						BB.SOUND.playFx(BBSound.NB_BULLETS_LOTS);
					}else{
						switch(_nbBulletsRemaining){
							case(0):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_0);
								break;
							}
							
							case(1):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_1);
								break;
							}
							
							case(2):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_2);
								break;
							}
							
							case(3):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_3);
								break;
							}
							
							case(4):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_4);
								break;
							}
							
							case(5):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_5);
								break;
							}
							
							case(6):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_6);
								break;
							}
							
							case(7):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_7);
								break;
							}
							
							case(8):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_8);
								break;
							}
							
							case(9):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_9);
								break;
							}
							
							case(10):{
								BB.SOUND.playFx(BBSound.NB_BULLETS_10);
								break;
							}
							
							default:{
								break;
							}
						}
					}
			}
			
		// getters
				
			public boolean getIsOneMoreBulletAvailable(){
				// True while the index is still inside the price list; an empty list gives false.
				return _currentMoreBulletIndex < _aMoreBulletsPrices.size(); 
			}
			
			public int getOneMoreBulletPrice(){
				// -1 means no bullet is left to buy.
				int result = -1;
				if(getIsOneMoreBulletAvailable() == true){
					result = _aMoreBulletsPrices.get(_currentMoreBulletIndex);
				}
				return result;
			}
			
			/**
			 * True while bullets remain or bullets are free. Example: 0 remaining and not free
			 * gives false; a negative count is treated like 0.
			 */
			public boolean shouldPlayerSoot(int pPlayerIndex){
				boolean result = true;
				
				if(_nbBulletsRemaining <= 0){
					if(BB.PLAYER.HELPER.getAreBulletsFree(pPlayerIndex) == false){
						result = false;
					}
				}
				
				return result;
			}
			
			public ArrayList<Integer> getAllBoostersForPlayer(int pPlayerIndex){
				// Returns the map's own list, or null when the player has no entry, as HashMap.get
				// does for a missing key.
				return _aBoosters.get(pPlayerIndex);
			}
}
