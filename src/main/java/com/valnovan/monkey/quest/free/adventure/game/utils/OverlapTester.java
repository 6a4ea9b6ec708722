package com.valnovan.monkey.quest.free.adventure.game.utils;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Hit tests for touches and for objects that meet, on axis-aligned rectangles.
 */
public class OverlapTester {

    public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
        return r1.overlaps(r2);
    }

    public static boolean pointInRectangle(Rectangle r, Vector2 p) {
        return pointInRectangle(r, p.x, p.y);
    }

    public static boolean pointInRectangle(Rectangle r, float x, float y) {
        return r.contains(x, y);
    }
}
