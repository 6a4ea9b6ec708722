/*
 * A banana coin that keeps a centre point and a matching collision rectangle. The Vector3 update
 * advances its animation and, while the magnet pull is on, moves it two units per call toward the
 * man. canRender hides it without removing it. Its PowerUp update, setActive and getIsActive do
 * nothing or return false.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.Level;
import com.valnovan.monkey.quest.free.adventure.game.logic.PowerUp;
import com.valnovan.monkey.quest.free.adventure.game.utils.Animation;

public class Coin implements PowerUp {

    /**
     * Read once when the class is first loaded, so Assets.banana must already be filled by then.
     */
    public static final float COIN_WIDTH = Assets.banana[0].getWidth();
    public static final float COIN_HEIGHT =  Assets.banana[0].getHeight();

    public final static int COIN_SCORE    = 10 ;           // Coin scored     10

    public float x,y;
    private final Rectangle coinBounds;

    public boolean canRender    = true;
    public boolean isMagnetActive = false;

    /**
     * A random start in [0, 1) so coins begin their animations out of step.
     */
    float stateTime = Level.random.nextFloat();

    /**
     * Reused scratch vector, so update allocates nothing per call.
     */
    Vector2 manPosition = new Vector2();

    public Coin(World world, float x, float y){
        this.x = x;
        this.y = y;

        coinBounds = new Rectangle();
        coinBounds.set(x - COIN_WIDTH / 2,y - COIN_HEIGHT / 2, COIN_WIDTH, COIN_HEIGHT);
    }

    @Override
    public void shiftPosition(float xPos, float yPos) {
        this.x = xPos;
        this.y = yPos;

        coinBounds.setX(x - COIN_WIDTH / 2);
        coinBounds.setY(y - COIN_HEIGHT / 2);
    }

    @Override
    public float getX(){
        return x;
    }
    @Override
    public float getY(){
        return y;
    }
    @Override
    public Rectangle getBounds(){
        return coinBounds;
    }
    @Override
    public void setActive(boolean isActive){}
    @Override
    public boolean getIsActive(){
        return false;
    }

    public void update(float deltaTime,Vector3 manPosition) {
        stateTime = stateTime + deltaTime;

        if(isMagnetActive){
            // move two units per update towards the man
            this.manPosition.set(manPosition.x, manPosition.y);
            // sub changes the scratch vector in place to point from the coin to the man; angle()
            // gives that direction in degrees.
            float angle = this.manPosition.sub(getX(),getY()).angle();

            // Example: with the man straight above, the angle is 90, so the coin moves by (0, 2).
            this.shiftPosition(x + (float)Math.cos(Math.toRadians(angle)) * 2f,y + (float)Math.sin(Math.toRadians(angle)) * 2f);
        }
    }

    @Override
    public void update(float deltaTime, GameWorld world) {

    }

    @Override
    public void render(SpriteBatch batch) {
        // Hidden coins still update and move; they are only not drawn.
        if(canRender){
            TextureAtlas.AtlasSprite keyFrame  = (TextureAtlas.AtlasSprite) Assets.bananaAnim.getKeyFrame(stateTime,Animation.ANIMATION_LOOPING);
            keyFrame.setPosition(this.x - keyFrame.getWidth()/2,this.y - keyFrame.getHeight()/2);
            keyFrame.draw(batch);
        }
    }

    public void renderShapeOfCoins(OrthographicCamera cam){
    }
}
