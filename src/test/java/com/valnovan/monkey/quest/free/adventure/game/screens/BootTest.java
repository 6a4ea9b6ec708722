/*
 * Boots RopeFly in the headless harness and checks the start order: company screen, then loading
 * screen, then main menu. Once loading ends, assets such as the six trees are filled in.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;

import org.junit.Test;

public class BootTest {

	@Test
	public void companyThenLoadingThenMainMenuWithAssetsFilled() {
		GameHarness harness = new GameHarness();
		harness.game.create();
		assertTrue(harness.screen() instanceof CompanyScreen);
		harness.frames(55); // about 1.8 s
		assertTrue(harness.screen() instanceof CompanyScreen);
		// Ten more frames (65 in all, about 2.2 s) reach the loading screen, so the company screen
		// ends between 1.8 and 2.2 s.
		harness.frames(10);
		assertTrue(harness.screen() instanceof LoadingScreen);
		harness.framesUntil(MainMenuScreen.class, 2000);
		assertNotNull(Assets.newItems);
		assertNotNull(Assets.buttonFont);
		assertEquals(6, Assets.tree.length);
		assertNotNull(Assets.tree[5]);
		assertNotNull(Assets.waterSplash);
		harness.frames(5);
	}
}
