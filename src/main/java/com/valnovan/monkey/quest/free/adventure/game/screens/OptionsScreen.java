/*
 * Shows a settings board that hangs from two chains, with check boxes for sound, music, obstacles
 * and blood, plus play and main menu buttons hung on a third chain. The constructor copies the
 * saved flags from SingletonMode, lays out the touch rectangles, builds a Box2D world and sets up
 * the sprites. On each frame render draws the chains in world units and moves the touch rectangles
 * to follow the swinging bodies in 800x480 units. It then draws the sprites and boxes, steps the
 * world, and finally tests any new touch against those rectangles. Toggles write straight back to
 * SingletonMode, while play, main menu and the back key leave through game.setScreen.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.objects.Chain;
import com.valnovan.monkey.quest.free.adventure.game.objects.CustomButtons;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

public class OptionsScreen implements Screen, InputProcessor {

	private RopeFly game;
	private SpriteBatch batch;

	/**
	 * These rectangles are static, so every instance shares them. initBounds overwrites them on
	 * construction, and changeButtonBound rewrites play, main menu and left1 to left4 every frame
	 * before checkHit runs, so the starting values of those six are never used in a hit test.
	 */
	private static final Rectangle playBounds = new Rectangle();
	private static final Rectangle modeBounds = new Rectangle();
	private static final Rectangle dayTimeBound = new Rectangle();
	private static final Rectangle characterBounds = new Rectangle();
	private static final Rectangle mainMenuBounds = new Rectangle();
	private static final Rectangle customiseBounds = new Rectangle();

	private static final Rectangle left1Bounds = new Rectangle();
	private static final Rectangle right1Bounds = new Rectangle();
	private static final Rectangle left2Bounds = new Rectangle();
	private static final Rectangle right2Bounds = new Rectangle();
	private static final Rectangle left3Bounds = new Rectangle();
	private static final Rectangle right3Bounds = new Rectangle();
	private static final Rectangle left4Bounds = new Rectangle();
	private static final Rectangle right4Bounds = new Rectangle();

	/**
	 * World size in Box2D units. Screen conversions multiply by 800/WIDTH and 480/HEIGHT, which
	 * are both about 5.33, so one world unit covers the same number of pixels on each axis.
	 */
	private static final float WIDTH = 150;
	private static final float HEIGHT = 90;

	MainMenuScreen mainMenuScreen;

	private OrthographicCamera cam;

	public float buttonWidth;
	public float buttonHeight;

	float playButtonWidth;
	float playButtonHeight;

	OrthographicCamera worldCam;

	CustomButtons left1;
	CustomButtons left2;
	CustomButtons left3;
	CustomButtons left4;

	CustomButtons right1;
	CustomButtons right2;
	CustomButtons right3;
	CustomButtons right4;

	CustomButtons frame1;
	CustomButtons frame2;
	CustomButtons frame3;
	CustomButtons frame4;

	CustomButtons frame1off;
	CustomButtons frame2off;
	CustomButtons frame3off;
	CustomButtons frame4off;

	CustomButtons frame1on;
	CustomButtons frame2on;
	CustomButtons frame3on;
	CustomButtons frame4on;

	CustomButtons playBtn;
	CustomButtons mainMenuBtn;

	/**
	 * A single vector reused to unproject every touch instead of allocating a new one; it is
	 * static, so all instances share it.
	 */
	private static final Vector3 point = new Vector3(0, 0, 0);

	Chain settingsChain1;
	Chain settingsChain2;
	Chain rightMostChain;

	Sprite ropeSwingBase = new Sprite();
	Sprite ropeJointLeft = new Sprite();
	Sprite ropeJointRight = new Sprite();

	Sprite ropeJointSettingsLeft = new Sprite();
	Sprite ropeJointSettingsRight = new Sprite();

	Sprite settingsBox = new Sprite();

	World world;

	Body settingsBody;

	/**
	 * Local copies of the four saved settings, read once in initSettings. checkHit flips them and
	 * writes each new value back, and renderButtons draws the ticks from these copies.
	 */
	boolean isMusicOn, isSoundOn, isObstacleEnabled, isBloodOn;

	public OptionsScreen(RopeFly game, SpriteBatch batch, MainMenuScreen mainMenuScreen) {
		// Catching back stops the platform from acting on that key itself, so keyDown can send it
		// to the main menu.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(this); // so we can go back to main screen
		// resolver is optional; when present, it is only told the current screen name.
		if (game.resolver != null)
			game.resolver.currentScreen("Options");

		this.game = game;
		this.batch = batch;
		this.mainMenuScreen = mainMenuScreen;

		// cam starts at 150x90, but render calls setToOrtho(800, 480) on every frame. From the
		// first frame on it therefore works in 800x480 screen units, which are the units the
		// bounds and checkHit's unproject use.
		cam = new OrthographicCamera(WIDTH, HEIGHT);
		cam.position.set(WIDTH / 2, HEIGHT / 2, 0);
		// These sizes must be set before initBounds, which builds the check box rectangles from
		// them.
		buttonWidth = Assets.checkBox.getRegionWidth();
		buttonHeight = Assets.checkBox.getRegionHeight();
		playButtonWidth = Assets.button.getRegionWidth();
		playButtonHeight = Assets.button.getRegionHeight();

		// Order matters: initBounds reads the sizes set above, and initButtons takes the
		// rectangles that initBounds fills.
		initBounds();
		initButtons();
		initSettings();
		initWorld();
		initSprites();
	}

	private void initSprites() {
		ropeSwingBase.setRegion(Assets.monkeySwingTitle);
		ropeJointLeft.setRegion(Assets.ropeJoint);
		ropeJointRight.setRegion(Assets.ropeJoint);
		ropeJointSettingsLeft.setRegion(Assets.ropeJoint);
		ropeJointSettingsRight.setRegion(Assets.ropeJoint);
		settingsBox.setRegion(Assets.board);

		ropeJointLeft.setBounds(0, 0, ropeJointLeft.getRegionWidth(), ropeJointLeft.getRegionHeight());
		ropeJointRight.setBounds(0, 0, ropeJointLeft.getRegionWidth(), ropeJointLeft.getRegionHeight());

		ropeJointSettingsLeft.setBounds(0, 0, ropeJointSettingsLeft.getRegionWidth(),
				ropeJointSettingsLeft.getRegionHeight());
		ropeJointSettingsRight.setBounds(0, 0, ropeJointSettingsRight.getRegionWidth(),
				ropeJointSettingsRight.getRegionHeight());

		ropeSwingBase.setBounds(0, 0, ropeSwingBase.getRegionWidth(), ropeSwingBase.getRegionHeight());
		settingsBox.setBounds(0, 0, settingsBox.getRegionWidth(), settingsBox.getRegionHeight());
	}

	private void initWorld() {
		worldCam = new OrthographicCamera(WIDTH, HEIGHT);
		worldCam.position.set(WIDTH / 2, HEIGHT / 2, 0);

		// Gravity is -10 on y, and sleeping is disabled, so resting chains and bodies keep being
		// simulated.
		world = new World(new Vector2(0, -10), false);

		settingsChain1 = new Chain(world);
		settingsChain2 = new Chain(world);

		rightMostChain = new Chain(world);

		Body settingsTopRight = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.01f, 100);
		Body settingTopLeft = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.01f, 100);
		settingsBody = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 60, 4, 0.001f);

		// Horizontal offset of each chain anchor and its attachment from the board centre. With
		// WIDTH 150 the anchors sit at x=45 and x=105 at y=92, just above the view, and the board
		// starts at (75, 60). renderSprites repeats this 30 as a literal, so both places must
		// change together.
		int holeDif = 30;
		settingTopLeft.setTransform(WIDTH / 2 - holeDif, HEIGHT + 2, 0);
		settingsTopRight.setTransform(WIDTH / 2 + holeDif, HEIGHT + 2, 0);
		settingsBody.setTransform(WIDTH / 2, HEIGHT / 2 + 15, 0);

		// Each chain joins the centre of a static anchor to the board at minus or plus holeDif
		// along the board's x axis, so the board hangs between the two chains.
		settingsChain1.createChain(settingTopLeft, settingsBody, new Vector2(0, 0), new Vector2(-holeDif, 0));
		settingsChain2.createChain(settingsTopRight, settingsBody, new Vector2(0, 0), new Vector2(holeDif, 0));

		// The third chain runs from a static point at (130, 95) down to a dynamic body starting at
		// (125, 50), 5 units left of its anchor. changeButtonBound hangs the play and main menu
		// buttons on its links.
		Body rightMostChainTopBody  = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.1f, 100);
		Body rightMostChainBottomBody = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0.1f, 100);
		
		rightMostChainTopBody.setTransform(WIDTH-20, HEIGHT + 5, 0);
		rightMostChainBottomBody.setTransform(WIDTH-25, HEIGHT / 2 + 5, 0);

		rightMostChain.createChain(rightMostChainTopBody, rightMostChainBottomBody , new Vector2(0, 0), new Vector2(0, 0));
	}

	private void initSettings() {
		isSoundOn = SingletonMode.getInstance().soundOn();
		isMusicOn = SingletonMode.getInstance().gameMusicOn();
		isObstacleEnabled = SingletonMode.getInstance().obstaclesOn();
		isBloodOn = SingletonMode.getInstance().bloodOn();
	}

	private void initBounds() {
		// These widths are a third smaller than the region, but changeButtonBound replaces both
		// rectangles with the full region size on every frame before any hit test.
		playBounds.set(650, 20, Assets.button.getRegionWidth() / 1.5f, Assets.button.getRegionHeight());

		mainMenuBounds.set(50, 20, Assets.button.getRegionWidth() / 1.5f, Assets.button.getRegionHeight());

		modeBounds.set(0, 230, buttonWidth, buttonHeight);
		dayTimeBound.set(0, 170, buttonWidth, buttonHeight);
		characterBounds.set(0, 110, buttonWidth, buttonHeight);

		customiseBounds.set(0, 50, buttonWidth, buttonHeight);

		left1Bounds.set(265, 250, buttonWidth, buttonHeight);
		left2Bounds.set(265, 200, buttonWidth, buttonHeight);
		left3Bounds.set(265, 150, buttonWidth, buttonHeight);
		left4Bounds.set(265, 100, buttonWidth, buttonHeight);

		right1Bounds.set(520, 250, buttonWidth, buttonHeight);
		right2Bounds.set(520, 200, buttonWidth, buttonHeight);
		right3Bounds.set(520, 150, buttonWidth, buttonHeight);
		right4Bounds.set(520, 100, buttonWidth, buttonHeight);
	}

	private void initButtons() {
		left1 = new CustomButtons(Assets.checkBox, left1Bounds, "");
		left2 = new CustomButtons(Assets.modeLeft, left2Bounds, "");
		left3 = new CustomButtons(Assets.modeLeft, left3Bounds, "");
		left4 = new CustomButtons(Assets.modeLeft, left4Bounds, "");

		right1 = new CustomButtons(Assets.optionRight, right1Bounds, "");
		right2 = new CustomButtons(Assets.modeRight, right2Bounds, "");
		right3 = new CustomButtons(Assets.modeRight, right3Bounds, "");
		right4 = new CustomButtons(Assets.modeRight, right4Bounds, "");

		playBtn = new CustomButtons(Assets.button, playBounds, "play");
		mainMenuBtn = new CustomButtons(Assets.button, mainMenuBounds, "mainmenu");
	}

	/**
	 * Reacts only on the frame a touch starts, converting it to 800x480 units through cam. The
	 * else-if chain means the first matching rectangle wins, in this order: play, main menu,
	 * sound, music, obstacles, blood.
	 */
	public void checkHit() {

		if (Gdx.input.justTouched()) {
			cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(playBounds, point.x, point.y)) {
				Assets.pauseMusic(Assets.mainMenuMusic);
				// A first login goes through HelpScreen1, which keeps mainMenuScreen. Otherwise
				// the main menu's world is disposed before switching to FakeScreen, and the null
				// check covers a missing main menu screen.
				if (SingletonMode.getInstance().getFirstTimeLogin()) {
					game.setScreen(new HelpScreen1(game, batch, mainMenuScreen));
				} else {
					if (mainMenuScreen != null) {
						mainMenuScreen.world.dispose();
					}
					game.setScreen(new FakeScreen(game, batch, false));
				}

				Assets.playSound(Assets.buttonClick);
			}

			else if (OverlapTester.pointInRectangle(mainMenuBounds, point.x, point.y)) {
				game.setScreen(mainMenuScreen);
				Assets.playSound(Assets.buttonClick);
			}

			else if (OverlapTester.pointInRectangle(left1Bounds, point.x, point.y)) {
				if (isSoundOn) {
					isSoundOn = false;
				} else {
					isSoundOn = true;
				}

				SingletonMode.getInstance().soundOn(isSoundOn);

				Assets.playSound(Assets.buttonClick);

			}

			else if (OverlapTester.pointInRectangle(left2Bounds, point.x, point.y)) {
				// Besides saving the flag, this pauses or plays the main menu music at once, so
				// the change is heard straight away.
				if (isMusicOn) {
					isMusicOn = false;
					SingletonMode.getInstance().gameMusicOn(isMusicOn);
					Assets.pauseMusic(Assets.mainMenuMusic);
				} else {
					isMusicOn = true;
					SingletonMode.getInstance().gameMusicOn(isMusicOn);
					Assets.playMusic(Assets.mainMenuMusic);
				}

				Assets.playSound(Assets.buttonClick);
			}

			else if (OverlapTester.pointInRectangle(left3Bounds, point.x, point.y)) {
				if (isObstacleEnabled) {
					isObstacleEnabled = false;
				} else {
					isObstacleEnabled = true;
				}

				SingletonMode.getInstance().obstaclesOn(isObstacleEnabled);
				Assets.playSound(Assets.buttonClick);
			}

			else if (OverlapTester.pointInRectangle(left4Bounds, point.x, point.y)) {
				if (isBloodOn) {
					isBloodOn = false;
				} else {
					isBloodOn = true;
				}

				SingletonMode.getInstance().bloodOn(isBloodOn);
			}
		}

	}

	/**
	 * Order matters: background unblended, then rope links in world units via worldCam, then the
	 * camera is switched back to 800x480 for sprites and buttons.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		cam.update();
		batch.setProjectionMatrix(cam.combined);

		// setToOrtho centres cam on (400, 240), covering 800x480, and updates it. The projection
		// set here is the one the background and later sprites use.
		cam.setToOrtho(false, 800, 480);
		batch.setProjectionMatrix(cam.combined);

		batch.disableBlending();
		batch.begin();
		batch.draw(Assets.backgroundRegion, 0, 0, 800, 480);
		batch.end();

		batch.enableBlending();
		batch.begin();
		renderWorldObjects();
		// changeButtonBound runs before renderSprites moves the joint sprites, so the check boxes
		// follow joint positions from the previous frame. On the first frame those positions are
		// (0, 0), as set by initSprites.
		changeButtonBound();

		// Changing the projection inside begin/end flushes what was drawn with worldCam before the
		// switch back.
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		renderSprites(batch);
		renderButtons();

		// Fixed step of 0.025 s whatever delta is, with 8 velocity and 3 position iterations.
		// Bodies move after this frame is drawn, so the next frame shows the result.
		world.step(0.025f, 8, 3);
		batch.end();

		// Hit testing happens after batch.end with this frame's rectangles, so a screen change
		// never starts inside an open batch.
		checkHit();

	}

	/**
	 * Leaves the batch projection on worldCam, so render must set cam's projection again before
	 * drawing anything in screen units.
	 */
	public void renderWorldObjects() {
		worldCam.update();
		batch.setProjectionMatrix(worldCam.combined);

		settingsChain1.render(batch);
		settingsChain2.render(batch);
		rightMostChain.render(batch);
	}

	private void renderSprites(SpriteBatch batch) {
		
		// The monkey body is placed from the left joint before the joint moves this frame and is
		// drawn before the board, so the board covers it. The hand is drawn after the board, so it
		// shows in front.
		Assets.monkeyImage.setPosition(ropeJointSettingsLeft.getX() + Assets.monkeyImage.getWidth() / 4,
				ropeJointSettingsLeft.getY() - 10);
		Assets.monkeyImage.draw(batch);
		
		// Converts the board body from world to screen units, with x centred and the sprite's top
		// edge at the body's y. Example: a body at (75, 60) gives x = 400 - width/2 and y = 320 -
		// height.
		settingsBox.setPosition(800 * settingsBody.getPosition().x / WIDTH - settingsBox.getWidth() / 2,
				settingsBody.getPosition().y * 480 / HEIGHT - settingsBox.getHeight());

		// The joint sprites sit over the chain attachment points at body x minus and plus 30. With
		// body x 75, the left joint is centred at 45*800/150 = 240 and the right at 105*800/150 =
		// 560.
		ropeJointSettingsLeft.setPosition(
				800 * (settingsBody.getPosition().x - 30) / WIDTH - ropeJointSettingsLeft.getWidth() / 2,
				settingsBody.getPosition().y * 480 / HEIGHT - ropeJointSettingsLeft.getHeight());

		ropeJointSettingsRight.setPosition(
				800 * (settingsBody.getPosition().x + 30) / WIDTH - ropeJointSettingsRight.getWidth() / 2,
				settingsBody.getPosition().y * 480 / HEIGHT - ropeJointSettingsRight.getHeight());

		settingsBox.draw(batch);
		ropeJointSettingsLeft.draw(batch);
		ropeJointSettingsRight.draw(batch);
		
		Assets.monkeyHandImage.setPosition(ropeJointSettingsLeft.getX() + Assets.monkeyImage.getWidth() / 4,
				ropeJointSettingsLeft.getY() - 10);
		Assets.monkeyHandImage.draw(batch);
		
		// The heading is offset from the left joint using store_heading's size, placed below the
		// joint.
		Assets.spriteText.get("settingsHeading").setPosition(ropeJointSettingsLeft.getX() + Assets.store_heading.getWidth() / 1.5f,
				ropeJointSettingsLeft.getY() - Assets.store_heading.getHeight() - 10);
		Assets.spriteText.get("settingsHeading").draw(batch);

		// All four labels are set to the board's bottom-left corner, so they move with it as it
		// swings.
		Assets.spriteText.get("sound").setPosition(settingsBox.getX(), settingsBox.getY());
		Assets.spriteText.get("sound").draw(batch);

		Assets.spriteText.get("music").setPosition(settingsBox.getX(), settingsBox.getY());
		Assets.spriteText.get("music").draw(batch);

		Assets.spriteText.get("obstacle").setPosition(settingsBox.getX(), settingsBox.getY());
		Assets.spriteText.get("obstacle").draw(batch);

		Assets.spriteText.get("blood").setPosition(settingsBox.getX(), settingsBox.getY());
		Assets.spriteText.get("blood").draw(batch);

	}

	// Moves the play and main menu buttons along with the swinging chain links
	// (world units converted to 800x480 screen units) and the check boxes with the board.
	private void changeButtonBound() {
		// The play button is centred on the last link, and the main menu button on the tenth link
		// from the end. The chain needs at least 10 links, or get is called with a negative index.
		// Example: a link at (125, 50) maps to about (666.7, 266.7).
		int linkNo = rightMostChain.links.size()-1;
		float x = rightMostChain.links.get(linkNo).getPosition().x * 800 / WIDTH;
		float y = rightMostChain.links.get(linkNo).getPosition().y * 480 / HEIGHT;
		playBounds.set(x - playButtonWidth / 2, y - playButtonHeight / 2, playButtonWidth, playButtonHeight);

		linkNo = rightMostChain.links.size()-10;
		x = rightMostChain.links.get(linkNo).getPosition().x * 800 / WIDTH;
		y = rightMostChain.links.get(linkNo).getPosition().y * 480 / HEIGHT;
		mainMenuBounds.set(x - playButtonWidth / 2, y - playButtonHeight / 2, playButtonWidth, playButtonHeight);

		int diff = 50;
		int startDiff = 70;
		// Each check box has its right edge on the right joint's x and sits 120, 170, 220 and 270
		// pixels below the left joint's y, which makes rows 50 apart. All four share
		// left1Bounds.width, since they were all given buttonWidth.
		left1Bounds.setX(ropeJointSettingsRight.getX() - left1Bounds.width);
		left1Bounds.setY(ropeJointSettingsLeft.getY() - diff - startDiff);

		left2Bounds.setX(ropeJointSettingsRight.getX() - left1Bounds.width);
		left2Bounds.setY(ropeJointSettingsLeft.getY() - 100 - startDiff);

		left3Bounds.setX(ropeJointSettingsRight.getX() - left1Bounds.width);
		left3Bounds.setY(ropeJointSettingsLeft.getY() - 150 - startDiff);

		left4Bounds.setX(ropeJointSettingsRight.getX() - left1Bounds.width);
		left4Bounds.setY(ropeJointSettingsLeft.getY() - 200 - startDiff);
	}

	/**
	 * The tick is drawn over the empty box only when its flag is true.
	 */
	public void renderButtons() {
		if (isSoundOn) {
			batch.draw(Assets.checkBox, left1Bounds.x, left1Bounds.y);
			batch.draw(Assets.checkSign, left1Bounds.x, left1Bounds.y);
		} else
			batch.draw(Assets.checkBox, left1Bounds.x, left1Bounds.y);

		if (isMusicOn) {
			batch.draw(Assets.checkBox, left2Bounds.x, left2Bounds.y);
			batch.draw(Assets.checkSign, left2Bounds.x, left2Bounds.y);
		} else
			batch.draw(Assets.checkBox, left2Bounds.x, left2Bounds.y);

		if (isObstacleEnabled) {
			batch.draw(Assets.checkBox, left3Bounds.x, left3Bounds.y);
			batch.draw(Assets.checkSign, left3Bounds.x, left3Bounds.y);
		} else
			batch.draw(Assets.checkBox, left3Bounds.x, left3Bounds.y);

		if (isBloodOn) {
			batch.draw(Assets.checkBox, left4Bounds.x, left4Bounds.y);
			batch.draw(Assets.checkSign, left4Bounds.x, left4Bounds.y);
		} else
			batch.draw(Assets.checkBox, left4Bounds.x, left4Bounds.y);

		playBtn.render(batch);
		mainMenuBtn.render(batch);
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
		// Disposing the world also frees the chain and board bodies created in it.
		world.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Back returns to the main menu, but false is still returned, so the event counts as
		// unhandled.
		if (keycode == Keys.BACK) {
			game.setScreen(mainMenuScreen);
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// The other input callbacks do nothing, because touches are polled in checkHit instead.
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
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
}
