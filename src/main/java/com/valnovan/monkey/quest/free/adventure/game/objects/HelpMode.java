/*
 * Tutorial overlay: while active, each render steps the physics world by 1/steps seconds and draws
 * fading finger hints beside the first trees of the level, and above them in the second mode.
 * finish stops the hints and keeps stepping while shrinking steps, which lengthens each step,
 * until it reports the hand-over done.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.Level;

public class HelpMode {
	Level level;
	Sprite finger;
	Vector2 fingerPosition = new Vector2();
	float assetWidth, assetHeight, alpha = 1f;
	private boolean canRender = true;
	private float steps = 30f;
	private World world;
	GameWorld gameWorld;

	public HelpMode(World world, GameWorld gameWorld) {
		this.world = world;
		level = gameWorld.level;
		this.gameWorld = gameWorld;
		finger = new Sprite(Assets.finger);
		// Scales the finger from an 800 by 480 layout; a region 160 wide becomes 30 units.
		assetWidth = 150f * finger.getRegionWidth() / 800f;
		assetHeight = 67.5f * finger.getRegionHeight()
				/ 480f;
		finger.setSize(assetWidth, assetHeight);
	}

	public void render(SpriteBatch batch, boolean firstModeActive) {
		int maxTrees = 5;
		if (canRender) {
			world.step(1.0f / steps, 8, 3);
			// Hints go to at most the first five trees, fewer if the level has fewer.
			if (level.trees.size() <= 5)
				maxTrees = level.trees.size();
			for (int i = 0; i < maxTrees; i++) {
				// left finger
				fingerPosition.x = level.trees.get(i).getX();
				fingerPosition.y = level.trees.get(i).getHeight() / 2;
				finger.setPosition(fingerPosition.x + level.trees.get(i).getWidth() / 2,
						fingerPosition.y);
				if (firstModeActive) {
					// A hint is hidden once the chained body has passed its x.
					if (gameWorld.man.getBodyToChain().getPosition().x < finger.getX())
						finger.draw(batch, alpha);
				}
				else {
					finger.setX(finger.getX() + level.trees.get(i).getWidth() / 1.5f);
					if (gameWorld.man.getBodyToChain().getPosition().x < finger.getX())
						finger.draw(batch, alpha);

				}

				// top finger
				fingerPosition.y = level.trees.get(i).getHeight() * 1.1f;
				finger.setPosition(fingerPosition.x + level.trees.get(i).getWidth() / 2,
						fingerPosition.y);
				if (!firstModeActive) {
					finger.setX(finger.getX() + level.trees.get(i).getWidth() / 2);
					finger.draw(batch, alpha);
				}

				// Alpha falls by a quarter of the frame time per tree drawn, not per frame, and
				// wraps to 1 once it reaches zero.
				if (alpha <= 0)
					alpha = 1;
				else
					alpha -= Gdx.graphics.getDeltaTime() / 4;
			}
		}
	}

	public void increaseGameSpeed(int amount) {
		steps -= amount;
	}

	public boolean finish() {
		canRender = false;
		world.step(1.0f / steps, 8, 3);
		boolean reset = false;
		steps -= Gdx.graphics.getDeltaTime() * 10;
		// At 60 frames per second steps drops by 1/6 per call, so from 30 it takes about 30 calls
		// to pass 25; it is then pinned at 20 and each later call returns true.
		if (steps <= 25) {
			steps = 20;
			reset = true;
		}
		return reset;
	}
}
