/*
 * Plays the assisted first run to its end. The test records the text the game draws and swaps the
 * renderer's batch to count finger hints. It then swings the assisted number of ropes through
 * RunSteps and waits for assist mode to switch off.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.GameWorldRenderer;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;

import org.junit.Test;

/** The first run is assisted, and finishing the assist clears first-time login. */
public class FirstRunTest {

	@Test
	public void firstRunIsAssistedUntilItsFourRopesThenFirstTimeLoginIsCleared() throws Exception {
		GameHarness h = GameHarness.boot();
		assertTrue(SingletonMode.getInstance().getFirstTimeLogin());
		// Recording starts before the run so hint text drawn from its first frame is captured.
		RunSteps.recordText();
		GameScreen run = RunSteps.start(h);
		GameWorld world = run.world;
		assertTrue(world.assistMode);
		assertNotNull(world.helpMode);

		// Count the finger hints the renderer draws; the world only moves by HelpMode's steps.
		final Sprite finger = GameHarness.field(world.helpMode, "finger");
		final int[] fingers = { 0 };
		java.lang.reflect.Field batch = GameWorldRenderer.class.getDeclaredField("batch");
		batch.setAccessible(true);
		// The renderer's private batch is replaced by reflection. Its draw counts calls whose
		// vertex array is the finger sprite's own array, compared by identity.
		batch.set(run.renderer, new SpriteBatch() {
			@Override
			public void draw(Texture texture, float[] vertices, int offset, int count) {
				if (vertices == finger.getVertices())
					fingers[0]++;
				super.draw(texture, vertices, offset, count);
			}
		});
		// During the first 15 frames the man must fall, so y drops while the finger hint is drawn.
		float y = world.man.getPosition().y;
		h.frames(15);
		assertTrue(fingers[0] > 0);
		assertTrue(world.man.getPosition().y < y);
		assertTrue(RunSteps.text.contains("Tap a tree to build a rope "));

		for (int i = 0; i < world.numAssist; i++)
			RunSteps.swing(h, run);
		assertTrue(RunSteps.text.contains("Good Job . Tap anywhere to release the rope "));
		// Assist mode may end a few frames after the last swing, so up to 30 frames are allowed.
		for (int i = 0; i < 30 && world.assistMode; i++)
			h.frame();
		assertFalse(world.assistMode);
		assertTrue(RunSteps.text.contains("Awesome. Now you are ready to go. GOOD LUCK"));
		// A reload from preferences shows first-time login was saved as false, and the run screen
		// stays current.
		assertFalse(GameHarness.restartSettings().getFirstTimeLogin());
		assertSame(run, h.screen());
	}
}
