/*
 * Feeds Achievements.checkAchievements fixed figures on a GameWorld built directly, and checks
 * which tiers advance and what each advance adds to the world's score.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;

import org.junit.Test;

public class AchievementsTest {

	@Test
	public void thresholdsAreStrictAndEachLadderAdvancesOneTierPerCall() {
		GameHarness h = GameHarness.boot();
		SpriteBatch batch = GameHarness.field(h.screen(), "batch");
		GameWorld world = new GameWorld(h.game, batch);
		Achievements a = world.achievements;
		batch.begin();
		// Values equal to the first thresholds, 500, 60 and 50, advance nothing.
		a.checkAchievements(500, 60, 0, 50, batch);
		assertEquals(0, a.currentDistanceAchievement + a.currentTimeAchievement + a.currentCoinAchievement
				+ a.currentCoinAchievementTotal);
		assertEquals(0, world.score);

		a.checkAchievements(2001, 61, 0, 51, batch);
		assertEquals(1, a.currentDistanceAchievement);
		assertEquals(1, a.currentTimeAchievement);
		assertEquals(1, a.currentCoinAchievement);
		assertEquals(0, a.currentCoinAchievementTotal);
		assertEquals(50 + 10 + 10, world.score);
		assertEquals(Achievements.DistanceAchievements.Distance1.message, a.message);

		for (int call = 0; call < 3; call++)
			a.checkAchievements(2001, 61, 0, 51, batch);
		// Only two of the three calls advance distance, adding 100 then 150, so tier 4 needs more
		// than 2001. Time and coins stay at 1.
		assertEquals(3, a.currentDistanceAchievement);
		assertEquals(1, a.currentTimeAchievement);
		assertEquals(1, a.currentCoinAchievement);
		assertEquals(70 + 100 + 150, world.score);

		a.currentDistanceAchievement = 7;
		a.checkAchievements(20000, 61, 0, 51, batch);
		a.checkAchievements(20000, 61, 0, 51, batch);
		// From tier 7, two calls at 20000 reach only tier 8, adding 500; tier 8 does not advance
		// further.
		assertEquals(8, a.currentDistanceAchievement);
		assertEquals(320 + 500, world.score);
		batch.end();
	}
}
