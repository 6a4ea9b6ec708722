/*
 * Shows a modal score prompt with a single OK button over a dimmed backdrop. The constructor
 * centres the background on an 800×480 screen, anchors the button to it and sets an enlarged hit
 * rectangle. render draws everything only while canRender is true, and checkHit closes the prompt
 * when a point falls inside that rectangle.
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

public class BragFacebookPopUp {

    private final Rectangle okBounds = new Rectangle();
    public boolean canRender = false;
    private BitmapFont font;
    private float yOffset;
    private String message = " Beat this score and brag about it";
    private TextureAtlas.AtlasSprite okBtn;
    private Sprite bg;
    private Sprite backBlackRegion = new Sprite();

    public BragFacebookPopUp(TextureAtlas.AtlasSprite okAtlasSprite, Sprite bgSprite, BitmapFont font, float fontYOffset) {

        // Dimmed full-screen backdrop
        backBlackRegion.set(bgSprite);
        backBlackRegion.setColor(Color.BLACK);
        // 1000×600 starting at (-100,-100) overreaches the 800×480 area on every side, so the
        // backdrop covers the whole screen.
        backBlackRegion.setSize(1000, 600);
        backBlackRegion.setPosition(-100, -100);

        this.font = font;
        yOffset = fontYOffset;
        okBtn = okAtlasSprite;
        bg = bgSprite;

        bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);

        okBtn.setPosition(bg.getX(), bg.getY());

        // used for collision detection
        float extraBoundRange = 30;
        // An AtlasSprite's placement adds its region's packing offset, so the visible button sits
        // at the background position plus offsetX/offsetY. The rectangle starts there and grows by
        // 30 on each side.
        okBounds.set(bg.getX() + okAtlasSprite.getAtlasRegion().offsetX - extraBoundRange, bg.getY() + okAtlasSprite.getAtlasRegion().offsetY - extraBoundRange, okAtlasSprite.getRegionWidth() + extraBoundRange * 2, okAtlasSprite.getRegionHeight() + extraBoundRange * 2);
    }

    public void render(SpriteBatch batch) {

        if (canRender) {
            // Drawn at 0.75 alpha, so the scene behind stays faintly visible.
            backBlackRegion.draw(batch, 0.75f);
            bg.draw(batch);
            okBtn.draw(batch);
            // Text wraps and centres within the background's width less 50 on each side, at height
            // 240 plus the caller's offset.
            font.draw(batch, message, 50 + bg.getX(), yOffset + 240, bg.getWidth() - 100, Align.center, true);
        }

    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Only a hit hides the prompt and plays the click; a miss leaves it open and returns false.
     * The test does not look at canRender.
     */
    public boolean checkHit(Vector3 point) {
        boolean hit = false;
        if (OverlapTester.pointInRectangle(okBounds, point.x, point.y)) {
            canRender = false;
            Assets.playSound(Assets.buttonClick);
            System.out.println("okClicked");
            hit = true;
        }
        return hit;
    }
}
