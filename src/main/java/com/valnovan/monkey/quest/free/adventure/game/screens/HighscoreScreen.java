/*
 * Shows the results of a finished run. On creation it records the run under the active mode in the
 * shared SingletonMode store. Every frame it then draws the background, the run's distance, time
 * and coins and the mode's stored best, and polls touches for two buttons. The constructor records
 * the score before the first render, and showBestScore reads the stored best back each frame, so a
 * new record appears at once. Touching the main menu or store area, or pressing back, replaces
 * this screen through game.setScreen, and leaving it disposes its renderer through hide.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameModes;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.logic.GameConstant;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

public class HighscoreScreen implements Screen, InputProcessor {

	private static final float HEIGHT = 480;
	private static final float WIDTH = 800;
	/**
	 * These are static, so all instances share them and nothing is allocated per hit test; initBtn
	 * resets them in each constructor before the first checkHit.
	 */
	private static final Rectangle mainMenuBounds = new Rectangle();
	private static final Rectangle storeBounds = new Rectangle();
	/**
	 * Scratch vector that checkHit overwrites on each touch with the touch converted from screen
	 * pixels to camera units.
	 */
	private static final Vector3 point = new Vector3(0, 0, 0);

	int startingY = 370;
	OrthographicCamera cam;
	ShapeRenderer renderer;
	RopeFly game;
	SpriteBatch batch;
	/**
	 * The run's distance in metres as a float; it is truncated to an int both when shown and when
	 * stored.
	 */
	private final float maxDistance;
	private int coins;
	private int time;

	public HighscoreScreen(RopeFly game, SpriteBatch batch,
			float distanceTravelled, int time, int coins, boolean isDied) {

		renderer = new ShapeRenderer();
		// The resolver is optional, so the screen name is only reported when one is present.
		if (game.resolver != null) {
			game.resolver.currentScreen("FacebookScreen");
		}
		this.game = game;
		this.batch = batch;
		this.maxDistance = distanceTravelled;
		this.coins = coins;
		this.time = time;
		this.cam = new OrthographicCamera(WIDTH, HEIGHT);
		this.cam.position.set(WIDTH / 2, HEIGHT / 2, 0);

		// Catching the back key keeps the Android back button from closing the app and routes it
		// to keyDown instead.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(this);

		// Runs before any render, so the best that showBestScore shows already includes this run.
		setBestScore();
		initBtn();

		// In free-style mode the stored best is compared with the raw float distance and, when
		// lower, overwritten with the distance truncated to an int.
		if (SingletonMode.getInstance().getMode()
				.equals(GameModes.ModeTypes.FREE_STYLE.modeName)) {
			if (SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.FREE_STYLE) < distanceTravelled) {
				SingletonMode.getInstance().setBestScore(
						GameModes.ModeTypes.FREE_STYLE,
						(int) distanceTravelled);

			} else {
				SingletonMode.getInstance().getBestScore(
						GameModes.ModeTypes.FREE_STYLE);
			}
		} else {
			SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.FREE_STYLE);
		}
		Gdx.input.setInputProcessor(this);
		Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
	}

	/**
	 * Hit areas are in camera units of the 800x480 view. The buttons are 140x70: both span x 650
	 * to 790; the store covers y 220 to 290 and the main menu y 110 to 180.
	 */
	private void initBtn() {
		int startingX = 650;
		int buttonWidth = 140;
		int buttonHeight = 70;
		storeBounds.set(650, 220, buttonWidth, buttonHeight);
		mainMenuBounds.set(startingX, 110, buttonWidth, buttonHeight);

		// Places the shared fbPersonalActive sprite once; render then draws it at this position
		// every frame.
		Assets.fbPersonalActive.setPosition(-150, 0);

	}

	public void checkHit() {
		// justTouched is true only on the frame a touch begins, so a held finger triggers one
		// switch rather than one per frame.
		if (Gdx.input.justTouched()) {
			// unproject turns window pixels, whose y grows downward, into the 800x480 camera space
			// the bounds use, so hits line up at any window size.
			cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The two rectangles do not overlap, so a touch switches to at most one screen.
			if (OverlapTester.pointInRectangle(mainMenuBounds, point.x, point.y)) {
				// setScreen hides this screen, which disposes its renderer; the click sound plays
				// after the switch.
				game.setScreen(new MainMenuScreen(game,batch));
				Assets.playSound(Assets.buttonClick);
			} else if (OverlapTester.pointInRectangle(storeBounds, point.x,
					point.y)) {
				game.setScreen(new ShopScreen(game,batch));
				Assets.playSound(Assets.buttonClick);

			}

		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(cam.combined);
		cam.update();
		batch.disableBlending();

		batch.begin();
		batch.enableBlending();

		// Both offsets cancel to zero, so the background's bottom-left corner sits at the camera
		// origin.
		batch.draw(Assets.backgroundRegion, WIDTH / 2 - WIDTH / 2, HEIGHT / 2
				- HEIGHT / 2);
		Assets.highScoreFront.setPosition(0, 0);
		Assets.highScoreFront.draw(batch);
		Assets.fbPersonalActive.draw(batch);
		renderOwnScore();
		renderButton();

		batch.end();
		// Polling after batch.end means a screen switch, and the dispose that hide triggers,
		// happen outside the begin/end pair.
		checkHit();
	}

	public void renderOwnScore() {
		float startingPositionX = 50;
		float startingPositionY = 50;
		float width = WIDTH;

		// With both starting values at 50, the three frames sit at x 300 with bottoms at y 150,
		// 210 and 270. Each value is drawn 30 units above its frame's bottom: time at 180, best at
		// 240 and distance at 300.
		batch.draw(Assets.modeFrame, startingPositionX + 250, 50
				+ startingPositionY + 50);
		batch.draw(Assets.modeFrame, startingPositionX + 250,
				startingPositionY + 160);
		batch.draw(Assets.modeFrame, startingPositionX + 250,
				startingPositionY + 220);

		Assets.spriteText.get("distancetext").setPosition(startingPositionX,
				35 + startingPositionY);
		Assets.spriteText.get("personalBestText").setPosition(160, 220);
		Assets.spriteText.get("timetext").setPosition(startingPositionX,
				startingPositionY - 20);
		Assets.spriteText.get("distancetext").draw(batch);
		Assets.spriteText.get("personalBestText").draw(batch);
		Assets.spriteText.get("timetext").draw(batch);

		// Coins appear only in free-style mode, in a fourth frame at y 90 with the count drawn at
		// y 120.
		if (SingletonMode.getInstance().getMode()
				.equals(GameModes.ModeTypes.FREE_STYLE.modeName)) {
			batch.draw(Assets.modeFrame, startingPositionX + 250,
					40 + startingPositionY);
			Assets.spriteText.get("cointext").setPosition(startingPositionX,
					startingPositionY - 20);
			Assets.spriteText.get("cointext").draw(batch);
			// Passing the frame width as the target width with Align.center centres the text
			// across its frame, and wrap true lets longer text break inside it.
			Assets.buttonFont.draw(batch, coins + "", startingPositionX
					+ 250, 30 + 40 + startingPositionY,
					Assets.modeFrame.getRegionWidth(), Align.center, true);
		}

		// The float distance is truncated, so a run of 135.7 shows as "135 m".
		Assets.buttonFont.draw(batch, (int) maxDistance + " m",
				startingPositionX + 250, startingPositionY + 250,
				Assets.modeFrame.getRegionWidth(), Align.center, true);
		showBestScore(startingPositionX, startingPositionY, width);
		Assets.buttonFont.draw(batch, time + " sec", startingPositionX
				+ 250, 180 - 50 + startingPositionY, Assets.modeFrame
				.getRegionWidth(), Align.center, true);

	}

	private void showBestScore(float startingPositionX,
			float startingPositionY, float width) {
		// Stays 0 when the mode name matches none of the branches, so an unknown mode shows "0 m".
		int bestScore = 0;

		if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.TIME_30.modeName)) {
			bestScore = SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.TIME_30);

		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.TIME_60.modeName)) {
			bestScore = SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.TIME_60);

		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.TIME_90.modeName)) {
			bestScore = SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.TIME_90);

		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_1.modeName)) {
			bestScore = SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.DISTANCE_1);

		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_2.modeName)) {
			bestScore = SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.DISTANCE_2);
		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_3.modeName)) {
			bestScore = SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.DISTANCE_3);
		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.FREE_STYLE.modeName)) {
			bestScore = SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.FREE_STYLE);
		} 
		else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.ROPE_USAGE.modeName)) {
			bestScore = SingletonMode.getInstance().getBestScore(
					GameModes.ModeTypes.ROPE_USAGE);
		}

		// Distance modes are scored by time, all others by distance
		if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_1.modeName)
				|| SingletonMode
						.getInstance()
						.getMode()
						.equalsIgnoreCase(
								GameModes.ModeTypes.DISTANCE_2.modeName)
				||SingletonMode
				.getInstance()
				.getMode()
				.equalsIgnoreCase(
						GameModes.ModeTypes.DISTANCE_3.modeName)) {
			Assets.buttonFont.draw(batch, bestScore + " sec",
					startingPositionX + 250, 190 + startingPositionY,
					Assets.modeFrame.getRegionWidth(), Align.center, true);
		} else {
			Assets.buttonFont.draw(batch, bestScore + " m",
					startingPositionX + 250, 190 + startingPositionY,
					Assets.modeFrame.getRegionWidth(), Align.center, true);
		}

	}

	public void renderButton() {
	}

	public void renderFacebookWorld() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// Nothing returns to this screen once it is left.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		renderer.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Reached because the constructor catches the back key; it goes to the main menu without
		// the click sound that the touch button plays.
		if (keycode == Input.Keys.BACK) {
			game.setScreen(new MainMenuScreen(game,batch));
		}
		// Returns false even after switching screens, so the event is reported as unhandled.
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	/** The stored best of a distance-scored mode, or this run's distance if it went further. */
	private int longerDistance(GameModes.ModeTypes mode) {
		// Example: a stored best of 120 and a run of 135.7 m give max(120, 135) = 135, while a run
		// of 98.2 m keeps 120.
		return Math.max(SingletonMode.getInstance().getBestScore(mode), (int) this.maxDistance);
	}

	/**
	 * Records this run under the current mode. Distance modes store the time in seconds and the
	 * others keep the larger of the stored best and the distance truncated to int. A mode matching
	 * no name stores nothing.
	 */
	private void setBestScore() {
		if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.TIME_30.modeName)) {

			SingletonMode.getInstance().setBestScore(GameModes.ModeTypes.TIME_30,
					longerDistance(GameModes.ModeTypes.TIME_30));
		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.TIME_60.modeName)) {

			SingletonMode.getInstance().setBestScore(GameModes.ModeTypes.TIME_60,
					longerDistance(GameModes.ModeTypes.TIME_60));
		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.TIME_90.modeName)) {

			SingletonMode.getInstance().setBestScore(GameModes.ModeTypes.TIME_90,
					longerDistance(GameModes.ModeTypes.TIME_90));
		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_1.modeName)) {

			// The run's time replaces the stored value whatever its size; nothing is compared with
			// the previous best.
			SingletonMode.getInstance().setBestScore(
					GameModes.ModeTypes.DISTANCE_1, this.time);
		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_2.modeName)) {

			SingletonMode.getInstance().setBestScore(
					GameModes.ModeTypes.DISTANCE_2, this.time);
		}else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_3.modeName)) {

			SingletonMode.getInstance().setBestScore(
					GameModes.ModeTypes.DISTANCE_3, this.time);
		} 
		else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.FREE_STYLE.modeName)) {

			SingletonMode.getInstance().setBestScore(
					GameModes.ModeTypes.FREE_STYLE, longerDistance(GameModes.ModeTypes.FREE_STYLE));

		} else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.ROPE_USAGE.modeName)) {

			SingletonMode.getInstance().setBestScore(
					GameModes.ModeTypes.ROPE_USAGE, longerDistance(GameModes.ModeTypes.ROPE_USAGE));

		}
	}

}
