/*
 * Runs the single-player arcade level: it builds the hero, ground and projectile pool, and adds
 * grabbers on start. On each update it spawns ships from timers whose pace, odds and counts come
 * from the player helper. Normal ships come on a tick every so many frames, special ships on frame
 * multiples, and gold rains from the top while the helper's gold probability is positive.
 * Destroying ships raises a running total, and bosses are added at fixed thresholds of that total.
 */
package app.logic.level.sub;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.entity.monster.Monster;
import app.entity.projectile.Projectile;
import app.shop.MyLoot;

import bb.logic.level.BBLevelInfo;

public class LA0 extends LevelArcade {

    /**
     * Frames counted since the last spawn tick; reset to 0 once it passes the limit below.
     */
    private int _incrementAddMonster;
    /**
     * Frames per spawn tick; refreshed from the helper every update and also used to scale ship
     * speed.
     */
    private int _incrementAddMonsterMax;
    /**
     * Spawn ticks so far, used to skip every tenth one.
     */
    private int _nbMonstersAdded;
    /**
     * Frames since the level began; drives the special-ship schedule.
     */
    private int _incrementFrame;


    public LA0(BBLevelInfo info) {
        super(info);
        setup();
    }

    private void setup() {

        _incrementAddMonster = 0;
        _incrementAddMonsterMax = 5;
        _nbMonstersAdded = 0;
        _incrementFrame = 0;

        // The counter starts one short of the limit: with the helper returning 5, it reaches 5 on
        // the first update and passes it on the second, so the first tick comes early.
        _incrementAddMonster = _incrementAddMonsterMax - 1;

    }

    @Override
    public void onLevelStart() {
        super.onLevelStart();

        doAddTheGrabbers();

    }

    @Override
    public void doExit() {
        super.doExit();
    }

    @Override
    public void doBuild() {

        theFactory.addHero(E.HERO_NORMAL, 384, 66, 0, E.PLAYER_0_SINGLE_MODE);
        theFactory.addGround(768, 46);

        // Refresh the player stats at level start
        BB.PLAYER.HELPER.refreshTheStatsOnStartLevel();

        // This pool is the one bullet events draw from for the single-mode hero added above.
        BB.WORLD_PHYSICS.addToThePool(E.PROJECTILE, E.PROJECTILE_NORMAL, 400);

    }

    public void doAddTheGrabbers() {
        int nb = BB.PLAYER.HELPER.getNbGrabbers();
        // The first five grabbers get their own x positions; any beyond the fifth share x 479.
        for (int i=0; i<nb; i++) {
            if (i==0) theFactory.addGrabber(E.PET_GRABBER, 439, 55, 0, E.PLAYER_0_SINGLE_MODE);
            else if (i==1) theFactory.addGrabber(E.PET_GRABBER, 329, 55, 0, E.PLAYER_0_SINGLE_MODE);
            else if (i==2) theFactory.addGrabber(E.PET_GRABBER, 459, 55, 0, E.PLAYER_0_SINGLE_MODE);
            else if (i==3) theFactory.addGrabber(E.PET_GRABBER, 309, 55, 0, E.PLAYER_0_SINGLE_MODE);
            else theFactory.addGrabber(E.PET_GRABBER, 479, 55, 0, E.PLAYER_0_SINGLE_MODE);
        }
    }

    @Override
    public void update() {
        super.update();

        _incrementFrame ++;

        checkToAddSpecialShips();

        _incrementAddMonsterMax = BB.PLAYER.HELPER.getNbFramesBetweenAddMonsters();
        _incrementAddMonster ++;
        if (_incrementAddMonster > _incrementAddMonsterMax) {
            _incrementAddMonster = 0;
            _nbMonstersAdded ++;
            // Ticks 10, 20, 30 and so on add nothing; the other ticks add a ship only with the
            // helper's probability.
            if (_nbMonstersAdded % 10 != 0) {
                if (Math.random() < BB.PLAYER.HELPER.getProbabilityToAddOneShip()) {
                    addOneMonster();
                }
            }
        }
    }


    @Override
    public void onDestroyShip(Projectile projectile, Monster monster) {
        super.onDestroyShip(projectile, monster);

        _nbShipsDestroyedInTotal ++;

        onDestroyANumberOfShip();

    }


    private void onDestroyANumberOfShip() {
        // Add bosses when the total of destroyed ships reaches set thresholds
        switch (_nbShipsDestroyedInTotal) {

            // Each case matches one exact total, so each wave fires once, as the count passes
            // through that number.
            case 30: addOneBoss(E.BOSS_2, 0); break;
            case 100: addOneBoss(E.BOSS_3, 0); break;
            case 250: addOneBoss(E.BOSS_4, 0); break;
            case 330: addOneBoss(E.BOSS_2, 0); addOneBoss(E.BOSS_2, 80); break;
            case 400: addOneBoss(E.BOSS_3, 0); break;
            case 550: addOneBoss(E.BOSS_4, 0); break;
            case 630: addOneBoss(E.BOSS_2, 0); addOneBoss(E.BOSS_2, 80); addOneBoss(E.BOSS_2, 160); break;
            case 700: addOneBoss(E.BOSS_3, 0); break;
            case 850: addOneBoss(E.BOSS_4, 0); break;

            case 1000:
                addOneBoss(E.BOSS_2, 0);
                addOneBoss(E.BOSS_2, 80);
                addOneBoss(E.BOSS_2, 160);
                break;
            case 1250:
                addOneBoss(E.BOSS_2, 0);
                addOneBoss(E.BOSS_2, 80);
                addOneBoss(E.BOSS_2, 160);
                break;
            case 1500:
                addOneBoss(E.BOSS_2, 0);
                addOneBoss(E.BOSS_2, 80);
                addOneBoss(E.BOSS_2, 160);
                break;

        }
    }


    private void addOneBoss(int bossType, int dx) {
        // Bosses enter at x 868 plus dx, to the right of the ship spawn at 784, facing -180; dx 80
        // and 160 place groups side by side.
        theFactory.addBoss(bossType, dx + 868, 230, -180);
    }

    private void checkToAddSpecialShips() {
        // One-off turbo ships appear at frames 180 and 360, on top of the periodic schedule below.
        switch (_incrementFrame) {
            case 180: addOneMonsterWithType(E.MONSTER_TURBO); break;
            case 360: addOneMonsterWithType(E.MONSTER_TURBO_BIG); break;
        }

        // The helper intervals must be non-zero. When both divide the frame, only MONSTER_TURBO is
        // tried.
        if (_incrementFrame % BB.PLAYER.HELPER.getNbFramesBetweenAddSpecialShips() == 0) {
            if (Math.random() < 0.95) addOneMonsterWithType(E.MONSTER_TURBO);
        } else if (_incrementFrame % BB.PLAYER.HELPER.getNbFramesBetweenAddSpecialShipsBig() == 0) {
            if (Math.random() < 0.95) addOneMonsterWithType(E.MONSTER_TURBO_BIG);
        }
        if (_incrementFrame % 1800 == 0) {
            if (Math.random() < 0.5) {
                addOneMonsterWithType(E.MONSTER_GOLD_MAKER);
            }
        }

        // The gold probability only switches the rain on; while it is positive, one coin drops
        // every 30 frames.
        if (BB.PLAYER.HELPER.getProbabilityToAddGold() > 0) {
            if (_incrementFrame % 30 == 0) {
                addOneGoldFromRain();
            }
        }
    }

    private void addOneGoldFromRain() {
        int x = U.RANDOM_INT(0, 768);
        int y = 384;
        if (Math.random() < 0.5) BB.LOGIC.currentLevel.theFactory.addLoot(E.LOOT_CLASSIC, x, y, 0, MyLoot.GOLD_SMALL, 0);
        else BB.LOGIC.currentLevel.theFactory.addLoot(E.LOOT_CLASSIC, x, y, 0, MyLoot.GOLD_MID, 0);
    }


    private void addOneMonster() {

        addOneMonsterWithType(E.MONSTER_NORMAL);

    }



    private void addOneMonsterWithType(int type) {

        float speed = 120f;
        // Integer division sets the speed: limit 10 adds 25 for 145, limit 5 adds 100 for 220, and
        // any limit above 13 drops it below 120.
        speed += (6 - _incrementAddMonsterMax / 2) * 25;

        // The random height of 100 to 334 ends up on rows 130 to 330; for example, 237 becomes
        // 230.
        int y = U.RANDOM_INT(100, 334);

        // The speed is scaled by the pixel-to-physics ratio before use as a velocity.
        speed *= BB.PTM_RATIO_INVERSE;

        int x, angle;
        float vx;
        // Half the ships enter from the left edge moving right at angle 0, half from the right at
        // -180.
        if (Math.random() < 0.5) {
            x = -16;
            vx = speed;
            angle = 0;
        } else {
            x = 784;
            vx = -speed;
            angle = -180;
        }
        // Snap the height to a row every 50 pixels
        y = (y - (y%50))+30;

        theFactory.addMonster(type, x, y, angle, vx);

    }

}
