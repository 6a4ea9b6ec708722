/*
 * Taps each MainMenuScreen button and checks the screen it opens, and that BACK from each returns
 * the same menu object. It also checks that the tutorial's two help pages link to each other and
 * to the menu.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;

import org.junit.Test;

public class MainMenuScreenTest {

	/**
	 * Reads a static MainMenuScreen bounds field by name.
	 */
	private static Rectangle bound(String name) {
		return GameHarness.field(MainMenuScreen.class, name);
	}

	@Test
	public void buttonsOpenTheirScreensExitFinishesAndBackAsksForAnAd() {
		GameHarness h = GameHarness.boot();
		MainMenuScreen menu = (MainMenuScreen) h.screen();
		h.frames(3);
		h.tap(GameHarness.<Rectangle>field(menu, "playBounds"));
		assertTrue(h.screen() instanceof ModeScreen);
		// These are parallel arrays: the button at each index must open the screen class at the
		// same index.
		String[] buttons = { "optionsBound", "shopBounds", "achievementBounds" };
		Class<?>[] opened = { OptionsScreen.class, ShopScreen.class, AchievementScreen.class };
		for (int i = 0; i < buttons.length; i++) {
			h.key(Keys.BACK);
			assertSame(menu, h.screen());
			h.frames(3);
			h.tap(bound(buttons[i]));
			assertTrue(buttons[i], opened[i].isInstance(h.screen()));
		}
		h.key(Keys.BACK);
		h.frames(3);
		h.calls.clear();
		// Exit keeps the menu shown, and the first call recorded after clearing must be finish.
		h.tap(bound("exitBounds"));
		assertSame(menu, h.screen());
		assertEquals("finish", h.calls.get(0));
		// BACK on the menu itself records the ad call with true.
		h.key(Keys.BACK);
		assertTrue(h.calls.contains("callChartBoosttrue"));
	}

	@Test
	public void tutorialPagesStepForwardBackAndToTheMenu() {
		GameHarness h = GameHarness.boot();
		MainMenuScreen menu = (MainMenuScreen) h.screen();
		h.frames(3);
		h.tap(bound("tutorialBounds"));
		HelpScreen1 first = (HelpScreen1) h.screen();
		h.tap(GameHarness.<Rectangle>field(HelpScreen1.class, "nextBounds"));
		assertTrue(h.screen() instanceof HelpScreen2);
		h.tap(GameHarness.<Rectangle>field(HelpScreen2.class, "backBounds"));
		assertSame(first, h.screen());
		h.tap(GameHarness.<Rectangle>field(HelpScreen1.class, "nextBounds"));
		h.tap(GameHarness.<Rectangle>field(HelpScreen2.class, "mainMenuBounds"));
		assertSame(menu, h.screen());
		h.frames(3);
		h.tap(bound("tutorialBounds"));
		h.tap(GameHarness.<Rectangle>field(HelpScreen1.class, "nextBounds"));
		// Next on the second page also leads back to the very same menu, just as its menu button
		// does.
		h.tap(GameHarness.<Rectangle>field(HelpScreen2.class, "nextBounds"));
		assertSame(menu, h.screen());
	}
}
