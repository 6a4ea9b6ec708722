package com.valnovan.monkey.quest.free.adventure.game;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-side stand-in for libGDX's renderer: Robolectric has no GL, so the GL 2.0 check answers yes and
 * AndroidApplication.initialize runs (the game's create then never runs in this host).
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
