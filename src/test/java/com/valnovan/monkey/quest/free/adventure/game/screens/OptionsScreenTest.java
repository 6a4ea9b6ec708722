/*
 * Opens OptionsScreen from the main menu, toggles its four boxes and checks the saved settings. It
 * also checks where its Play leads on a first run and after.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;

import org.junit.Test;

public class OptionsScreenTest {

	/**
	 * Returns the menu so a later check can require that same object to come back.
	 */
	private static MainMenuScreen openOptions(GameHarness h) {
		MainMenuScreen menu = (MainMenuScreen) h.screen();
		h.frames(3);
		h.tap(GameHarness.<Rectangle>field(MainMenuScreen.class, "optionsBound"));
		assertTrue(h.screen() instanceof OptionsScreen);
		h.frames(3);
		return menu;
	}

	private static void tap(GameHarness h, String bounds) {
		h.tap(GameHarness.<Rectangle>field(OptionsScreen.class, bounds));
	}

	@Test
	public void boxesToggleAndSaveEachSettingThenMainMenuReturns() {
		GameHarness h = GameHarness.boot();
		MainMenuScreen menu = openOptions(h);
		// Each setting is on after boot, so one tap on each box turns all four off.
		for (String box : new String[] { "left1Bounds", "left2Bounds", "left3Bounds", "left4Bounds" })
			tap(h, box);
		SingletonMode saved = GameHarness.restartSettings();
		assertFalse(saved.soundOn());
		assertFalse(saved.gameMusicOn());
		assertFalse(saved.obstaclesOn());
		assertFalse(saved.bloodOn());
		// A second tap turns obstacles back on, and that is saved as well.
		tap(h, "left3Bounds");
		assertTrue(GameHarness.restartSettings().obstaclesOn());
		tap(h, "mainMenuBounds");
		assertSame(menu, h.screen());
	}

	@Test
	public void playOpensTheTutorialOnAFirstRunAndAGameOtherwise() {
		GameHarness h = GameHarness.boot();
		openOptions(h);
		tap(h, "playBounds");
		// On a first run, Play opens the tutorial.
		assertTrue(h.screen() instanceof HelpScreen1);
		SingletonMode.getInstance().setFirstTimeLogin(false);
		h.tap(GameHarness.<Rectangle>field(HelpScreen1.class, "mainMenuBounds"));
		openOptions(h);
		tap(h, "playBounds");
		assertTrue(h.screen() instanceof FakeScreen);
		// Otherwise a FakeScreen comes first, then a GameScreen whose world has assist mode off.
		GameScreen run = h.framesUntil(GameScreen.class, 2);
		assertFalse(run.world.assistMode);
	}
}
