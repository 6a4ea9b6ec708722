/*
 * Hot-air balloon power-up: a gravity-free dynamic body drifting right at 18 units per second,
 * drawn with a looping fan animation on top. setActive connects it and speeds it up. update times
 * the connection, then ends it and makes the balloon sink. Once it is past a set lead on the man,
 * or below -50, it is moved back behind him.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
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

public class HotBalloon implements PowerUp {
	private Sprite balloonSprite;
	private Body balloonBody;
	private World world;
	private static float VELOCITY_X = 18;
	private float time;
	private boolean chainConnected;
	private AtlasSprite fan;
	private float stateTime;

	public HotBalloon(World world, float x, float y) {
		this.world = world;
		initSprite();
		initBody(x, y);
	}

	private void initSprite() {
		balloonSprite = new Sprite();
		balloonSprite.set(Assets.hotBalloon);
		// Scales the texture by 0.1875, so a 320-pixel-wide image becomes 60 units; the body is
		// sized from these values, so this must run before initBody.
		balloonSprite.setSize(Assets.hotBalloon.getWidth() * 0.1875f, Assets.hotBalloon.getHeight()
				* 0.1875f);
	}

	private void initBody(float x, float y) {
		balloonBody = Box2dUtils.createBoxPhysicsFiltered(world, BodyDef.BodyType.DynamicBody,
				balloonSprite.getWidth(), balloonSprite.getHeight(), 100f, "data/hotBalloon.json",
				"balloon", (short) 0x0000, (short) 0x0000, (short) 0xFFFF);
		balloonBody.setGravityScale(0);
		shiftPosition(x, y);
		// A string tag so code holding only the Body can tell it is the balloon.
		balloonBody.setUserData("HOTBALLOON");
		balloonBody.setFixedRotation(true);
	}

	@Override
	public float getX() {
		return balloonBody.getPosition().x;
	}

	@Override
	public float getY() {
		return balloonBody.getPosition().y;
	}

	@Override
	public Rectangle getBounds() {
		// Always null: this power-up gives its position through the body, not a rectangle.
		return null;
	}

	@Override
	public void shiftPosition(float x, float y) {
		balloonBody.setTransform(x, y, 0);
		// Every reposition also resets the velocity to (18, 0), cancelling any sinking or boost.
		balloonBody.setLinearVelocity(VELOCITY_X, 0);
	}

	@Override
	public void setActive(boolean isActive) {
		chainConnected = true;
		// Keeps the vertical speed and raises the horizontal speed to 1.5 times 18, that is 27.
		balloonBody.setLinearVelocity(VELOCITY_X * 1.5f, balloonBody.getLinearVelocity().y);
		Assets.playSound(Assets.sound_powerup);
	}

	@Override
	public boolean getIsActive() {
		return this.chainConnected;
	}

	@Override
	public void render(SpriteBatch batch) {
		// placement of hot balloon
		balloonSprite.setOrigin(balloonSprite.getWidth() / 2, balloonSprite.getHeight() / 2);
		balloonSprite.setPosition(balloonBody.getPosition().x - balloonSprite.getWidth() / 2,
				balloonBody.getPosition().y - balloonSprite.getHeight() / 2);
		balloonSprite.draw(batch);

		// the fan animation
		fan = (AtlasSprite) Assets.hotBalloonAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING);
		fan.setPosition(balloonSprite.getX(), balloonSprite.getY());
		fan.draw(batch);
	}

	@Override
	public void update(float deltaTime, GameWorld world) {
		// Check if effect is active
		if (chainConnected) {
			time += deltaTime;
			// The effect lasts getCurrentHotAirBalloon() * 5 + 5 seconds; a value of 2 gives 15
			// seconds, after which the balloon is given a downward speed of 15.
			if (time > SingletonMode.getInstance().getCurrentHotAirBalloon() * 5 + 5) {
				time = 0;
				chainConnected = false;
				balloonBody.setLinearVelocity(balloonBody.getLinearVelocity().x, -15);
			}
		}
		stateTime += deltaTime;
		// The respawn x lies X_OCCURANCE_LIMIT * (difficulty + 1) * 3 behind the man, so
		// difficulty 1 puts it six limits back; the height is uniform in [80, 170).
		if (balloonBody.getPosition().x > world.man.getPosition().x + GameWorld.X_OCCURANCE_LIMIT
				|| balloonBody.getPosition().y < -50)
			shiftPosition(world.man.getPosition().x
					- GameWorld.X_OCCURANCE_LIMIT
					* (SingletonMode.getInstance().getDifficulty() + 1) * 3,
					Level.random.nextFloat() * 90 + 80);

	}

	public Body getBodyToChain() {
		return balloonBody;
	}
}
