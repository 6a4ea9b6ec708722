/*
 * Shows the first help image on an 800x480 camera. On a tap it moves to a new HelpScreen2 or back
 * to the main menu screen it was given. Creating it switches from gameplay music to main menu
 * music when music is on.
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

public class HelpScreen1 implements Screen {
	RopeFly game;
	SpriteBatch batch;
	OrthographicCamera cam;
	/**
	 * These rectangles are static and shared by every instance; each constructor sets them again.
	 */
	private static final Rectangle nextBounds = new Rectangle();
	private static final Rectangle mainMenuBounds = new Rectangle();
	private MainMenuScreen mainMenu;
	private static final Vector3 point = new Vector3(0, 0, 0);

	public HelpScreen1(RopeFly game, SpriteBatch spritebatch,
			MainMenuScreen mainMenu) {
		this.game = game;
		this.batch = spritebatch;
		if (game.resolver != null) {
			game.resolver.currentScreen("HelpScreen");
		}
		// Centering the camera at (400,240) makes unprojected taps span 0..800 by 0..480 with y
		// pointing up, which is the space the button rectangles use.
		cam = new OrthographicCamera(800, 480);
		cam.position.set(800 / 2, 480 / 2, 0);
		nextBounds.set(710, 349, 70, 45);
		mainMenuBounds.set(630, 349, 70, 45);
		this.mainMenu = mainMenu;

		if (SingletonMode.getInstance().gameMusicOn()) {
			if (Assets.gamePlayMusic.isPlaying()) {
				Assets.pauseMusic(Assets.gamePlayMusic);
			}
			Assets.playMusic(Assets.mainMenuMusic);
		}
	}

	/**
	 * Next is tested before main menu. The rectangles do not overlap, so a tap causes at most one
	 * switch. This instance is passed to HelpScreen2 so that its back button returns here instead
	 * of creating a new screen.
	 */
	public void checkHit() {
		if (Gdx.input.justTouched()) {
			cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(nextBounds, point.x, point.y)) {
				game.setScreen(new HelpScreen2(game, batch, mainMenu, this));
				Assets.playSound(Assets.buttonClick);
			} else if (OverlapTester.pointInRectangle(mainMenuBounds, point.x,
					point.y)) {
				game.setScreen(mainMenu);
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
		Assets.helpscreen1.draw(batch);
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
