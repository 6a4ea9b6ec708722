/*
 * Pause menu shown over a suspended GameScreen, whose world supplies the score, distance and time
 * it displays. The constructor takes over input, builds the button rectangles, a small Box2D world
 * of hanging chains and the board sprites. Each render frame draws the background, then the chains
 * in world units, moves the button rectangles onto chain links, draws the board, buttons and
 * stats, steps the physics and finally polls for a tap. A tap either hands the same GameScreen
 * back, or swaps in a FakeScreen or MainMenuScreen after disposing parts of the paused game, or
 * toggles the sound flags.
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
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameModes;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.logic.GameConstant;
import com.valnovan.monkey.quest.free.adventure.game.objects.Chain;
import com.valnovan.monkey.quest.free.adventure.game.objects.CustomButtons;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

public class PausedScreen implements Screen, InputProcessor {

    private static final float WIDTH = 800;
    private static final float HEIGHT = 480;
    /**
     * Static, so every PausedScreen shares these rectangles; the same objects are passed to
     * CustomButtons, used for hit tests, and rewritten in place by changeButtonBound each frame.
     */
    private final static Rectangle retryBounds = new Rectangle();
    private final static Rectangle resumeBounds = new Rectangle();
    private final static Rectangle highScoreBound = new Rectangle();
    private final static Rectangle mainMenuBounds = new Rectangle();
    private final static Rectangle soundBounds = new Rectangle();
    /**
     * Reused for every tap so checkHit allocates nothing; it holds screen coordinates before
     * unproject and 800x480 pixel coordinates after.
     */
    private static final Vector3 point = new Vector3(0, 0, 0);
    Sprite gameOverBox = new Sprite();
    Sprite ropeJointLeft = new Sprite();
    Sprite ropeJointRight = new Sprite();
    Sprite ropeJointSettingsLeft = new Sprite();
    Sprite ropeJointSettingsMiddle = new Sprite();
    Sprite ropeJointSettingsRight = new Sprite();
    Sprite settingsBox = new Sprite();
    RopeFly game;
    SpriteBatch batch;
    OrthographicCamera cam;
    CustomButtons retryBtn;
    CustomButtons resumeBtn;
    CustomButtons sound;
    CustomButtons mainMenuBtn;
    Chain menuChain1;
    Chain menuChain2;
    Chain mainMenuChain;
    Chain rightMostChain;
    OrthographicCamera worldCam;
    Box2DDebugRenderer renderer;
    World world;
    Body settingsBody;
    Body menuBody;
    Chain settingsChain1;
    Chain settingsChain2;
    Chain settingsChain3;
    /**
     * True when either the sound flag or the game-music flag was on at construction; checkHit
     * keeps it and both flags in step afterwards.
     */
    boolean isSoundOn;
    private GameScreen resumeScreen;

    /**
     * The batch is shared with the caller, and resumeScreen is kept alive so that Resume can
     * return to it with its state intact.
     */
    public PausedScreen(RopeFly game, SpriteBatch batch, GameScreen resumeScreen) {
        this.game = game;
        this.batch = batch;
        this.resumeScreen = resumeScreen;

        cam = new OrthographicCamera(WIDTH, HEIGHT);
        cam.position.set(400, 240, 0);
        // Catching the back key lets keyDown handle it instead of the platform closing the app.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(this);

        if (game.resolver != null)
            game.resolver.currentScreen("PausedScreen");

        // Either flag counts as on, so a single tap on the sound icon turns both off together.
        if (SingletonMode.getInstance().soundOn() || SingletonMode.getInstance().gameMusicOn())
            isSoundOn = true;
        else
            isSoundOn = false;


        // initBtn must run before the first render, since renderButton draws the CustomButtons it
        // creates and changeButtonBound assumes the chains from initWorld.
        initBtn();
        initWorld();
        initSprites();
    }

    private void initSprites() {
        ropeJointLeft.setRegion(Assets.ropeJoint);
        ropeJointRight.setRegion(Assets.ropeJoint);
        ropeJointSettingsLeft.setRegion(Assets.ropeJoint);
        ropeJointSettingsRight.setRegion(Assets.ropeJoint);
        settingsBox.setRegion(Assets.board);

        ropeJointLeft.setBounds(0, 0, ropeJointLeft.getRegionWidth(), ropeJointLeft.getRegionHeight());
        ropeJointRight.setBounds(0, 0, ropeJointLeft.getRegionWidth(), ropeJointLeft.getRegionHeight());
        ropeJointSettingsLeft.setBounds(0, 0, ropeJointSettingsLeft.getRegionWidth(), ropeJointSettingsLeft.getRegionHeight());
        ropeJointSettingsRight.setBounds(0, 0, ropeJointSettingsRight.getRegionWidth(), ropeJointSettingsRight.getRegionHeight());
        settingsBox.setBounds(0, 0, settingsBox.getRegionWidth(), settingsBox.getRegionHeight());
    }

    private void initWorld() {

        // World units are 150x90 for an 800x480 screen, so one unit is 800/150 = 80/15 = 5.33
        // pixels across and 480/90 = 48/9 = 5.33 pixels up; those ratios appear in every
        // world-to-pixel conversion below.
        worldCam = new OrthographicCamera(150, 90);
        worldCam.position.set(75, 45, 0);

        // Gravity of -10 pulls the dynamic ends down so the chains hang and swing from their
        // anchors.
        world = new World(new Vector2(0, -10), false);

        mainMenuChain = new Chain(world);
        settingsChain1 = new Chain(world);
        settingsChain2 = new Chain(world);

        rightMostChain = new Chain(world);

        // Anchors at y=95 sit 5 units above the visible top (the camera covers y 0 to 90), so the
        // chains appear to come down from off-screen.
        Body mainMenuChainTopBody = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.1f, 1000f);
        mainMenuChainTopBody.setGravityScale(0f);
        mainMenuChainTopBody.setTransform(20f, 95f, 0f);

        Body mainMenuChainBottomBody = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0.1f, 0.2f);
        mainMenuChainBottomBody.setTransform(18f, 50f, 0);

        mainMenuChain.createChain(mainMenuChainBottomBody, mainMenuChainTopBody, mainMenuChainBottomBody.getLocalCenter(), new Vector2(0, 0));


        Body settingsTopRight = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.01f, 100f);
        Body settingTopLeft = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.01f, 100f);
        settingsBody = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 60f, 4f, 0.001f);

        // The two static anchors sit at x=45 and x=105, and the board is joined at local x -30 and
        // +30 from its centre at 75, so both ropes start out vertical.
        int holeDif = 30;
        settingTopLeft.setTransform( 75 - holeDif, 92f, 0);
        settingsTopRight.setTransform(75 + holeDif, 92f, 0);
        settingsBody.setTransform(75f, 60f, 0);

        settingsChain1.createChain(settingTopLeft, settingsBody, new Vector2(0, 0), new Vector2(-holeDif, 0));
        settingsChain2.createChain(settingsTopRight, settingsBody, new Vector2(0, 0), new Vector2(holeDif, 0));


        Body rightMostChainTopBody = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0.1f, 100f);
        Body rightMostChainBottomBody = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0.1f, 100f);

        rightMostChainTopBody.setTransform(130f, 95f, 0f);
        rightMostChainBottomBody.setTransform(125f, 50f, 0);

        rightMostChain.createChain(rightMostChainTopBody, rightMostChainBottomBody, new Vector2(0, 0), new Vector2(0, 0));
    }

    private void initBtn() {
        // Starting positions only; changeButtonBound overwrites the retry, resume and main menu
        // rectangles every frame before they are drawn or tested.
        retryBounds.set(650, 12, Assets.button.getRegionWidth(), Assets.button.getRegionHeight());
        highScoreBound.set(650, 112, Assets.button.getRegionWidth(), Assets.button.getRegionHeight());
        resumeBounds.set(650, 62, Assets.button.getRegionWidth(), Assets.button.getRegionHeight());
        mainMenuBounds.set(650, 162, Assets.button.getRegionWidth(), Assets.button.getRegionHeight());
        // The sound icon is pinned to the top-right corner and is never moved by the physics.
        soundBounds.set(WIDTH - Assets.soundOn.getRegionWidth(), HEIGHT - Assets.soundOn.getRegionHeight(), Assets.soundOn.getRegionWidth(), Assets.soundOn.getRegionHeight());

        retryBtn = new CustomButtons(Assets.button, retryBounds, "retry");
        resumeBtn = new CustomButtons(Assets.button, resumeBounds, "resume");
        mainMenuBtn = new CustomButtons(Assets.button, mainMenuBounds, "menu");
        sound = new CustomButtons(Assets.soundOn, soundBounds, "sound");
    }

    /**
     * Polled from render after batch.end, so a screen change never happens while the batch is
     * open. The tests run in a fixed order, so where rectangles overlap retry wins, then resume,
     * main menu and sound.
     */
    public void checkHit() {
        if (Gdx.input.justTouched()) {
            cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(retryBounds, point.x, point.y)) {
                // Retry discards the paused game's renderer and starts fresh through a FakeScreen,
                // while Resume below passes back the very same GameScreen object so play continues
                // where it stopped.
                resumeScreen.renderer.dispose();
                game.setScreen(new FakeScreen(game, batch, false));
                Assets.playSound(Assets.buttonClick);

            } else if (OverlapTester.pointInRectangle(resumeBounds, point.x, point.y)) {
                game.setScreen(resumeScreen);

                Assets.playSound(Assets.buttonClick);
            } else if (OverlapTester.pointInRectangle(mainMenuBounds, point.x, point.y)) {
                // Leaving for the menu disposes both the paused game's physics world and its
                // renderer, since that GameScreen is not returned to.
                resumeScreen.world.world.dispose();
                resumeScreen.renderer.dispose();
                game.setScreen(new MainMenuScreen(game, batch));
                Assets.playSound(Assets.buttonClick);
            } else if (OverlapTester.pointInRectangle(soundBounds, point.x, point.y)) {
                if (isSoundOn) {
                    // Turning off clears both flags and pauses both music tracks; turning on below
                    // sets both again and plays the game music.
                    SingletonMode.getInstance().soundOn(false);
                    SingletonMode.getInstance().gameMusicOn(false);
                    Assets.pauseMusic(Assets.mainMenuMusic);
                    Assets.pauseMusic(Assets.gamePlayMusic);
                    isSoundOn = false;

                } else {
                    isSoundOn = true;
                    SingletonMode.getInstance().soundOn(true);
                    SingletonMode.getInstance().gameMusicOn(true);
                    Assets.playMusic(Assets.gamePlayMusic);
                }
            }
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        cam.update();
        batch.setProjectionMatrix(cam.combined);

        // setToOrtho recentres the camera on (400, 240) with an 800x480 view, giving a pixel
        // projection with the origin at the bottom-left.
        cam.setToOrtho(false, WIDTH, HEIGHT);
        batch.setProjectionMatrix(cam.combined);
        // The background is opaque, so blending is off for it and turned back on before the chain
        // and sprite draws that need transparency.
        batch.disableBlending();
        batch.begin();
        batch.draw(Assets.backgroundRegion, 0, 0, WIDTH, HEIGHT);
        batch.enableBlending();

        renderWorldObjects();
        changeButtonBound();

        // renderWorldObjects left the batch on the worldCam projection; this restores the pixel
        // projection for sprites, buttons and text.
        cam.update();
        batch.setProjectionMatrix(cam.combined);

        renderSprites(batch);

        renderButton();

        // A fixed step of 1/30 s regardless of delta, with 8 velocity and 3 position iterations,
        // so swing speed follows frame rate.
        world.step(1 / 30f, 8, 3);

        renderMode();

        batch.end();

        checkHit();
    }

    public void renderWorldObjects() {
        worldCam.update();
        // Changing the projection inside begin/end flushes what is already queued, so the
        // background keeps the pixel projection and the chains use the worldCam one.
        batch.setProjectionMatrix(worldCam.combined);

        mainMenuChain.render(batch);
        settingsChain1.render(batch);
        settingsChain2.render(batch);
        rightMostChain.render(batch);
    }

    private void renderSprites(SpriteBatch batch) {

        // The monkey, hand and heading are placed relative to the left rope joint so they ride
        // along with the swinging board.
        Assets.monkeyImage.setPosition(ropeJointSettingsLeft.getX() + Assets.monkeyImage.getWidth() / 2 + 10, ropeJointSettingsLeft.getY() - 20);
        Assets.monkeyImage.draw(batch);


        // Converts the board body's centre from world units to pixels; subtracting half the width
        // centres the sprite on x, and subtracting the full height makes its top edge meet the
        // body. For a body at (75, 60): x = 75*800/150 - w/2 = 400 - w/2, y = 60*480/90 - h = 320
        // - h.
        settingsBox.setPosition(settingsBody.getPosition().x * WIDTH / 150f - settingsBox.getWidth() / 2, settingsBody.getPosition().y * HEIGHT / 90f - settingsBox.getHeight());
        // The joints mark where the ropes attach, 30 world units either side of the board's
        // centre, matching the local anchors given to the settings chains.
        ropeJointSettingsLeft.setPosition((settingsBody.getPosition().x - 30) * WIDTH / 150f - ropeJointSettingsLeft.getWidth() / 2, settingsBody.getPosition().y * HEIGHT / 90f - ropeJointSettingsLeft.getHeight());
        ropeJointSettingsRight.setPosition((settingsBody.getPosition().x + 30) * WIDTH / 150f - ropeJointSettingsRight.getWidth() / 2, settingsBody.getPosition().y * HEIGHT / 90f - ropeJointSettingsRight.getHeight());

        settingsBox.draw(batch);
        ropeJointSettingsLeft.draw(batch);
        ropeJointSettingsRight.draw(batch);

        Assets.monkeyHandImage.setPosition(ropeJointSettingsLeft.getX() + 20 + Assets.monkeyImage.getWidth() / 4, ropeJointSettingsLeft.getY() - 8);
        Assets.monkeyHandImage.draw(batch);

        Assets.pause_heading.setPosition(ropeJointSettingsLeft.getX() + Assets.store_heading.getWidth() / 1.3f,
                ropeJointSettingsLeft.getY() - Assets.store_heading.getHeight() - 10);
        Assets.pause_heading.draw(batch);
    }

    /**
     * Runs every frame so the buttons follow the swinging chains. The right chain needs at least 7
     * links, or the index size() - 7 is negative and get throws.
     */
    private void changeButtonBound() {
        float buttonWidth = Assets.button.getRegionWidth();
        float buttonHeight = Assets.button.getRegionHeight();
        int linkNo = rightMostChain.links.size() - 1;
        float x = 0;
        float y = 0;

        //right chain
        x = rightMostChain.links.get(linkNo).getPosition().x * 80f / 15f;
        y = rightMostChain.links.get(linkNo).getPosition().y * 48f / 9f;
        retryBounds.set(x - buttonWidth / 2, y - buttonHeight * 1.2f, buttonWidth, buttonHeight);

        // Resume hangs from the link six places above the last one, so it sits higher on the same
        // rope as retry.
        linkNo = rightMostChain.links.size() - 7;
        x = rightMostChain.links.get(linkNo).getPosition().x * 80f / 15f;
        y = rightMostChain.links.get(linkNo).getPosition().y * 48f / 9f;
        resumeBounds.set(x - buttonWidth / 2, y - buttonHeight * 1.2f, buttonWidth, buttonHeight);

        //left chain
        linkNo = 0;
        // The main menu button is centred on the first link of mainMenuChain, while retry and
        // resume hang below their links by 1.2 button heights.
        x = mainMenuChain.links.get(linkNo).getPosition().x * 80f / 15f;
        y = mainMenuChain.links.get(linkNo).getPosition().y * 48f / 9f;
        mainMenuBounds.set(x - buttonWidth / 2, y - buttonHeight / 2, buttonWidth, buttonHeight);
    }

    /**
     * The buttons draw at whatever rectangles changeButtonBound set this frame.
     */
    public void renderButton() {
        retryBtn.render(batch);
        resumeBtn.render(batch);
        mainMenuBtn.render(batch);
        // When isSoundOn is true the soundOff region is drawn, and otherwise soundOn, both at the
        // corner covered by soundBounds.
        if (isSoundOn)
            batch.draw(Assets.soundOff, WIDTH - Assets.soundOn.getRegionWidth(), HEIGHT - Assets.soundOn.getRegionHeight());
        else
            batch.draw(Assets.soundOn, WIDTH - Assets.soundOn.getRegionWidth(), HEIGHT - Assets.soundOn.getRegionHeight());
    }

    /**
     * Frames and values are laid out from the board's bottom-left, so they move with it; each
     * value is drawn 30 pixels above its frame's bottom (distance 210 over the frame at 180, time
     * 150 over 120, coins 90 over 60) and centred across the frame's width.
     */
    public void renderMode() {
        Assets.buttonFont.setColor(GameConstant.FONT_COLOR);

        batch.draw(Assets.modeFrame, settingsBox.getX() + 250, settingsBox.getY() + 120);

        batch.draw(Assets.modeFrame, settingsBox.getX() + 250, settingsBox.getY() + 180);

        // The label sprites are all placed at the board origin rather than beside their frames.
        Assets.spriteText.get("distancetext").setPosition(settingsBox.getX(), settingsBox.getY());
        Assets.spriteText.get("timetext").setPosition(settingsBox.getX(), settingsBox.getY());
        Assets.spriteText.get("distancetext").draw(batch);
        Assets.spriteText.get("timetext").draw(batch);

        // The coin frame and score appear only when the current mode string equals the free-style
        // mode's name.
        if (SingletonMode.getInstance().getMode().equals(GameModes.ModeTypes.FREE_STYLE.modeName)) {
            batch.draw(Assets.modeFrame, settingsBox.getX() + 250, settingsBox.getY() + 60);

            Assets.spriteText.get("cointext").setPosition(settingsBox.getX(), settingsBox.getY());
            Assets.spriteText.get("cointext").draw(batch);

            Assets.buttonFont.draw(batch, "" + resumeScreen.world.score,
                    settingsBox.getX() + 250, settingsBox.getY() + 90, Assets.modeFrame.getRegionWidth(), Align.center, true);
        }
        // Distance and time are cast to int, so fractions are dropped, e.g. 12.9 m shows as 12 m.
        Assets.buttonFont.draw(batch,
                (int) resumeScreen.world.maxDistanceCovered + " m", settingsBox.getX() + 250,
                settingsBox.getY() + 210, Assets.modeFrame.getRegionWidth(), Align.center, true);
        Assets.buttonFont.draw(batch,
                (int) resumeScreen.world.gameTime + " sec", settingsBox.getX() + 250,
                settingsBox.getY() + 150, Assets.modeFrame.getRegionWidth(), Align.center, true);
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

    /**
     * Frees only this screen's own chain world; the paused GameScreen's world and renderer are
     * dealt with in checkHit and keyDown.
     */
    @Override
    public void dispose() {

        world.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back acts like the menu path but disposes only the paused game's renderer before opening
        // MainMenuScreen; returning false leaves the key unmarked as handled.
        if (keycode == Input.Keys.BACK) {
            resumeScreen.renderer.dispose();
            game.setScreen(new MainMenuScreen(game, batch));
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

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Taps are handled by polling justTouched in checkHit, so the touch callbacks do nothing
        // and report the event unhandled.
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
