/*
 * Checks that HighscoreScreen stores a run's best under the current mode in SingletonMode, and
 * that its buttons open the main menu or the store.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameModes.ModeTypes;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;

import org.junit.Test;

public class HighscoreScreenTest {

	@Test
	public void storesTheRunUnderItsModeThenOpensMenuOrStore() {
		GameHarness h = GameHarness.boot();
		SpriteBatch batch = GameHarness.field(h.screen(), "batch");
		SingletonMode settings = SingletonMode.getInstance();

		settings.setCurrentMode(ModeTypes.DISTANCE_2.modeName);
		h.game.setScreen(new HighscoreScreen(h.game, batch, 2003.7f, 95, 0, false));
		h.frames(2);
		// In DISTANCE_2 the stored best is the second constructor argument, 95, not the 2003.7
		// distance.
		assertEquals(95, settings.getBestScore(ModeTypes.DISTANCE_2));
		h.tap(GameHarness.<Rectangle>field(HighscoreScreen.class, "mainMenuBounds"));
		assertTrue(h.screen() instanceof MainMenuScreen);

		settings.setCurrentMode(ModeTypes.FREE_STYLE.modeName);
		h.game.setScreen(new HighscoreScreen(h.game, batch, 321.9f, 40, 17, true));
		h.frames(2);
		// In free style the best is the distance truncated, so 321.9 gives 321. It is read back
		// through GameHarness.restartSettings rather than the live instance.
		assertEquals(321, GameHarness.restartSettings().getBestScore(ModeTypes.FREE_STYLE));
		h.game.setScreen(new HighscoreScreen(h.game, batch, 150.2f, 20, 3, true));
		assertEquals(321, SingletonMode.getInstance().getBestScore(ModeTypes.FREE_STYLE)); // a shorter run keeps the best
		h.tap(GameHarness.<Rectangle>field(HighscoreScreen.class, "storeBounds"));
		assertTrue(h.screen() instanceof ShopScreen);
		h.frames(2);
	}
}
