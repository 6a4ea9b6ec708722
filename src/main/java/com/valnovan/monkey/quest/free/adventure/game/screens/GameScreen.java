/*
 * Runs one play session. Each frame it draws the world, turns any new touch into world and GUI
 * coordinates, and passes it to GameWorld. Until the play button is tapped, an achievements panel
 * with coin and achievement totals covers the world, and the world is not updated. Every frame
 * ends by checking two flags on the world: paused opens PausedScreen, which is given this
 * instance, and isGameFinished banks the score, saves achievement progress, disposes the world's
 * resources and moves to HighscoreScreen. Input reaches the achievements stage before it reaches
 * this screen.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.GameWorldRenderer;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.logic.GameConstant;
import com.valnovan.monkey.quest.free.adventure.game.objects.CustomButtons;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

public class GameScreen implements Screen, InputProcessor {
	public static final float VIEWPORT_WIDTH = 150;
	public static final float VIEWPORT_HEIGHT = 90;
	RopeFly game;
	GameWorld world;
	GameWorldRenderer renderer;
	SpriteBatch batch;
	/**
	 * Static, so all instances share it; the constructor resets it each time. It is tested against
	 * GUI-unprojected touches (guiTouchPoint), not world coordinates.
	 */
	private static final Rectangle playBounds = new Rectangle();
	/**
	 * World-space position of the latest touch, written in render and copied into target by
	 * onClick; guiTouchPoint holds the same touch in GUI space for button tests.
	 */
	private final Vector3 touchPoint = new Vector3();
	private final Vector3 guiTouchPoint = new Vector3();

	/**
	 * Starts true, so the panel is drawn and world.update is skipped. Only a tap inside playBounds
	 * clears it, and nothing sets it back.
	 */
	private boolean isAchievementShown = true;
	private AchievementsStage achievementsStage;
	private CustomButtons playBtn;
	private final Vector2 target = new Vector2();
	private final Vector2 guiTarget = new Vector2();

	@SuppressWarnings("deprecation")
	public GameScreen(RopeFly game, SpriteBatch batch) {
		this.game = game;
		this.batch = batch;
		if (game.resolver != null) {
			game.resolver.currentScreen("GameScreen");
		}

		achievementsStage = new AchievementsStage(800, 480, false, 220, 60,
				false);

		world = new GameWorld(game, batch);
		renderer = new GameWorldRenderer(world, batch, VIEWPORT_WIDTH,
				VIEWPORT_HEIGHT);

		// The music swap runs only when music is enabled; otherwise neither track is touched.
		if (SingletonMode.getInstance().gameMusicOn()) {
			if (Assets.mainMenuMusic.isPlaying()) {
				Assets.mainMenuMusic.pause();
			}
			Assets.playMusic(Assets.gamePlayMusic);
		}

		// The stage is added first, so it sees each event before this screen, and a key it
		// consumes never reaches keyDown.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(achievementsStage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
		// Catching the back key lets keyDown turn it into a pause instead of the platform's
		// default action.
		Gdx.input.setCatchBackKey(true);

		playBounds.set(580, 340, Assets.button.getWidth(),
				Assets.button.getHeight());

		playBtn = new CustomButtons(Assets.button, playBounds, "play");
	}

	/**
	 * Every tap goes to the world, including the one that hits the play button. That tap also
	 * enables chain drawing and hides the panel before world.onClick sees it.
	 */
	private void onClick() {

		target.set(touchPoint.x, touchPoint.y);
		guiTarget.set(guiTouchPoint.x, guiTouchPoint.y);

		if (OverlapTester.pointInRectangle(playBounds, guiTouchPoint.x,
				guiTouchPoint.y)) {

			world.setCanDrawChain(true);
			isAchievementShown = false;
		}

		world.onClick(target, guiTarget);

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		renderer.render();

		// Pointer 0 is read first. If a second finger is down, pointer 1 then overwrites both
		// points, so with two touches the second finger's position wins.
		if (Gdx.input.justTouched() && Gdx.input.isTouched(0)) {
			renderer.unproject(touchPoint.set(Gdx.input.getX(0),
					Gdx.input.getY(0), 0));
			renderer.guiUnproject(guiTouchPoint.set(Gdx.input.getX(0),
					Gdx.input.getY(0), 0));
		}

		if (Gdx.input.justTouched() && Gdx.input.isTouched(1))

		{
			renderer.unproject(touchPoint.set(Gdx.input.getX(1),
					Gdx.input.getY(1), 0));
			renderer.guiUnproject(guiTouchPoint.set(Gdx.input.getX(1),
					Gdx.input.getY(1), 0));
		}

		// onClick runs at most once per frame, after both points have been refreshed.
		if (Gdx.input.justTouched()) {
			onClick();
		}

		// While the panel shows, the world is drawn but frozen, because update is not called.
		if (isAchievementShown) {

			renderAchievementBack();
			achievementsStage.act(delta);
			achievementsStage.draw();
		} else {
			world.update();
		}

		checkGameFinish();
	}

	/**
	 * Draws the panel inside its own begin/end pair: the background at 0.9 alpha, the banked coin
	 * total centered in a 130-wide box, completed achievements out of ACHIEVEMENTS_TOTAL, and then
	 * the play button.
	 */
	private void renderAchievementBack() {

		batch.begin();

		Assets.achievementScreenBg.setPosition(0, 0);
		Assets.achievementScreenBg.draw(batch, .9f);

		Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
		Assets.buttonFont.draw(batch, "" + SingletonMode.getInstance()
				.getCurrentCoins(), 350, 300, 130, Align.center, true);
		Assets.buttonFont.draw(batch, ""
				+ achievementsStage.getAchievemntCompleted() + " / " + AchievementsStage.ACHIEVEMENTS_TOTAL,
				150, 295, 150, Align.center, true);

		playBtn.render(batch);

		batch.end();

	}

	// switches to the pause screen or, when the game is over, to the highscore screen
	private void checkGameFinish() {
		// Clearing paused after the switch stops the pause screen from opening again on every
		// frame once this screen is shown again.
		if (world.paused) {

			Assets.pauseMusic(Assets.music_behive);
			Assets.pauseMusic(Assets.music_birdWings);
			Assets.pauseMusic(Assets.music_watersplash);
			game.setScreen(new PausedScreen(game, batch, this));
			world.paused = false;

		}
		// Coins and achievements are saved before world.world and renderer are disposed. The later
		// reads use only fields of world itself.
		if (world.isGameFinished) {
			Assets.pauseMusic(Assets.music_behive);
			Assets.pauseMusic(Assets.music_birdWings);
			Assets.pauseMusic(Assets.music_watersplash);
			Assets.pauseMusic(Assets.gamePlayMusic);
			SingletonMode.getInstance().setCurrentCoins(
					SingletonMode.getInstance().getCurrentCoins() + world.score);
			handleAchievements();
			world.world.dispose();
			renderer.dispose();
			addFlurry();
			// The counter advances as value % 10 + 1, which keeps it in 1..10: 4 becomes 5, 9
			// becomes 10, and 10 becomes 1. At 5 the resolver call runs and the counter moves to
			// 6. With no resolver, a counter of 5 is left as it is.
			int frequencyOfAdds = 10;
			if (SingletonMode.getInstance().getTapJoyIntestitialNumber()
					% frequencyOfAdds == 5) {
				if (game.resolver != null) {
					game.resolver.callChartBoost(false);
					int val = SingletonMode.getInstance()
							.getTapJoyIntestitialNumber()
							% frequencyOfAdds
							+ 1;
					SingletonMode.getInstance()
							.setTapJoyIntestitialNumber(val);
				}
			} else {

				int val = SingletonMode.getInstance()
						.getTapJoyIntestitialNumber()
						% frequencyOfAdds
						+ 1;
				SingletonMode.getInstance().setTapJoyIntestitialNumber(val);

			}
			// gameTime is truncated to an int for the highscore screen.
			game.setScreen(new HighscoreScreen(game, batch,
					world.maxDistanceCovered, (int) world.gameTime, world.score,
					world.isDied));
		}
	}

	/**
	 * Copies the world's achievement progress into SingletonMode so it outlives this session's
	 * GameWorld.
	 */
	private void handleAchievements() {

		SingletonMode.getInstance().setCoinAchievement(
				world.achievements.currentCoinAchievement);
		SingletonMode.getInstance().setCoinAchievementTotal(
				world.achievements.currentCoinAchievementTotal);
		SingletonMode.getInstance().setDistanceAchievement(
				world.achievements.currentDistanceAchievement);
		SingletonMode.getInstance().setTimeAchievement(
				world.achievements.currentTimeAchievement);

	}

	/**
	 * Reports difficulty, score, play time and distance through game.resolver when one is present.
	 */
	private void addFlurry() {
		if (game.resolver != null) {
			game.resolver.scoreOfLevelAndTime(SingletonMode.getInstance()
					.getDifficulty(), world.score, world.gameTime,
					world.maxDistanceCovered);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Reinstalls the constructor's processor order, so input returns to the stage and this
		// screen after another screen, such as PausedScreen, has held it.
		Gdx.input.setInputProcessor(new InputMultiplexer(achievementsStage, this));
		if (game.resolver != null) {
			game.resolver.currentScreen("GameScreen");
		}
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

	@Override
	public boolean keyDown(int keycode) {
		// Only sets the flag; the screen switch happens in checkGameFinish during the next render.
		// Returning false leaves the event unconsumed.
		if (keycode == Keys.BACK) {
			world.paused = true;
		}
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

	/**
	 * Touches are polled in render, so these callbacks consume nothing.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {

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

}
