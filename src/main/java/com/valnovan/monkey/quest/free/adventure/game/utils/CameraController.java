/*
 * Empty interface; it declares nothing for implementers to provide.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

public interface CameraController {

}
