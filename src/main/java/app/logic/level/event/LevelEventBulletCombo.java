/*
 * Fires a ring of projectiles around the event's position when the event triggers, then shows the
 * shot count on screen. The event info supplies the count, the combo value each projectile carries
 * and the speed. Each projectile takes the parent entity's index and player index. The explosion
 * sound played depends only on the count.
 */
package app.logic.level.event;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.entity.projectile.Projectile;

import bb.entity.BBEntity;
import bb.logic.level.BBLevelEvent;
import bb.logic.level.BBLevelEventInfo;
import bb.manager.BBSound;
import bb.panel.BBPanelIngameMessage;

public class LevelEventBulletCombo extends BBLevelEvent {

    public LevelEventBulletCombo(BBLevelEventInfo info) {
        super(info);
        setup();
    }

    private void setup() {
    }


    @Override
    public void doTrigger() {

        int nb = info.valueInt1;
        int nbForNextCombo = info.valueInt2;
        float power = info.valueFloat1;

        // Even spacing in degrees: nb 8 gives 45, so the shots go out at 0, 45, up to 315.
        float deltaAngle = 360f / nb;

        if (nb<10) BB.SOUND.playFx(BBSound.EXPLOSION_1);
        else if (nb<20) BB.SOUND.playFx(BBSound.EXPLOSION_2);
        else BB.SOUND.playFx(BBSound.EXPLOSION_3);

        BBEntity parent = BB.LOGIC.getEntityAtIndex(info.parentEntityIndex);
        for (int i=0; i<nb; i++) {
            // The angle is cut to whole degrees before the trig calls: nb 7 spaces shots 51.43
            // apart, so i 2 lands at 102.
            int angle = (int) (i*deltaAngle);
            float vx = U.getCosFromInt(angle) * power;
            float vy = U.getSinFromInt(angle) * power;

            Projectile projectile = null;
            // Only the three player indexes map to a pool, each to its own.
            switch (parent.playerIndex) {
                case E.PLAYER_0_SINGLE_MODE: projectile = (Projectile) BB.WORLD_PHYSICS.getEntityFromThePool(E.PROJECTILE_NORMAL); break;
                case E.PLAYER_1: projectile = (Projectile) BB.WORLD_PHYSICS.getEntityFromThePool(E.PROJECTILE_PLAYER_1); break;
                case E.PLAYER_2: projectile = (Projectile) BB.WORLD_PHYSICS.getEntityFromThePool(E.PROJECTILE_PLAYER_2); break;
            }
            // Each shot starts one velocity vector away from the center, so with power 10 the ring
            // begins 10 units out.
            projectile.info.initialPositionX = (int) (info.px + vx);
            projectile.info.initialPositionY = (int) (info.py + vy);
            projectile.info.initialAngle = angle;
            projectile.parentEntityIndex = info.parentEntityIndex;
            projectile.doWakeUp();
            projectile.setVelocityXY(vx, vy);
            // A zero valueInt2 makes each projectile carry nb itself as its combo value.
            projectile.currentCombo = (nbForNextCombo==0) ? nb : nbForNextCombo;
            projectile.playerIndex = parent.playerIndex;
        }

        BBPanelIngameMessage msg = (BBPanelIngameMessage) BB.PANEL.getPanel(E.PANEL_INGAME_MESSAGE);
        msg.doAddOneMessage("x"+nb, (int) info.px, (int) info.py, E.SIZE_MID);

    }

}
