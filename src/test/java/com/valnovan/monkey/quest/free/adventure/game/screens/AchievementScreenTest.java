/*
 * Checks the achievements list and an achievement reached during a run. The first test saves tier
 * counts, opens the list from the main menu, counts its check images and returns to the same menu
 * object. The second starts a run with 501 coins and reads the message, tier and bonus the world
 * sets.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.utils.Achievements;

import org.junit.Test;

public class AchievementScreenTest {

	@Test
	public void listsAll23RowsAndCountsTheSavedTiersAsCompleted() {
		GameHarness h = GameHarness.boot();
		SingletonMode saved = SingletonMode.getInstance();
		saved.setDistanceAchievement(6);
		saved.setTimeAchievement(1);
		saved.setCoinAchievement(2);
		MainMenuScreen menu = (MainMenuScreen) h.screen();
		h.frames(3);
		h.tap(GameHarness.<Rectangle>field(MainMenuScreen.class, "achievementBounds"));
		AchievementScreen screen = (AchievementScreen) h.screen();
		AchievementsStage stage = GameHarness.field(screen, "achievementsStage");
		// Completed is the sum of the saved tiers: 6 distance + 1 time + 2 coin = 9.
		assertEquals(9, stage.getAchievemntCompleted());
		int rows = 0, checked = 0;
		for (Actor cell : GameHarness.<Table>field(stage, "table").getChildren()) {
			// Each row's state is an image of Assets.checkBox or Assets.checkSign, and other cells
			// are skipped. rows counts all 23 rows, and checked must match the 9 completed.
			if (!(cell instanceof Image) || !(((Image) cell).getDrawable() instanceof TextureRegionDrawable))
				continue;
			Object region = ((TextureRegionDrawable) ((Image) cell).getDrawable()).getRegion();
			rows += region == Assets.checkBox || region == Assets.checkSign ? 1 : 0;
			checked += region == Assets.checkSign ? 1 : 0;
		}
		assertEquals(23, rows);
		assertEquals(9, checked);
		h.frames(2);
		h.tap(GameHarness.<Rectangle>field(screen, "mainMenuBounds"));
		assertSame(menu, h.screen());
	}

	@Test
	public void aTierPassedDuringARunShowsItsMessageAndAddsItsBonus() {
		GameHarness h = GameHarness.boot();
		SingletonMode.getInstance().setFirstTimeLogin(false);
		SingletonMode.getInstance().setCurrentCoins(501);
		GameScreen run = RunSteps.start(h);
		h.frames(2);
		GameWorld world = run.world;
		// 501 coins reaches the first total-coin tier. Within two frames the world shows COIN_1's
		// message, records tier 1 and sets the score to COIN_1's bonus.
		assertEquals(Achievements.CoinAchievementTotal.COIN_1.message, world.achievements.message);
		assertEquals(1, world.achievements.currentCoinAchievementTotal);
		assertEquals(Achievements.CoinAchievementTotal.COIN_1.extraCoins, world.score);
	}
}
