/*
 * Runs the two-player versus level, built from two heroes, their grabbers and one projectile pool
 * per player. On start, the level sub-type sets the tick length and spawn odds for normal ships.
 * Each update, until the match is over, spawns normal ships on that tick and special ships on
 * frame multiples. Unlike the arcade level, the pace of normal ships does not come from the player
 * helper.
 */
package app.logic.level.sub;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.shop.MyLoot;

import bb.logic.level.BBLevelInfo;

/**
 * PvP level: two heroes (PLAYER_1 and PLAYER_2), each with a grabber, plus shared ship spawns tuned
 * by level sub-type.
 */
public class LP0 extends LevelPvp {

    private int _incrementAddMonster;
    private int _incrementAddMonsterMax;
    /**
     * Chance that a spawn tick adds a normal ship, set per sub-type.
     */
    private float _probabilityAddOneMonster;
    private int _nbMonstersAdded;
    private int _incrementFrame;
    private int _shipSpeed;

    public LP0(BBLevelInfo info) {
        super(info);
        setup();
    }

    private void setup() {

        _incrementAddMonster = 0;
        _incrementAddMonsterMax = 5;
        _nbMonstersAdded = 0;
        _incrementFrame = 0;

        // The counter starts one short of the initial limit, which refreshTheLevelConfig then
        // replaces: with limit 10, the first tick comes after 7 updates instead of 11.
        _incrementAddMonster = _incrementAddMonsterMax - 1;

    }

    @Override
    public void onLevelStart() {
        super.onLevelStart();

        doAddTheGrabbers();

        // Runs after the base start and the grabbers; a sub-type not listed leaves the limit at 5
        // and the probability at its default of zero.
        refreshTheLevelConfig(BB.LOGIC.currentLevelSubType);
    }

    @Override
    public void doExit() {
        super.doExit();
    }

    @Override
    public void doBuild() {

        theFactory.addHero(E.HERO_NORMAL, 234, 66, 0, E.PLAYER_1);
        theFactory.addHero(E.HERO_NORMAL, 534, 66, 0, E.PLAYER_2);
        theFactory.addGround(768, 46);

        // Refresh the player stats at level start
        BB.PLAYER.HELPER.refreshTheStatsOnStartLevel();

        // One projectile pool per hero, matching the two player indexes.
        BB.WORLD_PHYSICS.addToThePool(E.PROJECTILE, E.PROJECTILE_PLAYER_1, 300);
        BB.WORLD_PHYSICS.addToThePool(E.PROJECTILE, E.PROJECTILE_PLAYER_2, 300);

    }

    public void refreshTheLevelConfig(int levelSubType) {
        // FAMINE keeps the normal interval but lowers the odds, and TURBO ticks every 5 frames
        // with 85% odds; NORMAL and ONE_BULLET share the same settings.
        switch (levelSubType) {
            case E.MODE_PVP_NORMAL:
                _incrementAddMonsterMax = 10;
                _probabilityAddOneMonster = 0.4f;
                _shipSpeed = 110;
                break;
            case E.MODE_PVP_FAMINE:
                _incrementAddMonsterMax = 10;
                _probabilityAddOneMonster = 0.15f;
                _shipSpeed = 100;
                break;
            case E.MODE_PVP_TURBO:
                _incrementAddMonsterMax = 4;
                _probabilityAddOneMonster = 0.85f;
                _shipSpeed = 250;
                break;
            case E.MODE_PVP_ONE_BULLET:
                _incrementAddMonsterMax = 10;
                _probabilityAddOneMonster = 0.4f;
                _shipSpeed = 110;
                break;
        }

    }



    public void doAddTheGrabbers() {
        theFactory.addGrabber(E.PET_GRABBER, 324, 55, 0, E.PLAYER_1);
        theFactory.addGrabber(E.PET_GRABBER, 444, 55, 0, E.PLAYER_2);
    }

    @Override
    public void update() {

        // Once the match is over nothing advances, including the base update and all spawn
        // counters.
        if (!_isPvpOver) {
            super.update();

            _incrementFrame ++;

            checkToAddSpecialShips();

            _incrementAddMonster ++;
            if (_incrementAddMonster > _incrementAddMonsterMax) {
                _incrementAddMonster = 0;
                _nbMonstersAdded ++;
                // As in arcade, every tenth tick is skipped; the rest add a ship with the
                // sub-type's probability.
                if (_nbMonstersAdded % 10 != 0) {
                    if (Math.random() < _probabilityAddOneMonster) {
                        addOneMonster();
                    }
                }
            }
        }
    }


    private void checkToAddSpecialShips() {
        switch (_incrementFrame) {
            case 180: addOneMonsterWithType(E.MONSTER_TURBO); break;
            case 360: addOneMonsterWithType(E.MONSTER_TURBO_BIG); break;
        }
        // The helper intervals must be non-zero. When both divide the frame, only MONSTER_TURBO is
        // tried.
        if (_incrementFrame % BB.PLAYER.HELPER.getNbFramesBetweenAddSpecialShips() == 0) {
            // Special ships here appear with 75% odds on each matching frame.
            if (Math.random() < 0.75) addOneMonsterWithType(E.MONSTER_TURBO);
        } else if (_incrementFrame % BB.PLAYER.HELPER.getNbFramesBetweenAddSpecialShipsBig() == 0) {
            if (Math.random() < 0.75) addOneMonsterWithType(E.MONSTER_TURBO_BIG);
        }
        // Every 900 frames there is a 75% chance of a MONSTER_COMBO_KILLER ship.
        if (_incrementFrame % 900 == 0) {
            if (Math.random() < 0.75) {
                addOneMonsterWithType(E.MONSTER_COMBO_KILLER);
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

        float speed = 110f;
        // With limit 10 the speed is 135 before scaling; with limit 4 it is 210.
        speed += (6 - _incrementAddMonsterMax / 2) * 25;

        int y = U.RANDOM_INT(100, 334);

        speed *= BB.PTM_RATIO_INVERSE;

        int x, angle;
        float vx;
        // The side choice and row snapping match the arcade level.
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
