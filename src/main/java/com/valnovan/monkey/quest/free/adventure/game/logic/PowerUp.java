/*
 * Declares what a power-up supplies: repositioning, its coordinates, a collision rectangle, an
 * active flag to set and read, a per-frame update against the GameWorld, and drawing.
 */
package com.valnovan.monkey.quest.free.adventure.game.logic;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;

public interface PowerUp {

    void shiftPosition(float xPos, float yPos);
    float getX();
    float getY();
    Rectangle getBounds();

    void setActive(boolean isActive);
    boolean getIsActive();

    void update(float deltaTime, GameWorld world);
    void render(SpriteBatch batch);
}
