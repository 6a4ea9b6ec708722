/*
 * Runs the in-game shop. A small Box2D scene of chains hangs a board and the tab buttons, and
 * every frame the touch rectangles are moved to follow that physics. Each frame, render steps the
 * world and redraws the chains, board, tab buttons and the selected tab's item, then checkHit
 * handles any new touch against those rectangles. Selections, unlocks, power-up levels and coins
 * are read from and written back to SingletonMode. Rendering sets currentLevelCost before checkHit
 * runs, so a purchase always uses the price drawn in that frame.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameModes;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.logic.GameConstant;
import com.valnovan.monkey.quest.free.adventure.game.objects.Chain;
import com.valnovan.monkey.quest.free.adventure.game.objects.CustomButtons;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

public class ShopScreen implements Screen, InputProcessor {
	private RopeFly game;



	/**
	 * Null when the two-argument constructor is used; checkHit then builds a fresh MainMenuScreen
	 * instead of returning to this one.
	 */
	MainMenuScreen mainMenuScreen;
	private OrthographicCamera cam;

	/**
	 * These rectangles are static, so every ShopScreen instance shares them and a new instance
	 * resets them in initBounds. changeButtonBound rewrites most of them every frame to follow the
	 * chains and the board, and checkHit and the render methods read them.
	 */
	private static final Rectangle buyBounds = new Rectangle();
	private static final Rectangle dayTimeBound = new Rectangle();
	private static final Rectangle mainMenuBounds = new Rectangle();
	private static final Rectangle characterBounds = new Rectangle();
	private static final Rectangle powerUpBounds = new Rectangle();
	private static final Rectangle ropeBounds = new Rectangle();
	/**
	 * Reused holder for the current touch in 800x480 camera coordinates; checkHit writes it and
	 * the tab hit methods read the same value later in that call.
	 */
	private static final Vector3 point = new Vector3(0, 0, 0);
	private static final Rectangle modeUpperLeft = new Rectangle();
	private static final Rectangle modeUpperRight = new Rectangle();
	private static final Rectangle modeLowerLeft = new Rectangle();
	private static final Rectangle modeLowerRight = new Rectangle();
	private static final Rectangle leftBounds = new Rectangle();
	private static final Rectangle rightBounds = new Rectangle();
	/**
	 * Filled with the enum values in initSettings; their lengths bound the wrap-around cycling in
	 * the hit methods and index the names and costs drawn for each tab.
	 */
	GameModes.DayTime dayTime[];
	GameModes.Character character[];
	GameModes.Ropes ropes[];
	GameModes.PowerUp powerup[];
	private int currentDayTime = 0;
	private int currentCharacterNumber = 0;
	private int currentRopeNumber = 0;
	/**
	 * Not loaded from SingletonMode, so the power-up tab always opens on index 0, which
	 * renderPowerUp and checkBuy treat as the magnet.
	 */
	private int currentPowerUp = 0;
	/**
	 * Upgrade levels from 0 to 3 for the three power-ups; the buy handlers stop raising a level
	 * once it reaches 3.
	 */
	private int currentMagnet;
	private int currentAirplane;
	private int currentHotAirBalloon;
	/**
	 * Price used by checkBuy. checkBuyButton overwrites it whenever the buy button is drawn, so it
	 * holds the price of the last locked or upgradable item shown.
	 */
	private int currentLevelCost = 1;
	private SpriteBatch batch;
	/**
	 * Taken from the button texture before initBounds runs, because initBounds and
	 * changeButtonBound size the tab and menu rectangles with them.
	 */
	public final float buttonWidth;
	public final float buttonHeight;
	CustomButtons dayTimeButton;
	CustomButtons characterButton;
	CustomButtons powerUpButton;
	CustomButtons ropeButton;
	CustomButtons mainMenuBtn;
	CustomButtons buyButton;
	CustomButtons leftBtn;
	CustomButtons rightBtn;
	CustomButtons modeUpperLeftBtn;
	CustomButtons modeLowerLeftBtn;
	CustomButtons modeUpperRightBtn;
	CustomButtons modeLowerRightBtn;
	/**
	 * Screen-space sprites whose positions renderSprites derives each frame from settingsBody.
	 */
	Sprite ropeSwingBase = new Sprite();
	Sprite ropeJointLeft = new Sprite();
	Sprite ropeJointRight = new Sprite();
	Sprite ropeJointSettingsLeft = new Sprite();
	Sprite ropeJointSettingsRight = new Sprite();
	Sprite settingsBox = new Sprite();
	/**
	 * Chains in the physics world: optionsChain carries the four tab buttons, settingsChain1 and
	 * settingsChain2 hold the board, and rightMostChain carries the main menu button.
	 */
	Chain optionsChain;
	Chain settingsChain1;
	Chain settingsChain2;
	Chain rightMostChain;
	/**
	 * worldCam shows the 150x90 physics world on the 800x480 screen, which gives the 800/150
	 * (equal to 80/15) and 480/90 (equal to 48/9) factors used to turn body positions into pixels.
	 */
	OrthographicCamera worldCam;
	World world;
	Body settingsBody;
	/** Used to get and edit settings for the shop screen **/
	public ShopScreen(RopeFly game, SpriteBatch batch) {
		// Unlike the three-argument constructor, this one does not register an input processor or
		// catch the back key; touches still work because checkHit polls Gdx.input.
		this.game = game;
		this.batch = batch;
		this.mainMenuScreen = null;

		this.cam = new OrthographicCamera(800, 480);
		this.cam.position.set(800 / 2f, 480 / 2f, 0);

		buttonWidth = Assets.button.getWidth();
		buttonHeight = Assets.button.getHeight();
		// Order matters: initBounds needs buttonWidth and buttonHeight, and initButtons hands the
		// rectangles that initBounds filled to the buttons.
		initBounds();
		initButtons();
		initSettings();
		initWorld();
		initSprites();
	}

	/** Takes over input and returns to the given main menu screen **/
	public ShopScreen(RopeFly game, SpriteBatch batch, MainMenuScreen mainMenuScreen) {
		// Registers this screen for key events so keyDown can turn the back key into a return to
		// mainMenuScreen.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(this);
		if (game.resolver != null)
			game.resolver.currentScreen("ShopScreen");
		this.game = game;
		this.batch = batch;
		this.mainMenuScreen = mainMenuScreen;
		this.cam = new OrthographicCamera(800, 480);
		this.cam.position.set(800 / 2f, 480 / 2f, 0);
		buttonWidth = Assets.button.getWidth();
		buttonHeight = Assets.button.getHeight();
		initBounds();
		initButtons();
		initSettings();
		initWorld();
		initSprites();

	}


	private void initSprites(){
		ropeSwingBase.setRegion(Assets.monkeySwingTitle);
		ropeJointLeft.setRegion(Assets.ropeJoint);
		ropeJointRight.setRegion(Assets.ropeJoint);
		ropeJointSettingsLeft.setRegion(Assets.ropeJoint);
		ropeJointSettingsRight.setRegion(Assets.ropeJoint);
		settingsBox.setRegion(Assets.board);

		// Each sprite's size is set to its region size at the origin; renderSprites moves the rope
		// joints and board later, so until the first frame their positions are (0,0).
		ropeJointLeft.setBounds(0,0,ropeJointLeft.getRegionWidth(),ropeJointLeft.getRegionHeight());
		ropeJointRight.setBounds(0,0,ropeJointLeft.getRegionWidth(),ropeJointLeft.getRegionHeight());
		ropeJointSettingsLeft.setBounds(0, 0, ropeJointSettingsLeft.getRegionWidth(), ropeJointSettingsLeft.getRegionHeight());
		ropeJointSettingsRight.setBounds(0, 0, ropeJointSettingsRight.getRegionWidth(), ropeJointSettingsRight.getRegionHeight());
		ropeSwingBase.setBounds(0, 0, ropeSwingBase.getRegionWidth(), ropeSwingBase.getRegionHeight());
		settingsBox.setBounds(0, 0, settingsBox.getRegionWidth(),settingsBox.getRegionHeight());
	}

	private void initWorld(){

		// The camera is centred at (75,45), so it sees world x from 0 to 150 and y from 0 to 90.
		worldCam = new OrthographicCamera(150, 90);
		worldCam.position.set(75,45,0);
		world = new World(new Vector2(0, -10), false);

		optionsChain = new Chain(world);

		settingsChain1 = new Chain(world);
		settingsChain2 = new Chain(world);
		rightMostChain = new Chain(world);

		// A static anchor at y 95 sits just above the visible top edge at y 90, so the chain
		// appears to hang from off screen.
		Body optionsChainTopBody = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody,0.1f,1000.0f);
		optionsChainTopBody.setGravityScale(0f);
		optionsChainTopBody.setTransform(20f, 95f, 0);


		// The dynamic bottom body gives the chain a free end that gravity pulls down and that
		// swings. changeButtonBound reads its links to place the tab buttons.
		Body optionsChainBottomBody = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0.1f, 0.2f);
		optionsChainBottomBody.setTransform(18f, 20f, 0);

		optionsChain.createChain(optionsChainBottomBody,optionsChainTopBody,optionsChainBottomBody.getLocalCenter(),new Vector2(0f,0f));


		Body settingsTopRight = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody,0.01f,100.0F);
		Body settingTopLeft = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody,0.01f,100.0F);
		// The board's physics body. The two static anchors below sit holeDif units either side of
		// the centre x 75, at 45 and 105.
		settingsBody = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 60f, 4f,0.001f);
		int holeDif = 30;
		settingTopLeft.setTransform(75-holeDif,92,0);
		settingsTopRight.setTransform(75+holeDif,92,0);

		settingsBody.setTransform(75,58,0);

		// Each chain joins an anchor to a point holeDif units from the board's centre, so the
		// board hangs level from two chains. renderSprites uses the same offset of 30 to place the
		// rope joints.
		settingsChain1.createChain(settingTopLeft,settingsBody,new Vector2(0f,0f),new Vector2(-holeDif,0.0f));
		settingsChain2.createChain(settingsTopRight,settingsBody,new Vector2(0f,0f),new Vector2(holeDif, 0.0f));


		Body rightMostChainTopBody = Box2dUtils.createCircle(world,BodyDef.BodyType.StaticBody,0.1f,100.0F);
		Body rightMostChainBottomBody = Box2dUtils.createCircle(world,BodyDef.BodyType.DynamicBody,0.1f,100.0F);

		// The right-hand chain runs from (130,95) down to a dynamic end at (125,50); the link at
		// its middle index places the main menu button.
		rightMostChainTopBody.setTransform(130,95,0);
		rightMostChainBottomBody.setTransform(125,50,0);

		rightMostChain.createChain(rightMostChainTopBody,rightMostChainBottomBody,new Vector2(0f,0f),new Vector2(0f,0f));



	}

	private void initSettings() {
		// Restores the saved day time, character, rope and power-up levels so the shop opens on
		// what the player already has.
		currentCharacterNumber = SingletonMode.getInstance().getCurrentCharacter();
		currentDayTime = SingletonMode.getInstance().getCurrentDayTime();
		currentRopeNumber = SingletonMode.getInstance().getCurrentRope();
		currentMagnet = SingletonMode.getInstance().getCurrentMagnet();
		currentAirplane = SingletonMode.getInstance().getCurrentAirplane();
		currentHotAirBalloon = SingletonMode.getInstance().getCurrentHotAirBalloon();
		character = GameModes.Character.values();
		dayTime = GameModes.DayTime.values();
		ropes = GameModes.Ropes.values();
		powerup = GameModes.PowerUp.values();
	}

	private void initBounds() {
		// Starting rectangles. changeButtonBound moves the tab, menu, arrow and buy rectangles
		// every frame and keeps only their sizes.
		buyBounds.set(350, 80, Assets.buyIcon.getRegionWidth(), Assets.buyIcon.getRegionHeight());
		mainMenuBounds.set(650, 70, buttonWidth, buttonHeight);
		dayTimeBound.set(0, 170, buttonWidth, buttonHeight);
		characterBounds.set(0, 110, buttonWidth, buttonHeight);
		powerUpBounds.set(0, 50, buttonWidth, buttonHeight);
		ropeBounds.set(0, 0, buttonWidth, buttonHeight);
		modeUpperLeft.set(300, 250, Assets.modeLeft.getRegionWidth(), Assets.modeLeft.getRegionHeight());
		modeUpperRight.set(510, 250, Assets.modeRight.getRegionWidth(), Assets.modeRight.getRegionHeight());
		modeLowerLeft.set(300, 150, Assets.modeLeft.getRegionWidth(), Assets.modeLeft.getRegionHeight());
		modeLowerRight.set(510, 150, Assets.modeRight.getRegionWidth(), Assets.modeRight.getRegionHeight());
		leftBounds.set(250, 250, Assets.modeLeft.getRegionWidth(), Assets.modeLeft.getRegionHeight());
		rightBounds.set(550, 250, Assets.modeRight.getRegionWidth(), Assets.modeRight.getRegionHeight());
		System.out.println(leftBounds.width);
	}

	private void initButtons() {
		buyButton = new CustomButtons(Assets.button, buyBounds, "buy");
		dayTimeButton = new CustomButtons(Assets.button, dayTimeBound, "daytime");
		// The day-time tab is the one selected when the screen opens.
		dayTimeButton.isActive = true;
		characterButton = new CustomButtons(Assets.button, characterBounds, "avatar");
		powerUpButton = new CustomButtons(Assets.button, powerUpBounds, "powerup");
		ropeButton = new CustomButtons(Assets.button, ropeBounds, "rope");
		modeUpperLeftBtn = new CustomButtons(Assets.modeLeft, modeUpperLeft, "", false);
		modeUpperRightBtn = new CustomButtons(Assets.modeRight, modeUpperRight, "", true);
		modeLowerLeftBtn = new CustomButtons(Assets.modeLeft, modeLowerLeft, "", false);
		modeLowerRightBtn = new CustomButtons(Assets.modeRight, modeLowerRight, "", true);
		leftBtn = new CustomButtons(Assets.modeLeft, leftBounds, "", false);
		rightBtn = new CustomButtons(Assets.modeRight, rightBounds, "", true);
		mainMenuBtn = new CustomButtons(Assets.button, mainMenuBounds, "mainmenu");
	}

	/**
	 * checks for touch event
	 */
	public void checkHit() {
		// Acts only on the frame a touch begins, so holding a finger down does not repeat a
		// purchase or keep cycling items.
		if (!Gdx.input.justTouched())
			return;
		// unproject turns window pixels, whose y grows downward, into camera coordinates with y
		// growing upward, matching the rectangles.
		cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		// Tab, menu and buy hits are tested in this order and only the first match acts.
		if (OverlapTester.pointInRectangle(mainMenuBounds, point.x, point.y)) {
			// After the screen switch, the rest of this method still runs on this screen for the
			// current touch.
			if (mainMenuScreen != null)
				game.setScreen(mainMenuScreen);
			else
				game.setScreen(new MainMenuScreen(game, batch));
			Assets.playSound(Assets.buttonClick);
		}else if (OverlapTester.pointInRectangle(dayTimeBound, point.x, point.y)) {
			setActive(false, false, true, false, false, false, false);
			Assets.playSound(Assets.buttonClick);
		} else if (OverlapTester.pointInRectangle(characterBounds, point.x, point.y)) {
			setActive(false, false, false, true, false, false, false);
			Assets.playSound(Assets.buttonClick);
		} else if (OverlapTester.pointInRectangle(powerUpBounds, point.x, point.y)) {
			setActive(false, false, false, false, true, false, false);
			Assets.playSound(Assets.buttonClick);
		} else if (OverlapTester.pointInRectangle(ropeBounds, point.x, point.y)) {
			setActive(false, false, false, false, false, false, true);
			Assets.playSound(Assets.buttonClick);
		} else if (OverlapTester.pointInRectangle(buyBounds, point.x, point.y)) {
			checkBuy();
		}
		// Runs after the tab check, so a touch that changes tab is then tested against the arrows
		// of the new tab.
		if (dayTimeButton.isActive) {
			checkDayTimeHit();
		} else if (characterButton.isActive) {
			checkCharacterHit();
		} else if (powerUpButton.isActive) {
			checkPowerUpHit();
		} else if (ropeButton.isActive) {
			checkRopeHit();

		}
	}

	private void checkBuy() {
		// currentLevelCost comes from the frame just drawn. For example, a locked character
		// costing 200 sets it to 200 through checkBuyButton, and a balance of 150 skips the
		// purchase.
		if (SingletonMode.getInstance().getCurrentCoins() >= currentLevelCost) {
			if (dayTimeButton.isActive) {
				// Only locked items can be bought; touching buy on an item that is already
				// unlocked changes nothing and costs nothing.
				if (!SingletonMode.getInstance().isdayTimeUnLocked(currentDayTime)) {
					// Unlock keys are built from a prefix and the index, such as "dayTime" plus 2;
					// the purchased item also becomes the current selection.
					SingletonMode.getInstance().setDayTime("dayTime" + currentDayTime, true);
					SingletonMode.getInstance().setCurrentDayTime(currentDayTime);
					Assets.playSound(Assets.buttonClick);
					SingletonMode.getInstance().setCurrentCoins(SingletonMode.getInstance().getCurrentCoins() - currentLevelCost);
				}
			} else if (characterButton.isActive) {
				if (!SingletonMode.getInstance().isCharacterUnLocked(currentCharacterNumber)) {
					SingletonMode.getInstance().setCharacter("character" + currentCharacterNumber, true);
					SingletonMode.getInstance().setCurrentCharacter(currentCharacterNumber);
					Assets.playSound(Assets.buttonClick);
					SingletonMode.getInstance().setCurrentCoins(SingletonMode.getInstance().getCurrentCoins() - currentLevelCost);
				}
			} else if (ropeButton.isActive) {
				if (!SingletonMode.getInstance().isRopeUnLocked(currentRopeNumber)) {
					SingletonMode.getInstance().setRop("rop" + currentRopeNumber, true);
					SingletonMode.getInstance().setCurrentRope(currentRopeNumber);
					SingletonMode.getInstance().setCurrentCoins(SingletonMode.getInstance().getCurrentCoins() - currentLevelCost);

				}
			} else if (powerUpButton.isActive) {
				// Power-ups are upgraded rather than unlocked, so each purchase raises the shown
				// power-up's level by one.
				switch (currentPowerUp) {
					case 0:
						checkMagnetBuyHit();
						break;
					case 1:
						checkPlaneBuyHit();
						break;
					case 2:
						checkHotAirBalloonBuyHit();
						break;
				}
			}
		}
	}

	private void checkHotAirBalloonBuyHit() {
		// Level is capped at 3. The new level is the saved level plus one, and then coins drop by
		// the price that renderHotAirBalloon set: 50, 100 or 150 for levels 0, 1 and 2.
		if (currentHotAirBalloon < 3) {
			currentHotAirBalloon = SingletonMode.getInstance().getCurrentHotAirBalloon() + 1;
			Assets.playSound(Assets.buttonClick);
			SingletonMode.getInstance().setCurrentCoins(SingletonMode.getInstance().getCurrentCoins() - currentLevelCost);
			SingletonMode.getInstance().setCurrentHotAirBalloon(currentHotAirBalloon);
		}
	}

	private void checkPlaneBuyHit() {
		// Same rule as the balloon: capped at 3, the saved level plus one, charged at the price
		// drawn this frame.
		if (currentAirplane < 3) {
			currentAirplane = SingletonMode.getInstance().getCurrentAirplane() + 1;
			Assets.playSound(Assets.buttonClick);
			SingletonMode.getInstance().setCurrentAirplane(currentAirplane);
			SingletonMode.getInstance().setCurrentCoins(SingletonMode.getInstance().getCurrentCoins() - currentLevelCost);
		}
	}

	private void checkMagnetBuyHit() {

		// Same rule as the other power-ups: capped at 3, the saved level plus one, charged at
		// currentLevelCost.
		if (currentMagnet < 3) {
			currentMagnet = SingletonMode.getInstance().getCurrentMagnet() + 1;
			Assets.playSound(Assets.buttonClick);
			SingletonMode.getInstance().setCurrentCoins(SingletonMode.getInstance().getCurrentCoins() - currentLevelCost);
			SingletonMode.getInstance().setCurrentMagnet(currentMagnet);
		}
	}

	/** returns a rectangle three times as wide (centred on the original) and 1.5 times as high so that it can be touched easily **/
	private Rectangle magniflyBounds(Rectangle rect){
		// The bottom edge stays where it was and the extra height grows upward. For example,
		// (550,250,40,30) becomes (510,250,120,45).
		return new Rectangle(rect.x-rect.width,rect.y,rect.width*3,rect.height*1.5f);

	}

	private void checkDayTimeHit() {
		// The right arrow is tested first, so if the enlarged areas of both arrows overlap, the
		// right one wins.
		if (OverlapTester.pointInRectangle(magniflyBounds(rightBounds), point.x, point.y)) {
			// Wraps around. With three day times, index 2 steps to 0, and stepping left from 0
			// gives 2.
			if (currentDayTime < dayTime.length - 1) {
				currentDayTime++;
			} else
				currentDayTime = 0;
			// The selection is saved even if that day time is still locked.
			SingletonMode.getInstance().setCurrentDayTime(currentDayTime);
			Assets.playSound(Assets.buttonClick);
		} else if (OverlapTester.pointInRectangle(magniflyBounds(leftBounds), point.x, point.y)) {
			if (currentDayTime > 0)
				currentDayTime--;
			else
				currentDayTime = dayTime.length - 1;
			SingletonMode.getInstance().setCurrentDayTime(currentDayTime);
			Assets.playSound(Assets.buttonClick);
		}
	}

	/**  checks if clicked on left character or right character **/
	private void checkCharacterHit() {
		// Same wrap-around as the day time: the last index steps to 0 and stepping left from 0
		// gives the last index; the choice is saved right away.
		if (OverlapTester.pointInRectangle(magniflyBounds(rightBounds), point.x, point.y)) {
			if (currentCharacterNumber < character.length - 1) {
				currentCharacterNumber++;
			} else
				currentCharacterNumber = 0;
			SingletonMode.getInstance().setCurrentCharacter(currentCharacterNumber);
			Assets.playSound(Assets.buttonClick);
		} else if (OverlapTester.pointInRectangle(magniflyBounds(leftBounds), point.x, point.y)) {
			if (currentCharacterNumber > 0)
				currentCharacterNumber--;
			else
				currentCharacterNumber = character.length - 1;
			SingletonMode.getInstance().setCurrentCharacter(currentCharacterNumber);
			Assets.playSound(Assets.buttonClick);
		}
	}

	/** checks if clicked on left power up or right power up **/
	private void checkPowerUpHit() {
		// The power-up index is not saved; it only chooses which upgrade is shown and which one
		// checkBuy raises.
		if (OverlapTester.pointInRectangle(magniflyBounds(rightBounds), point.x, point.y)) {
			if (currentPowerUp < powerup.length - 1) {
				currentPowerUp++;
			} else
				currentPowerUp = 0;
			Assets.playSound(Assets.buttonClick);
		} else if (OverlapTester.pointInRectangle(magniflyBounds(leftBounds), point.x, point.y)) {
			if (currentPowerUp > 0)
				currentPowerUp--;
			else
				currentPowerUp = powerup.length - 1;
			Assets.playSound(Assets.buttonClick);
		}
	}

	/** checks if clicked on left rope or right rope **/
	private void checkRopeHit() {
		// Cycles with wrap-around like the other tabs and saves the rope choice even while it is
		// locked.
		if (OverlapTester.pointInRectangle(magniflyBounds(rightBounds), point.x, point.y)) {
			if (currentRopeNumber < ropes.length - 1) {
				currentRopeNumber++;
			} else
				currentRopeNumber = 0;
			SingletonMode.getInstance().setCurrentRope(currentRopeNumber);
			Assets.playSound(Assets.buttonClick);
		} else if (OverlapTester.pointInRectangle(magniflyBounds(leftBounds), point.x, point.y)) {
			if (currentRopeNumber > 0)
				currentRopeNumber--;
			else
				currentRopeNumber = ropes.length - 1;
			SingletonMode.getInstance().setCurrentRope(currentRopeNumber);
			Assets.playSound(Assets.buttonClick);
		}
	}

	/**
	 * Only day, character, powerUp and rope choose the tab that checkHit and renderRest handle.
	 * The buy flag goes to buyButton.isActive.
	 */
	public void setActive(boolean play, boolean buy, boolean day, boolean character, boolean powerUp, boolean freeCoins, boolean rope) {
		// The play and freeCoins arguments are accepted but not used.
		buyButton.isActive = buy;
		dayTimeButton.isActive = day;
		characterButton.isActive = character;
		powerUpButton.isActive = powerUp;
		ropeButton.isActive = rope;
	}

	@Override
	public void render(float delta) {
		// The background is drawn with blending off since it covers the whole screen and needs no
		// transparency.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		// Resets the camera to an 800x480 view centred at (400,240) every frame, matching the
		// coordinates used by all rectangles.
		cam.setToOrtho(false, 800, 480);
		batch.setProjectionMatrix(cam.combined);
		batch.disableBlending();
		batch.begin();
		batch.draw(Assets.backgroundRegion, 0, 0, 800, 480);
		batch.end();
		batch.enableBlending();

		batch.begin();
		// Switches the batch to worldCam for the chains. The matrix is set back to cam before the
		// sprites are drawn, because a change inside begin/end flushes and applies only to later
		// draws.
		renderWorldObjects();
		// Runs after the chains are drawn and before the sprites, so the rectangles use the chain
		// positions of this frame but the board and joint sprite positions set by renderSprites in
		// the previous frame.
		changeButtonBound();
		cam.update();


		batch.setProjectionMatrix(cam.combined);
		renderSprites(batch);
		renderButtons();
		// The world is stepped with a fixed 1/30 second, 8 velocity and 3 position iterations,
		// whatever delta is, so what appears on screen trails the physics by one step.
		world.step(1 / 30f,8,3);
		// renderRest must run before checkHit because it draws the buy button and so sets
		// currentLevelCost, which checkBuy then charges.
		renderRest();
		batch.end();
		checkHit();
	}


	/**
	 * Chains are drawn in world units; the caller must set the camera matrix back before drawing
	 * anything in screen pixels.
	 */
	public void renderWorldObjects(){

		worldCam.update();
		batch.setProjectionMatrix(worldCam.combined);

		optionsChain.render(batch);
		settingsChain1.render(batch);
		settingsChain2.render(batch);
		rightMostChain.render(batch);
	}

	private void renderSprites(SpriteBatch batch){
		Assets.monkeyImage.setPosition(ropeJointSettingsLeft.getX()+Assets.monkeyImage.getWidth()/2+10,ropeJointSettingsLeft.getY()-20);
		Assets.monkeyImage.draw(batch);
		// Converts the body's world position to pixels. For example, (75,58) becomes (400, 309.3).
		// The board is centred on x, and its top edge sits at the body's y.
		settingsBox.setPosition(settingsBody.getPosition().x*800/150-settingsBox.getWidth()/2,settingsBody.getPosition().y*480/90-settingsBox.getHeight());
		// The joints sit 30 world units either side of the centre, the same holeDif the chains
		// attach at, so they line up with the chain ends.
		ropeJointSettingsLeft.setPosition((settingsBody.getPosition().x-30)*800/150-ropeJointSettingsLeft.getWidth()/2,settingsBody.getPosition().y*480/90-ropeJointSettingsLeft.getHeight());
		ropeJointSettingsRight.setPosition((settingsBody.getPosition().x+30)*800/150-ropeJointSettingsRight.getWidth()/2,settingsBody.getPosition().y*480/90-ropeJointSettingsRight.getHeight());
		settingsBox.draw(batch);
		ropeJointSettingsLeft.draw(batch);
		ropeJointSettingsRight.draw(batch);
		Assets.monkeyHandImage.setPosition(ropeJointSettingsLeft.getX()+20+ Assets.monkeyImage.getWidth()/4,ropeJointSettingsLeft.getY() - 8);
		Assets.monkeyHandImage.draw(batch);
		Assets.store_heading.setPosition(ropeJointSettingsLeft.getX()+Assets.store_heading.getWidth()/1.3f,ropeJointSettingsLeft.getY()-Assets.store_heading.getHeight()- 10);
		Assets.store_heading.draw(batch);

	}

	private void changeButtonBound() {

		int divisionFactor = 5;
		// Integer division picks links spread along the chain. For example, with 21 links the day,
		// character, power-up and rope buttons use links 12, 8, 4 and 0. At least one link is
		// needed.
		int linkNo = (optionsChain.links.size()-1)*3/divisionFactor;
		float x = optionsChain.links.get(linkNo).getPosition().x*80/15;
		float y = optionsChain.links.get(linkNo).getPosition().y*48/9;
		// Each tab rectangle is centred on its link, so the button swings with the chain.
		dayTimeBound.set(x - buttonWidth / 2, y - buttonHeight/2, buttonWidth, buttonHeight);

		linkNo = (optionsChain.links.size()-1)*2/divisionFactor;
		x = optionsChain.links.get(linkNo).getPosition().x*80/15;
		y = optionsChain.links.get(linkNo).getPosition().y*48/9;
		characterBounds.set(x - buttonWidth / 2, y - buttonHeight/2, buttonWidth, buttonHeight);

		linkNo = (optionsChain.links.size()-1)*1/divisionFactor;
		x = optionsChain.links.get(linkNo).getPosition().x*800/150;
		y = optionsChain.links.get(linkNo).getPosition().y*480/90;
		// The two lower buttons are dropped by height/1.75 instead of height/2, shifting them down
		// slightly from the link's centre.
		powerUpBounds.set(x - buttonWidth / 2, y - buttonHeight/1.75f, buttonWidth, buttonHeight);

		linkNo = (optionsChain.links.size()-1)*0/divisionFactor;
		x = optionsChain.links.get(linkNo).getPosition().x*800/150;
		y = optionsChain.links.get(linkNo).getPosition().y*480/90;
		ropeBounds.set(x - buttonWidth / 2, y - buttonHeight/1.75f, buttonWidth, buttonHeight);



		// The four mode rectangles follow the board, using the joint and board positions from the
		// previous renderSprites call.
		modeUpperLeft.setX(ropeJointSettingsLeft.getX());
		modeUpperLeft.setY(settingsBox.getY()+settingsBox.getRegionHeight()/1.5f);
		modeLowerLeft.setX(ropeJointSettingsLeft.getX());
		modeLowerLeft.setY(settingsBox.getY()+ settingsBox.getRegionHeight()/6);

		modeUpperRight.setX(ropeJointSettingsRight.getX()-modeUpperRight.getWidth()/1.5f);
		modeUpperRight.setY(settingsBox.getY()+settingsBox.getRegionHeight()/1.5f);
		modeLowerRight.setX(ropeJointSettingsRight.getX()-modeUpperRight.getWidth()/1.5f);
		modeLowerRight.setY(settingsBox.getY()+ settingsBox.getRegionHeight()/6);

		divisionFactor = 4;
		// With divisionFactor 4 and index (n-1)*2/4, the main menu button hangs at the middle link
		// of the right chain. For example, index 10 of 21.
		linkNo = (rightMostChain.links.size()-1)*2/divisionFactor;
		x = rightMostChain.links.get(linkNo).getPosition().x*80/15;
		y = rightMostChain.links.get(linkNo).getPosition().y*48/9;
		mainMenuBounds.set(x - buttonWidth / 2, y - buttonHeight/2, buttonWidth, buttonHeight);

		linkNo = (rightMostChain.links.size()-1)*4/divisionFactor;
		x = rightMostChain.links.get(linkNo).getPosition().x*80/15;
		y = rightMostChain.links.get(linkNo).getPosition().y*48/9;

		// The arrows are tied to the rope joints and sit 30 pixels below the board's vertical
		// middle; the right arrow uses leftBounds.height, so both arrows share one y.
		leftBounds.setX(ropeJointSettingsLeft.getX()-leftBounds.width/2);
		leftBounds.setY(settingsBox.getY()+settingsBox.getHeight()/2 - leftBounds.height/2 - 30);
		rightBounds.setX(ropeJointSettingsRight.getX());
		rightBounds.setY(settingsBox.getY()+settingsBox.getHeight()/2 - leftBounds.height/2 - 30);

		// The buy button is placed from rightBounds, so it must be updated after rightBounds.
		buyBounds.setX(rightBounds.x-30);
		buyBounds.setY(rightBounds.y-50);
	}

	/**
	 * The buy button is not drawn here; it appears only through checkBuyButton, when there is
	 * something to buy.
	 */
	public void renderButtons() {
		dayTimeButton.render(batch);
		characterButton.render(batch);
		powerUpButton.render(batch);
		ropeButton.render(batch);
		mainMenuBtn.render(batch);

	}

	/**
	 * Drawing the buy button and storing its price happen together, so the price checkBuy charges
	 * always matches the buy button drawn last.
	 */
	public void checkBuyButton(int levelCost) {
		currentLevelCost = levelCost;
		buyButton.render(batch);
	}

	private void renderRest() {
		leftBtn.render(batch);
		rightBtn.render(batch);

		/** checks which button is active on the base of that it renders it's object **/
		if (dayTimeButton.isActive) {
			renderDayTime();
		} else if (characterButton.isActive) {
			renderCharacter();
		} else if (ropeButton.isActive) {
			renderRope();
		} else if (powerUpButton.isActive) {
			renderPowerUp();
		}

		// The coin balance and separators are placed from leftBounds, so they move with the board.
		Assets.buttonFont.draw(batch,""+ SingletonMode.getInstance().getCurrentCoins(),leftBounds.x+70,leftBounds.y+115);
		batch.draw(Assets.totalCoins,leftBounds.x+10,leftBounds.y+95);

		Assets.screenSeperator.setPosition(leftBounds.x+25,leftBounds.y-60);
		Assets.screenSeperator.draw(batch);
		Assets.screenSeperator.setPosition(leftBounds.x+25,leftBounds.y+85);
		Assets.screenSeperator.draw(batch);
	}

	/** Renders the dayTime object that is currently selected **/
	private void renderDayTime() {
		// Centres the preview between the arrows, counting half an arrow width, and hangs it
		// around the arrows' y.
		Assets.modeScreens[currentDayTime].setBounds((leftBounds.x + rightBounds.x)/2 + leftBounds.width/2 - Assets.modeScreens[currentDayTime].getWidth()/2, leftBounds.y - Assets.modeScreens[currentDayTime].getHeight() / 2 + 15, Assets.modeScreens[currentDayTime].getRegionWidth(), Assets.modeScreens[currentDayTime].getRegionHeight());
		Assets.modeScreens[currentDayTime].draw(batch);
		// The name is drawn in black and wrapped within the board's width less 20 pixels on each
		// side; the font colour is then set back so later text keeps the usual colour.
		Assets.buttonFont.setColor(GameConstant.FONT_BLACK);
		Assets.buttonFont.draw(batch,dayTime[currentDayTime].dayTimeName,settingsBox.getX()+20,rightBounds.y-70,settingsBox.getWidth()-40, Align.center, true);
		Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
		// A locked item gets a lock over its preview, the buy button and its price.
		if (!SingletonMode.getInstance().isdayTimeUnLocked(currentDayTime)) {
			batch.draw(Assets.lock, Assets.modeScreens[currentDayTime].getX(), Assets.modeScreens[currentDayTime].getY(), Assets.modeScreens[currentDayTime].getRegionWidth(), Assets.modeScreens[currentDayTime].getRegionHeight());
			checkBuyButton(dayTime[currentDayTime].cost);
			batch.draw(Assets.goldCoin,leftBounds.x,leftBounds.y-55);
			Assets.buttonFont.draw(batch," "+dayTime[currentDayTime].cost,leftBounds.x+40,leftBounds.y-40);
		}

	}

	private void renderCharacter() {
		// Same layout as renderDayTime, using the character previews, names and costs.
		Assets.modeCharacters[currentCharacterNumber].setBounds((leftBounds.x + rightBounds.x)/2 + leftBounds.width/2- Assets.modeCharacters[currentCharacterNumber].getWidth()/2, leftBounds.y - Assets.modeCharacters[currentCharacterNumber].getHeight()/2 + 15, Assets.modeCharacters[currentCharacterNumber].getRegionWidth(), Assets.modeCharacters[currentCharacterNumber].getRegionHeight());
		Assets.modeCharacters[currentCharacterNumber].draw(batch);
		Assets.buttonFont.setColor(GameConstant.FONT_BLACK);
		Assets.buttonFont.draw(batch,character[currentCharacterNumber].charName,settingsBox.getX()+20,rightBounds.y-70,settingsBox.getWidth()-40, Align.center, true);
		Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
		if (!SingletonMode.getInstance().isCharacterUnLocked(currentCharacterNumber)) {
			batch.draw(Assets.lock, Assets.modeCharacters[currentCharacterNumber].getX(), Assets.modeCharacters[currentCharacterNumber].getY(), Assets.modeCharacters[currentCharacterNumber].getRegionWidth(), Assets.modeCharacters[currentCharacterNumber].getRegionHeight());
			checkBuyButton(character[currentCharacterNumber].cost);
			batch.draw(Assets.goldCoin,leftBounds.x,leftBounds.y-55);
			Assets.buttonFont.draw(batch," "+character[currentCharacterNumber].cost,leftBounds.x+40,leftBounds.y-40);
		}

	}

	private void renderRope() {

		// Same layout as the other tabs, but the rope preview is placed from its region size and
		// raised by height/2.75 rather than half its height.
		Assets.modeRopes[currentRopeNumber].setBounds((leftBounds.x + rightBounds.x)/2 + leftBounds.width/2- Assets.modeRopes[currentRopeNumber].getRegionWidth()/2, leftBounds.y - Assets.modeRopes[currentRopeNumber].getRegionHeight()/2.75f, Assets.modeRopes[currentRopeNumber].getRegionWidth(), Assets.modeRopes[currentRopeNumber].getRegionHeight());
		Assets.modeRopes[currentRopeNumber].draw(batch);
		Assets.buttonFont.setColor(GameConstant.FONT_BLACK);
		Assets.buttonFont.draw(batch,ropes[currentRopeNumber].ropeName,settingsBox.getX()+20,rightBounds.y-70,settingsBox.getWidth()-40, Align.center, true);
		Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
		if (!SingletonMode.getInstance().isRopeUnLocked(currentRopeNumber)) {
			batch.draw(Assets.lock, Assets.modeRopes[currentRopeNumber].getX(), Assets.modeRopes[currentRopeNumber].getY(), Assets.modeRopes[currentRopeNumber].getRegionWidth(), Assets.modeRopes[currentRopeNumber].getRegionHeight());
			checkBuyButton(ropes[currentRopeNumber].cost);

			batch.draw(Assets.goldCoin,leftBounds.x,leftBounds.y-55);
			Assets.buttonFont.draw(batch," "+ropes[currentRopeNumber].cost,leftBounds.x+40,leftBounds.y-40);
		}
	}

	private void renderPowerUp() {
		// Index 0 is the magnet, 1 the airplane and 2 the hot air balloon, the same mapping
		// checkBuy uses.
		switch (currentPowerUp) {
			case 0:
				renderMagnetPowerUp();
				break;
			case 1:
				renderAirPlanePowerUp();
				break;
			case 2:
				renderHotAirBalloon();
				break;
		}
	}

	private void renderHotAirBalloon() {
		Assets.hotAirBalloonScreen.setPosition((leftBounds.x+rightBounds.x)/2,leftBounds.y + 10);
		Assets.hotAirBalloonScreen.draw(batch);
		// Each level adds 5 seconds: level 0 shows 5 sec, level 3 shows 20 sec.
		Assets.buttonFont.draw(batch,"Active for "+(currentHotAirBalloon*5+5)+" sec",leftBounds.x,leftBounds.y-10,rightBounds.x-leftBounds.x+50, Align.center, true);
		// The buy button appears only below the maximum level, so at level 3 the 200 price is
		// shown but cannot be charged.
		if(currentHotAirBalloon<3)
			checkBuyButton(currentHotAirBalloon*50 +50);
		renderUpgrades(currentHotAirBalloon,currentHotAirBalloon*50 +50);

	}

	private void renderAirPlanePowerUp() {

		// Same scheme as the balloon: 5L+5 seconds and a price of 50L+50 while the level L is
		// below 3.
		Assets.birdScreen.setPosition((leftBounds.x+rightBounds.x)/2 - Assets.birdScreen.getWidth()/4,leftBounds.y);
		Assets.birdScreen.draw(batch);
		Assets.buttonFont.draw(batch,"Active for "+(currentAirplane*5+5)+" sec",leftBounds.x,leftBounds.y-10,rightBounds.x-leftBounds.x+50, Align.center, true);
		if(currentAirplane<3)
			checkBuyButton(currentAirplane*50 +50);
		renderUpgrades(currentAirplane,currentAirplane*50 +50);

	}

	private void renderMagnetPowerUp() {
		// Same scheme: 5L+5 seconds and a price of 50L+50 while the level L is below 3.
		Assets.magnetScreen.setPosition((leftBounds.x+rightBounds.x)/2,leftBounds.y);
		Assets.magnetScreen.draw(batch);
		Assets.buttonFont.draw(batch,"Active for "+(currentMagnet*5+5)+" sec",leftBounds.x,leftBounds.y-10,rightBounds.x-leftBounds.x+50, Align.center, true);
		if(currentMagnet<3)
			checkBuyButton(currentMagnet*50 +50);
		renderUpgrades(currentMagnet,currentMagnet*50 +50);


	}



	private void renderUpgrades(int currentActive, int cost) {
		Assets.buttonFont.setColor(GameConstant.FONT_BLACK);
		Assets.buttonFont.draw(batch,powerup[currentPowerUp].powerUpName,settingsBox.getX()+20,rightBounds.y-70,settingsBox.getWidth()-40, Align.center, true);
		Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
		// Four slots 40 pixels apart. The first is drawn as active every time, and the next three
		// start inactive.
		float x = leftBounds.x+120;
		float y = leftBounds.y - 50;
		float gap = 40;
		Assets.upgrade_active_flipped.setPosition(x,y);
		Assets.upgrade_active_flipped.draw(batch);
		Assets.upgrade_inactive1.setPosition(x+gap,y);
		Assets.upgrade_inactive1.draw(batch);
		Assets.upgrade_inactive1.setPosition(gap*2+x,y);
		Assets.upgrade_inactive1.draw(batch);
		Assets.upgrade_inactive.setPosition(gap*3+x,y);
		Assets.upgrade_inactive.draw(batch);

		// Filled slots are drawn over the empty ones. For example, level 2 fills the slots at x+40
		// and x+80, and level 0 leaves only the first slot lit.
		switch (currentActive) {
			case 1:
				Assets.upgrade_active1.setPosition(x+gap,y);
				Assets.upgrade_active1.draw(batch);
				break;
			case 2:
				Assets.upgrade_active1.setPosition(x+gap,y);
				Assets.upgrade_active1.draw(batch);
				Assets.upgrade_active1.setPosition(gap*2+x,y);
				Assets.upgrade_active1.draw(batch);
				break;
			case 3:
				Assets.upgrade_active1.setPosition(x+gap,y);
				Assets.upgrade_active1.draw(batch);
				Assets.upgrade_active1.setPosition(gap*2+x,y);
				Assets.upgrade_active1.draw(batch);
				Assets.upgrade_active.setPosition(gap*3+x,y);
				Assets.upgrade_active.draw(batch);
				break;
		}

		batch.draw(Assets.goldCoin,leftBounds.x,leftBounds.y-55);
		Assets.buttonFont.draw(batch," "+cost,leftBounds.x+40,leftBounds.y-40);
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
		SingletonMode.getInstance().setCurrentCoins();
	}

	@Override
	public void dispose() {
		// Frees the Box2D world and all bodies created in initWorld. The SpriteBatch is supplied
		// by the caller and is not disposed here.
		world.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returns false even after a screen switch, so the key is not reported as handled.
		if (keycode == Input.Keys.BACK)
			game.setScreen(mainMenuScreen);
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
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touches are not handled through these callbacks; checkHit polls Gdx.input each frame
		// instead.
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
