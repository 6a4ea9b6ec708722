/*
 * Opens ShopScreen from the main menu with a set coin balance. It checks that buying unlocks,
 * selects and charges, that coins are reread on resume, and that too few coins buy nothing.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;

import org.junit.Test;

public class ShopScreenTest {
	GameHarness h;
	SingletonMode s;

	static Rectangle at(String name) {
		return GameHarness.field(ShopScreen.class, name);
	}

	/** Boots with the given coins and opens the store from the main menu. */
	MainMenuScreen openStore(int coins) {
		h = GameHarness.boot();
		s = SingletonMode.getInstance();
		// Coins are set before the store opens so it sees them.
		s.setCurrentCoins(coins);
		MainMenuScreen menu = (MainMenuScreen) h.screen();
		h.frames(3);
		h.tap(GameHarness.<Rectangle>field(MainMenuScreen.class, "shopBounds"));
		assertTrue(h.screen() instanceof ShopScreen);
		h.frames(3);
		return menu;
	}

	@Test
	public void buyUnlocksSelectsAndChargesThenMenuAndResume() {
		MainMenuScreen menu = openStore(5000);
		h.tap(at("rightBounds")); // day time tab is open: Noon, 500
		h.tap(at("buyBounds"));
		// Buying both unlocks the item and makes it current: 5000 minus 500 leaves 4500.
		assertTrue(s.isdayTimeUnLocked(1));
		assertEquals(1, s.getCurrentDayTime());
		assertEquals(4500, s.getCurrentCoins());
		h.tap(at("characterBounds"));
		h.tap(at("leftBounds")); // Cow, 2000
		h.tap(at("buyBounds"));
		assertTrue(s.isCharacterUnLocked(2));
		assertEquals(2, s.getCurrentCharacter());
		// Cow costs 2000, so 4500 minus 2000 leaves 2500.
		assertEquals(2500, s.getCurrentCoins());
		h.tap(at("ropeBounds"));
		h.tap(at("rightBounds")); // Liana, 500
		h.tap(at("buyBounds"));
		assertTrue(s.isRopeUnLocked(1));
		assertEquals(1, s.getCurrentRope());
		assertEquals(2000, s.getCurrentCoins());

		// coins stored from outside the game (e.g. an offer) are read back on resume
		Preferences stored = GameHarness.field(s, "preferences");
		stored.putInteger("coins", 2300);
		h.game.pause();
		h.game.resume();
		// The 2000 held in memory is replaced by the stored 2300 after pause and resume.
		assertEquals(2300, s.getCurrentCoins());

		h.tap(at("mainMenuBounds"));
		assertSame(menu, h.screen());
	}

	@Test
	public void powerUpLevelsCostLevelTimes50Plus50UpToThreeAndTooFewCoinsBuyNothing() {
		openStore(450);
		h.tap(at("powerUpBounds")); // magnet
		for (int level = 1; level <= 4; level++) {
			h.tap(at("buyBounds"));
			// Each magnet level costs the current level times 50 plus 50, so levels 0, 1 and 2
			// cost 50, 100 and 150. A fourth tap at level 3 changes nothing.
			assertEquals(Math.min(level, 3), s.getCurrentMagnet());
		}
		assertEquals(450 - 50 - 100 - 150, s.getCurrentCoins()); // nothing charged at the cap
		h.tap(at("dayTimeBound"));
		h.tap(at("rightBounds")); // Noon, 500
		h.tap(at("buyBounds"));
		assertFalse(s.isdayTimeUnLocked(1));
		// The remaining 150 is short of 500, so Noon stays locked and nothing is charged.
		assertEquals(150, s.getCurrentCoins());
	}
}
