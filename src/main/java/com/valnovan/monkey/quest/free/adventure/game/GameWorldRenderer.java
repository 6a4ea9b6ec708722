/*
 * Draws one frame of the game on each render call: the tiled sky through a fixed 800x480 GUI
 * camera, then the world through a camera that follows the tracked object, then HUD text, effects
 * and tutorial messages in GUI coordinates. The world camera is moved first, so the world and the
 * man's projected screen position match within the frame. The man's torso position is carried from
 * world space into GUI space so that blood particles and the water splash follow him on screen.
 * The tutorial text methods share the time and message-number fields, so the timer restarts
 * whenever the shown message changes.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.valnovan.monkey.quest.free.adventure.game.logic.GameConstant;
import com.valnovan.monkey.quest.free.adventure.game.utils.Animation;
import com.valnovan.monkey.quest.free.adventure.game.utils.CollisionDetection;

public class GameWorldRenderer {

	/**
	 * Size of the GUI camera's view; HUD coordinates such as (0, 460) and (700, 460) are in this
	 * 800x480 space.
	 */
	public static final float GAME_WIDTH = 800;
	public static final float GAME_HEIGHT = 480;

	private float stateTime;

	/**
	 * Reused each frame to hold the man's torso position after it is converted from world to GUI
	 * coordinates in render.
	 */
	private Vector3 manPosition = new Vector3();

	/**
	 * Seconds the current tutorial message has been shown; showMessage and showLastMessage both
	 * use it.
	 */
	float time = 0;
	float currentMessageNo = 0;
	boolean canShowLastMessage = false;

	private Sprite skySprite;

	/**
	 * Prefix for the release hint, indexed by world.assistFirstClick, so that count must stay
	 * below these 11 entries.
	 */
	String[] releaseMessage = { "Great.  ", "Well Done .", "Awesome  .",
			"Good Job .", "Nice  .", "Well Done .", "Awesome  .", "Good Job .",
			"Well Done .", "Awesome  .", "Good Job ." };

	private int skyCacheId;

	private GameWorld world;
	private SpriteBatch batch;
	FPSLogger fps;
	OrthographicCamera cam;
	private TrackingCameraController camController;
	OrthographicCamera guiCam;
	private SpriteCache cache;
	private SpriteCache skyCache;

	ParticleEffect particleEffect;

	public Sprite dummyMagnet;

	public GameWorldRenderer(GameWorld world, SpriteBatch batch,
			float viewWidth, float viewHeight) {
		this.world = world;
		this.batch = batch;
		fps = new FPSLogger();
		cam = new OrthographicCamera(viewWidth, viewHeight);

		this.camController = new TrackingCameraController(world.getObjectToTrack());

		guiCam = new OrthographicCamera(GAME_WIDTH, GAME_HEIGHT);
		guiCam.position.set(GAME_WIDTH / 2, GAME_HEIGHT / 2, 0);
		guiCam.update();

		cache = new SpriteCache();
		skyCache = new SpriteCache();

		particleEffect = new ParticleEffect();
		particleEffect.load(Gdx.files.internal("data/blood4.p"),
				Gdx.files.internal("data"));
		particleEffect.start();

		dummyMagnet = new Sprite();
		dummyMagnet.set(Assets.magnet);

		// Dividing by 0.1875 scales the magnet icon up by about 5.33, e.g. a 12-unit-wide region
		// becomes 64 wide.
		dummyMagnet.setSize(dummyMagnet.getWidth() / 0.1875f,
				dummyMagnet.getHeight() / 0.1875f);

		initSky();

	}

	private void initSky() {
		// The integer division runs before the multiply: with a 256-wide sky region, 800 / 256 =
		// 3, times 6 gives 18, and the inclusive loop then places 19 tiles.
		int len = (int) GAME_WIDTH
				/ Assets.sky[SingletonMode.getInstance().getCurrentDayTime()]
						.getRegionWidth() * 6;
		skyCache.beginCache();
		for (int i = 0; i <= len; i++) {
			skySprite = new Sprite(
					Assets.sky[SingletonMode.getInstance().getCurrentDayTime()]);
			// Every odd tile is mirrored so that neighbouring tiles meet at matching edges.
			if (i % 2 != 0)
				skySprite.flip(true, false);
			skySprite.setPosition(i * skySprite.getWidth(), -25);
			skyCache.add(skySprite);
		}
		skyCacheId = skyCache.endCache();
	}

	// Main render
	public void render() {
		// Moving the camera first keeps the world draw and the man's projected position on the
		// same frame.
		camController.updateCamera(cam);
		
		// The sky uses the GUI camera, so it stays fixed on screen while the world scrolls.
		skyCache.setProjectionMatrix(guiCam.combined);
		skyCache.begin();
		skyCache.draw(skyCacheId);
		skyCache.end();

		cache.setProjectionMatrix(cam.combined);
		batch.enableBlending();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();

		world.render(batch);

		
		renderFingerIcon();

		batch.setProjectionMatrix(guiCam.combined);

		// Projects the torso to screen pixels with the world camera, then unprojects with the GUI
		// camera to get HUD coordinates.
		cam.project(manPosition.set(world.man.getTorso().getPosition().x,
				world.man.getTorso().getPosition().y, 0));
		guiCam.unproject(manPosition);

		if (!world.isGameFinished) {
			// Day time 0 gets black text and any other day time gets white; the colour is reset to
			// GameConstant.FONT_COLOR before the batch ends.
			if (SingletonMode.getInstance().getCurrentDayTime() == 0){
				Assets.buttonFont.setColor(Color.BLACK);
			}else{			
				Assets.buttonFont.setColor(Color.WHITE);			
			}
			
			displayAccordingMode();
			Assets.buttonFont.draw(batch, "Distance "
					+ (int) world.maxDistanceCovered, 0, 460);			
			if (SingletonMode.getInstance().getMode()
					.equalsIgnoreCase(GameModes.ModeTypes.FREE_STYLE.modeName)) {				
				// The coin icon's right and top edges sit at 680 and 470, just left of the score.
				batch.draw(Assets.goldCoin, 680 - Assets.goldCoin.getRegionWidth(), 470 - Assets.goldCoin.getRegionHeight());				
				Assets.buttonFont.draw(batch, "" + world.score, 700, 460);			
			}			
			batch.draw(Assets.pauseBtn, 0, 0, Assets.pauseBtn.getRegionWidth(),	Assets.pauseBtn.getRegionHeight());
		}
		
		// Blood is skipped while a splash plays and for character 3.
		if (!CollisionDetection.canPlaySplashAnimation && world.displayBlood && SingletonMode.getInstance().bloodOn()) {
			particleEffect.setPosition(manPosition.x, 50);
			if (SingletonMode.getInstance().getCurrentCharacter() != 3)
				particleEffect.draw(batch, Gdx.graphics.getDeltaTime());
		}
		if (CollisionDetection.canPlaySplashAnimation) {

			// stateTime advances only while a splash is playing, and it picks the frame of the
			// non-looping splash.
			stateTime += Gdx.graphics.getDeltaTime();
			keyFrame = (TextureAtlas.AtlasSprite) Assets.waterSplash.getKeyFrame(stateTime, Animation.ANIMATION_NONLOOPING);
			keyFrame.setPosition(manPosition.x - keyFrame.getWidth() / 2, 30);
			keyFrame.draw(batch);
		}

		if (world.assistMode) {
			renderAssistModeText();
		}

		// Achievements are checked every frame with the current distance, time, ropes and score,
		// and they get the batch while it is still open.
		world.achievements.checkAchievements((int) world.maxDistanceCovered,
				(int) world.gameTime, world.currentRopesUsed, world.score, batch);

		if (canShowLastMessage)
			showLastMessage();

		if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.FREE_STYLE.modeName)) {
			// In free-style mode, while the magnet is active, the icon sits in the bottom-right
			// corner at 80% alpha with its time left beside it.
			if (world.magnet.getIsActive()) {

				dummyMagnet.setPosition(GAME_WIDTH - dummyMagnet.getWidth(), 0);

				dummyMagnet.draw(batch, 0.8f);

				Assets.buttonFont.draw(
						batch,
						"" + world.magnet.getTimeLeft(),
						730, 15);
			}
		}

		Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
		batch.end();
		// This runs after batch.end() and uses the world camera, so whatever it draws is outside
		// the sprite batch.
		if (world.airPlane != null)
			world.airPlane.showShape(cam);

	}

	public void showShapeRenderer(OrthographicCamera camera) {
	}

	// ******************************************
	// Method to display Modes
	// ******************************************

	private void displayAccordingMode() {
		// Only the rope, timed and distance modes show a counter; any other mode draws nothing
		// here.
		if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.ROPE_USAGE.modeName)) {
			Assets.buttonFont.draw(batch, (SingletonMode.getInstance()
					.getMaxRopeUsed() - world.currentRopesUsed)
					+ " Ropes Remaining ", 360, 460);

		}

		else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.TIME_30.modeName)
				|| SingletonMode.getInstance().getMode()
						.equalsIgnoreCase(GameModes.ModeTypes.TIME_60.modeName)
				|| SingletonMode.getInstance().getMode()
						.equalsIgnoreCase(GameModes.ModeTypes.TIME_90.modeName)) {
			// Remaining seconds are truncated to whole seconds, e.g. 30 - 12.7 shows 17.
			Assets.buttonFont
					.draw(batch, (int) (SingletonMode.getInstance().maxTime() - world.gameTime)
							+ " sec Remaining ", 360, 460);

		}

		else if (SingletonMode.getInstance().getMode()
				.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_1.modeName)
				|| SingletonMode.getInstance().getMode()
						.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_2.modeName)
				|| SingletonMode.getInstance().getMode()
						.equalsIgnoreCase(GameModes.ModeTypes.DISTANCE_3.modeName)) {
			Assets.buttonFont
					.draw(batch,
							(int) (SingletonMode.getInstance().maxDistance() - world.maxDistanceCovered)
									+ " ", 400, 440);
			Assets.buttonFont.draw(batch, "Distance to go ", 360, 470);
		}

	}

	/**
	 * Method to render help of tap icon
	 */
	private void renderFingerIcon() {
		if (world.assistMode && world.helpMode != null)
			world.helpMode.render(batch, world.assistFirstActive);
	}

	/**
	 * 
	 * This method is for help
	 */
	private void renderAssistModeText() {

		// The tutorial has three phases: the tap hint while the first step is active and
		// assistFirstClick is below numAssist, then the release hint until the second click, then
		// the closing text.
		if (world.assistFirstClick < world.numAssist && world.assistFirstActive) {
			showMessage("Tap a tree to build a rope ", 0, 0.3f, 3.0f);
		} else if (!world.assistSecondClick) {
			showMessage(
					releaseMessage[world.assistFirstClick]
							+ " Tap anywhere to release the rope ", 1, 0.3f,
					3.0f);
		} else {
			showMessage("Awesome. Now you are ready to go. GOOD LUCK", 2, 0.3f,
					3.0f);
			// Once the help animation finishes, the first-login flag is cleared and the closing
			// text passes to showLastMessage with its timer reset to 0.
			if (world.helpMode.finish()) {
				SingletonMode.getInstance().setFirstTimeLogin(false);
				time = 0;
				canShowLastMessage = true;
				world.assistMode = false;
			}
		}

	}

	public void showMessage(String message, int messageNo, float startDuration,
			float totalDuration) {

		// A new message number restarts the timer, so each message waits startDuration seconds
		// before it appears.
		if (currentMessageNo != messageNo) {
			currentMessageNo = messageNo;
			time = 0;
		}
		time += Gdx.graphics.getDeltaTime();
		if (time > startDuration) {
			// The text wraps inside a 300-wide box centred on the screen: x = 400 - 150 = 250, at
			// y = 150.
			Assets.buttonFont.draw(batch, message, (GAME_WIDTH / 2)
					- (300 / 2), 150, 300,
					Align.center, true);
		}

	}

	private void showLastMessage() {
		time += Gdx.graphics.getDeltaTime();
		// Shows the closing text for 4 seconds after the tutorial ends, then stops.
		if (time < 4.0f) {
			Assets.buttonFont.draw(batch,
					"Awesome. Now you are ready to go. GOOD LUCK",
					(GAME_WIDTH / 2) - (300 / 2), 150, 300, Align.center, true);
		} else {
			canShowLastMessage = false;
		}
	}

	private TextureAtlas.AtlasSprite keyFrame;



	/**
	 * Converts a screen touch point into world coordinates in place.
	 */
	public void unproject(Vector3 touchPoint) {
		cam.unproject(touchPoint);
	}

	/**
	 * Converts a screen touch point into 800x480 GUI coordinates in place.
	 */
	public void guiUnproject(Vector3 touchPoint) {
		guiCam.unproject(touchPoint);
	}

	/**
	 * The batch is supplied by the caller and is not disposed here.
	 */
	public void dispose() {
		cache.dispose();
		skyCache.dispose();
		particleEffect.dispose();
	}

}
