/*
 * Steps every ModeScreen selector with its arrows and checks what SingletonMode saves, using a
 * batch spy to tell whether a choice is drawn locked. It then leaves for the menu, comes back, and
 * starts a run.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameModes.ModeTypes;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;

import org.junit.Test;

public class ModeScreenTest {
	/** Counts the lock pictures drawn. */
	static class LockSpy extends SpriteBatch {
		int locks;

		/**
		 * Only this five-argument draw overload is counted, and the lock is matched by identity
		 * with Assets.lock.
		 */
		@Override
		public void draw(TextureRegion region, float x, float y, float width, float height) {
			if (region == Assets.lock)
				locks++;
			super.draw(region, x, y, width, height);
		}
	}

	static Rectangle at(String name) {
		return GameHarness.field(ModeScreen.class, name);
	}

	/** Taps an arrow, then reports whether the next frame draws the lock. */
	static boolean tapShowsLock(GameHarness h, LockSpy spy, String arrow) {
		h.tap(at(arrow));
		// Reset after the tap so only the next frame's draws count.
		spy.locks = 0;
		h.frame();
		return spy.locks > 0;
	}

	@Test
	public void arrowsStepAndSaveEachChoiceThenMenuAndPlay() {
		GameHarness h = GameHarness.boot();
		SingletonMode s = SingletonMode.getInstance();
		s.setFirstTimeLogin(false);
		MainMenuScreen menu = (MainMenuScreen) h.screen();
		LockSpy spy = new LockSpy();
		// ModeScreen draws with the menu's batch, so the spy sees its frames too.
		menu.batch = spy;
		h.frames(3);
		h.tap(GameHarness.<Rectangle>field(menu, "playBounds"));
		ModeScreen mode = (ModeScreen) h.screen();
		h.frames(3);

		// Mode right steps through ModeTypes in order, saving each name. Past the last it wraps to
		// the first, Free Style, and left from there wraps to the last, 3000 m.
		for (ModeTypes type : ModeTypes.values()) {
			assertEquals(type.modeName, s.getMode());
			h.tap(at("modeUpperRight"));
		}
		assertEquals("Free Style", s.getMode());
		h.tap(at("modeUpperLeft"));
		assertEquals("3000 m", s.getMode());
		// Difficulty steps 0, 1, 2 and wraps; left from 0 gives 2.
		for (int difficulty : new int[] { 1, 2, 0 }) {
			h.tap(at("modeLowerRight"));
			assertEquals(difficulty, s.getDifficulty());
		}
		h.tap(at("modeLowerLeft"));
		assertEquals(2, s.getDifficulty());

		h.tap(at("dayTimeBound"));
		// A locked choice is still saved: day time 1 draws the lock yet becomes current.
		assertTrue(tapShowsLock(h, spy, "rightBounds"));
		assertEquals(1, s.getCurrentDayTime());
		assertFalse(tapShowsLock(h, spy, "leftBounds"));
		assertEquals(0, s.getCurrentDayTime());
		h.tap(at("characterBounds"));
		// Left from character 0 wraps to 2, which is locked.
		assertTrue(tapShowsLock(h, spy, "leftBounds"));
		assertEquals(2, s.getCurrentCharacter());
		h.tap(at("ropeBounds"));
		assertTrue(tapShowsLock(h, spy, "rightBounds"));
		assertEquals(1, s.getCurrentRope());
		h.tap(at("powerUpBounds"));
		// The power-up choice is read from the screen's own field: it goes 0, 1, 2 and wraps both
		// ways.
		for (int powerUp : new int[] { 1, 2, 0 }) {
			h.tap(at("rightBounds"));
			assertEquals(powerUp, (int) GameHarness.<Integer>field(mode, "currentPowerUp"));
		}
		h.tap(at("leftBounds"));
		assertEquals(2, (int) GameHarness.<Integer>field(mode, "currentPowerUp"));

		h.tap(at("mainMenuBounds"));
		assertSame(menu, h.screen());
		h.frames(3);
		h.tap(GameHarness.<Rectangle>field(menu, "playBounds"));
		assertEquals("3000 m", ((ModeScreen) h.screen()).currentMode);
		h.frames(3);
		h.tap(at("playBounds"));
		assertTrue(h.screen() instanceof FakeScreen);
		h.frame();
		assertNull(((GameScreen) h.screen()).world.magnet); // no magnet outside free style
	}
}
