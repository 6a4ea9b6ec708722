/*
 * Magnet pickup without a physics body: a glowing sprite at (x, y) whose rectangle, twice the
 * sprite's size, callers test for pickup. setActive moves the pickup 2000 units ahead and starts
 * the effect. While it runs, update flags every cluster item whose bounds touch a 140 by 80 box
 * centred on the man, and it clears all flags when time runs out.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.Level;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.logic.PowerUp;
import com.valnovan.monkey.quest.free.adventure.game.utils.Animation;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

public class Magnet implements PowerUp {
	private Sprite spriteMagnet;
	private float time, x, y, stateTime;
	private boolean isActive;
	private final Rectangle magnetBounds;
	private Rectangle pullBounds;
	private AtlasSprite glow;

	public Magnet(float x, float y) {
		isActive = false;
		time = 0;
		pullBounds = new Rectangle();
		magnetBounds = new Rectangle();
		stateTime = 0;
		this.x = x;
		this.y = y;
		spriteMagnet = Assets.magnet;
		// The hit area is twice the sprite's width and height, anchored at (x, y) like the glow;
		// shiftPosition moves only its corner.
		magnetBounds.set(x, y, spriteMagnet.getWidth() * 2, spriteMagnet.getHeight() * 2);
	}

	@Override
	public void shiftPosition(float x, float y) {
		this.x = x;
		this.y = y;
		magnetBounds.setX(x);
		magnetBounds.setY(y);
	}

	@Override
	public Rectangle getBounds() {
		return magnetBounds;
	}

	@Override
	public void render(SpriteBatch batch) {
		glow = (AtlasSprite) Assets.glowAnim.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING);
		glow.setPosition(x, y);
		// The magnet is drawn 4 units in from the glow's corner, after it, so it sits on top.
		spriteMagnet.setPosition(x + 4, y + 4);
		glow.draw(batch);
		spriteMagnet.draw(batch);
	}

	public void showShape(OrthographicCamera cam) {
	}

	@Override
	public void setActive(boolean isActive) {
		// The height after the move is uniform in [30, 80).
		shiftPosition(x + 2000, Level.random.nextFloat() * 50 + 30);
		this.isActive = isActive;
		Assets.playSound(Assets.sound_magnet);
	}

	@Override
	public boolean getIsActive() {
		return isActive;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	public int getTimeLeft() {
		// Truncates toward zero: with getCurrentMagnet() of 1 the effect lasts 10 seconds, so
		// after 3.7 seconds this gives 6.
		return (int) (SingletonMode.getInstance().getCurrentMagnet() * 5 + 5 - time);
	}

	@Override
	public void update(float deltaTime, GameWorld world) {
		if (isActive) {
			pullBounds.set(world.man.getPosition().x - 70, world.man.getPosition().y - 40, 140, 80);
			time += deltaTime;
			for (int i = 0; i < world.level.cluster.size(); i++) {
				// Items are only flagged here; one that leaves the box stays pulled until the
				// whole effect ends.
				if (OverlapTester.overlapRectangles(pullBounds, world.level.cluster.get(i).getBounds())) {
					world.level.cluster.get(i).setMagnet(true);
				}
			}
			if (time > SingletonMode.getInstance().getCurrentMagnet() * 5 + 5) {
				time = 0;
				isActive = false;
				for (int i = 0; i < world.level.cluster.size(); i++) {
					world.level.cluster.get(i).setMagnet(false);
				}

			}
		}
		stateTime += deltaTime;
	}

}
