/*
 * A power-up that flies rightward as a gravity-free Box2D body at 22 units per second. setActive
 * marks it chained, raises its speed to 1.5 times and plays a sound. While it is chained, update
 * counts time and then sends it into a dive, and render tilts its sprite down to -30 degrees. When
 * the plane gets too far ahead of the man or falls below y -50, shiftPosition respawns it behind
 * the man and clears the chain and dive state. Wing sound plays only while it is within 70 units
 * of the man.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.Level;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.logic.PowerUp;
import com.valnovan.monkey.quest.free.adventure.game.utils.Animation;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;

public class AirPlane implements PowerUp {

    private static final float VELOCITY_X = 22f;                            // planes speed  (m/s)

    /**
     * Static, so every AirPlane shares this one rectangle; each constructor and getBounds call
     * overwrites it, and getBounds returns this same object.
     */
    private static final Rectangle bounds = new Rectangle();
    private TextureAtlas.AtlasSprite keyFrame;
    private TextureAtlas.AtlasSprite planeSprite;

    private float stateTime = 0f;

    //Physics
    private World world;
    private Body planeBody;
    private boolean chainConnected;
    private boolean startRotation;

    private float time;

    public AirPlane(World world,float posX, float posY){
        this.world = world;

        // initSprite must run first, because shiftPosition, called from initBody, resets the
        // sprite's rotation.
        initSprite();
        initBody(posX,posY);

        // Offsets of -2 in x and -5 in y match getBounds; the height is only the sprite height
        // divided by 2.5.
        bounds.set(posX-2,posY-5,planeSprite.getWidth(), planeSprite.getHeight() / 2.5f);
    }

    public void showShape(OrthographicCamera cam){
    }

    private void initSprite() {
        // Holds the Assets sprite itself, so the origin, position and rotation set on it here
        // change that shared object.
        this.planeSprite     = Assets.birdBody;                         // region to get position and rotation

    }

    private void initBody(float posX, float posY) {
        planeBody             = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 10, 10, 100f, (short) 0, (short) 0);
        planeBody.setGravityScale(0f);              // to make the bird stay in its original position.
        shiftPosition(posX,posY);
        planeBody.setUserData("PLANE");
        // The body never turns; the visible tilt comes only from the sprite rotation in render.
        planeBody.setFixedRotation(true);
        planeBody.setLinearVelocity(VELOCITY_X, 0f);
    }

    @Override
    public float getX(){
        return planeBody.getPosition().x;
    }
    @Override
    public float getY(){
        return planeBody.getPosition().y;
    }
    @Override
    public Rectangle getBounds() {
        // Recomputes the corners from the body's current position, using the same offsets as the
        // constructor.
        bounds.setX(planeBody.getPosition().x - 2);
        bounds.setY(planeBody.getPosition().y - 5);
        return bounds;
    }
    @Override
    public void shiftPosition(float posX, float posY) {
        // Teleports the body with zero angle and clears the chain, dive, tilt and speed state, so
        // a recycled plane starts out like a new one.
        planeBody.setTransform(posX,posY,0);
        startRotation        = false;
        chainConnected       = false;

        planeSprite.setRotation(0f);
        planeBody.setLinearVelocity(VELOCITY_X, 0f);

    }
    @Override
    public void setActive(boolean isActive) {
        // After this, getIsActive returns true, and the x speed becomes 33 (22 * 1.5) while the
        // current y velocity is kept.
        chainConnected = true;
        planeBody.setLinearVelocity( (VELOCITY_X * 1.5f), planeBody.getLinearVelocity().y);     //  Plane moves at 1.5 times its normal velocity

        Assets.playSound(Assets.sound_powerup);
    }
    @Override
    public boolean getIsActive(){
        return chainConnected;
    }
    @Override
    public void render(SpriteBatch batch) {

        // Centre origin, so the tilt pivots around the middle of the sprite.
        planeSprite.setOrigin(planeSprite.getWidth()/2.0f,planeSprite.getHeight()/2.0f);
        planeSprite.setPosition(planeBody.getPosition().x - 4,planeBody.getPosition().y - planeSprite.getHeight()/2.0f + 3);

        keyFrame  = (TextureAtlas.AtlasSprite) Assets.birdPowerUpAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING);
        keyFrame.setOrigin(planeSprite.getWidth()/2.0f, planeSprite.getHeight()/4.0f);
        keyFrame.setPosition(planeSprite.getX(), planeSprite.getY());
        keyFrame.setRotation(planeSprite.getRotation());

        // Tilts by 0.2 degrees per render call, not per second. Going from 0 to -30 takes about
        // 150 frames, after which the angle is held.
        if(startRotation){
            if(planeSprite.getRotation() > -30f){
                planeSprite.setRotation(planeSprite.getRotation()  - 0.2f);
                keyFrame.setRotation(planeSprite.getRotation() - 0.2f);
            }
        }

        planeSprite.draw(batch);
        keyFrame.draw(batch);
    }

    @Override
    public void update(float deltaTime, GameWorld world) {

        if(chainConnected){
            this.time += deltaTime;
            // Threshold in seconds is currentAirplane * 5 + 5: level 0 gives 5 s and level 2 gives
            // 15 s. The timer restarts but the chain stays set, so the -10 y velocity is applied
            // again at each later threshold.
            if(this.time > (SingletonMode.getInstance().getCurrentAirplane() * 5 + 5)){
                this.time = 0;
                startRotation = true;
                planeBody.setLinearVelocity(planeBody.getLinearVelocity().x, -10f);
            }
        }

        // Respawn to x = man - limit * (difficulty + 1) * 5, so difficulty 1 places it ten limits
        // behind the man. The height is random in [100, 190).
        if(planeBody.getPosition().x > (world.man.getPosition().x + GameWorld.X_OCCURANCE_LIMIT) || planeBody.getPosition().y < -50){
            shiftPosition(world.man.getPosition().x - GameWorld.X_OCCURANCE_LIMIT * (SingletonMode.getInstance().getDifficulty() + 1) * 5,
                            Level.random.nextFloat() * 90 + 100);
        }

        stateTime += deltaTime;

        // Wing sound plays while the plane is within 70 units either side of the man, and is
        // paused otherwise.
        if(  this.getX() > world.man.getPosition().x - 70 &&  this.getX() < world.man.getPosition().x + 70)
            Assets.play_Music_Sound(Assets.music_birdWings);
        else
            Assets.pauseMusic(Assets.music_birdWings);
    }



    public Body getBodyToChain(){
        return planeBody;
    }
}
