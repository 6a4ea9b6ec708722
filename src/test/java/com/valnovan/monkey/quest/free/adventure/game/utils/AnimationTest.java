/*
 * Expects 0.1 s frames over three sprites to wrap around in mode 0 and to hold the third sprite in
 * mode 1.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.Sprite;

import org.junit.Test;

public class AnimationTest {

	@Test
	public void loopsInModeZeroAndStopsOnTheLastFrameInModeOne() {
		Sprite first = new Sprite(), second = new Sprite(), third = new Sprite();
		Animation animation = new Animation(0.1f, first, second, third);

		assertSame(first, animation.getKeyFrame(0f, 0));
		assertSame(second, animation.getKeyFrame(0.15f, 0));
		// At 0.35 s and 0.1 s per frame this is frame 3, which wraps to index 0 in mode 0, so the
		// first sprite comes back.
		assertSame(first, animation.getKeyFrame(0.35f, 0));
		assertSame(third, animation.getKeyFrame(0.25f, 1));
		// At 5 s this is frame 50, far past the end, but mode 1 still expects the third sprite.
		assertSame(third, animation.getKeyFrame(5f, 1));
	}
}
