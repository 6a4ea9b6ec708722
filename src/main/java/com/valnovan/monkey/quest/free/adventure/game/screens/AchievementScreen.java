/*
 * Shows the achievements list on a fixed 800 by 480 camera. The batch draws the background, a
 * "completed / total" count and a main menu button, then the AchievementsStage is drawn on top of
 * them. The constructor reports the screen to the resolver when there is one. It routes input
 * through a multiplexer with the stage first and a Back-key handler second. A touch on the menu
 * button is found by polling in render. Back and that button both return to the MainMenuScreen
 * passed in.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.logic.GameConstant;
import com.valnovan.monkey.quest.free.adventure.game.objects.CustomButtons;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

/**
 * The full list of achievements over the menu background, with the number completed. The list
 * scrolls by touch; Back or the main menu button returns to the main menu.
 */
public class AchievementScreen extends ScreenAdapter {
	private final Rectangle mainMenuBounds = new Rectangle();
	private final Vector3 point = new Vector3();
	private RopeFly game;
	private MainMenuScreen mainMenu;
	private SpriteBatch batch;
	private OrthographicCamera cam;
	private AchievementsStage achievementsStage;
	private CustomButtons mainMenuButton;

	public AchievementScreen(RopeFly game, MainMenuScreen mainMenu, SpriteBatch batch) {
		this.game = game;
		this.mainMenu = mainMenu;
		this.batch = batch;
		// resolver may be null where the platform has no services, hence the check.
		if (game.resolver != null)
			game.resolver.currentScreen("AchievementScreen");
		cam = new OrthographicCamera(800, 480);
		// Centring the camera makes world coordinates run from 0 to 800 and 0 to 480, matching the
		// button bounds and text positions used below.
		cam.position.set(800 / 2, 480 / 2, 0);

		achievementsStage = new AchievementsStage(800, 480, false, 100, 60, true);
		mainMenuBounds.set(640, 10, Assets.button.getWidth(), Assets.button.getHeight());
		mainMenuButton = new CustomButtons(Assets.button, mainMenuBounds, "mainmenu");

		// The list is offered every touch first; what it does not consume reaches this screen.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(achievementsStage);
		multiplexer.addProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK)
					game.setScreen(mainMenu);
				// Returning false leaves the key unhandled; no processor follows this one.
				return false;
			}
		});
		Gdx.input.setInputProcessor(multiplexer);
		// Without catching Back, the key would not reach keyDown as a game event.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		cam.update();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		batch.draw(Assets.backgroundRegion, 0, 0);
		Assets.achievementScreenBg.setPosition(0, 0);
		// Drawn at 0.9 alpha, so a little of the background shows through.
		Assets.achievementScreenBg.draw(batch, .9f);
		Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
		Assets.buttonFont.draw(batch, achievementsStage.getAchievemntCompleted() + " / "
				+ AchievementsStage.ACHIEVEMENTS_TOTAL, 150, 440, 150, Align.center, true);
		mainMenuButton.render(batch);
		// The batch ends before the stage acts and draws, so the list appears over everything
		// drawn above.
		batch.end();

		achievementsStage.act(delta);
		achievementsStage.draw();

		if (Gdx.input.justTouched()) {
			// Touch coordinates are screen pixels with y pointing down. unproject turns them into
			// the camera's 800 by 480 world so they can be compared with mainMenuBounds.
			cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(mainMenuBounds, point.x, point.y)) {
				Assets.playSound(Assets.buttonClick);
				// The multiplexer also delivers this touch to the stage; this poll acts on it
				// whether or not the stage consumed it.
				game.setScreen(mainMenu);
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		// Only the stage's viewport follows the new size, and true centres the stage's camera.
		achievementsStage.getViewport().update(width, height, true);
	}
}
