package com.valnovan.monkey.quest.free.adventure.game.utils;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A run of sprite frames, each shown for frameDuration seconds.
 */
public class Animation {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    final Sprite[] keyFrames;
    final float frameDuration;

    public Animation(float frameDuration, Sprite... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * Mode ANIMATION_LOOPING starts again after the last frame; ANIMATION_NONLOOPING stays on the
     * last frame.
     */
    public Sprite getKeyFrame(float stateTime, int mode) {
        int frameNumber = (int) (stateTime / frameDuration);

        if (mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyFrames.length;
        }
        return keyFrames[frameNumber];
    }
}
