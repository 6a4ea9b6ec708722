/*
 * Runs one round of the rope-swinging game on a Box2D world: it builds the level, the player body
 * and, depending on the mode, airborne obstacles and a magnet, then advances them each frame.
 * update applies tilt and rope forces, steps physics unless assist mode is on, moves obstacles and
 * the level, then checks coins, falls, bird hits and end conditions. onClick toggles pause or
 * attaches and releases the rope (chain) on an airplane, balloon or tree, limited by the mode's
 * rope count. Screens read the public flags (paused, isDied, isGameFinished), and setCanDrawChain
 * must be called with true before any tap can create a rope.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.objects.AirPlane;
import com.valnovan.monkey.quest.free.adventure.game.objects.Bee;
import com.valnovan.monkey.quest.free.adventure.game.objects.Chain;
import com.valnovan.monkey.quest.free.adventure.game.objects.EvilBird;
import com.valnovan.monkey.quest.free.adventure.game.objects.HelpMode;
import com.valnovan.monkey.quest.free.adventure.game.objects.HotBalloon;
import com.valnovan.monkey.quest.free.adventure.game.objects.Magnet;
import com.valnovan.monkey.quest.free.adventure.game.objects.Man;
import com.valnovan.monkey.quest.free.adventure.game.objects.Trees;
import com.valnovan.monkey.quest.free.adventure.game.screens.RopeFly;
import com.valnovan.monkey.quest.free.adventure.game.utils.Achievements;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;
import com.valnovan.monkey.quest.free.adventure.game.utils.CollisionDetection;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

public class GameWorld {
    /**
     * Spacing unit for obstacle spawn points in initGame: airplane 1500 behind the man, balloon
     * 450 behind, bee 750 ahead, bird 3000 ahead and magnet 450 ahead, all measured from the man's
     * x.
     */
    public static int X_OCCURANCE_LIMIT = 150;
    public static int Y_OCCURANCE_LIMIT = 100;

    /**
     * Each step call advances physics by this fixed 0.05 regardless of real frame time, while
     * gameTime accumulates the actual frame delta.
     */
    private static final float TIME_STEP = 0.05f;
    /**
     * A rope with more than 15 links plays the long chain sound, otherwise the short one.
     */
    private static final int CHAIN_LENGTH_DIFFERENTIATOR = 15;

    public int score = 0;
    public boolean paused = false;
    public boolean pauseGame = false;
    public Rectangle pauseBounds = new Rectangle();

    //for death
    public boolean isDied = false;
    public boolean displayBlood = false;
    /**
     * Whole seconds of gameTime recorded on the first frame of a fall; death is declared once more
     * than 2 further whole seconds have passed.
     */
    private int bufferTimeForFinish = 0;

    //objects
    public Man man;
    public Level level;
    private HotBalloon balloon;
    public AirPlane airPlane;
    private EvilBird bird;
    public Bee bee;

    public Magnet magnet;

    //helpMode
    public HelpMode helpMode;

    /**
     * Stays false until setCanDrawChain(true); while false, taps can release a rope but never
     * create one.
     */
    private Boolean canDrawChain = false;
    /**
     * Cleared when the man falls, which stops tilt forces and makes the fall sound and buffer time
     * get recorded only once.
     */
    public boolean canApplyForceOnMan = true;


    public float gameTime = 0f;

    public int currentRopesUsed = 0;

    private final Vector2 gravity = new Vector2(0f, -15f);

    public boolean assistMode = false;
    /**
     * Counts tree ropes made in assist mode; setFirstAndSecondClickOfAssistMode stops counting at
     * numAssist (4).
     */
    public int assistFirstClick = 0;
    public boolean assistFirstActive = true;
    public int numAssist = 4;
    public boolean assistSecondClick = false;
    /**************** vectors and objects, this will reduce garbage collection **************/
    private final Vector2 tempVector = new Vector2();
    public final Vector2 force = new Vector2();
    /**
     * Vertical pushes of 10 applied to every rope link: up while the man rises, down while he
     * falls.
     */
    public final Vector2 forceChainUp = new Vector2(0f, 10f);
    public final Vector2 forceChainDown = new Vector2(0f, -10f);

    private final Rectangle magnetBounds = new Rectangle();
    /**
     * Reused for every link tested in checkBirdAndRope, so no rectangle is allocated per frame.
     */
    final Rectangle chainBounds = new Rectangle();

    //joint
    private Body anchor;



	/*********************************************************************************************
     * Start with world
	 *********************************************************************************************/

    public World world = new World(gravity, true);//world
    /**
     * Field initializers run in declaration order, so world already exists when the chain is built
     * on it.
     */
    public Chain chain = new Chain(world);
    Trees tempTree;
    public float maxDistanceCovered = 0f;

    public boolean isGameFinished = false;
    public Achievements achievements;

    public GameWorld(RopeFly game, SpriteBatch batch) {
        //pause bounds
        pauseBounds.set(0, 0, 50, 50);

        // The contact listener is set before initGame's first step, so contacts from that step
        // already reach CollisionDetection.
        world.setContactListener(new CollisionDetection(this));

        //achievements
        achievements = new Achievements(this);

        initGame();
    }

    /**
     * Level and man come first because every obstacle and the magnet are placed relative to the
     * man's position; the null checks mean an obstacle is only created once.
     */
    private void initGame() {
        generateLevel();

        createMan();

        if (SingletonMode.getInstance().obstaclesOn()) {
            // Example: the man starts at x = 80, so the airplane appears at x = -1420 with y
            // between 70 and 120, since nextFloat returns values in [0, 1).
            if (airPlane == null)
                airPlane = new AirPlane(world, man.getPosition().x - X_OCCURANCE_LIMIT * 10, 70f + (Level.random.nextFloat() * 50f));


            if (balloon == null)
                balloon = new HotBalloon(world, man.getPosition().x - X_OCCURANCE_LIMIT * 3, 100f + (Level.random.nextFloat() * 50f));

            if (bird == null) {
                // Example: with the man at (80, 200) the bird starts at (3080, 210).
                tempVector.set(man.getPosition().x + (X_OCCURANCE_LIMIT * 20), man.getPosition().y + 10f);
                bird = new EvilBird(world, tempVector);
            }

            if (bee == null)
                bee = new Bee(world, man.getPosition().x + (X_OCCURANCE_LIMIT * 5), 50f + (Level.random.nextFloat() * 50f));

        }

        // The magnet exists only in free-style mode; update, render and the collision checks touch
        // it only under the same mode test.
        if (SingletonMode.getInstance().getMode().equalsIgnoreCase(GameModes.ModeTypes.FREE_STYLE.modeName))
            magnet = new Magnet(man.getPosition().x + (X_OCCURANCE_LIMIT * 3), 50f + (Level.random.nextFloat() * 50f));

        // One step is taken here so the first frame starts from a world that has already been
        // advanced once.
        world.step(TIME_STEP, 8, 3);//0.05 time with 8 velocity iterarion and 3 position iteration
    }

    private void generateLevel() {
        level = new Level(world);
    }

    private void createMan() {
        // Start point (80, 200); distance covered is later measured from this x of 80.
        tempVector.set(80f, 200f);
        man = new Man(world, tempVector, SingletonMode.getInstance().getCurrentCharacter());
        maxDistanceCovered = 0;
    }

    /*********************************************************************************************
     * update method according to chain and man movementent
     *********************************************************************************************/
    public void update() {
        // Farthest progress past the start; taking the max means moving backwards never lowers it.
        maxDistanceCovered = Math.max(maxDistanceCovered, man.getPosition().x - 80f);

        //update force
        force.x = Gdx.input.getAccelerometerY() * 2f;
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            force.x = 5f;
        }
        // While rising, the man is pushed up and the rope pulled up; while falling, both get a
        // downward push, except that an active airplane suppresses the rope's downward pull.
        if (man.getTorso().getLinearVelocity().y > 0) {
            force.y = 10f;
            //apply upward force on chain
            applyForceOnChain(forceChainUp);
        } else {
            force.y = -10f;
            if (airPlane == null || (airPlane != null && !airPlane.getIsActive()))
                applyForceOnChain(forceChainDown);
        }

        // The man gets the force only before a fall and only when no airplane is active.
        if (canApplyForceOnMan)
            if (airPlane == null || (airPlane != null && !airPlane.getIsActive()))
                man.applyForce(force);

        // Pausing freezes gameTime, physics stepping, obstacles, level, collisions and the end
        // check, though the forces above are still applied on each call.
        if (!paused) {
            //update gameTime
            gameTime += Gdx.graphics.getDeltaTime();

            //update game
            if (assistMode) {
                // With assistMode set, this method does not step the world; it only builds
                // helpMode on the first such frame.
                if (helpMode == null)
                    helpMode = new HelpMode(world, this);
            } else
                world.step(TIME_STEP, 8, 3);

            //update obstacles
            if (SingletonMode.getInstance().obstaclesOn()) {
                if (airPlane != null)
                    airPlane.update(Gdx.graphics.getDeltaTime(), this);

                if (bird != null)
                    bird.update(Gdx.graphics.getDeltaTime(), this);

                if (balloon != null)
                    balloon.update(Gdx.graphics.getDeltaTime(), this);

                if (bee != null)
                    bee.update(Gdx.graphics.getDeltaTime(), this);
            }

            //update level
            level.update(maxDistanceCovered, man.getPosition());

            if (SingletonMode.getInstance().getMode().equalsIgnoreCase(GameModes.ModeTypes.FREE_STYLE.modeName)) {
                // A 140 x 80 box centred on the man: at (300, 120) it spans x 230 to 370 and y 80
                // to 160.
                magnetBounds.set(man.getPosition().x - 70f, man.getPosition().y - 40f, 140f, 80f);
                //update magnet
                magnet.update(Gdx.graphics.getDeltaTime(), this);
            }

            //check collisions
            checkCollisions();

            //check game is over
            checkGameOver();
        }
    }

    /*********************************************************************************************
     * Add force to man and chain when it has started to fall
     *********************************************************************************************/
    private void applyForceOnChain(Vector2 forceChain) {
        // Forces are applied only while a rope is attached and its first link sits lower than its
        // last link.
        if (chain.isActive())
            if (chain.links.get(0).getPosition().y < chain.links.get(chain.links.size() - 1).getPosition().y) {
                if (chain.links.size() > 20) {
                    for (int i = 0; i < chain.links.size(); i++) {
                        chain.links.get(i).applyForceToCenter(forceChain, true);
                    }
                } else {
                    //for small chains
                    for (int i = 0; i < chain.links.size(); i++) {
                        chain.links.get(i).applyForceToCenter(forceChain, true);
                    }
                }
            }
    }

    /**
     * Free-style mode never finishes here; other modes end once distance exceeds maxDistance or
     * gameTime exceeds maxTime.
     */
    private void checkGameOver() {
        //checking Game is complete or not
        if (!SingletonMode.getInstance().getMode().equalsIgnoreCase(GameModes.ModeTypes.FREE_STYLE.modeName))
            if (maxDistanceCovered > SingletonMode.getInstance().maxDistance() || gameTime > SingletonMode.getInstance().maxTime()) {
                isGameFinished = true;
            }
    }

    /*********************************************************************************************
     * check Collisions with various objects
     *********************************************************************************************/
    private void checkCollisions() {

        //checking for magnet collision
        if (SingletonMode.getInstance().getMode().equalsIgnoreCase(GameModes.ModeTypes.FREE_STYLE.modeName)) {
            // Magnet and coin checks run only in free-style mode, the only mode with a magnet.
            checkMagnetCollision();

            //checking for coins collection
            checkCoinsCollected();
        }

        //check man fall
        checkManFall();

        // Only with obstacles on can a bird cut the rope.
        if (SingletonMode.getInstance().obstaclesOn()) {
            //check bird collision with rope
            checkBirdAndRope();
        }
    }

    //checking for magnet collision
    private void checkMagnetCollision() {
        if (OverlapTester.overlapRectangles(man.getTorsoBounds(), magnet.getBounds())) {
            magnet.setActive(true);
        }
    }

    //checking for man fall in water
    private void checkManFall() {
        // Runs every frame while checkFall reports a fall: the rope is removed and new ropes are
        // blocked. Example: a fall at gameTime 10.7 stores 10, and the game ends once (int)
        // gameTime reaches 13.
        if (man.checkFall()) {
            chain.destroy();
            canDrawChain = false;

            if (canApplyForceOnMan) {
                Assets.playSound(Assets.sound_monkeyfall);
                bufferTimeForFinish = (int) gameTime;
            }
            // Blood is shown only when the man is not jointed at the moment of the fall.
            if (!man.isJoint)
                displayBlood = true;

            if (CollisionDetection.canPlaySplashAnimation) {
                Assets.play_Music_Sound(Assets.music_watersplash);
            }

            canApplyForceOnMan = false;
            if (((int) gameTime - bufferTimeForFinish) > 2) {
                isDied = true;
                isGameFinished = true;
            }
        }
    }

    private void checkBirdAndRope() {
        // Each link is treated as a 0.4 x 3 box centred on its position; the first overlap with
        // the bird destroys the rope and clears anchor so a new tree rope is allowed, and the
        // return stops testing links of the destroyed chain.
        if (bird != null && chain != null)
            for (int i = 0; i < chain.links.size(); i++) {
                //link bounds: width 0.4, height 3
                chainBounds.set((chain.links.get(i).getPosition().x - (0.4f / 2)),
                        chain.links.get(i).getPosition().y - (3f / 2), 0.4f, 3f);

                if (OverlapTester.overlapRectangles(bird.getBounds(), chainBounds)) {
                    chain.destroy();
                    anchor = null;
                    Assets.playSound(Assets.chainSoundShort);
                    return;
                }
            }
    }


    /*********************************************************************************************
     * Render all objects * *
     *********************************************************************************************/
    public void render(SpriteBatch batch) {
        // Draw order sets layering: clouds and level at the back, then obstacles, rope and man,
        // with the magnet drawn last on top.
        level.renderCloud(batch, man.getPosition());
        //render level according to man's position
        level.render(batch);

        if (SingletonMode.getInstance().obstaclesOn()) {
            //render balloon if active
            if (balloon != null) balloon.render(batch);

            //render airPlane if active
            if (airPlane != null) airPlane.render(batch);

            if (bird != null) bird.render(batch);
            bee.render(batch);
        }
        //render chain
        chain.render(batch);

        //render Man
        man.render(batch);

        if (SingletonMode.getInstance().getMode().equalsIgnoreCase(GameModes.ModeTypes.FREE_STYLE.modeName))
            //render magnet
            magnet.render(batch);
    }

    /*********************************************************************************************
     * update collected coin
     *********************************************************************************************/
    public void checkCoinsCollected() {
        // Two ways to collect: in a cluster with the magnet active, each still-visible coin
        // touching the torso is hidden and counted; otherwise the cluster is tested only when the
        // torso's x lies between the cluster's x minus 10 and plus 50, and the cluster counts its
        // own hits. Each coin adds 1, so 3 coins raise score by 3.
        int numCoins;
        for (int i = 0; i < level.cluster.size(); i++) {
            if (level.cluster.get(i).getIsMagnetActive()) {
                numCoins = 0;
                for (int j = 0; j < level.cluster.get(i).coin.size(); j++)
                    if (OverlapTester.overlapRectangles(level.cluster.get(i).coin.get(j).getBounds(), man.getTorsoBounds()))
                        if (level.cluster.get(i).coin.get(j).canRender) {
                            numCoins++;
                            level.cluster.get(i).coin.get(j).canRender = false;
                            level.cluster.get(i).coin.get(j).isMagnetActive = false;
                            Assets.playSound(Assets.sound_coinCollect);
                        }
                score += (numCoins) * (1);
            } else if (man.getTorsoBounds().x > ((level.cluster.get(i).getX()) - 10f) && man.getTorsoBounds().x < (((level.cluster.get(i).getX()) + 50f)))
                if (OverlapTester.overlapRectangles(level.cluster.get(i).getBounds(), man.getTorsoBounds())) {
                    numCoins = level.cluster.get(i).checkCollision(man.getTorsoBounds());
                    score += (numCoins) * (1);
                }
        }
    }

    /*********************************************************************************************
     * OnClick.
     *********************************************************************************************/
    public void onClick(Vector2 upPoint, Vector2 guiPoint) {

        // The pause square is 50 x 50 at the origin and is tested with guiPoint, while rope
        // targets use upPoint. While paused, every other tap is ignored.
        if (OverlapTester.pointInRectangle(pauseBounds, guiPoint.x, guiPoint.y)) {
            // The pause square toggles paused on each tap inside it.
            if (!paused)
                paused = true;
            else paused = false;
        } else if (!paused) {
            // A tap while a rope is attached always releases it; in assist mode the first release
            // after a tree rope sets assistSecondClick and assistFirstActive.
            if (chain.isActive()) {
                chain.destroy();
                anchor = null;
                if (assistMode) {
                    if (!assistSecondClick) {
                        assistSecondClick = true;
                        assistFirstActive = true;
                    }
                }
            } else if (canDrawChain && currentRopesUsed < SingletonMode.getInstance().getMaxRopeUsed()) {
                if (SingletonMode.getInstance().obstaclesOn()) {
                    if (checkPointsInsideAirPlane(upPoint)) {
                        chain.isPowerupConnected = true;
                        tempVector.set(0f, 0f);
                        // The airplane rope attaches at the airplane body's origin, with no tap
                        // offset.
                        chain.createChain(man.getBodyToChain(), airPlane.getBodyToChain(),
                                man.getLocalAnchorToChain(), tempVector);
                        airPlane.setActive(true);
                        if (chain.links.size() > CHAIN_LENGTH_DIFFERENTIATOR)
                            Assets.playSound(Assets.chainSoundLong);
                        else Assets.playSound(Assets.chainSoundShort);
                        currentRopesUsed++;
                    } else if (checkPointInsideBalloon(upPoint)) {
                        chain.isPowerupConnected = true;
                        balloon.setActive(true);

                        //create chain
                        tempVector.set(upPoint.x - balloon.getBodyToChain().getPosition().x,
                                upPoint.y - balloon.getBodyToChain().getPosition().y);
                        chain.createChain(man.getBodyToChain(), balloon.getBodyToChain(),
                                man.getLocalAnchorToChain(), tempVector);
                        if (chain.links.size() > CHAIN_LENGTH_DIFFERENTIATOR)
                            Assets.playSound(Assets.chainSoundLong);
                        else Assets.playSound(Assets.chainSoundShort);
                        currentRopesUsed++;
                    } else if (anchor == null && checkPointInsideTree(upPoint)) {
                        setFirstAndSecondClickOfAssistMode();

                        //create joint with anchor
                        anchor = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody, 0.1f, 0.1f, 0f);
                        anchor.setUserData("LINK");
                        anchor.setTransform(upPoint, 0f);
                        tempVector.set(0f, 0f);
                        chain.createChain(man.getBodyToChain(), anchor, man.getLocalAnchorToChain(), tempVector);

                        if (chain.links.size() > CHAIN_LENGTH_DIFFERENTIATOR)
                            Assets.playSound(Assets.chainSoundLong);
                        else Assets.playSound(Assets.chainSoundShort);
                        currentRopesUsed++;
                    }
                } else {
                    if (anchor == null && checkPointInsideTree(upPoint)) {
                        setFirstAndSecondClickOfAssistMode();
                        //create joint with anchor
                        anchor = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody, 0.1f, 0.1f, 0f);
                        anchor.setUserData("LINK");
                        anchor.setTransform(upPoint, 0f);
                        tempVector.set(0f, 0f);
                        chain.createChain(man.getBodyToChain(), anchor, man.getLocalAnchorToChain(), tempVector);

                        if (chain.links.size() > CHAIN_LENGTH_DIFFERENTIATOR)
                            Assets.playSound(Assets.chainSoundLong);
                        else Assets.playSound(Assets.chainSoundShort);
                        currentRopesUsed++;
                    }
                }
            } else if (canDrawChain && currentRopesUsed >= SingletonMode.getInstance().getMaxRopeUsed()) {
                isGameFinished = true;
            }
        }
    }

    private boolean checkPointInsideBalloon(Vector2 upPoint) {
        // The balloon is tappable only when its body is within 70 units in x of the man's body;
        // then each of its fixtures is tested against the tap point.
        if (balloon != null)
            if (balloon.getBodyToChain().getPosition().x > man.getBodyToChain().getPosition().x - 70f
                    && balloon.getBodyToChain().getPosition().x < man.getBodyToChain().getPosition().x + 70f) {
                for (int i = 0; i < balloon.getBodyToChain().getFixtureList().size; i++) {
                    if (balloon.getBodyToChain().getFixtureList().get(i).testPoint(upPoint))
                        return true;
                }
            }
        return false;
    }

    private void setFirstAndSecondClickOfAssistMode() {
        // Only the first numAssist tree ropes in assist mode raise the help speed and reset the
        // click flags; this relies on helpMode already existing.
        if (assistMode && assistFirstClick < numAssist) {
            assistFirstClick++;
            helpMode.increaseGameSpeed(0);
            assistSecondClick = false;
            assistFirstActive = false;
        }
    }

    //check Points inside air plane
    private boolean checkPointsInsideAirPlane(Vector2 upPoint) {
        // Uses the same 70-unit x window as the balloon, but tests the airplane's rectangle bounds
        // instead of fixtures.
        if (airPlane != null)
            if (airPlane.getBodyToChain().getPosition().x > man.getBodyToChain().getPosition().x - 70f
                    && airPlane.getBodyToChain().getPosition().x < man.getBodyToChain().getPosition().x + 70f)
                if (OverlapTester.pointInRectangle(airPlane.getBounds(), upPoint))
                    return true;
        return false;
    }

    //check Points inside tree
    private boolean checkPointInsideTree(Vector2 upPoint) {
        //bound existence of body
        for (int i = 0; i < level.trees.size(); i++) {
            // Every fixture of every tree is tested, and the first one containing the point
            // returns true.
            tempTree = level.trees.get(i);
            for (int j = 0; j < tempTree.getTreeBody().getFixtureList().size; j++) {
                if (tempTree.getTreeBody().getFixtureList().get(j).testPoint(upPoint))
                    return true;
            }
        }
        return false;
    }

    public TrackableObject getObjectToTrack() {
        return man;
    }


    public Vector2 getAirPlanePosition() {
        // Callers need obstacles on, since airPlane is only created in that case.
        return airPlane.getBodyToChain().getPosition();
    }

    public void gameFinished() {

    }

    /**
     * Passing true enables rope creation in onClick; checkManFall sets it back to false.
     */
    public void setCanDrawChain(boolean canDrawChain) {
        this.canDrawChain = canDrawChain;

    }

}
