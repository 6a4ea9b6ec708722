/*
 * Checks that Box2dUtils builds a static body from the outline named tree1 in data/Tree.json,
 * scaled by the body width, and applies the given filter to its fixtures. It also checks that an
 * unknown name fails with that name in the message. The game harness is started before the world
 * is made or the JSON is read.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;

import org.junit.Test;

public class Box2dUtilsTest {

	@Test
	public void readsANamedOutlineScaledByTheWidthAndRefusesAMissingName() {
		GameHarness.start();
		World world = new World(new Vector2(), false);
		// tree1's trunk spans x -0.125..0.125 in widths of the body, so 1.25 either side at width 10
		Body tree = Box2dUtils.createBoxPhysicsFiltered(world, BodyDef.BodyType.StaticBody, 10, 0, 1, "data/Tree.json",
				"tree1", (short) 0, (short) 0, (short) 1);
		// The tree1 outline is expected to give exactly two fixtures.
		assertEquals(2, tree.getFixtureList().size);
		// With the trunk's half width at 1.25, x = 1 lies inside the first fixture and x = 2 lies
		// outside.
		assertTrue(tree.getFixtureList().get(0).testPoint(1f, 0f));
		assertFalse(tree.getFixtureList().get(0).testPoint(2f, 0f));
		// The last short argument is expected as the fixture's group index.
		assertEquals(1, tree.getFixtureList().get(0).getFilterData().groupIndex);

		try {
			Box2dUtils.createBoxPhysicsFiltered(world, BodyDef.BodyType.StaticBody, 10, 0, 1, "data/Tree.json",
					"tree7", (short) 0, (short) 0, (short) 1);
			// This is reached only if tree7 was accepted without an exception.
			fail();
		} catch (GdxRuntimeException e) {
			assertTrue(e.getMessage().contains("tree7"));
		}
		// Disposing the world frees its native Box2D memory.
		world.dispose();
	}
}
