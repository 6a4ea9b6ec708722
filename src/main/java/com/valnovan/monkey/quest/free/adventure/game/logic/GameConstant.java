package com.valnovan.monkey.quest.free.adventure.game.logic;

import com.badlogic.gdx.graphics.Color;

/**
 * Colours shared by the screens that draw text with Assets.buttonFont.
 */
public class GameConstant {

    /** Default text colour, restored after a screen draws in another colour. */
    public static final Color FONT_COLOR = new Color(1f, 0.95f, 0.6f, 1f);
    /** Text drawn on the light boards of the mode and store screens. */
    public static final Color FONT_BLACK = new Color(Color.BLACK);
}
