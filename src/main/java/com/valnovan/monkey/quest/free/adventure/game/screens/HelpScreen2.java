/*
 * Shows the second help image on an 800x480 camera with three tap targets. Next and main menu both
 * go to the given MainMenuScreen, and back returns to the HelpScreen1 instance that created this
 * screen. Like the first help screen, it switches to main menu music when music is on.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

public class HelpScreen2 implements Screen {
	RopeFly game;
	SpriteBatch batch;
	OrthographicCamera cam;
	/**
	 * These rectangles are static and shared by every instance; each constructor sets them again.
	 */
	private static final Rectangle nextBounds = new Rectangle();
	private static final Rectangle mainMenuBounds = new Rectangle();
	private static final Rectangle backBounds = new Rectangle();
	private MainMenuScreen mainMenu;
	private HelpScreen1 backScreen;
	private static final Vector3 point = new Vector3(0, 0, 0);

	public HelpScreen2(RopeFly game, SpriteBatch spritebatch,
			MainMenuScreen mainMenu, HelpScreen1 backScreen) {
		this.game = game;
		this.batch = spritebatch;
		this.backScreen = backScreen;
		if (game.resolver != null) {
			game.resolver.currentScreen("HelpScreen");
		}
		cam = new OrthographicCamera(800, 480);
		cam.position.set(800 / 2, 480 / 2, 0);
		// Three 70x45 buttons side by side at y 350: back at 555..625, main menu at 630..700 and
		// next at 710..780. The gaps between them mean a tap hits at most one.
		nextBounds.set(710, 350, 70, 45);
		mainMenuBounds.set(630, 350, 70, 45);
		backBounds.set(555, 350, 70, 45);
		this.mainMenu = mainMenu;

		if (SingletonMode.getInstance().gameMusicOn()) {
			if (Assets.gamePlayMusic.isPlaying()) {
				Assets.pauseMusic(Assets.gamePlayMusic);
			}
			Assets.playMusic(Assets.mainMenuMusic);
		}
	}

	/**
	 * The tap is unprojected through cam, so it lands in the same 800x480 space as the rectangles.
	 */
	public void checkHit() {
		if (Gdx.input.justTouched()) {
			cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(nextBounds, point.x, point.y)) {
				Assets.playSound(Assets.buttonClick);
				game.setScreen(mainMenu);
			} else if (OverlapTester.pointInRectangle(mainMenuBounds, point.x,
					point.y)) {
				game.setScreen(mainMenu);
				Assets.playSound(Assets.buttonClick);
			} else if (OverlapTester.pointInRectangle(backBounds, point.x,
					point.y)) {
				// Reusing the stored HelpScreen1 means its constructor, including the music
				// switch, does not run again.
				game.setScreen(backScreen);
				Assets.playSound(Assets.buttonClick);
			}
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		// The image is drawn without alpha blending, so it replaces whatever is behind it.
		batch.disableBlending();
		batch.begin();
		Assets.helpscreen2.draw(batch);
		batch.end();
		// Input is checked after drawing, so a screen switch takes effect from the next frame.
		checkHit();

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
