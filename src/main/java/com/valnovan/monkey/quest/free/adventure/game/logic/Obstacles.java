/*
 * Declares what an obstacle supplies: repositioning, its coordinates and collision rectangle, a
 * per-frame update against the GameWorld, and drawing with a SpriteBatch.
 */
package com.valnovan.monkey.quest.free.adventure.game.logic;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;

public interface Obstacles {

    void shiftPosition(float xPos, float yPos);
    float getX();
    float getY();
    Rectangle getBounds();
    void update(float deltaTime, GameWorld world);
    void render(SpriteBatch batch);
}
