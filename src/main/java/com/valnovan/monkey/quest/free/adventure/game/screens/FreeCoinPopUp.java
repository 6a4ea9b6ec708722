/*
 * Offers free coins when the player is short, as a yes/no dialog over a dimmed backdrop. The
 * constructor centres the background on an 800×480 screen, anchors both buttons to it and computes
 * one enlarged hit rectangle for each. render draws while canRender is true. checkHit closes the
 * dialog on either button and returns true only for yes.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

/**
 * Represents a simple confirmation dialog.
 */
public class FreeCoinPopUp {

    public boolean canRender = false;
    private final Rectangle yesBounds = new Rectangle();
    private final Rectangle noBounds = new Rectangle();
    private BitmapFont font;
    private float yOffset;
    private TextureAtlas.AtlasSprite yes, no;
    private Sprite bg;
    private Sprite backBlackRegion = new Sprite();

    public FreeCoinPopUp(TextureAtlas.AtlasSprite yesAtlasSprite, TextureAtlas.AtlasSprite noAtlasSprite, Sprite bgSprite, BitmapFont font, float fontYOffset) {

        // Dimmed full-screen backdrop
        backBlackRegion.set(bgSprite);
        backBlackRegion.setColor(Color.BLACK);
        // 1000×600 starting at (-100,-100) covers the whole 800×480 area with margin on every
        // side.
        backBlackRegion.setSize(1000, 600);
        backBlackRegion.setPosition(-100, -100);

        this.font = font;
        yOffset = fontYOffset;
        yes = yesAtlasSprite;
        no = noAtlasSprite;
        bg = bgSprite;

        bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);

        // Both buttons get the background's corner, and AtlasSprite adds each region's packing
        // offset, so each appears wherever its offset places it within the dialog.
        yes.setPosition(bg.getX(), bg.getY());
        no.setPosition(bg.getX(), bg.getY());

        // used for collision detection
        float extraBoundRange = 30;
        // Each hit rectangle is the visible button grown by 30 on every side; for example, a
        // 100×40 button gives a 160×100 rectangle.
        yesBounds.set(bg.getX() + yesAtlasSprite.getAtlasRegion().offsetX - extraBoundRange, bg.getY() + yesAtlasSprite.getAtlasRegion().offsetY - extraBoundRange, yesAtlasSprite.getRegionWidth() + extraBoundRange * 2, yesAtlasSprite.getRegionHeight() + extraBoundRange * 2);
        noBounds.set(bg.getX() + noAtlasSprite.getAtlasRegion().offsetX - extraBoundRange, bg.getY() + noAtlasSprite.getAtlasRegion().offsetY - extraBoundRange, noAtlasSprite.getRegionWidth() + extraBoundRange * 2, noAtlasSprite.getRegionHeight() + extraBoundRange * 2);
    }

    public void render(SpriteBatch batch) {
        if (canRender) {
            // 0.75 alpha keeps the scene faintly visible behind the dialog.
            backBlackRegion.draw(batch, 0.75f);
            bg.draw(batch);
            yes.draw(batch);
            no.draw(batch);
            font.draw(batch, " You do not have enough coins. Get free Coins?", 50 + bg.getX(), yOffset + 240, bg.getWidth() - 100, Align.center, true);
        }
    }

    /**
     * Yes is tested first, so where the two enlarged rectangles overlap, yes wins. A miss on both
     * leaves the dialog open, and canRender is not checked.
     */
    public boolean checkHit(Vector3 point) {
        boolean hit = false;
        if (OverlapTester.pointInRectangle(yesBounds, point.x, point.y)) {
            canRender = false;
            hit = true;
            Assets.playSound(Assets.buttonClick);
        } else if (OverlapTester.pointInRectangle(noBounds, point.x, point.y)) {
            canRender = false;
            Assets.playSound(Assets.buttonClick);
        }
        return hit;
    }
}
