/*
 * Checks SingletonMode's stored settings. Every value set through it must be read back by a new
 * instance over the same preferences. The rope, time and distance limits must follow the current
 * mode. restartSettings clears the cached singleton so getInstance loads again, and
 * resetPreferences first empties the stored files.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import static org.junit.Assert.*;

import com.valnovan.monkey.quest.free.adventure.game.GameModes.ModeTypes;

import org.junit.Test;

public class SingletonModeTest {

	@Test
	public void settingsAndProgressSurviveARestart() {
		GameHarness.boot();
		SingletonMode s = SingletonMode.getInstance();
		s.soundOn(false);
		s.gameMusicOn(false);
		s.obstaclesOn(false);
		s.bloodOn(false);
		s.setCurrentMode(ModeTypes.TIME_60.modeName);
		s.setDifficulty(2);
		s.setCurrentCharacter(1);
		s.setCurrentDayTime(3);
		s.setCurrentRope(2);
		s.setCurrentMagnet(1);
		s.setCurrentAirplane(2);
		s.setCurrentHotAirBalloon(3);
		s.setDayTime("dayTime3", true);
		s.setCharacter("character1", true);
		s.setRop("rop2", true);
		s.setCurrentCoins(1234);
		s.setBestScore(ModeTypes.DISTANCE_2, 321);
		s.setCoinAchievement(1);
		s.setCoinAchievementTotal(2);
		s.setDistanceAchievement(3);
		s.setTimeAchievement(4);
		s.setFirstTimeLogin(false);
		s.setTapJoyIntestitialNumber(7);

		// r is built only from what s saved; assertNotSame proves a reload happened rather than a
		// cached object being returned.
		SingletonMode r = GameHarness.restartSettings();
		assertNotSame(s, r);
		assertFalse(r.soundOn() || r.gameMusicOn() || r.obstaclesOn() || r.bloodOn());
		assertEquals("60 sec", r.getMode());
		assertEquals(2, r.getDifficulty());
		assertEquals(1, r.getCurrentCharacter());
		assertEquals(3, r.getCurrentDayTime());
		assertEquals(2, r.getCurrentRope());
		assertEquals(1, r.getCurrentMagnet());
		assertEquals(2, r.getCurrentAirplane());
		assertEquals(3, r.getCurrentHotAirBalloon());
		// Unlocks are per item. dayTime3, character1 and rop2 were set, while their neighbours
		// dayTime1, character2 and rope1 must stay locked.
		assertTrue(r.isdayTimeUnLocked(3) && r.isCharacterUnLocked(1) && r.isRopeUnLocked(2));
		assertFalse(r.isdayTimeUnLocked(1) || r.isCharacterUnLocked(2) || r.isRopeUnLocked(1));
		assertEquals(1234, r.getCurrentCoins());
		assertEquals(321, r.getBestScore(ModeTypes.DISTANCE_2));
		assertEquals(1, r.getCoinAchievement());
		assertEquals(2, r.getCoinAchievementTotal());
		assertEquals(3, r.getDistanceAchievement());
		assertEquals(4, r.getTimeAchievement());
		assertFalse(r.getFirstTimeLogin());
		assertEquals(7, r.getTapJoyIntestitialNumber());
	}

	@Test
	public void modeLimitsFollowTheCurrentMode() {
		GameHarness.resetPreferences();
		SingletonMode s = SingletonMode.getInstance();
		// Integer.MAX_VALUE marks a measure with no limit in that mode.
		int n = Integer.MAX_VALUE;
		// ropes, seconds, metres for each mode in ModeTypes order
		int[][] limits = { { n, n, n }, { 5, n, n }, { n, 30, n }, { n, 60, n }, { n, 90, n }, { n, n, 1000 },
				{ n, n, 2000 }, { n, n, 3000 } };
		for (ModeTypes mode : ModeTypes.values()) {
			s.setCurrentMode(mode.modeName);
			// limits is indexed by ordinal, so a new mode without its own row makes this throw
			// ArrayIndexOutOfBoundsException.
			int[] limit = limits[mode.ordinal()];
			assertEquals(mode.modeName, limit[0], s.getMaxRopeUsed());
			assertEquals(mode.modeName, limit[1], s.maxTime());
			assertEquals(mode.modeName, limit[2], s.maxDistance());
		}
	}
}
