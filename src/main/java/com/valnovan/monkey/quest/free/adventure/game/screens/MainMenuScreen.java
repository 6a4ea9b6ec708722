/*
 * Main menu for a libGDX game. A small Box2D world hangs a platform from two anchors by chains,
 * and two more chains hang below it. Each frame the button hit rectangles move onto links of the
 * hanging chains, so the buttons sway with the physics. The constructor takes input, starts menu
 * music and builds the world and sprites. render draws the background, then the chains in world
 * units, then sprites and buttons in 800x480 pixel units. It then steps the world and checks
 * touches against the same Rectangle objects that were passed to the CustomButtons.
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
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.objects.Chain;
import com.valnovan.monkey.quest.free.adventure.game.objects.CustomButtons;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

public class MainMenuScreen implements Screen, InputProcessor {

	/**
	 * These rectangles are static, so every instance shares them. Each constructor resets them,
	 * and changeButtonBound rewrites them every frame.
	 */
	private static final Rectangle optionsBound = new Rectangle();
	private static final Rectangle tutorialBounds = new Rectangle();
	private static final Rectangle shopBounds = new Rectangle();
	private static final Rectangle exitBounds = new Rectangle();
	private static final Rectangle achievementBounds = new Rectangle();
	/**
	 * One vector is reused for every touch unprojection instead of allocating one per touch.
	 */
	private static final Vector3 point = new Vector3(0,0,0);
	/**
	 * Static initializers run when the class loads, so Assets.button must already be loaded before
	 * MainMenuScreen is first referenced.
	 */
	private static final float buttonWidth = Assets.button.getWidth();
	private static final float buttonHeight = Assets.button.getHeight();
	
	private Rectangle playBounds;
	OrthographicCamera worldCam;
	Body menuBody;
	Chain menuChain1,menuChain2,optionsChain,rightMostChain;
	Box2DDebugRenderer renderer;
	Sprite ropeSwingBase,ropeJointLeft,ropeJointRight;
	/**
	 * While true, checkHit sends touches only to the popup and ignores every menu rectangle.
	 */
	private boolean canShowNetworkPopUp = false;

	Vector2 force = new Vector2(10, 0);
	RopeFly game;
	SpriteBatch batch;
	private BragFacebookPopUp popUp;
	OrthographicCamera cam;
	World world;
	CustomButtons playButton,optionsButton,tutorialButton,shopButton,achievementButton;
	ShapeRenderer shapePlayRectanlge;

	public MainMenuScreen(RopeFly game, SpriteBatch batch) {
		playBounds = new Rectangle();
		ropeSwingBase = new Sprite();
		ropeJointLeft = new Sprite();
		ropeJointRight = new Sprite();

		this.game = game;
		this.batch = batch;
		// Registering here lets keyDown receive BACK. Catching the back key stops the platform's
		// default back handling.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		popUp = new BragFacebookPopUp(Assets.popup_ok, Assets.popup_base, Assets.buttonFont, 50);
		popUp.setMessage("Network Connection not available!");
		if (game.resolver != null)
			game.resolver.currentScreen("MainMenu");
		// The 800x480 camera is centred so one unit is one pixel. All button bounds and the
		// background use these units.
		cam = new OrthographicCamera(800, 480);
		cam.position.set(800 / 2, 480 / 2, 0);
		// These are only starting positions. render calls changeButtonBound before checkHit, so
		// they are overwritten before any touch is tested.
		playBounds.set(10, 245, buttonWidth, buttonHeight);
		achievementBounds.set(10, 245, buttonWidth, buttonHeight);

		optionsBound.set(50, 190, buttonWidth, buttonHeight);
		tutorialBounds.set(10, 135, buttonWidth, buttonHeight);
		shopBounds.set(50, 80, buttonWidth, buttonHeight);
		exitBounds.set(50, 25, buttonWidth, buttonHeight);

		// Menu music starts only when the setting allows it. Gameplay music is paused first so the
		// two tracks do not overlap.
		if (SingletonMode.getInstance().gameMusicOn()) {
			if (Assets.gamePlayMusic.isPlaying())
				Assets.pauseMusic(Assets.gamePlayMusic);
			Assets.playMusic(Assets.mainMenuMusic);
		}

		//initializing local buttons
		playButton = new CustomButtons(Assets.button, playBounds,"play");
		optionsButton = new CustomButtons(Assets.button, optionsBound,"options");
		tutorialButton = new CustomButtons(Assets.button,tutorialBounds,"tutorial");
		shopButton = new CustomButtons(Assets.button, shopBounds,"store");
		achievementButton = new CustomButtons(Assets.button,achievementBounds,"Achievements");

		//initalizing world variables and chains
		initWorld();
		initSprites();
	}

	private void initSprites() {
		ropeSwingBase.setRegion(Assets.monkeySwingTitle);
		ropeJointLeft.setRegion(Assets.ropeJoint);
		ropeJointRight.setRegion(Assets.ropeJoint);
		ropeJointLeft.setBounds(0, 0, ropeJointLeft.getRegionWidth(), ropeJointLeft.getRegionHeight());
		ropeJointRight.setBounds(0, 0, ropeJointLeft.getRegionWidth(), ropeJointLeft.getRegionHeight());
		ropeSwingBase.setBounds(0, 0, ropeSwingBase.getRegionWidth(), ropeSwingBase.getRegionHeight());


	}

	/**
	 * The world is 150x90 units, viewed by a camera centred at (75,45). Its scale to the 800x480
	 * pixel camera is 800/150 = 80/15 and 480/90 = 48/9, the factors used in renderSprites and
	 * changeButtonBound.
	 */
	private void initWorld() {
		worldCam = new OrthographicCamera(150f, 90f);
		worldCam.position.set(75f, 45f, 0);

		renderer = new Box2DDebugRenderer();
		// Gravity pulls along -y, and the false argument turns body sleeping off, so the chains
		// keep moving.
		world = new World(new Vector2(0, -10), false);

		optionsChain = new Chain(world);
		menuChain1 = new Chain(world);
		menuChain2 = new Chain(world);
		rightMostChain = new Chain(world);

		Body optionsChainTopBody = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.1f, 1000);
		optionsChainTopBody.setGravityScale(0);
		optionsChainTopBody.setTransform(75f, 70f, 0);
		Body optionsChainBottomBody = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0.1f, 0.2f);
		optionsChainBottomBody.setTransform(45, 5f, 0);

		Body menuBody1Top = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.1f, 1000);
		Body menuBody2Top = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.1f, 1000);
		menuBody = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 80, 5, 0.001f, (short)0x0000, (short)0x0000);
		// Two static anchors at y=90, 50 units apart, hold the platform, which starts at (74,70).
		menuBody1Top.setTransform(50, 90, 0);
		menuBody2Top.setTransform(100, 90, 0);
		menuBody.setTransform(74, 70f, 0);
		// The left and right chains attach at platform offsets -25 and +24. renderSprites uses the
		// same offsets to place the rope joint sprites.
		menuChain1.createChain(menuBody1Top, menuBody, menuBody1Top.getLocalCenter(), new Vector2(-25, 0));
		menuChain2.createChain(menuBody2Top, menuBody, menuBody2Top.getLocalCenter(), new Vector2(24, 0));
		// The options chain hangs from platform point (-30,-10) to a free dynamic body starting at
		// (45,5). The right chain below does the same from (30,-10) to a body at (105,5).
		optionsChain.createChain(menuBody, optionsChainBottomBody,new Vector2(-30, -10), optionsChainBottomBody.getLocalCenter());
		Body rightMostChainTopBody = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.1f, 100);
		Body rightMostChainBottomBody = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0.1f, 100);
		rightMostChainTopBody.setTransform(130, 95, 0);
		rightMostChainBottomBody.setTransform(105, 5, 0);
		rightMostChain.createChain(menuBody, rightMostChainBottomBody, new Vector2(30, -10),  new Vector2(0, 0));
	}

	/**
	 * Touches are polled with justTouched instead of through touchDown. unproject turns the y-down
	 * screen coordinates into cam units. Rectangles are tested in order, so the first match wins
	 * where buttons overlap.
	 */
	public void checkHit(){
		if (Gdx.input.justTouched()) {
			cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (canShowNetworkPopUp) {
				if (popUp.checkHit(point)) {
					canShowNetworkPopUp = false;
				}
			} else {
				if (OverlapTester.pointInRectangle(playBounds,point.x, point.y)) {
					// Each target screen is given this instance along with the game and batch.
					game.setScreen(new ModeScreen(game, batch, this));
					Assets.playSound(Assets.buttonClick);
				} else if (OverlapTester.pointInRectangle(optionsBound,point.x, point.y)) {
					game.setScreen(new OptionsScreen(game, batch, this));
					Assets.playSound(Assets.buttonClick);
				} else if (OverlapTester.pointInRectangle(tutorialBounds,point.x, point.y)) {
					game.setScreen(new HelpScreen1(game, batch, this));
					Assets.playSound(Assets.buttonClick);
				} else if (OverlapTester.pointInRectangle(shopBounds,point.x, point.y)) {
					// The click sound plays even when no resolver exists and the screen does not
					// change.
					if (game.resolver != null)
						game.setScreen(new ShopScreen(game, batch, this));
					Assets.playSound(Assets.buttonClick);
				} else if (OverlapTester.pointInRectangle(achievementBounds, point.x, point.y)) {
					game.setScreen(new AchievementScreen(game, this, batch));
					Assets.playSound(Assets.buttonClick);
				}else if (OverlapTester.pointInRectangle(exitBounds,point.x, point.y)) {
					// Exit has no fallback. Without a resolver, the tap does nothing.
					if (game.resolver != null)
						game.resolver.finish();
				}
			}
		}
	}
	@Override
	public void render (float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		cam.update();
		batch.setProjectionMatrix(cam.combined);
		// The background is drawn with blending off, as an opaque layer under everything else.
		batch.disableBlending();
		batch.begin();
		batch.draw(Assets.backgroundRegion, 0, 0);
		batch.end();

		batch.enableBlending();
		batch.begin();
		// These draw with worldCam in world units, so the matrix must be switched back to cam before
		// the pixel-space sprites and buttons are drawn.
		renderWorldObjects();
		// The bounds must be updated after renderWorldObjects has switched to worldCam. The
		// projection is then set back to cam for the pixel-space drawing.
		changeButtonBound();
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		renderSprites(batch);
		renderButtons(batch);

		// The step is a fixed 0.05 s with 8 velocity and 3 position iterations, not delta. The
		// swing speed therefore follows the frame rate.
		world.step(0.05f, 8, 3);
		if(canShowNetworkPopUp)
			popUp.render(batch);
		batch.end();
		// Hit testing runs after changeButtonBound, so touches are checked against the positions
		// drawn this frame.
		checkHit();

	}
	public void renderWorldObjects(){

		worldCam.update();
		batch.setProjectionMatrix(worldCam.combined);

		optionsChain.render(batch);
		menuChain1.render(batch);
		menuChain2.render(batch);
		rightMostChain.render(batch);
	}
	private void renderSprites(SpriteBatch batch)
	{

		// The platform's world position is scaled to pixels. For example, (74,70) becomes
		// (394.7,373.3). The sprite is then centred on x and dropped by height/1.1 on y.
		ropeSwingBase.setPosition(80 * menuBody.getPosition().x/15 - ropeSwingBase.getWidth()/2,48 * menuBody.getPosition().y/9 - ropeSwingBase.getHeight()/1.1f);

		// Both joint sprites share one region size from initSprites, so either sprite's width
		// gives the same centring.
		ropeJointLeft.setPosition((menuBody.getPosition().x - 25)* 800/150 - ropeJointRight.getWidth() / 2,
				menuBody.getPosition().y * 480/90 - ropeJointLeft.getHeight());

		ropeJointRight.setPosition((menuBody.getPosition().x + 24)* 800/150
				- ropeJointRight.getWidth() / 2, menuBody.getPosition().y * 480/90
				- ropeJointRight.getHeight());

		ropeSwingBase.draw(batch);
		ropeJointLeft.draw(batch);
		ropeJointRight.draw(batch);

	}
	// Moves the buttons onto chain links, converting world units (150x90) to screen pixels (800x480)
	private void changeButtonBound(){
		// Links are counted back from the end of each chain, so a chain needs at least 12 links or
		// get throws. With 20 links, for example, achievement sits on link 8, options on 13 and
		// exit on 19.
		int linkNo = optionsChain.links.size() - 12;
		float x,y;

		//for achievement button position
		x=(optionsChain.links.get(linkNo).getPosition().x * 80 / 15);
		y = (optionsChain.links.get(linkNo).getPosition().y * 48 / 9);
		achievementBounds.set(x - buttonWidth/2, y - buttonHeight/2, buttonWidth, buttonHeight);


		//for options button position
		linkNo = optionsChain.links.size() - 7;
		x=(optionsChain.links.get(linkNo).getPosition().x * 800 / 150);
		y = (optionsChain.links.get(linkNo).getPosition().y * 480 / 90);
		optionsBound.set(x - buttonWidth/2, y - buttonHeight/2, buttonWidth, buttonHeight);

		linkNo = optionsChain.links.size() - 1;
		x=(optionsChain.links.get(linkNo).getPosition().x * 800 / 150);
		y = (optionsChain.links.get(linkNo).getPosition().y * 480 / 90);
		// Only the position changes here, so exitBounds keeps the size set in the constructor.
		exitBounds.setX(x - buttonWidth/2);
		exitBounds.setY(y - buttonHeight/2);


		// On the right chain, tutorial takes the last link, shop the seventh from the end and play
		// the twelfth.
		linkNo = rightMostChain.links.size() - 1;
		x=(rightMostChain.links.get(linkNo).getPosition().x * 80 / 15);
		y = (rightMostChain.links.get(linkNo).getPosition().y * 48 / 9);
		tutorialBounds.set(x - buttonWidth/2, y - buttonHeight/2, buttonWidth, buttonHeight);


		linkNo = rightMostChain.links.size() - 7;
		x=(rightMostChain.links.get(linkNo).getPosition().x * 80 / 15);
		y = (rightMostChain.links.get(linkNo).getPosition().y * 48 / 9);
		shopBounds.set(x - buttonWidth/2, y - buttonHeight/2, buttonWidth, buttonHeight);

		linkNo = rightMostChain.links.size() - 12;
		x=(rightMostChain.links.get(linkNo).getPosition().x * 80 / 15);
		y = (rightMostChain.links.get(linkNo).getPosition().y * 48 / 9);
		playBounds.set(x - buttonWidth/2, y - buttonHeight/2, buttonWidth, buttonHeight);

	}
	/**
	 * These draw under cam's pixel projection, at the bounds just computed.
	 */
	private void renderButtons(SpriteBatch batch)
	{
		playButton.render(batch);
		optionsButton.render(batch);
		tutorialButton.render(batch);
		shopButton.render(batch);
		achievementButton.render(batch);
		// Exit is drawn straight from exitBounds instead of as a CustomButtons instance.
		Assets.exitBtn.setPosition(exitBounds.x, exitBounds.y);
		Assets.exitBtn.draw(batch);

	}

	@Override
	public void resize (int width, int height) {
	}

	/**
	 * Setting the input processor again on every show takes input back after another screen has
	 * replaced it.
	 */
	@Override
	public void show () {
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide () {
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	/**
	 * Only the world and the debug renderer are released here. The batch is passed in and is not
	 * disposed by this screen.
	 */
	@Override
	public void dispose () {
		world.dispose();
		renderer.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// BACK calls the resolver with true. Returning false leaves the event marked as not
		// handled.
		if (keycode == Keys.BACK) {
			if(game.resolver != null)
				game.resolver.callChartBoost(true);
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode){
		return false;

	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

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
