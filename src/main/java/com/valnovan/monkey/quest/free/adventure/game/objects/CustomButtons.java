/*
 * Draws a button as a background, a label sprite looked up by name in Assets.spriteText and a
 * leaf, all placed at the lower-left corner of bounds on each render. isActive chooses the pressed
 * or normal background, and callers set it and bounds directly. The first constructor reuses
 * shared Assets sprites at their texture size with a random leaf. The second builds its own
 * sprites from the given region, sized to bounds.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.Assets;

public class CustomButtons {
	private AtlasSprite buttonSprite, buttonActiveSprite, nameSprite, leafSprite;
	private String buttonName;
	public Rectangle bounds;
	public boolean isActive;

	public CustomButtons(TextureRegion button, Rectangle bounds, String name) {
		this.bounds = bounds;
		isActive = false;
		buttonName = name;
		buttonSprite = Assets.button;
		buttonActiveSprite = Assets.buttonActive;
		// Picks either leaf with equal odds.
		if (Math.random() < 0.5)
			leafSprite = Assets.leafOnButton;
		else
			leafSprite = Assets.leafOnButtonFlipped;
		// These are shared Assets sprites, so render resets their position from bounds before each
		// draw.
		buttonSprite.setBounds(bounds.x, bounds.y, Assets.button.getWidth(),
				Assets.button.getHeight());
		buttonActiveSprite.setBounds(bounds.x, bounds.y, Assets.button.getWidth(),
				Assets.button.getHeight());
		nameSprite = Assets.spriteText.get(name);
	}

	public CustomButtons(TextureRegion button, Rectangle bounds, String name, boolean isFlip) {
		this.bounds = bounds;
		isActive = false;
		buttonName = name;
		leafSprite = Assets.dummy;
		// The region must be an AtlasRegion or this cast throws; isFlip mirrors only the normal
		// sprite.
		buttonSprite = new AtlasSprite((AtlasRegion) button);
		if (isFlip)
			buttonSprite.flip(true, false);
		buttonActiveSprite = new AtlasSprite((AtlasRegion) button);
		buttonSprite.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
		buttonActiveSprite.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
		nameSprite = Assets.spriteText.get(name);
	}

	public void render(SpriteBatch batch) {
		if (isActive) {
			buttonActiveSprite.setX(bounds.x);
			buttonActiveSprite.setY(bounds.y);
			buttonActiveSprite.draw(batch);
			nameSprite.setPosition(buttonActiveSprite.getX(), buttonActiveSprite.getY());
			leafSprite.setPosition(buttonActiveSprite.getX(), buttonActiveSprite.getY());
		} else {
			buttonSprite.setX(bounds.x);
			buttonSprite.setY(bounds.y);
			// A button named buy, in any letter case, shows only its label, without background or
			// leaf.
			if (!buttonName.equalsIgnoreCase("buy"))
				buttonSprite.draw(batch);
			nameSprite.setPosition(buttonSprite.getX(), buttonSprite.getY());
			leafSprite.setPosition(buttonSprite.getX(), buttonSprite.getY());
		}
		nameSprite.draw(batch);
		if (!buttonName.equalsIgnoreCase("buy"))
			leafSprite.draw(batch);
	}

	public void setName(String name) {
		buttonName = name;
	}

	public void setButtonBounds(Rectangle bound) {
		bounds.set(bound);
	}
}
