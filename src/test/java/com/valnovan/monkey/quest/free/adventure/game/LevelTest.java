/*
 * Checks that Level moves ground bodies, trees and coin clusters left behind to points ahead of
 * the run, so the tree list stays bounded. The test boots the game first for its assets. It then
 * feeds update rising distances with a fixed man position.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.objects.ClustorCoins;
import com.valnovan.monkey.quest.free.adventure.game.objects.Trees;

import java.util.List;

import org.junit.Test;

public class LevelTest {

	@Test
	public void groundTreesAndCoinsLeftBehindMoveAheadOfTheMan() {
		GameHarness.boot();
		World world = new World(new Vector2(0, -15), true);
		Level level = new Level(world);
		List<Body> ground = GameHarness.field(level, "ground");
		Trees firstTree = level.trees.get(0);
		ClustorCoins firstCluster = level.cluster.get(0);
		Vector3 man = new Vector3(300, 50, 0);

		level.update(150, man);
		assertEquals(0, ground.get(0).getPosition().x, 0);
		// At 250 the leading ground piece GROUND1 has moved to index 3 at x 400, and GROUND2 now
		// leads.
		level.update(250, man);
		assertEquals("GROUND2", ground.get(0).getUserData());
		assertEquals("GROUND1", ground.get(3).getUserData());
		assertEquals(400, ground.get(3).getPosition().x, 0);

		for (int distance = 300; distance <= 2000; distance += 100)
			level.update(distance, man);
		float maxRight = GameHarness.field(level, "maxRight");
		// After updates up to 2000 the furthest edge is 2200. The last tree sits within 100 of it,
		// and the first cluster within 400.
		assertEquals(2200, maxRight, 0);
		assertTrue("a tree left behind is used again ahead", firstTree.getX() > 1000);
		assertTrue(level.trees.size() < 40);
		assertTrue(level.trees.get(level.trees.size() - 1).getX() > maxRight - 100);
		assertTrue(firstCluster.getX() > maxRight - 400);
		world.dispose();
	}
}
