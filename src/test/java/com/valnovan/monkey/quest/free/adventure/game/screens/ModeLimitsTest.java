/*
 * Runs the rope, time and distance modes to their ends with obstacles off, swinging through
 * RunSteps and reading the HUD text that its recording font captured. start calls recordText after
 * boot and before the run, so the first HUD frame is recorded.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameModes.ModeTypes;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;

import org.junit.Test;

/** Each limited mode ends at its limit, with the HUD text GameWorldRenderer draws for it. */
public class ModeLimitsTest {

	private GameHarness h;

	private GameScreen start(ModeTypes mode) {
		h = GameHarness.boot();
		SingletonMode.getInstance().setFirstTimeLogin(false);
		SingletonMode.getInstance().setCurrentMode(mode.modeName);
		SingletonMode.getInstance().obstaclesOn(false); // no bee to knock the man down: only the limit ends the run
		RunSteps.recordText();
		return RunSteps.start(h);
	}

	/** Swings until the run gives way to the results. */
	private void playOut(GameScreen run) {
		// At most 60 swings, stopping as soon as the run's screen is replaced.
		for (int i = 0; i < 60 && h.screen() == run; i++)
			RunSteps.swing(h, run);
		assertTrue(h.screen() instanceof HighscoreScreen);
		// The man is not dead, so the limit, not a fall, ended the run.
		assertFalse(run.world.isDied);
	}

	@Test
	public void ropeModeEndsOnATouchAfterItsFiveRopes() {
		GameScreen run = start(ModeTypes.ROPE_USAGE);
		// One frame draws the HUD before any rope is thrown.
		h.frame();
		assertTrue(RunSteps.text.contains("5 Ropes Remaining "));
		for (int i = 0; i < 5; i++)
			RunSteps.swing(h, run);
		assertEquals(5, run.world.currentRopesUsed);
		assertTrue(RunSteps.text.contains("0 Ropes Remaining "));
		assertSame(run, h.screen());
		// A grab with all five ropes used adds no rope and ends the run at once.
		RunSteps.grab(h, run);
		assertEquals(5, run.world.currentRopesUsed);
		assertTrue(h.screen() instanceof HighscoreScreen);
	}

	@Test
	public void timeModeEndsAfterItsSeconds() {
		GameScreen run = start(ModeTypes.TIME_30);
		playOut(run);
		// gameTime truncated is 30 when the results appear.
		assertEquals(30, (int) run.world.gameTime);
		assertTrue(RunSteps.text.contains("30 sec Remaining "));
		assertTrue(RunSteps.text.contains("0 sec Remaining "));
	}

	@Test
	public void distanceModeEndsPastItsMetres() {
		GameScreen run = start(ModeTypes.DISTANCE_1);
		GameWorld world = run.world;
		playOut(run);
		assertTrue(world.maxDistanceCovered > 1000);
		assertTrue(RunSteps.text.contains("Distance to go "));
		assertTrue(RunSteps.text.contains("1000 "));
	}
}
