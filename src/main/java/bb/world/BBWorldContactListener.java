/*
 * Turns Box2D contact begin and end events into Collisions calls on the two entities that the
 * touching bodies carry as user data. getEntity looks up both sides, and a pair goes on only when
 * neither is null, so no call is made during a destroy-all pass or for a body whose entity has
 * lost its info. The pre-solve and post-solve callbacks do nothing.
 */
package bb.world;

import app.core.BB;
import app.logic.Collisions;

import bb.entity.BBEntity;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Hands the entities (the bodies' user data) of each Box2D contact on to Collisions.
 */
public class BBWorldContactListener implements ContactListener {
    
    @Override
    public void beginContact(Contact contact){
        BBEntity e1=getEntity(contact, true);
        BBEntity e2=getEntity(contact, false);
        if(e1!=null && e2!=null){
            Collisions.getInstance().doCollide(e1, e2);
        }
    }
    
    @Override
    public void endContact(Contact contact){
        BBEntity e1=getEntity(contact, true);
        BBEntity e2=getEntity(contact, false);
        if(e1!=null && e2!=null){
            Collisions.getInstance().doLeaveCollide(e1, e2);
        }
    }
    
    @Override
    public void preSolve(Contact contact, Manifold oldManifold){
    }
    
    @Override
    public void postSolve(Contact contact, ContactImpulse impulse){
    }
    
    /**
     * Null for a body with no entity, an entity already destroyed, or while the world destroys all.
     */
    private BBEntity getEntity(Contact contact, boolean isA){
        // Checked before any fixture is read, so while the world is flagged to destroy everything
        // no user data is touched at all.
        if(BB.WORLD_PHYSICS._mustDestroyAll){
            return null;
        }
        Object data=(isA?contact.getFixtureA():contact.getFixtureB()).getBody().getUserData();
        // A null info counts as an entity already destroyed. The cast throws ClassCastException if
        // a body's user data is anything other than a BBEntity.
        if(data==null || ((BBEntity)data).info==null){
            return null;
        }
        return (BBEntity)data;
    }
}
