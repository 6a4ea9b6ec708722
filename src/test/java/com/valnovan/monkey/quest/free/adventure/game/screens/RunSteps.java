package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameHarness;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.objects.Trees;

import java.util.HashSet;
import java.util.Set;

/** Test steps shared by the run tests: start a run by its buttons, swing by touches, read the text drawn. */
class RunSteps {
	/** Every text drawn with Assets.buttonFont since recordText(). */
	static final Set<String> text = new HashSet<String>();

	/** Main menu Play, mode screen Play, then the run's own Play; returns the run. */
	static GameScreen start(GameHarness h) {
		h.frames(3);
		h.tap(GameHarness.<Rectangle>field(h.screen(), "playBounds"));
		h.frames(3);
		h.tap(GameHarness.<Rectangle>field(ModeScreen.class, "playBounds"));
		GameScreen run = h.framesUntil(GameScreen.class, 5);
		h.tap(GameHarness.<Rectangle>field(GameScreen.class, "playBounds"));
		return run;
	}

	/** Touches the top of the first tree past the man; returns the x the rope hangs from. */
	static float grab(GameHarness h, GameScreen run) {
		GameWorld world = run.world;
		for (Trees tree : world.level.trees)
			if (tree.getX() > world.man.getPosition().x + 10) {
				float x = tree.getX() + tree.getWidth() / 2;
				Vector3 p = GameHarness.<OrthographicCamera>field(run.renderer, "cam").project(new Vector3(x, tree.getHeight() * 0.97f, 0));
				h.tap(p.x, p.y);
				return x;
			}
		throw new AssertionError("no tree ahead");
	}

	/** One rope: grab, swing past the tree, let go while rising, fly to the top of the jump. */
	static void swing(GameHarness h, GameScreen run) {
		GameWorld world = run.world;
		float x = grab(h, run);
		boolean rising = false;
		for (int i = 0; i < 300 && h.screen() == run; i++) {
			h.frame();
			float vx = world.man.getTorso().getLinearVelocity().x, vy = world.man.getTorso().getLinearVelocity().y;
			rising |= vy > 0;
			if (world.man.getPosition().x > x && rising && (vy <= 0 || vx <= vy))
				break;
		}
		if (h.screen() == run)
			h.tap(400, 240);
		for (int i = 0; i < 60 && h.screen() == run && world.man.getTorso().getLinearVelocity().y > 0; i++)
			h.frame();
	}

	/** Puts a copy of the button font in Assets that notes each text drawn (the next boot loads the real one again). */
	static void recordText() {
		BitmapFont font = Assets.buttonFont;
		text.clear();
		Assets.buttonFont = new BitmapFont(font.getData(), font.getRegions(), font.usesIntegerPositions()) {
			@Override
			public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
				text.add(str.toString());
				return super.draw(batch, str, x, y);
			}

			@Override
			public GlyphLayout draw(Batch batch, CharSequence str, float x, float y, float width, int align, boolean wrap) {
				text.add(str.toString());
				return super.draw(batch, str, x, y, width, align, wrap);
			}
		};
	}
}
