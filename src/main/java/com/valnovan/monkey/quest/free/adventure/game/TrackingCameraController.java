/*
 * Centres a camera on a tracked object every frame, then clamps it so y never drops below 32 and x
 * never drops below the furthest x it has reached. That furthest x starts at 50 and is kept in a
 * static field, so it is shared by every instance.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import com.badlogic.gdx.graphics.Camera;
import com.valnovan.monkey.quest.free.adventure.game.utils.CameraController;

public class TrackingCameraController implements CameraController {

    /**
     * Static and public, so one value is shared by every controller; each constructor call resets
     * it to 50.
     */
    public static float minX;
    private TrackableObject object;
    private float minY;

    public TrackingCameraController(TrackableObject object) {
        this.object = object;
        minY      = 32;
        minX      = 50;
    }

    public void updateCamera(Camera camera){

        camera.position.set(object.getPosition());

        // Only ever grows: if the object moves from x 80 back to 60, minX stays 80, and the check
        // below holds the camera at 80.
        minX = Math.max(minX, camera.position.x);	// with this, we can prevent camera from going left

        if(camera.position.y < minY)
            camera.position.y = minY;
        if(camera.position.x < minX)
            camera.position.x = minX;
        camera.update();
    }

    public float getMinPosition() {
        return minX;
    }

}
