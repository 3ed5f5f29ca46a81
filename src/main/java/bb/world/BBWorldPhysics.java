/*
 * Owns the Box2D world and drives it frame by frame: queued entity infos are built into bodies,
 * the world steps, each body's entity is updated or collected for removal, and collected bodies
 * are destroyed after the scan. Entities are reached through body user data, so updating,
 * rendering and the lookup methods each walk a fresh snapshot of the world's bodies. Births and
 * deaths are reported to BB.LOGIC, and a pool of reusable entities is held here and exposed
 * through pass-through methods.
 */
package bb.world;

import app.core.BB;

import bb.entity.BBEntity;
import bb.entity.BBEntityInfo;
import bb.entity.BBEntityPoolable;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

public class BBWorldPhysics {
    
    /**
     * Infos waiting to be built at the start of the next update.
     */
    public ArrayList<BBEntityInfo> _aToAdd;
    /**
     * Bodies chosen for removal during the current update only.
     */
    private ArrayList<Body> _aToDelete;
    private Vector2 _gravity;
    private World _theWorld;
    private Box2DDebugRenderer _theDebugRenderer;
    private BBWorldFactory _theFactory;
    private BBWorldContactListener _theContactListener;
    private BBWorldPhysicsPool _thePool;
    boolean _mustDestroyAll;
    /**
     * When set before an update, it becomes a destroy-all for that same update, applied after the
     * world step.
     */
    boolean _mustPrepareToDestroyAll;
    
    public BBWorldPhysics(){
        setup();
    }
    
    private void setup(){
        
        _theFactory=new BBWorldFactory();
        _aToAdd=new ArrayList<BBEntityInfo>();
        _aToDelete=new ArrayList<Body>();
        _gravity = new Vector2(0, -6.0f);
        // The second argument lets resting bodies sleep.
        _theWorld=new World(_gravity, true);
        _theFactory=new BBWorldFactory();
        _thePool=new BBWorldPhysicsPool();
        // Enables continuous collision so fast bodies can be kept from passing through others.
        _theWorld.setContinuousPhysics(true);
        
        // setup contact listener
        _theContactListener=new BBWorldContactListener();
        _theWorld.setContactListener(_theContactListener);
        
        // setup debug renderer
        _theDebugRenderer=new Box2DDebugRenderer (true, true, true, true, true, true);
                
        
    }
    
    public void update(float dt){

        // Fresh list each frame, so bodies removed last frame are not handled again.
        _aToDelete=new ArrayList<Body>();
        
        int i;
        
        // add items
        for(i=0; i<_aToAdd.size(); i++){
            // Creation happens here rather than when queued, because Box2D forbids creating bodies
            // while the world is stepping; addItemDelayed covers code that runs then.
            addItem(_aToAdd.get(i));
        }
        // The loop checks size() on each pass, so infos appended while it runs are also built
        // before the queue is replaced.
        _aToAdd=new ArrayList<BBEntityInfo>();
        
        // update physics
        _theWorld.step(dt, 1, 1);
        
        // destroy all : prepare to destroy all
        if(_mustPrepareToDestroyAll){
            _mustPrepareToDestroyAll=false;
            _mustDestroyAll=true;
        }
        
        // update entities
        Iterator<Body> iter=getBodies(); 
        while(iter.hasNext()){ 
            Body b=iter.next(); 
            if(b.getUserData()!=null){
                BBEntity e=(BBEntity)b.getUserData();
                // Bodies are only collected here, not destroyed during the scan; an entity marked
                // for destruction gets no update this frame.
                if(e.mustBeDestroyed || _mustDestroyAll){
                    _aToDelete.add(b);
                } else {
                    e.update();
                }
            }
             
        } 
        
        // delete entities
        for(i=0; i<_aToDelete.size(); i++){
            Body bodyToDelete=_aToDelete.get(i);
            BBEntity e=(BBEntity)bodyToDelete.getUserData();
            // Per body, BB.LOGIC is told first and the entity cleans up second, both while the
            // body is still in the world.
            BB.LOGIC.onEntityDeath(e);
            e.destroy();
            _theWorld.destroyBody(bodyToDelete);
        }
        
        // end
        _mustDestroyAll=false;
        // Clears forces applied this frame so they do not carry into the next step.
        _theWorld.clearForces();
        
    }
    
    public void render(){

        // render entities
        Iterator<Body> iter=getBodies(); 
        while(iter.hasNext()){ 
            Body b=iter.next(); 
            if(b.getUserData()!=null){
                BBEntity e=(BBEntity)b.getUserData();
                e.render();
            }
        } 

        
    }
    
    public void destroyAll(){
        _mustDestroyAll=true;
        // A zero-length update still runs the add loop first, so queued infos are created and then
        // destroyed along with every other body.
        update(0);
    }
    
    public BBEntity addItem(BBEntityInfo info){
        BBEntity e=_theFactory.addItem(_theWorld, info);
        // Birth is announced before the entity's own onCreationComplete runs.
        BB.LOGIC.onEntityBirth(e);
        e.onCreationComplete();
        return e;
    }
    
    public void addItemDelayed(BBEntityInfo info){
        // Only queues; the body appears on the next update.
        _aToAdd.add(info);
    }
    
    public void renderDebug(){
        BB.theBatch.begin();
        // Matrix4.scale changes the camera's combined matrix in place, scaling meter coordinates
        // by 32 to match pixel units.
        _theDebugRenderer.render(_theWorld, BB.theCamera.combined.scale(32.0f, 32.0f, 0));
        BB.theBatch.end();
    }
    
    /**
     * A snapshot of the world's bodies, so each caller iterates its own array.
     */
    private Iterator<Body> getBodies(){
        Array<Body> aBodies=new Array<Body>();
        _theWorld.getBodies(aBodies);
        return aBodies.iterator();
    }
    
    public BBWorldPhysicsPool getThePool(){
        return _thePool;
    }
    
    public void addToThePool(int type, int subType, int nb){
        _thePool.addToThePool(type, subType, nb);
    }
    
    public BBEntityPoolable getEntityFromThePool(int subType){
        return _thePool.getEntityFromThePool(subType);
    }

    /**
     * First entity with the subType in the world's body order, or null when none matches.
     */
    public BBEntity getEntityBySubType(int subType){
        Iterator<Body> iter=getBodies(); 
        BBEntity e;
        while(iter.hasNext()){ 
            Body b=iter.next(); 
            if(b.getUserData()!=null){
                e=(BBEntity)b.getUserData();
                if(e.info.subType==subType){
                    return e;
                }
            }
        } 
        return null;
    }
    
    /**
     * Collects every entity of the type; empty when none match.
     */
    public ArrayList<BBEntity> getEntitiesByType(int type){
        ArrayList<BBEntity> entities=new ArrayList<BBEntity>();
        Iterator<Body> iter=getBodies(); 
        while(iter.hasNext()){ 
            Body b=iter.next(); 
            if(b.getUserData()!=null){
                BBEntity e=(BBEntity)b.getUserData();
                if(e.info.type==type){
                    entities.add(e);
                }
            }
        } 
        return entities;
    }
    
}
