package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.logic.Obstacles;
import com.valnovan.monkey.quest.free.adventure.game.utils.Animation;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;

public class EvilBird implements Obstacles {
	private Body birdBody;
	public final Vector2 referencePosition = new Vector2();
	/**
	 * Both passed to createBox as the filter; with zero category and mask, Box2D lets this fixture
	 * collide with nothing.
	 */
	final short categoryBits = 0x0000;
	final short maskBits = 0x0000;
	public final float WIDTH = Assets.bird[0].getWidth(),
			HEIGHT = Assets.bird[0].getHeight() / 2, birdDensity = 5000.3f;
	private Rectangle bounds = new Rectangle();
	private World world;
	public float startingVelocity = -15;
	private int birdOccuranceTime = 1;
	float stateTime;

	public EvilBird(World world) {
		this.world = world;
		bounds.set(0 - WIDTH / 2, 0 - HEIGHT / 2, WIDTH, HEIGHT);
		stateTime = 0.0f;
		referencePosition.set(0, 0);
		init();
	}

	public EvilBird(World world, Vector2 position) {
		this.world = world;
		bounds.set(position.x - WIDTH / 2, position.y - HEIGHT / 2, WIDTH, HEIGHT);
		referencePosition.set(position);
		init();
	}

	public void init() {
		birdBody = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, WIDTH, HEIGHT,
				birdDensity, categoryBits, maskBits);
		// Gravity is off, so the bird keeps flying left at startingVelocity until moved.
		birdBody.setTransform(referencePosition, 0);
		birdBody.setGravityScale(0);
		birdBody.setFixedRotation(true);
		birdBody.setLinearVelocity(startingVelocity, 0);

	}

	public Body getBody(){
		return birdBody;
	}

	@Override
	public void render(SpriteBatch batch) {
		AtlasSprite animSprite = (AtlasSprite) Assets.birdAnim.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING);
		// Subtracting height/2.5 instead of height/2 draws the sprite 0.1 of its height above the
		// body centre.
		animSprite.setPosition(birdBody.getPosition().x - animSprite.getWidth() / 2,
				birdBody.getPosition().y - animSprite.getHeight() / 2.5f);
		animSprite.setOrigin(animSprite.getWidth() / 1.5f, animSprite.getHeight() / 2);
		animSprite.draw(batch);
	}

	@Override
	public float getX() {
		// The cached bounds are refreshed from the body on every call.
		bounds.setX(birdBody.getPosition().x - WIDTH / 2);
		return bounds.x;
	}

	@Override
	public float getY() {
		bounds.setY(birdBody.getPosition().y - HEIGHT / 2);
		return bounds.y;
	}

	@Override
	public Rectangle getBounds() {
		bounds.setX(birdBody.getPosition().x - WIDTH / 2);
		bounds.setY(birdBody.getPosition().y - HEIGHT / 2);
		return bounds;
	}

	@Override
	public void shiftPosition(float x, float y) {
		birdBody.setTransform(x, y, 0);
		birdBody.setLinearVelocity(startingVelocity, 0);
	}

	@Override
	public void update(float deltaTime, GameWorld world) {
		stateTime += deltaTime;
		// Checked once per 15 units of game time: the counter rises on each pass, so checks come
		// after 15, 30, 45 and so on. They happen only outside assist mode and after 1000 units of
		// distance. The bird is moved only if it is over three X_OCCURANCE_LIMITs behind the
		// chained body. It is placed X_OCCURANCE_LIMIT*(5-difficulty) from the man and 10 above
		// him, so difficulty 2 puts it three limits ahead, flying back towards him.
		if (world.gameTime > birdOccuranceTime * 15 && !world.assistMode && world.maxDistanceCovered>1000) {
			birdOccuranceTime++;
			// bring the bird back once it has fallen far behind the chained body
			if (birdBody.getPosition().x < world.man.getBodyToChain().getPosition().x
					- GameWorld.X_OCCURANCE_LIMIT * 3)
				shiftPosition(world.man.getPosition().x
						+ GameWorld.X_OCCURANCE_LIMIT
						* (5 - SingletonMode.getInstance().getDifficulty()), world.man
						.getPosition().y + 10);
		}

	}

}
