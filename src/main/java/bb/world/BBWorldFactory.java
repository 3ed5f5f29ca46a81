/*
 * Builds an entity and its Box2D body from a BBEntityInfo. It gets the entity from E, finalises
 * the info, converts the pixel position and degree angle into world units, fills a fixture from
 * the info's physical values and a circle or box shape, and then creates the body in the given
 * world. Entity and body are linked both ways, through the body's user data and the entity's b
 * field.
 */
package bb.world;

import app.core.BB;
import app.core.E;

import bb.entity.BBEntity;
import bb.entity.BBEntityInfo;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class BBWorldFactory {
    
    public BBWorldFactory(){
        setup();
    }
    
    private void setup(){
        
    }
    
    public BBEntity addItem(World world, BBEntityInfo info){
        
        BBEntity e=E.getEntityWithInfo(info); 
        
        // Runs before any info field is read below, so values it sets reach the body and fixture.
        e.info.onCreationComplete();
        
        // pixels to meters (1/32) and degrees to radians
        BodyDef bodyDef=new BodyDef();
        bodyDef.allowSleep=true;
        // PTM_RATIO_INVERSE turns pixels into meters: at 1/32, x=64 becomes 2.
        bodyDef.position.set(info.initialPositionX*BB.PTM_RATIO_INVERSE, info.initialPositionY*BB.PTM_RATIO_INVERSE);
        // The factor is pi/180, so 90 degrees becomes about 1.5708 radians.
        bodyDef.angle=info.initialAngle*0.017453292f;
        bodyDef.type=info.bodyType;
        
        FixtureDef fixtureDef=new FixtureDef();
        fixtureDef.density=info.density;
        fixtureDef.friction=info.friction;
        fixtureDef.restitution=info.restitution;
        fixtureDef.isSensor=info.isSensor;
        fixtureDef.filter.groupIndex=(short) info.groupIndex; //same negative index never collides, same positive index always collides
        
        switch(info.shapeType){
            // w2 is the radius after conversion. Only circles and rectangles assign
            // fixtureDef.shape.
            case E.SHAPE_CIRCLE: // circle
                CircleShape circle=new CircleShape();
                circle.setRadius(info.w2*BB.PTM_RATIO_INVERSE);
                fixtureDef.shape=circle;
            break;
            case E.SHAPE_RECTANGLE: // rectangle
                PolygonShape poly=new PolygonShape();
                // setAsBox takes half width and half height, so w2 and h2 are passed as half
                // extents in meters.
                poly.setAsBox(info.w2*BB.PTM_RATIO_INVERSE, info.h2*BB.PTM_RATIO_INVERSE);
                fixtureDef.shape=poly;
            break;
        }        
        
        Body body=world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        // BBWorldPhysics reaches each entity through this user data when it updates, renders and
        // looks up entities.
        body.setUserData(e);
        // Bullet bodies get continuous collision checks against other moving bodies.
        body.setBullet(info.isBullet);
        
        e.b=body;
        
        return e;
        
    }
    
      
}
