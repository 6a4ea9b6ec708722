/*
 * Runs an options screen whose controls hang from Box2D chains. Each frame the physics world is
 * stepped, the tab button rectangles are moved to the current chain link positions, and the
 * settings board sprite follows a dynamic body hung from two chains. After drawing, touches are
 * polled, unprojected into the 800 x 480 camera and tested first against the tab buttons, then
 * against the arrow areas of whichever tab is active. Mode, difficulty, day time, character and
 * rope choices cycle with wraparound and are written to SingletonMode, while the power-up choice
 * stays in this screen. Play disposes the main menu's world and opens a FakeScreen; the main menu
 * button or Back returns to the stored MainMenuScreen.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

/**
 * Handles only keys through the InputProcessor callbacks: Back is acted on in keyDown, while
 * touches are polled in checkHit each frame and every touch callback returns false.
 */
public class ModeScreen implements Screen, InputProcessor {

    CustomButtons mainMenuBtn;
    /**
     * Camera in physics units, 150 x 90 and centred at (75, 45), so it shows x 0 to 150 and y 0 to
     * 90; one unit is 800/150 pixels across and 480/90 pixels up, both about 5.33.
     */
    OrthographicCamera worldCam;
    MainMenuScreen mainMenuScreen;
    /**
     * Cached enum values() arrays; each current* index below ranges over one of these and wraps at
     * its length.
     */
    GameModes.ModeTypes modes[];
    GameModes.Character character[];
    GameModes.DayTime dayTime[];
    GameModes.Ropes ropes[];
    private RopeFly game;
    private SpriteBatch batch;

    /**
     * Pixel-space camera, 800 x 480, used for the background, sprites, buttons and panels, and for
     * unprojecting touches in checkHit.
     */
    private OrthographicCamera cam;
    /**
     * Size of Assets.button, read in the constructor before initBounds, which sizes the tab
     * rectangles from it.
     */
    public float buttonWidth, buttonHeight;
    /**
     * currentModeIndex indexes modes, which is in ordinal order; currentDifficultyIndex indexes
     * modeDifficulty and is stored in SingletonMode as an int.
     */
    public int currentModeIndex, currentDifficultyIndex;

    CustomButtons playButton;
    CustomButtons modeButton;
    CustomButtons dayTimeButton;
    CustomButtons characterButton;
    CustomButtons powerButton;
    CustomButtons ropeButton;

    // Bounds
    private final static Rectangle playBounds = new Rectangle();
    /**
     * These rectangles are static, so every ModeScreen instance shares them; changeButtonBound
     * moves them each frame and checkHit tests touches against them.
     */
    private final static Rectangle modeBounds = new Rectangle();
    private final static Rectangle dayTimeBound = new Rectangle();
    private final static Rectangle mainMenuBounds = new Rectangle();
    private final static Rectangle characterBounds = new Rectangle();
    private final static Rectangle powerUpBounds = new Rectangle();
    private final static Rectangle ropeBounds = new Rectangle();
    /**
     * Reused for each unprojected touch so no vector is allocated per tap; the check*Hit methods
     * read the coordinates checkHit left in it.
     */
    private final static Vector3 point = new Vector3(0, 0, 0);
    private final static Rectangle modeUpperLeft = new Rectangle();
    private final static Rectangle modeUpperRight = new Rectangle();
    private final static Rectangle modeLowerLeft = new Rectangle();
    private final static Rectangle modeLowerRight = new Rectangle();
    private final static Rectangle leftBounds = new Rectangle();
    private final static Rectangle rightBounds = new Rectangle();
    /**
     * The four mode arrows drive the mode panel (upper pair for mode, lower pair for difficulty);
     * leftBtn and rightBtn are shared by the day time, character, rope and power-up panels.
     */
    CustomButtons modeUpperLeftBtn, modeUpperRightBtn, modeLowerLeftBtn, modeLowerRightBtn, leftBtn, rightBtn;
    /**
     * Start from the values stored in SingletonMode, loaded in initSettings.
     */
    private int currentCharacterNumber, currentRopeNumber;
    public String currentMode;
    private int currentDayTime;
    /**
     * Only assigned in initSettings, so the power-up panels show the levels as read when this
     * screen was built.
     */
    private int currentMagnet;
    private int currentAirplane;
    private int currentHotAirBalloon;
    private GameModes.PowerUp powerup[];
    /**
     * Starts at 0 on each new screen and is never read from or written to SingletonMode.
     */
    private int currentPowerUp = 0;
    GameModes.Difficulty modeDifficulty[];
    /**
     * ropeJointSettingsLeft, ropeJointSettingsRight and settingsBox are placed each frame from
     * settingsBody; ropeSwingBase, ropeJointLeft and ropeJointRight are only set up in
     * initSprites.
     */
    Sprite ropeSwingBase, ropeJointLeft, ropeJointRight,
            ropeJointSettingsLeft, ropeJointSettingsRight, settingsBox;
    /**
     * Dynamic board hung from settingsChain1 and settingsChain2; its position drives the board
     * sprite and, through the joint sprites, the panel arrow rectangles.
     */
    Body settingsBody;

    // World Rendering Stuff
    World world;

    /**
     * optionsChain carries the five tab buttons, rightMostChain the main menu and play buttons.
     */
    Chain optionsChain, rightMostChain;

    Chain settingsChain1, settingsChain2;


    /**
     * Gives each sprite its texture region and sizes it to that region's pixel size at the origin;
     * the settings sprites get their real positions later in renderSprites.
     */
    private void initSprites() {
        ropeSwingBase = new Sprite();
        ropeJointLeft = new Sprite();
        ropeJointRight = new Sprite();
        ropeJointSettingsLeft = new Sprite();
        ropeJointSettingsRight = new Sprite();
        settingsBox = new Sprite();

        ropeSwingBase.setRegion(Assets.monkeySwingTitle);
        ropeJointLeft.setRegion(Assets.ropeJoint);
        ropeJointRight.setRegion(Assets.ropeJoint);
        ropeJointSettingsLeft.setRegion(Assets.ropeJoint);
        ropeJointSettingsRight.setRegion(Assets.ropeJoint);
        settingsBox.setRegion(Assets.board);

        ropeJointLeft.setBounds(0, 0, ropeJointLeft.getRegionWidth(),
                ropeJointLeft.getRegionHeight());
        // Sized from ropeJointLeft's region, which is the same Assets.ropeJoint region, so both
        // joints match.
        ropeJointRight.setBounds(0, 0, ropeJointLeft.getRegionWidth(),
                ropeJointLeft.getRegionHeight());
        ropeJointSettingsLeft
                .setBounds(0, 0, ropeJointSettingsLeft.getRegionWidth(),
                        ropeJointSettingsLeft.getRegionHeight());
        ropeJointSettingsRight.setBounds(0, 0,
                ropeJointSettingsRight.getRegionWidth(),
                ropeJointSettingsRight.getRegionHeight());
        ropeSwingBase.setBounds(0, 0, ropeSwingBase.getRegionWidth(),
                ropeSwingBase.getRegionHeight());
        settingsBox.setBounds(0, 0, settingsBox.getRegionWidth(),
                settingsBox.getRegionHeight());
    }

    /**
     * Builds the physics scene behind the screen: four chains, each hung from one or two static
     * bodies, in the coordinate space that worldCam shows.
     */
    private void initWorld() {
        worldCam = new OrthographicCamera(150, 90);
        worldCam.position.set(75, 45, 0);
        // The false argument turns body sleeping off, so resting chains keep being simulated and
        // can swing again.
        world = new World(new Vector2(0, -10), false);
        optionsChain = new Chain(world);
        settingsChain1 = new Chain(world);
        settingsChain2 = new Chain(world);
        rightMostChain = new Chain(world);

        // Setup Chains
        Body optionsChainTopBody = Box2dUtils.createCircle(world,
                BodyDef.BodyType.StaticBody, 0.1f, 1000);
        optionsChainTopBody.setGravityScale(0);
        // Top anchor at y 95, above the camera's top edge at 90, so the chain hangs in from beyond
        // the visible area.
        optionsChainTopBody.setTransform(20, 95, 0);

        Body optionsChainBottomBody = Box2dUtils.createCircle(world,
                BodyDef.BodyType.DynamicBody, 0.1f, 0.2f);
        // The bottom starts at (18, 20), 2 units left of the top anchor's x.
        optionsChainBottomBody.setTransform(18, 20, 0);
        optionsChain.createChain(optionsChainBottomBody, optionsChainTopBody,
                optionsChainBottomBody.getLocalCenter(), new Vector2(0, 0f));

        Body settingsTopRight = Box2dUtils.createCircle(world,
                BodyDef.BodyType.StaticBody, 0.01f, 100);
        Body settingTopLeft = Box2dUtils.createCircle(world,
                BodyDef.BodyType.StaticBody, 0.01f, 100);
        settingsBody = Box2dUtils.createBox(world,
                BodyDef.BodyType.DynamicBody, 60, 4, 0.001f);
        // Offset from the board's centre to each chain's attachment: with the board at x 75, 75 -
        // 30 = 45 and 75 + 30 = 105, the x of the two static tops, so both chains start out
        // vertical.
        int holeDif = 30;
        settingTopLeft.setTransform(45, 92f, 0);
        settingsTopRight.setTransform(105, 92f, 0);
        // Starts 34 units below the anchors at y 92.
        settingsBody.setTransform(75, 58f, 0);

        settingsChain1.createChain(settingTopLeft, settingsBody,
                new Vector2(0, 0), new Vector2(-holeDif, 0));
        settingsChain2.createChain(settingsTopRight, settingsBody,
                new Vector2(0, 0), new Vector2(holeDif, 0));

        Body rightMostChainTopBody = Box2dUtils.createCircle(world,
                BodyDef.BodyType.StaticBody, 0.1f, 100);
        Body rightMostChainBottomBody = Box2dUtils.createCircle(world,
                BodyDef.BodyType.DynamicBody, 0.1f, 100);
        rightMostChainTopBody.setTransform(130, 95, 0);
        // The bottom begins 5 units left of and 45 units below the top at (130, 95).
        rightMostChainBottomBody.setTransform(125, 50, 0);

        rightMostChain.createChain(rightMostChainTopBody,
                rightMostChainBottomBody, new Vector2(0, 0), new Vector2(0, 0));

    }

    /**
     * Call order matters: buttonWidth and buttonHeight come first because initBounds sizes
     * rectangles from them, and initBounds precedes initButtons, which receives those rectangles.
     * initWorld and initSprites must finish before the first render, which reads chains,
     * settingsBody and the sprites.
     */
    public ModeScreen(RopeFly game, SpriteBatch batch,
                      MainMenuScreen mainMenuScreen) {
        this.game = game;
        this.batch = batch;
        this.mainMenuScreen = mainMenuScreen;
        // Centred at (400, 240) so that x runs 0 to 800 and y 0 to 480.
        cam = new OrthographicCamera(800, 480);
        cam.position.set(400,
                240, 0);
        buttonWidth = Assets.button.getWidth();
        buttonHeight = Assets.button.getHeight();

        // Catches the Back key so it reaches keyDown instead of the platform's default handling.
        Gdx.input.setCatchBackKey(true);
        // Set only here, so this screen gets key events only until something else replaces the
        // input processor.
        Gdx.input.setInputProcessor(this);
        // The resolver may be absent; the screen name is only reported when it is set.
        if (game.resolver != null) {
            game.resolver.currentScreen("ModeScreen");
        }

        initBounds();
        initButtons();
        initSettings();
        initWorld();
        initSprites();
    }

    /**
     * Per frame: clear, draw the background, draw the chains in world units, move the button
     * rectangles to the links, switch to pixels for sprites, buttons and the active panel, step
     * physics, then handle touches against this frame's rectangles.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        cam.update();
        batch.setProjectionMatrix(cam.combined);
        // setToOrtho rebuilds cam as a y-up 800 x 480 view centred at (400, 240) and updates its
        // matrices, so the projection is set on the batch again afterwards.
        cam.setToOrtho(false, 800, 480);
        batch.setProjectionMatrix(cam.combined);

        // Blending is off for the background because it covers the full 800 x 480 view and needs
        // no alpha mixing.
        batch.disableBlending();
        batch.begin();
        batch.draw(Assets.backgroundRegion, 0, 0, 800,
                480);
        batch.end();
        batch.enableBlending();

        // One begin covers chains, sprites, buttons and panels; setProjectionMatrix inside
        // begin/end flushes what is queued first, so the chains keep worldCam's projection.
        batch.begin();
        renderWorldObjects();
        // Only reads link and sprite positions; the sprite positions it uses are those set by the
        // previous frame's renderSprites, since that runs after this.
        changeButtonBound();

        // renderWorldObjects left the batch on worldCam's world-unit projection. Switch back to the
        // 800 x 480 camera before drawing pixel-placed sprites and buttons.
        cam.update();
        batch.setProjectionMatrix(cam.combined);
        // Sprite text rendering
        renderSprites(batch);
        renderButtons();
        // Advances physics by a fixed 1/30 s per rendered frame whatever delta is, with 8 velocity
        // and 3 position iterations.
        world.step(1f / 30f, 8, 3);

        // The mode panel has its own four arrows; every other tab goes through renderRest, which
        // draws the shared left and right arrows.
        if (modeButton.isActive) {
            renderMode();
        } else {
            renderRest();
        }
        batch.end();

        // Runs after batch.end, using the rectangles changeButtonBound set earlier in this frame.
        checkHit();
    }

    /**
     * Chain.render is given the batch projected with worldCam, so links are drawn at their physics
     * coordinates.
     */
    public void renderWorldObjects() {
        worldCam.update();
        batch.setProjectionMatrix(worldCam.combined);
        optionsChain.render(batch);
        settingsChain1.render(batch);
        settingsChain2.render(batch);
        rightMostChain.render(batch);
    }

    /**
     * Converts the board body's position to pixels (x * 800/150, y * 480/90) and hangs the board
     * so its top edge sits at that point; with the body at its start, (75, 58), that point is
     * (400, about 309.3).
     */
    private void renderSprites(SpriteBatch batch) {
        // Render Monkey
        Assets.monkeyImage.setPosition(ropeJointSettingsLeft.getX()
                + Assets.monkeyImage.getWidth() / 2 + 10, ropeJointSettingsLeft
                .getY() - 20);
        Assets.monkeyImage.draw(batch);
        settingsBox.setPosition(
                settingsBody.getPosition().x * 800f / 150f
                        - settingsBox.getWidth() / 2, settingsBody.getPosition().y * 480f / 90f
                        - settingsBox.getHeight());

        // Joints sit at the body's x minus and plus 30 units, matching holeDif in initWorld; 30
        // units is 160 pixels, so with the body at x 75 they are centred on x 240 and 560.
        ropeJointSettingsLeft.setPosition((settingsBody.getPosition().x - 30) * 800f / 150f
                        - ropeJointSettingsLeft.getWidth() / 2,
                settingsBody.getPosition().y * 480f / 90f
                        - ropeJointSettingsLeft.getHeight());
        ropeJointSettingsRight
                .setPosition((settingsBody.getPosition().x + 30) * 800f / 150f
                                - ropeJointSettingsRight.getWidth() / 2,
                        settingsBody.getPosition().y * 480f / 90f
                                - ropeJointSettingsRight.getHeight());

        settingsBox.draw(batch);
        ropeJointSettingsLeft.draw(batch);
        ropeJointSettingsRight.draw(batch);

        // Render Monkey Hand
        Assets.monkeyHandImage.setPosition(ropeJointSettingsLeft.getX() + 20
                + Assets.monkeyImage.getWidth() / 4, ropeJointSettingsLeft.getY() - 8);
        Assets.monkeyHandImage.draw(batch);

        // The heading is placed relative to the left joint, offset by the store_heading sprite's
        // size.
        Assets.spriteText.get("modeHeading").setPosition(ropeJointSettingsLeft
                .getX() + Assets.store_heading.getWidth() / 1.25f,
                ropeJointSettingsLeft.getY() - Assets.store_heading.getHeight() - 10);

        Assets.spriteText.get("modeHeading").draw(batch);
    }

    /**
     * Pins each option button to a link of its hanging chain so the buttons swing with it. The
     * link index is (size - 1) * k / divisionFactor in integer arithmetic; with 31 links and a
     * factor of 6 that gives links 20, 15, 10, 5 and 0 for mode, day time, character, rope and
     * power-up. Link positions are in worldCam world units and are scaled by 800/150 (written as
     * 80/15 in places, the same ratio) to screen pixels, so x = 15 becomes 80. Each chain needs at
     * least one link, or get() throws.
     */
    private void changeButtonBound() {
        int divisionFactor = 6;

        int linkNo = ((optionsChain.links.size() - 1) * 4 / divisionFactor);
        float x = (optionsChain.links.get(linkNo).getPosition().x * 80f / 15f);
        float y = (optionsChain.links.get(linkNo).getPosition().y * 48f / 9f);
        modeBounds.set(x - buttonWidth / 2, y - buttonHeight / 2, buttonWidth,
                buttonHeight);

        linkNo = ((optionsChain.links.size() - 1) * 3 / divisionFactor);
        x = (optionsChain.links.get(linkNo).getPosition().x * 80f / 15f);
        y = (optionsChain.links.get(linkNo).getPosition().y * 48f / 9f);
        dayTimeBound.set(x - buttonWidth / 2, y - buttonHeight / 2, buttonWidth,
                buttonHeight);

        linkNo = ((optionsChain.links.size() - 1) * 2 / divisionFactor);
        x = (optionsChain.links.get(linkNo).getPosition().x * 80f / 15f);
        y = (optionsChain.links.get(linkNo).getPosition().y * 48f / 9f);
        characterBounds.set(x - buttonWidth / 2, y - buttonHeight / 2,
                buttonWidth, buttonHeight);

        linkNo = ((optionsChain.links.size() - 1) * 1 / divisionFactor);
        x = (optionsChain.links.get(linkNo).getPosition().x * 80f / 15f);
        y = (optionsChain.links.get(linkNo).getPosition().y * 48f / 9f);
        ropeBounds.set(x - buttonWidth / 2, y - buttonHeight / 2, buttonWidth,
                buttonHeight);

        linkNo = ((optionsChain.links.size() - 1) * 0 / divisionFactor);
        x = (optionsChain.links.get(linkNo).getPosition().x * 800f / 150f);
        y = (optionsChain.links.get(linkNo).getPosition().y * 480f / 90f);
        powerUpBounds.set(x - buttonWidth / 2, y - buttonHeight / 2,
                buttonWidth, buttonHeight);

        // The arrow rectangles only get x and y here; their widths and heights stay as initBounds
        // set them from the arrow texture regions.
        modeUpperLeft.setX(ropeJointSettingsLeft.getX());
        // Upper arrows sit half the board region's height above the board's bottom edge, lower
        // arrows a sixth of it.
        modeUpperLeft.setY(settingsBox.getY() + settingsBox.getRegionHeight()
                / 2f);
        modeLowerLeft.setX(ropeJointSettingsLeft.getX());
        modeLowerLeft.setY(settingsBox.getY() + settingsBox.getRegionHeight()
                / 6);
        // Right arrows are shifted left of the right joint by two thirds of the arrow width; the
        // lower right arrow uses the upper right's width, which comes from the same modeRight
        // region.
        modeUpperRight.setX(ropeJointSettingsRight.getX()
                - modeUpperRight.getWidth() / 1.5f);
        modeUpperRight.setY(settingsBox.getY() + settingsBox.getRegionHeight()
                / 2f);
        modeLowerRight.setX(ropeJointSettingsRight.getX()
                - modeUpperRight.getWidth() / 1.5f);
        modeLowerRight.setY(settingsBox.getY() + settingsBox.getRegionHeight()
                / 6);

        // With 31 links and a factor of 5, main menu takes link 30 * 2 / 5 = 12 and play takes
        // link 30 * 5 / 5 = 30, the last link.
        divisionFactor = 5;

        linkNo = ((rightMostChain.links.size() - 1) * 2 / divisionFactor);
        x = (rightMostChain.links.get(linkNo).getPosition().x * 80f / 15f);
        y = (rightMostChain.links.get(linkNo).getPosition().y * 48f / 9f);
        mainMenuBounds.set(x - buttonWidth / 2, y - buttonHeight / 2,
                buttonWidth, buttonHeight);

        linkNo = ((rightMostChain.links.size() - 1) * 5 / divisionFactor);
        x = (rightMostChain.links.get(linkNo).getPosition().x * 80f / 15f);
        y = (rightMostChain.links.get(linkNo).getPosition().y * 48f / 9f);
        playBounds.set(x - buttonWidth / 2, y - buttonHeight / 2, buttonWidth,
                buttonHeight);

        // The left arrow is centred on the left joint's x, while the right arrow's left edge sits
        // on the right joint's x.
        leftBounds.setX(ropeJointSettingsLeft.getX() - leftBounds.width / 2);
        // Both arrows go 30 pixels below the board's vertical middle, centred by half the arrow
        // height; rightBounds also uses leftBounds.height for this.
        leftBounds.setY(settingsBox.getY() + settingsBox.getHeight() / 2
                - leftBounds.height / 2 - 30);

        rightBounds.setX(ropeJointSettingsRight.getX());
        rightBounds.setY(settingsBox.getY() + settingsBox.getHeight() / 2
                - leftBounds.height / 2 - 30);

    }

    /**
     * Loads every persisted selection from SingletonMode and caches the enum arrays the cycling
     * and drawing code index into.
     */
    private void initSettings() {
        currentCharacterNumber = SingletonMode.getInstance()
                .getCurrentCharacter();
        currentRopeNumber = SingletonMode.getInstance().getCurrentRope();
        currentDayTime = SingletonMode.getInstance().getCurrentDayTime();
        currentMagnet = SingletonMode.getInstance().getCurrentMagnet();
        currentAirplane = SingletonMode.getInstance().getCurrentAirplane();
        currentHotAirBalloon = SingletonMode.getInstance()
                .getCurrentHotAirBalloon();
        currentMode = SingletonMode.getInstance().getMode();
        currentDifficultyIndex = SingletonMode.getInstance().getDifficulty();
        // The ordinal of the stored mode name's ModeTypes value; it indexes modes correctly
        // because values() returns constants in ordinal order.
        currentModeIndex = GameModes.ModeTypes.getModeByModeName(currentMode)
                .ordinal();
        modes = GameModes.ModeTypes.values();
        modeDifficulty = GameModes.Difficulty.values();
        character = GameModes.Character.values();
        dayTime = GameModes.DayTime.values();
        ropes = GameModes.Ropes.values();
        powerup = GameModes.PowerUp.values();
    }

    /**
     * Starting rectangles. changeButtonBound replaces all four values of every tab, play and main
     * menu rectangle before the first touch test, so these positions and the 1/1.5 width of play
     * and main menu last only until then; the arrow rectangles keep the widths and heights set
     * here.
     */
    private void initBounds() {
        playBounds.set(650, 20, buttonWidth / 1.5f, buttonHeight);
        mainMenuBounds.set(650, 70, buttonWidth / 1.5f, buttonHeight);
        modeBounds.set(0, 230, buttonWidth, buttonHeight);
        dayTimeBound.set(0, 170, buttonWidth, buttonHeight);
        characterBounds.set(0, 110, buttonWidth, buttonHeight);
        powerUpBounds.set(0, 50, buttonWidth, buttonHeight);
        ropeBounds.set(0, 50, buttonWidth, buttonHeight);
        modeUpperLeft.set(300, 250, Assets.modeLeft.getRegionWidth(),
                Assets.modeLeft.getRegionHeight());
        modeUpperRight.set(510, 250, Assets.modeRight.getRegionWidth(),
                Assets.modeRight.getRegionHeight());
        modeLowerLeft.set(300, 150, Assets.modeLeft.getRegionWidth(),
                Assets.modeLeft.getRegionHeight());
        modeLowerRight.set(510, 150, Assets.modeRight.getRegionWidth(),
                Assets.modeRight.getRegionHeight());
        leftBounds.set(250, 250, Assets.modeLeft.getRegionWidth(),
                Assets.modeLeft.getRegionHeight());
        rightBounds.set(550, 250, Assets.modeRight.getRegionWidth(),
                Assets.modeRight.getRegionHeight());

    }

    /**
     * Each tab button gets its label and its shared rectangle; modeButton starts active, so the
     * first frame shows the mode panel.
     */
    private void initButtons() {
        playButton = new CustomButtons(Assets.button, playBounds, "play");
        modeButton = new CustomButtons(Assets.button, modeBounds, "mode");
        modeButton.isActive = true;
        dayTimeButton = new CustomButtons(Assets.button, dayTimeBound,
                "daytime");
        characterButton = new CustomButtons(Assets.button, characterBounds,
                "avatar");
        powerButton = new CustomButtons(Assets.button, powerUpBounds,
                "powerup");
        ropeButton = new CustomButtons(Assets.button, ropeBounds, "rope");

        modeUpperLeftBtn = new CustomButtons(Assets.modeLeft, modeUpperLeft,
                "", false);
        modeUpperRightBtn = new CustomButtons(Assets.modeRight,
                modeUpperRight, "", true);
        modeLowerLeftBtn = new CustomButtons(Assets.modeLeft, modeLowerLeft,
                "", false);
        modeLowerRightBtn = new CustomButtons(Assets.modeRight,
                modeLowerRight, "", true);
        leftBtn = new CustomButtons(Assets.modeLeft, leftBounds, "", false);
        rightBtn = new CustomButtons(Assets.modeRight, rightBounds, "", true);

        mainMenuBtn = new CustomButtons(Assets.button, mainMenuBounds,
                "mainmenu");
    }

    /**
     * Only acts on a frame with a new touch. The tab tests run in else-if order, so where
     * rectangles overlap the earlier one wins; the active panel's arrow test then runs for the
     * same touch.
     */
    public void checkHit() {
        if (Gdx.input.justTouched()) {
            // unproject turns the y-down window coordinates into cam's y-up pixel space, where all
            // rectangles live.
            cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(playBounds, point.x, point.y)) {
                // Play leaves no tab active.
                setActive(true, false, false, false, false, false);
                Assets.playSound(Assets.buttonClick);
                Assets.pauseMusic(Assets.mainMenuMusic);
                if (mainMenuScreen != null) {
                    // Disposes the main menu's physics world before leaving, when a main menu was
                    // supplied.
                    mainMenuScreen.world.dispose();
                }
                game.setScreen(new FakeScreen(game, batch, false));
            } else if (OverlapTester.pointInRectangle(mainMenuBounds, point.x,
                    point.y)) {
                // Tab flags are left unchanged, so the same touch is still tested against the
                // active panel's arrows below.
                game.setScreen(mainMenuScreen);
                Assets.playSound(Assets.buttonClick);
            } else if (OverlapTester.pointInRectangle(dayTimeBound, point.x,
                    point.y)) {
                setActive(false, false, true, false, false, false);
                Assets.playSound(Assets.buttonClick);
            } else if (OverlapTester.pointInRectangle(characterBounds, point.x,
                    point.y)) {
                setActive(false, false, false, true, false, false);
                Assets.playSound(Assets.buttonClick);
            } else if (OverlapTester.pointInRectangle(powerUpBounds, point.x,
                    point.y)) {
                setActive(false, false, false, false, true, false);
                Assets.playSound(Assets.buttonClick);
            } else if (OverlapTester
                    .pointInRectangle(ropeBounds, point.x, point.y)) {
                setActive(false, false, false, false, false, true);
                Assets.playSound(Assets.buttonClick);
            } else if (OverlapTester.pointInRectangle(modeBounds, point.x,
                    point.y)) {
                setActive(false, true, false, false, false, false);
                Assets.playSound(Assets.buttonClick);
            }

            // A tap that selects a tab is also tested against that newly active panel's arrows.
            // After Play none of the five flags is set, so no panel test runs.
            if (modeButton.isActive)
                checkModeHit();
            else if (dayTimeButton.isActive)
                checkDayTimeHit();
            else if (characterButton.isActive)
                checkCharacterHit();
            else if (ropeButton.isActive)
                checkRopeHit();
            else if (powerButton.isActive)
                checkPowerHit();
        }
    }

    // Enlarged touch area around an arrow button
    private Rectangle magniflyBounds(Rectangle rect) {
        // Widens the area one arrow width to each side and doubles its height upward; a 40 x 30
        // arrow at (300, 250) becomes (260, 250, 120, 60). A new Rectangle is built per call.
        return new Rectangle(rect.x - rect.width, rect.y, rect.width * 3,
                rect.height * 2);
    }

    /**
     * Upper arrows cycle the mode and save its name, lower arrows cycle the difficulty and save
     * its index. The right arrow of each pair is tested first, so it wins if enlarged areas
     * overlap.
     */
    private void checkModeHit() {
        if (OverlapTester.pointInRectangle(magniflyBounds(modeUpperRight),
                point.x, point.y)) {
            // Wraps at the ends: with three modes, right on index 2 gives 0 and left on index 0
            // gives 2.
            if (currentModeIndex < modes.length - 1) {
                currentModeIndex++;
            } else {
                currentModeIndex = 0;
            }
            currentMode = modes[currentModeIndex].modeName;
            SingletonMode.getInstance().setCurrentMode(currentMode);
            Assets.playSound(Assets.buttonClick);
        } else if (OverlapTester.pointInRectangle(magniflyBounds(modeUpperLeft),
                point.x, point.y)) {
            if (currentModeIndex > 0)
                currentModeIndex--;
            else
                currentModeIndex = modes.length - 1;
            currentMode = modes[currentModeIndex].modeName;
            SingletonMode.getInstance().setCurrentMode(currentMode);
            Assets.playSound(Assets.buttonClick);
        } else if (OverlapTester.pointInRectangle(magniflyBounds(modeLowerRight),
                point.x, point.y)) {
            if (currentDifficultyIndex < modeDifficulty.length - 1)
                currentDifficultyIndex++;
            else {
                currentDifficultyIndex = 0;
            }
            SingletonMode.getInstance().setDifficulty(currentDifficultyIndex);
            Assets.playSound(Assets.buttonClick);
        } else if (OverlapTester.pointInRectangle(magniflyBounds(modeLowerLeft),
                point.x, point.y)) {
            if (currentDifficultyIndex > 0)
                currentDifficultyIndex--;
            else
                currentDifficultyIndex = modeDifficulty.length - 1;
            SingletonMode.getInstance().setDifficulty(currentDifficultyIndex);
            Assets.playSound(Assets.buttonClick);
        }
    }

    /**
     * Right steps forward and left back through dayTime with wraparound, storing the index in
     * SingletonMode; the lock is only drawn, so a locked day time can still be selected.
     */
    private void checkDayTimeHit() {
        if (OverlapTester.pointInRectangle(magniflyBounds(rightBounds), point.x,
                point.y)) {
            if (currentDayTime < dayTime.length - 1) {
                currentDayTime++;
            } else {
                currentDayTime = 0;
            }
            SingletonMode.getInstance().setCurrentDayTime(currentDayTime);
            Assets.playSound(Assets.buttonClick);
        } else if (OverlapTester.pointInRectangle(magniflyBounds(leftBounds),
                point.x, point.y)) {
            if (currentDayTime > 0)
                currentDayTime--;
            else
                currentDayTime = dayTime.length - 1;
            SingletonMode.getInstance().setCurrentDayTime(currentDayTime);
            Assets.playSound(Assets.buttonClick);
        }
    }

    /**
     * Cycles character the same way and stores it; locked characters can still be selected here,
     * only marked with the lock overlay.
     */
    private void checkCharacterHit() {
        if (OverlapTester.pointInRectangle(magniflyBounds(rightBounds), point.x,
                point.y)) {
            if (currentCharacterNumber < character.length - 1) {
                currentCharacterNumber++;
            } else {
                currentCharacterNumber = 0;
            }
            SingletonMode.getInstance().setCurrentCharacter(
                    currentCharacterNumber);
            Assets.playSound(Assets.buttonClick);
        } else if (OverlapTester.pointInRectangle(magniflyBounds(leftBounds),
                point.x, point.y)) {
            if (currentCharacterNumber > 0)
                currentCharacterNumber--;
            else
                currentCharacterNumber = character.length - 1;
            SingletonMode.getInstance().setCurrentCharacter(
                    currentCharacterNumber);
            Assets.playSound(Assets.buttonClick);
        }
    }

    /**
     * Cycles through powerup with wraparound but stores nothing, so the choice only affects which
     * panel renderPowerUp draws.
     */
    private void checkPowerHit() {
        if (OverlapTester.pointInRectangle(magniflyBounds(rightBounds), point.x,
                point.y)) {
            if (currentPowerUp < powerup.length - 1) {
                currentPowerUp++;
            } else {
                currentPowerUp = 0;
            }
            Assets.playSound(Assets.buttonClick);
        } else if (OverlapTester.pointInRectangle(magniflyBounds(leftBounds),
                point.x, point.y)) {
            if (currentPowerUp > 0)
                currentPowerUp--;
            else
                currentPowerUp = powerup.length - 1;
            Assets.playSound(Assets.buttonClick);
        }
    }

    /**
     * Cycles ropes with wraparound and stores the index; locked ropes can still be selected.
     */
    private void checkRopeHit() {
        if (OverlapTester.pointInRectangle(magniflyBounds(rightBounds), point.x,
                point.y)) {
            if (currentRopeNumber < ropes.length - 1) {
                currentRopeNumber++;
            } else {
                currentRopeNumber = 0;
            }
            SingletonMode.getInstance().setCurrentRope(currentRopeNumber);
            Assets.playSound(Assets.buttonClick);
        } else if (OverlapTester.pointInRectangle(magniflyBounds(leftBounds),
                point.x, point.y)) {
            if (currentRopeNumber > 0) {
                currentRopeNumber--;
            } else {
                currentRopeNumber = ropes.length - 1;
            }
            SingletonMode.getInstance().setCurrentRope(currentRopeNumber);
            Assets.playSound(Assets.buttonClick);
        }
    }

    /**
     * Sets all six flags in one call; each call in checkHit passes at most one true, so the render
     * and hit dispatch see a single active tab.
     */
    public void setActive(boolean play, boolean mode, boolean day,
                          boolean character, boolean powerUp, boolean rope) {
        playButton.isActive = play;
        modeButton.isActive = mode;
        dayTimeButton.isActive = day;
        characterButton.isActive = character;
        powerButton.isActive = powerUp;
        ropeButton.isActive = rope;

    }

    /**
     * All seven buttons are drawn whatever tab is active.
     */
    public void renderButtons() {
        playButton.render(batch);
        modeButton.render(batch);
        dayTimeButton.render(batch);
        characterButton.render(batch);
        powerButton.render(batch);
        ropeButton.render(batch);
        mainMenuBtn.render(batch);
    }

    public void renderMode() {
        modeUpperLeftBtn.render(batch);
        modeUpperRightBtn.render(batch);
        modeLowerLeftBtn.render(batch);
        modeLowerRightBtn.render(batch);
        // Centres the frame between the two arrows: the midpoint of their x values plus half an
        // arrow width, minus half the frame width. With arrows at x 300 and 510 that is 405 +
        // arrow width / 2 - frame width / 2.
        batch.draw(Assets.modeFrame,
                (modeUpperLeft.x + modeUpperRight.x) / 2
                        - Assets.modeFrame.getRegionWidth() / 2
                        + modeUpperLeft.width / 2, modeUpperLeft.y,
                Assets.modeFrame.getRegionWidth(),
                Assets.modeFrame.getRegionHeight());
        batch.draw(Assets.modeFrame,
                (modeLowerLeft.x + modeLowerRight.x) / 2
                        - Assets.modeFrame.getRegionWidth() / 2
                        + modeUpperLeft.width / 2, modeLowerLeft.y,
                Assets.modeFrame.getRegionWidth(),
                Assets.modeFrame.getRegionHeight());

        // The font is shared through Assets, so its colour is set here before drawing in case a
        // panel left it black.
        Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
        // The description wraps within the board's width and is centred, 30 pixels below the upper
        // arrows.
        Assets.buttonFont.draw(batch,
                modes[currentModeIndex].modeDescription, settingsBox.getX(),
                modeUpperLeft.y - 30, settingsBox.getWidth(), Align.center, true);

        // Assets.modeNames needs an entry for each ModeTypes index and Assets.difficulty one for
        // each Difficulty index, or get throws.
        Assets.modeNames
                .get(currentModeIndex)
                .setPosition(
                        (modeUpperLeft.x + modeUpperRight.x) / 2
                                - Assets.modeFrame.getRegionWidth()
                                / 2
                                + modeUpperLeft.width / 2,
                        modeUpperLeft.y);
        Assets.modeNames.get(currentModeIndex).draw(batch);
        Assets.difficulty
                .get(currentDifficultyIndex)
                .setPosition(
                        (modeLowerLeft.x + modeLowerRight.x)
                                / 2
                                - Assets.modeFrame.getRegionWidth()
                                / 2
                                + modeUpperLeft.width / 2,
                        modeLowerLeft.y);
        Assets.difficulty.get(currentDifficultyIndex).draw(batch);
    }

    /**
     * Draws the shared arrows, the active tab's content, then the coin total and two separators
     * placed relative to the left arrow.
     */
    private void renderRest() {
        leftBtn.render(batch);
        rightBtn.render(batch);
        if (dayTimeButton.isActive) {
            renderDayTime();
        } else if (characterButton.isActive) {
            renderCharacter();
        } else if (powerButton.isActive) {
            renderPowerUp();
        } else if (ropeButton.isActive) {
            renderRope();
        }

        Assets.buttonFont.draw(batch, ""
                        + SingletonMode.getInstance().getCurrentCoins(),
                leftBounds.x + 70, leftBounds.y + 115);
        batch.draw(Assets.totalCoins, leftBounds.x + 10, leftBounds.y + 95);

        Assets.screenSeperator.setPosition(leftBounds.x + 25, leftBounds.y - 60);
        Assets.screenSeperator.draw(batch);
        Assets.screenSeperator.setPosition(leftBounds.x + 25, leftBounds.y + 90);
        Assets.screenSeperator.draw(batch);
    }

    private void renderDayTime() {

        // Centred like the mode frame, between the left and right arrows, and 15 pixels above the
        // arrows' centre height. Assets.modeScreens needs an entry for every DayTime index.
        Assets.modeScreens[currentDayTime]
                .setBounds((leftBounds.x + rightBounds.x) / 2 + leftBounds.width
                        / 2 - Assets.modeScreens[currentDayTime].getWidth() / 2, leftBounds.y
                        - Assets.modeScreens[currentDayTime].getHeight() / 2 + 15,
                        Assets.modeScreens[currentDayTime].getRegionWidth(),
                        Assets.modeScreens[currentDayTime].getRegionHeight());
        Assets.modeScreens[currentDayTime].draw(batch);

        // Name drawn in black, then the shared font is set back to FONT_COLOR for later text.
        Assets.buttonFont.setColor(GameConstant.FONT_BLACK);
        Assets.buttonFont.draw(batch, dayTime[currentDayTime].dayTimeName,
                settingsBox.getX() + 20, rightBounds.y - 70,
                settingsBox.getWidth() - 40, Align.center, true);
        Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
        // A locked day time gets the lock image over exactly the preview's rectangle.
        if (!SingletonMode.getInstance().isdayTimeUnLocked(currentDayTime)) {
            batch.draw(Assets.lock, Assets.modeScreens[currentDayTime].getX(),
                    Assets.modeScreens[currentDayTime].getY(),
                    Assets.modeScreens[currentDayTime].getRegionWidth(),
                    Assets.modeScreens[currentDayTime].getRegionHeight());
        }
    }

    private void renderCharacter() {
        // Assets.modeCharacters needs an entry for every Character index; the preview is centred
        // between the arrows like the day time one.
        Assets.modeCharacters[currentCharacterNumber]
                .setBounds((leftBounds.x + rightBounds.x) / 2 + leftBounds.width
                                / 2
                                - Assets.modeCharacters[currentCharacterNumber].getWidth()
                                / 2,
                        leftBounds.y
                                - Assets.modeCharacters[currentCharacterNumber].getHeight() / 2 + 15,
                        Assets.modeCharacters[currentCharacterNumber]
                                .getRegionWidth(),
                        Assets.modeCharacters[currentCharacterNumber]
                                .getRegionHeight());
        Assets.modeCharacters[currentCharacterNumber].draw(batch);

        Assets.buttonFont.setColor(GameConstant.FONT_BLACK);
        Assets.buttonFont.draw(batch,
                character[currentCharacterNumber].charName,
                settingsBox.getX() + 20, rightBounds.y - 70,
                settingsBox.getWidth() - 40, Align.center, true);
        Assets.buttonFont.setColor(GameConstant.FONT_COLOR);

        if (!SingletonMode.getInstance().isCharacterUnLocked(
                currentCharacterNumber)) {
            batch.draw(
                    Assets.lock,
                    Assets.modeCharacters[currentCharacterNumber].getX(),
                    Assets.modeCharacters[currentCharacterNumber].getY(),
                    Assets.modeCharacters[currentCharacterNumber]
                            .getRegionWidth(),
                    Assets.modeCharacters[currentCharacterNumber]
                            .getRegionHeight());
        }
    }

    /**
     * Only indices 0 to 2 have a panel; any further PowerUp values draw nothing here.
     */
    private void renderPowerUp() {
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
            default:
                break;
        }
    }

    /**
     * Duration shown is level * 5 + 5 seconds: level 0 shows 5 sec, level 3 shows 20 sec; the
     * value passed second is level * 50 + 50.
     */
    private void renderHotAirBalloon() {
        Assets.hotAirBalloonScreen.setPosition(
                (leftBounds.x + rightBounds.x) / 2, leftBounds.y + 10);
        Assets.hotAirBalloonScreen.draw(batch);
        Assets.buttonFont.draw(
                batch,
                "Active for " + (currentHotAirBalloon * 5 + 5)
                        + " sec", leftBounds.x, leftBounds.y - 10,
                rightBounds.x - leftBounds.x + 50, Align.center, true);
        renderUpgrades(currentHotAirBalloon, currentHotAirBalloon * 50 + 50);
    }

    /**
     * Same layout as the magnet panel, but the image is moved left by a quarter of its width.
     */
    private void renderAirPlanePowerUp() {
        Assets.birdScreen.setPosition((leftBounds.x + rightBounds.x) / 2
                - Assets.birdScreen.getWidth() / 4, leftBounds.y);
        Assets.birdScreen.draw(batch);
        Assets.buttonFont.draw(batch,
                "Active for " + (currentAirplane * 5 + 5) + " sec",
                leftBounds.x, leftBounds.y - 10, rightBounds.x - leftBounds.x + 50,
                Align.center, true);
        renderUpgrades(currentAirplane, currentAirplane * 50 + 50);
    }

    /**
     * Magnet panel: image, duration text centred across the span between the arrows, then the
     * upgrade bar.
     */
    private void renderMagnetPowerUp() {
        Assets.magnetScreen.setPosition(
                (leftBounds.x + rightBounds.x) / 2, leftBounds.y);
        Assets.magnetScreen.draw(batch);
        Assets.buttonFont.draw(
                batch,
                "Active for " + (currentMagnet * 5 + 5) + " sec",
                leftBounds.x, leftBounds.y - 10, rightBounds.x - leftBounds.x + 50,
                Align.center, true);
        renderUpgrades(currentMagnet, currentMagnet * 50 + 50);
    }

    /**
     * Draws four slots 40 pixels apart starting at (left arrow x + 120, left arrow y - 50). The
     * first slot is always drawn active; slots two to four are drawn inactive and then overdrawn
     * active for the level. At level 2, slots at x + 40 and x + 80 are active and x + 120 stays
     * inactive; level 0 or any value above 3 lights only the first.
     */
    private void renderUpgrades(int currentActive, int cost) {
        Assets.buttonFont.setColor(GameConstant.FONT_BLACK);
        Assets.buttonFont.draw(batch, powerup[currentPowerUp].powerUpName,
                settingsBox.getX() + 20, rightBounds.y - 70,
                settingsBox.getWidth() - 40, Align.center, true);
        Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
        float x = leftBounds.x + 120;
        float y = leftBounds.y - 50;
        float gap = 40; // 40 pixels on screen.
        Assets.upgrade_active_flipped.setPosition(x, y);
        Assets.upgrade_active_flipped.draw(batch);
        Assets.upgrade_inactive1.setPosition(x + gap, y);
        Assets.upgrade_inactive1.draw(batch);
        Assets.upgrade_inactive1.setPosition(x + gap * 2, y);
        Assets.upgrade_inactive1.draw(batch);
        Assets.upgrade_inactive.setPosition(x + gap * 3, y);
        Assets.upgrade_inactive.draw(batch);
        switch (currentActive) {
            case 1:
                Assets.upgrade_active1.setPosition(x + gap, y);
                Assets.upgrade_active1.draw(batch);
                break;
            case 2:
                Assets.upgrade_active1.setPosition(x + gap, y);
                Assets.upgrade_active1.draw(batch);
                Assets.upgrade_active1.setPosition(x + gap * 2, y);
                Assets.upgrade_active1.draw(batch);
                break;
            case 3:
                Assets.upgrade_active1.setPosition(x + gap, y);
                Assets.upgrade_active1.draw(batch);
                Assets.upgrade_active1.setPosition(x + gap * 2, y);
                Assets.upgrade_active1.draw(batch);
                Assets.upgrade_active.setPosition(x + gap * 3, y);
                Assets.upgrade_active.draw(batch);
                break;
            default:
                break;
        }
    }

    /**
     * Assets.modeRopes needs an entry for every Ropes index; unlike the other previews this one
     * centres by region width and sits lower, by region height / 2.75.
     */
    private void renderRope() {
        Assets.modeRopes[currentRopeNumber]
                .setBounds((leftBounds.x + rightBounds.x) / 2 + leftBounds.width
                                / 2
                                - Assets.modeRopes[currentRopeNumber].getRegionWidth()
                                / 2f,
                        leftBounds.y
                                - Assets.modeRopes[currentRopeNumber].getRegionHeight()
                                / 2.75f,
                        Assets.modeRopes[currentRopeNumber].getRegionWidth(),
                        Assets.modeRopes[currentRopeNumber].getRegionHeight());
        Assets.modeRopes[currentRopeNumber].draw(batch);

        Assets.buttonFont.setColor(GameConstant.FONT_BLACK);
        Assets.buttonFont.draw(batch, ropes[currentRopeNumber].ropeName,
                settingsBox.getX() + 20, rightBounds.y - 70,
                settingsBox.getWidth() - 40, Align.center, true);
        Assets.buttonFont.setColor(GameConstant.FONT_COLOR);
        // A locked rope gets the lock image over the preview's rectangle.
        if (!SingletonMode.getInstance().isRopeUnLocked(currentRopeNumber)) {
            batch.draw(Assets.lock,
                    Assets.modeRopes[currentRopeNumber].getX(),
                    Assets.modeRopes[currentRopeNumber].getY(),
                    Assets.modeRopes[currentRopeNumber].getRegionWidth(),
                    Assets.modeRopes[currentRopeNumber].getRegionHeight());
        }
    }

    /**
     * The cameras keep fixed sizes, so a window resize does not change what either shows.
     */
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

    /**
     * Disposes only this screen's physics world; the shared assets and sprites are left untouched.
     */
    @Override
    public void dispose() {
        world.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back returns to the stored main menu; false is returned even then.
        if (keycode == Keys.BACK) {
            game.setScreen(mainMenuScreen);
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
     * Touches are read by polling in checkHit, so this and the other touch callbacks leave them
     * unhandled.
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
