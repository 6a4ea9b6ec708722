/*
 * Runs with obstacles on and off. With them on, it checks where the bee is put back once the man
 * passes it and that the bird cuts a rope it touches. With them off, it checks that none exist and
 * that the run still ends.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.objects.EvilBird;

import org.junit.Test;

/** Obstacles on, the bird cuts a rope it touches and the bee comes back; off, a run has none. */
public class ObstaclesTest {

	@Test
	public void birdCutsARopeItTouchesAndTheBeeComesBackAheadOfTheManOnceHePassesIt() {
		GameHarness h = GameHarness.boot();
		SingletonMode.getInstance().setFirstTimeLogin(false);
		GameScreen run = RunSteps.start(h);
		GameWorld world = run.world;
		// The bee's body is lifted out of his way (a bump can knock him down) until he is two limits past it.
		Body bee = GameHarness.field(world.bee, "body");
		bee.setTransform(world.bee.getX(), 400, 0);
		// Swinging stops once the man is past this x, or after 40 swings: with the bee at 300 and
		// a limit of 200, that x is 750.
		float passed = world.bee.getX() + 2 * GameWorld.X_OCCURANCE_LIMIT + 50;
		for (int i = 0; i < 40 && h.screen() == run && world.man.getPosition().x < passed; i++)
			RunSteps.swing(h, run);
		// By then the bee is ahead again, its body moved to its x and lowered from 400 to below
		// 80, with its bounds centred on it.
		assertTrue(world.bee.getX() > world.man.getPosition().x);
		assertEquals(world.bee.getX(), bee.getPosition().x, 0.01f);
		assertTrue(bee.getPosition().y < 80);
		Rectangle bounds = world.bee.getBounds();
		assertEquals(world.bee.getX(), bounds.x + bounds.width / 2, 0.01f);
		assertEquals(world.bee.getY(), bounds.y + bounds.height / 2, 0.01f);

		RunSteps.grab(h, run);
		h.frames(5);
		assertTrue(world.chain.isActive());
		// The bird is put on the middle link with the link's velocity, so the next frame brings
		// them together.
		Body link = world.chain.links.get(world.chain.links.size() / 2);
		EvilBird bird = GameHarness.field(world, "bird");
		bird.getBody().setTransform(link.getPosition(), 0);
		bird.getBody().setLinearVelocity(link.getLinearVelocity());
		h.frame();
		assertFalse(world.chain.isActive());
		int ropes = world.currentRopesUsed;
		// Moved back to its reference position, away from the next rope.
		bird.shiftPosition(bird.referencePosition.x, bird.referencePosition.y);
		RunSteps.grab(h, run);
		// The cut rope stays counted, and the new grab adds one.
		assertEquals(ropes + 1, world.currentRopesUsed);
		assertTrue(world.chain.isActive());
	}

	@Test
	public void withObstaclesOffARunPlaysWithNoneOfThem() {
		GameHarness h = GameHarness.boot();
		SingletonMode.getInstance().setFirstTimeLogin(false);
		SingletonMode.getInstance().obstaclesOn(false);
		GameScreen run = RunSteps.start(h);
		GameWorld world = run.world;
		// The airplane and the balloon are switched off as well: all four are null.
		assertNull(world.airPlane);
		assertNull(world.bee);
		assertNull(GameHarness.field(world, "bird"));
		assertNull(GameHarness.field(world, "balloon"));
		for (int i = 0; i < 3; i++)
			RunSteps.swing(h, run);
		assertEquals(3, world.currentRopesUsed);
		// After three swings the run still reaches the results within 300 frames.
		h.framesUntil(HighscoreScreen.class, 300);
	}
}
