/*
 * Pauses a run by the pause square or by BACK and works PausedScreen's buttons. It checks the
 * figures shown, the sound switch, and where resume, retry and the menu button lead.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;

import org.junit.Test;

/** The pause square or BACK opens PausedScreen; its buttons resume, retry, leave, and switch sound. */
public class PausedScreenTest {

	private static Rectangle button(String name) {
		return GameHarness.field(PausedScreen.class, name);
	}

	/**
	 * recordText comes after boot and before the run, so all HUD text is captured.
	 */
	private static GameScreen start(GameHarness h) {
		SingletonMode.getInstance().setFirstTimeLogin(false);
		RunSteps.recordText();
		return RunSteps.start(h);
	}

	@Test
	public void pauseSquareShowsTheRunAndResumeGoesOnWithItWithSoundOffOrOn() {
		GameHarness h = GameHarness.boot();
		GameScreen run = start(h);
		GameWorld world = run.world;
		RunSteps.swing(h, run);
		h.tap(25, 25);
		assertTrue(h.screen() instanceof PausedScreen);
		float time = world.gameTime;
		// Cleared so that only text drawn while paused is checked.
		RunSteps.text.clear();
		h.frames(3);
		// gameTime stays frozen over three paused frames.
		assertEquals(time, world.gameTime, 0);
		// The paused screen shows distance as whole metres followed by m, time as whole seconds
		// followed by sec, and the score.
		assertTrue(RunSteps.text.contains((int) world.maxDistanceCovered + " m"));
		assertTrue(RunSteps.text.contains((int) time + " sec"));
		assertTrue(RunSteps.text.contains("" + world.score));

		// One sound button switches both sound and music, off and then on again.
		h.tap(button("soundBounds"));
		assertFalse(SingletonMode.getInstance().soundOn());
		assertFalse(SingletonMode.getInstance().gameMusicOn());
		h.tap(button("resumeBounds"));
		// Resume returns to the same run, whose time then moves on.
		assertSame(run, h.screen());
		h.frames(3);
		assertTrue(world.gameTime > time);
		h.key(Keys.BACK);
		assertTrue(h.screen() instanceof PausedScreen);
		h.tap(button("soundBounds"));
		assertTrue(SingletonMode.getInstance().soundOn());
		assertTrue(SingletonMode.getInstance().gameMusicOn());
		h.tap(button("resumeBounds"));
		assertSame(run, h.screen());
	}

	@Test
	public void backPausesRetryStartsANewRunAndMenuLeavesIt() {
		GameHarness h = GameHarness.boot();
		GameScreen run = start(h);
		h.key(Keys.BACK);
		assertTrue(h.screen() instanceof PausedScreen);
		h.frames(3);
		h.tap(button("retryBounds"));
		GameScreen retry = h.framesUntil(GameScreen.class, 2);
		// Retry builds a new GameScreen, whose own Play must be tapped before it can be paused.
		assertNotSame(run, retry);
		h.tap(GameHarness.<Rectangle>field(GameScreen.class, "playBounds"));
		h.tap(25, 25);
		assertTrue(h.screen() instanceof PausedScreen);
		h.frames(3);
		h.tap(button("mainMenuBounds"));
		assertTrue(h.screen() instanceof MainMenuScreen);
	}
}
