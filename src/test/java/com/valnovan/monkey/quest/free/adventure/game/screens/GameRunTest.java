/*
 * Plays whole runs through GameHarness. startRun taps Play on the main menu and on ModeScreen,
 * keeps the resulting GameScreen and its GameWorld in fields, and swaps the chain sounds for a
 * counting proxy. Tests then act by taps, with tapWorld aiming at world points, or by writing
 * GameWorld state directly. Afterwards they check what the world, HighscoreScreen and
 * SingletonMode hold.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.objects.AirPlane;
import com.valnovan.monkey.quest.free.adventure.game.objects.ClustorCoins;
import com.valnovan.monkey.quest.free.adventure.game.objects.HotBalloon;
import com.valnovan.monkey.quest.free.adventure.game.objects.Trees;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;

/** A run of the game, from the main menu's Play to the results. */
public class GameRunTest {
	private GameHarness harness;
	private GameScreen screen;
	private GameWorld world;
	private int chainSounds;

	@Before
	public void startRun() {
		harness = GameHarness.boot();
		// Cleared before any Play tap, because OptionsScreenTest shows that on a first run Play
		// opens the tutorial instead of a game.
		SingletonMode.getInstance().setFirstTimeLogin(false);
		harness.frames(3);
		harness.tap(GameHarness.<Rectangle>field(harness.screen(), "playBounds"));
		harness.frames(3);
		harness.tap(GameHarness.<Rectangle>field(ModeScreen.class, "playBounds"));
		// ModeScreen's Play shows a FakeScreen first (ModeScreenTest checks this), so frames run
		// until the GameScreen takes over.
		screen = harness.framesUntil(GameScreen.class, 3);
		world = screen.world;
		// One proxy serves both chain sounds, so either rope sound is counted, and it is put in
		// after setup so the count starts at zero. play and loop return a long, for which a proxy
		// may not return null, hence 0L.
		Assets.chainSoundShort = Assets.chainSoundLong = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
				new Class<?>[] { Sound.class }, (proxy, method, args) -> {
					if (method.getName().equals("play"))
						chainSounds++;
					return method.getReturnType() == long.class ? 0L : null;
				});
	}

	private void tapWorld(float x, float y) {
		Vector3 point = GameHarness.<OrthographicCamera>field(screen.renderer, "cam").project(new Vector3(x, y, 0));
		harness.tap(point.x, point.y);
	}

	@Test
	public void ropeToATreeThenReleaseThenFallEndsTheRunWithItsResults() {
		harness.frames(10);
		assertEquals("the world waits behind the overlay", 0f, world.gameTime, 0f);
		harness.tap(GameHarness.<Rectangle>field(GameScreen.class, "playBounds"));
		harness.frame();
		assertTrue(world.gameTime > 0);

		// Steps through the trees in order to the first whose x is not behind the man: trees at
		// 10, 40 and 70 with the man at 50 give the one at 70.
		Trees tree = world.level.trees.get(0);
		for (int i = 1; tree.getX() < world.man.getPosition().x; i++)
			tree = world.level.trees.get(i);
		float treeX = tree.getX() + tree.getWidth() / 2, treeY = tree.getHeight() * 0.9f;
		// Copied because Body.getWorldPoint returns a vector the body reuses; it marks where the
		// rope must start.
		Vector2 hand = new Vector2(world.man.getBodyToChain().getWorldPoint(world.man.getLocalAnchorToChain()));
		tapWorld(treeX, treeY);
		assertEquals(1, world.currentRopesUsed);
		assertEquals(1, chainSounds);
		assertTrue(world.chain.links.get(0).getPosition().dst(hand) < 3);
		assertTrue(world.chain.links.get(world.chain.links.size() - 1).getPosition().dst(treeX, treeY) < 3);
		harness.frames(120);
		assertTrue(world.man.isJoint);
		assertTrue("he swings on", world.maxDistanceCovered > 5);

		harness.tap(400, 240);
		assertFalse(world.chain.isActive());
		// Set just before the fall so the results can be traced: the score of 7 can only grow from
		// coins touched while falling, and tier 2 must reach SingletonMode.
		world.achievements.currentCoinAchievement = 2;
		world.score = 7;
		HighscoreScreen results = harness.framesUntil(HighscoreScreen.class, 600);

		assertTrue(world.isDied);
		assertTrue("coins touched in the fall add to the score", world.score >= 7);
		assertEquals(world.score, SingletonMode.getInstance().getCurrentCoins());
		assertEquals(2, SingletonMode.getInstance().getCoinAchievement());
		// Each finished run advances the interstitial counter by one, as the last test shows, so
		// one run after boot is expected to leave 2.
		assertEquals(2, SingletonMode.getInstance().getTapJoyIntestitialNumber());
		assertEquals(world.maxDistanceCovered, GameHarness.<Float>field(results, "maxDistance"), 0f);
		assertEquals((int) world.gameTime, (int) GameHarness.<Integer>field(results, "time"));
		assertEquals(world.score, (int) GameHarness.<Integer>field(results, "coins"));
	}

	@Test
	public void coinsTouchedScoreAndTheMagnetPullsThem() {
		harness.tap(GameHarness.<Rectangle>field(GameScreen.class, "playBounds"));
		Vector3 man = world.man.getPosition();
		// After boot the mode is the first ModeTypes value, Free Style, the mode with a magnet.
		// Cluster 0 is moved onto the man so one frame scores it.
		ClustorCoins touched = world.level.cluster.get(0);
		touched.shiftCoin(man.x, man.y, false);
		harness.frame();
		assertTrue(world.score > 0);

		int score = world.score;
		man = world.man.getPosition();
		// The magnet sits 2 units behind and below the man so the next frame collects it, while
		// cluster 1 goes 40 units ahead.
		world.magnet.shiftPosition(man.x - 2, man.y - 2);
		ClustorCoins pulled = world.level.cluster.get(1);
		pulled.shiftCoin(man.x + 40, man.y, false);
		harness.frame();
		assertTrue(world.magnet.getIsActive());
		float before = pulled.coin.get(0).getX();
		harness.frames(2);
		assertTrue(pulled.coin.get(0).getX() < before);
		harness.frames(30);
		assertTrue(world.score > score);
	}

	@Test
	public void thePlaneAndTheBalloonCanBeRopedWhenNear() throws Exception {
		harness.tap(GameHarness.<Rectangle>field(GameScreen.class, "playBounds"));
		Vector3 man = world.man.getPosition();
		world.airPlane.shiftPosition(man.x + 20, man.y + 20);
		Rectangle plane = world.airPlane.getBounds();
		tapWorld(plane.x + plane.width / 2, plane.y + plane.height / 2);
		assertTrue(world.chain.isPowerupConnected);
		assertTrue(world.airPlane.getIsActive());
		// startRotation is private, so reflection switches it on to make the plane draw tilted.
		java.lang.reflect.Field tilt = AirPlane.class.getDeclaredField("startRotation");
		tilt.setAccessible(true);
		tilt.setBoolean(world.airPlane, true);
		harness.frames(35); // every wing frame is drawn tilted

		harness.tap(400, 240);
		// Once released and left 1000 units behind the man, the plane's key frame sprite must be
		// back at rotation zero.
		world.airPlane.shiftPosition(man.x - 1000, man.y);
		harness.frame();
		assertEquals(0, GameHarness.<AtlasSprite>field(world.airPlane, "keyFrame").getRotation(), 0);
		HotBalloon balloon = GameHarness.field(world, "balloon");
		man = world.man.getPosition();
		balloon.shiftPosition(man.x + 20, man.y + 20);
		Body body = balloon.getBodyToChain();
		tapWorld(body.getPosition().x, body.getPosition().y);
		assertTrue(world.chain.isPowerupConnected);
		assertTrue(balloon.getIsActive());
		assertEquals(2, world.currentRopesUsed);
	}

	@Test
	public void theInterstitialCounterCyclesOneToTenWithAnAdOnFive() {
		// Each pair is the counter before a run ends and after it: 4 becomes 5, 5 becomes 6, and
		// 10 wraps to 1. Only the case starting at 5 asks for an ad.
		int[][] cases = { { 4, 5 }, { 5, 6 }, { 10, 1 } };
		for (int[] counter : cases) {
			SingletonMode.getInstance().setTapJoyIntestitialNumber(counter[0]);
			harness.calls.clear();
			screen.world.isGameFinished = true;
			harness.frame();
			assertTrue(harness.screen() instanceof HighscoreScreen);
			assertEquals(counter[1], SingletonMode.getInstance().getTapJoyIntestitialNumber());
			assertEquals(counter[0] == 5, harness.calls.contains("callChartBoostfalse"));
			// A FakeScreen on the old run's batch yields a fresh GameScreen within two frames for
			// the next case.
			harness.game.setScreen(new FakeScreen(harness.game, GameHarness.field(screen, "batch"), false));
			screen = harness.framesUntil(GameScreen.class, 2);
		}
	}
}
