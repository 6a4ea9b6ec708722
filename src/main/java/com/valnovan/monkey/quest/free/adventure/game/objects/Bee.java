/*
 * An obstacle backed by a kinematic Box2D box. It collides only through category 4 / mask 2
 * filtering and is recycled ahead of the man once left far behind. x, y and bounds hold its
 * logical position. Render draws an animated frame at the body's position plus a small
 * back-and-forth wobble that changes only the drawing, not collision. Hive sound plays while the
 * bee is within 70 units of the man.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.Level;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.logic.Obstacles;
import com.valnovan.monkey.quest.free.adventure.game.utils.Animation;

public class Bee implements Obstacles {

    /**
     * Used both for the collision rectangle and as the body's full box size (half-extents are half
     * of these), so the box is 10 by 10.
     */
    private static float BEE_WIDTH  = 10f;
    private static float BEE_HEIGHT = 10f;


    TextureAtlas.AtlasSprite beeSprite;

    private float x, y;
    private final Rectangle bounds;

    //Physics
    private Body body;
    private World world;

    private float stateTime;

    /**
     * Wobble offsets added to the drawn position only; they swing within about ±3 and never move
     * the body or bounds.
     */
    float xDiff = 0f;
    float yDiff = 0f;
    float xSpeed = 0.2f;
    float ySpeed = 0.3f;

    public Bee(World world,float x, float y){
        this.world = world;
        this.x = x;
        this.y = y;
        stateTime = 0;

        bounds = new Rectangle();
        bounds.set(x - BEE_WIDTH / 2,y - BEE_HEIGHT / 2, BEE_WIDTH, BEE_HEIGHT);

        initBody();
    }

    @Override
    public void shiftPosition(float xPos, float yPos) {
        // Moves the logical point and keeps the rectangle centred on it.
        x = xPos;
        y = yPos;
        bounds.setX(x - BEE_WIDTH / 2);
        bounds.setY(y - BEE_HEIGHT / 2);
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY(){
        return y;
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }

    @Override
    public void update(float deltaTime, GameWorld world) {
        stateTime += deltaTime;

        // Recycle once more than two X_OCCURANCE_LIMITs behind. The new x is man + limit *
        // (5 - difficulty), e.g. difficulty 2 puts it three limits ahead. Height is in [30, 80).
        if(  x < (world.man.getPosition().x - ((GameWorld.X_OCCURANCE_LIMIT) * 2))){
            x = world.man.getPosition().x + (GameWorld.X_OCCURANCE_LIMIT*(5 - SingletonMode.getInstance().getDifficulty()));
            y = (Level.random.nextFloat() * 50) + 30;
            bounds.setPosition(x - BEE_WIDTH / 2, y - BEE_HEIGHT / 2);
            // Kinematic and given no velocity, the body stays put between these teleports, so it
            // must be moved here to match the new spot.
            body.setTransform(x,y,0f);
        }

        // Hive sound plays within 70 units either side of the man, and is paused otherwise.
        if(  x > world.man.getPosition().x - 70 &&  x < world.man.getPosition().x + 70)
            Assets.play_Music_Sound(Assets.music_behive);
        else
            Assets.pauseMusic(Assets.music_behive);

    }

    @Override
    public void render(SpriteBatch batch) {
        beeSprite = (TextureAtlas.AtlasSprite) Assets.beeAnim.getKeyFrame(stateTime,Animation.ANIMATION_LOOPING);
        // Centres the frame on the body position, then adds the wobble offsets.
        beeSprite.setPosition(body.getPosition().x - beeSprite.getWidth()/2 + xDiff,(yDiff + body.getPosition().y - beeSprite.getHeight()/2));
        beeSprite.draw(batch);
        xDiff += xSpeed;
        yDiff += ySpeed;

        // Steps are taken per render call: with xSpeed 0.2, xDiff climbs to about 3.2, flips, and
        // swings back to about -3.2.
        if(xDiff > 3 || xDiff < -3){
            xSpeed = xSpeed * -1;
        }
        if(yDiff > 3 || yDiff < -3){
            ySpeed = ySpeed * -1;
        }
    }

    private void initBody(){
        BodyDef bodyDef        = new BodyDef();
        bodyDef.type           = BodyDef.BodyType.KinematicBody;
        body 		           = world.createBody(bodyDef);

        PolygonShape shape = new PolygonShape(); 			//Shape of the body
        shape.setAsBox(BEE_WIDTH/2, BEE_HEIGHT/2); 				//Half-extents of the box
        FixtureDef fixtureDef  = new FixtureDef();
        fixtureDef.density     = 0.0f; 						//Density of the body
        // By Box2D filtering, this fixture touches only fixtures whose category includes bit 2 and
        // whose mask includes bit 4.
        fixtureDef.filter.categoryBits  = 4;
        fixtureDef.filter.maskBits      = 2;
        fixtureDef.restitution =  200f; 		    //To give bounciness effect
        fixtureDef.shape 	   = shape;
        body.createFixture(fixtureDef);
        // Box2D copies the shape into the fixture, so the shape can be freed at once.
        shape.dispose();

        body.setTransform(x, y, 0);
        body.setUserData("BEE");
    }
}
