/*
 * A background cloud drawn at a random size. Once it scrolls far enough behind the man, render
 * re-places it ahead of him at a new random height and a larger random size.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.Level;

public class Cloud {

    private Sprite cloudSprite;
    public float x;
    public float y;
    public float width;
    public float height;

    public Cloud(float x, float y) {
        this.x = x;
        this.y = y;
        cloudSprite = new Sprite(Assets.cloud);
        // Width is half to one and a half region widths, scaled by 150/800. A 200-wide region
        // gives 18.75 to 56.25; the height uses 90/480 the same way.
        width = (150 * (cloudSprite.getRegionWidth() / 2 + Level.random.nextFloat() * cloudSprite.getRegionWidth()))/ 800f;
        height = (90 * (cloudSprite.getRegionHeight() / 2 +  Level.random.nextFloat() * cloudSprite.getRegionHeight())) / 480f;
    }

    public void render(SpriteBatch batch,Vector3 manPosition) {
        // Recycles once the cloud's centre is more than 150 units, plus 0 to 15 more at random,
        // behind the man.
        if(this.x + this.width / 2f  < manPosition.x - 150f - Level.random.nextFloat() * 15f){
            x = manPosition.x + 50f + Level.random.nextFloat() * 100f;
            y = 20f + Level.random.nextFloat() * 150f;
            // Resized to one to three region widths, scaled by 150/800; a 200-wide region now
            // gives 37.5 to 112.5.
            width = (cloudSprite.getRegionWidth() + Level.random.nextFloat() * cloudSprite.getRegionWidth() * 2f) * 150f / 800f;
            height = (90 * (cloudSprite.getRegionHeight()  + Level.random.nextFloat() * cloudSprite.getRegionHeight() * 2f)) / 480f;
        }
        cloudSprite.setBounds(x, y, width, height);
        cloudSprite.draw(batch);
    }
}
