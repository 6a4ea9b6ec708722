/*
 * Exposes a 3D position for an object whose location other code follows.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import com.badlogic.gdx.math.Vector3;

public interface TrackableObject {
	public abstract Vector3 getPosition();
}
