/*
 * Draws a progress bar by cutting a mask region into one-pixel strips (columns when horizontal,
 * rows when vertical) and drawing only the first N, centred over an optional base region.
 * drawProgress gets N from the stateTime it accumulates divided by frameDuration. drawProgressLoad
 * gets N from a fraction the caller passes in. currentIndex and isAnimationCompleted read the N
 * stored by the latest draw call.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ProgressAnimation {
    int orgWidth, orgHeight;
    TextureRegion maskRegion;
    TextureRegion baseRegion;
    /**
     * Strips cut from the mask: one row of orgWidth columns when horizontal, or orgHeight rows of
     * one column when vertical, so one index into it stays 0.
     */
    TextureRegion[][] returnedRegion;
    int length;
    int splitWidth, splitHeight;
    int indexX; //x axis
    int indexY;

    boolean isHorizontal;
    float stateTime, frameDuration, animationTime;
    int offsetX, offsetY;
    boolean isFill;

    Sprite maskSprite;

    /**
     * The offsets centre the mask on the base: a 220-wide base and a 200-wide mask give offsetX
     * 10. frameDuration spreads animationTime over the strips, so 2 seconds over 200 columns is
     * 0.01 s per strip.
     */
    public ProgressAnimation(TextureRegion baseRegion, TextureRegion maskRegion, float animationTime, boolean isHorizontal, boolean isFill) {
        this.animationTime = animationTime;
        this.maskRegion = maskRegion;
        this.baseRegion = baseRegion;
        this.isHorizontal = isHorizontal;
        orgWidth = this.maskRegion.getRegionWidth();
        orgHeight = this.maskRegion.getRegionHeight();
        offsetX = this.baseRegion.getRegionWidth() / 2 - orgWidth / 2;
        offsetY = this.baseRegion.getRegionHeight() / 2 - orgHeight / 2;
        if (isHorizontal) {
            splitWidth = 1;
            splitHeight = orgHeight;
            indexY = 0;
            frameDuration = animationTime / orgWidth;
        } else {
            splitWidth = orgWidth;
            splitHeight = 1;
            indexX = 0;
            frameDuration = animationTime / orgHeight;
        }
        returnedRegion = this.maskRegion.split(splitWidth, splitHeight);
        length = isHorizontal ? orgWidth : orgHeight;
        this.isFill = isFill;
    }

    /**
     * Leaves frameDuration at 0 and isFill false, which suits drawProgressLoad because that method
     * never reads the timer.
     */
    public ProgressAnimation(TextureRegion baseRegion, TextureRegion maskRegion, boolean isHorizontal) {
        this.maskRegion = maskRegion;
        this.baseRegion = baseRegion;
        this.isHorizontal = isHorizontal;
        orgWidth = this.maskRegion.getRegionWidth();
        orgHeight = this.maskRegion.getRegionHeight();
        offsetX = this.baseRegion.getRegionWidth() / 2 - orgWidth / 2;
        offsetY = this.baseRegion.getRegionHeight() / 2 - orgHeight / 2;
        if (isHorizontal) {
            splitWidth = 1;
            splitHeight = orgHeight;
            indexY = 0;
        } else {
            splitWidth = orgWidth;
            splitHeight = 1;
            indexX = 0;
        }
        returnedRegion = this.maskRegion.split(splitWidth, splitHeight);
        length = isHorizontal ? orgWidth : orgHeight;
    }

    public void drawProgress(SpriteBatch spriteBatch, float mainX, float mainY, float posX, float deltaTime) {
        if (baseRegion != null) {
            spriteBatch.draw(baseRegion, mainX, mainY);
        }
        if (isHorizontal) {
            indexX = calculateIndex(indexX);
            // The index is capped at length, so all length strips are drawn once done. Here posX
            // shifts the strips vertically.
            for (int i = 0; i < indexX; i++) {
                spriteBatch.draw(returnedRegion[indexY][i], i + mainX + offsetX, offsetY + mainY + posX);
            }

        } else {
            indexY = calculateIndex(indexY);
            if (isFill) {
                for (int i = 0; i < indexY; i++) {
                    spriteBatch.draw(returnedRegion[i][indexX], offsetX + mainX, i + mainY + offsetY);
                }
            } else {
                // Without fill, the strips above indexY remain. With orgHeight 100 and indexY 30,
                // heights 99 down to 31 are drawn, so the bar empties from the bottom up as time
                // passes.
                for (int i = orgHeight - 1; i > indexY; i--) {
                    spriteBatch.draw(returnedRegion[orgHeight - i][indexX], offsetX + mainX, offsetY + i + mainY);
                }
            }
        }
        // The timer moves on after drawing, so this frame shows the count from before its own
        // delta.
        stateTime += deltaTime;
    }

    public void drawProgressLoad(SpriteBatch spriteBatch, float mainX, float mainY, float posX, float currentProgress) {
        if (baseRegion != null) {
            spriteBatch.draw(baseRegion, mainX, mainY);
        }
        if (isHorizontal) {
            indexX = calculateLoadIndex(currentProgress);
            for (int i = 0; i < indexX; i++) {
                spriteBatch.draw(returnedRegion[indexY][i], i + mainX + offsetX, offsetY + mainY + posX);
            }
        } else {
            indexY = calculateLoadIndex(currentProgress);
            for (int i = 0; i < indexY; i++) {
                // In this vertical branch posX shifts the strips sideways.
                spriteBatch.draw(returnedRegion[i][indexX], offsetX + mainX + posX, i + mainY + offsetY);
            }
        }

    }

    /**
     * The argument is ignored; the count comes from elapsed time. For example, stateTime 0.5 with
     * frameDuration 0.01 gives 50 strips, capped at length.
     */
    int calculateIndex(int currentIndex) {
        return Math.min(length, (int) (stateTime / frameDuration));


    }

    int calculateLoadIndex(float currentProgress) {
        // currentProgress is a fraction: length 200 at 0.5 gives 100 strips. Values of 1 or more
        // are capped at 200, and negative values draw nothing.
        return Math.min(length, (int) (length * currentProgress));
    }

    public int currentIndex() {
        return isHorizontal ? indexX : indexY;
    }

    /**
     * Uses the index from the last draw call. With length 200 and a relaxation of 5, it reports
     * done once that index reaches 194.
     */
    public boolean isAnimationCompleted(int completedFramesRelaxation) {
        return (isHorizontal ? indexX >= length - 1 - completedFramesRelaxation : indexY >= length - 1 - completedFramesRelaxation);


    }

    /**
     * Only stateTime is reset; indexX and indexY keep the old count until the next drawProgress
     * recomputes it.
     */
    public void restartAnimation() {
        stateTime = 0;
        Gdx.app.log("PowerAnimation", "Animation Restarted");

    }

}
