/*
 * Builds and scrolls an endless strip of ground, trees, coin clusters and clouds in the Box2D
 * world. Four static ground segments of width 100 lie end to end. When the player's distance comes
 * within 200 of the strip's right edge, update calls recycle, which moves the leftmost segment to
 * the right end. Each recycle also returns trees that fell behind the strip to a pool, moves
 * passed coin clusters ahead, and adds pooled or new trees until the strip is filled. render draws
 * the background layers for each segment, then the trees, grass and water, and in free-style mode
 * the coins.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.objects.Cloud;
import com.valnovan.monkey.quest.free.adventure.game.objects.ClustorCoins;
import com.valnovan.monkey.quest.free.adventure.game.objects.Trees;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;

import java.util.ArrayList;
import java.util.Random;

public class Level {
	/**
	 * Smallest spacing added between one tree's end and the next tree's start.
	 */
	private static final float MIN_GAP = 5.0f;
	private static final int NUM_FRAMES = 4;

	/**
	 * Extra random spacing on top of MIN_GAP, set from the difficulty in initLevelSettings.
	 */
	private float GAP_RANGE = 5.0f;
	private static final int maxCluster = 6, maxClouds = 5;

	/**
	 * Position and width of the most recently placed tree; the next tree is requested at lastTreeX
	 * + gap + lastTreeWidth, so the first call asks for x = 25 or more.
	 */
	private float lastTreeX = 0, lastTreeWidth = 20;

	/**
	 * Right end of the ground strip: 400 after init, growing by width on each recycle.
	 */
	private float maxRight = 0.0f;

	private final float width = 100.0f;

	private World world;

	private ArrayList<Body> ground;

	private Body groundPart;

	private int len;

	/** Temporary vectors **/
	private final Vector2 tempVector1 = new Vector2();
	private final Vector2 tempVector2 = new Vector2();

	/**
	 * water, grass, mountain and grassBehindTree refer to the Assets sprites themselves, so the
	 * setPosition calls made while rendering move those shared sprites; the other four are filled
	 * in the constructor.
	 */
	private Sprite water = Assets.water, grass = Assets.grass,
			waterFlipped = new Sprite(), mountain = Assets.mountain,
			grassBehindTree = Assets.grassBehindTree, mountainBack = new Sprite(),
			grassBehingBack = new Sprite(), grassBehingBackFlipped = new Sprite();;

	public ArrayList<Trees> trees;

	public ArrayList<ClustorCoins> cluster;
	private ClustorCoins refCluster;
	/**
	 * Static, and replaced each time a Level is built.
	 */
	public static Random random;
	private Cloud cloud[];

	private TreePool treePool;

	public Level(World world) {
		waterFlipped.set(water);
		waterFlipped.flip(true, false);
		mountainBack.set(Assets.mountain);
		grassBehingBack.set(Assets.grassBehindTree);
		// The back mountain is twice as wide as its source sprite and the back grass twice as
		// tall.
		mountainBack.setSize(mountainBack.getWidth() * 2, mountainBack.getHeight());
		grassBehingBack.setSize(grassBehingBack.getWidth(),
				grassBehingBack.getHeight() * 2);
		grassBehingBackFlipped.set(grassBehingBack);
		grassBehingBackFlipped.flip(true, false);
		this.world = world;
		ground = new ArrayList<Body>();
		trees = new ArrayList<Trees>();
		treePool = new TreePool();
		cluster = new ArrayList<ClustorCoins>();
		cloud = new Cloud[maxClouds];
		random = new Random();
		init();
	}

	public void init() {
		initLevelSettings();		
		// Create initial ground.
		tempVector1.set(0, 0);
		tempVector2.set(width, 0.0f);
		Vector2[] vertices = { tempVector1, tempVector2 };
		for (int i = 0; i < NUM_FRAMES; i++) {
			Body ground = Box2dUtils.createChainShape(world,
					BodyDef.BodyType.StaticBody, vertices, 1.0f, 0.5f,
					(short) 15, (short) 15);
			ground.setTransform(i * width, 0, 0);
			// renderWater reads the digit after GROUND to pick each segment's water or mud, and
			// the label stays with the body when the body is recycled.
			ground.setUserData("GROUND" + (i + 1));
			this.ground.add(ground);
		}
		this.maxRight = width * NUM_FRAMES;
		addCloud();
		addTreesInStart();
		addCoins();

	}

	private void addTreesInStart() {
		int maxTrees = 12;
		for (int i = 0; i < maxTrees; i++) {
			// The gap between trees is MIN_GAP plus up to GAP_RANGE: 5 on difficulty 0, 5 to 35 on
			// difficulty 1, and 5 to 65 on difficulty 2.
			float rand = random.nextFloat() * GAP_RANGE + MIN_GAP;
			Trees tree = treePool.getTree(world, lastTreeX + rand + lastTreeWidth);
			trees.add(tree);
			lastTreeX = tree.getX();
			lastTreeWidth = tree.getWidth();
		}
	}

	private void initLevelSettings() {
		if (SingletonMode.getInstance().getDifficulty() == 0)
			GAP_RANGE = 0;
		else if (SingletonMode.getInstance().getDifficulty() == 1)
			GAP_RANGE = 30;
		else
			GAP_RANGE = 60;

	}

	public void update(float maxDistanceCovered, Vector3 manPosition) {
		// Example: with maxRight at 400, a distance of 201 gives 200 + 201 > 400 and triggers one
		// recycle, which moves maxRight to 500; at most one segment moves per call.
		if (width * 2 + maxDistanceCovered > maxRight) {
			recycle();
		}
		for (int i = 0; i < cluster.size(); i++) {
			refCluster = cluster.get(i);
			refCluster.updateCoins(Gdx.graphics.getDeltaTime(), manPosition);
		}
	}

	public void recycle() {
		// The leftmost segment moves to the right end, so the list stays ordered by x.
		groundPart = ground.remove(0);
		groundPart.setTransform(maxRight, 0, 0);
		ground.add(groundPart);
		maxRight += width;

		// recycle trees that fell behind, stopping at the first one still in range
		len = trees.size();
		for (int i = 0; i < len; i++) {
			Trees t = trees.get(i);
			float x = t.getX();
			// old tree is now off screen so free it
			if (x + trees.get(i).getWidth() / 2 < maxRight - width * NUM_FRAMES) {
				// Decrementing len and i after the remove keeps the loop on the element that slid
				// into index i.
				treePool.free(trees.remove(i));
				len--;
				i--;
			} else
				break;
		}

		// Coins Recycling
		for (int i = 0; i < cluster.size(); i++) {
			if (cluster.get(i).x < (maxRight - width * NUM_FRAMES)) {
				ClustorCoins cs = cluster.get(i);
				// Passed clusters keep their y and jump to maxRight plus up to (400 / 6) * (i +
				// 1), so later list entries can land further ahead.
				cs.shiftCoin(
						maxRight + (((width * NUM_FRAMES) / maxCluster) * (random
								.nextFloat()) * (i + 1)),
						cluster.get(i).getY(), false);
			}
		}

		addTrees();

	}

	private void addTrees() {
		// Trees are added while the last one starts far enough short of maxRight; e.g. on
		// difficulty 0 with a 20-wide last tree and maxRight at 500, trees are added until
		// lastTreeX reaches 475.
		while (lastTreeX < (maxRight - lastTreeWidth) - MIN_GAP - GAP_RANGE) {
			float rand = random.nextFloat() * GAP_RANGE + MIN_GAP;
			Trees tree = treePool.getTree(world, lastTreeX + rand + lastTreeWidth);
			trees.add(tree);
			lastTreeX = tree.getX();
			lastTreeWidth = tree.getWidth();
		}
	}

	private void addCoins() {
		// At init maxRight is 400, so space is about 66.7.
		float space = maxRight / maxCluster;
		float startingPositionX = width * 0.9f;
		float startingPositionY = 0;
		for (int i = 0; i < maxCluster; i++) {
			// In about one case in four the previous x is kept and only y changes: to 40 to 80 if
			// the last y was under 80, otherwise to 20 to 40.
			if (Math.random() > 0.75) {
				if (startingPositionY < 80) {
					startingPositionY = random.nextFloat() * 40 + 40;
				} else
					startingPositionY = random.nextFloat() * 20 + 20;
			} else {
				// Example: i = 2, a random value of 0.5 and maxRight 400 give 2 * 0.5 * 400 + 66.7
				// + 80, about 546.7.
				startingPositionX = i * random.nextFloat() * maxRight + space + (width * 0.8f);
				startingPositionY = random.nextFloat()
						* (GameWorld.Y_OCCURANCE_LIMIT * 2) + 10;
			}
			refCluster = new ClustorCoins(world, startingPositionX,
					startingPositionY);
			cluster.add(refCluster);

		}
	}

	private void addCloud() {

		float space = maxRight / maxClouds;
		float startingPositionX;
		float startingPositionY;
		for (int i = 0; i < maxClouds; i++) {
			// Clouds spread from the strip's left edge; at init that edge is 0 and space is 80, so
			// cloud i lies between 0 and 80 * i.
			startingPositionX = i * random.nextFloat() * space
					+ (maxRight - width * NUM_FRAMES);
			startingPositionY = random.nextFloat()
					* (GameWorld.Y_OCCURANCE_LIMIT * 2) + 10;
			cloud[i] = new Cloud(startingPositionX, startingPositionY);
		}

	}

	/**
	 * Layers are drawn back to front, so later calls cover earlier ones.
	 */
	public void render(SpriteBatch batch) {

		renderGrassBehingTreesBack(batch);
		renderMountain(batch);
		renderGrassBehindTrees(batch);
		
		renderTree(batch);
		renderGrass(batch);		
		renderWater(batch);

		
		if (SingletonMode.getInstance().getMode()
				.equals(GameModes.ModeTypes.FREE_STYLE.modeName)) 
			renderCoins(batch);	
		
	}

	private void renderGrassBehingTreesBack(SpriteBatch batch) {
		for (int i = 0; i < ground.size(); i++) {
			// The doubled back grass is drawn at 30% alpha, mirrored at the segment start and
			// unmirrored one grassBehindTree width further on.
			grassBehingBack.setPosition(ground.get(i).getPosition().x
					+ grassBehindTree.getWidth(), 0);			
			grassBehingBack.draw(batch, 0.3f);
			grassBehingBackFlipped.setPosition(ground.get(i).getPosition().x,
					0);
			grassBehingBackFlipped.draw(batch, 0.3f);

		}
	}

	public void renderCloud(SpriteBatch batch, Vector3 manPos) {
		for (int i = 0; i < maxClouds; i++) 
			cloud[i].render(batch, manPos);		
	}

	public void renderTree(SpriteBatch batch) {
		for (int i = 0; i < trees.size(); i++) 
			trees.get(i).render(batch);
		
	}

	public void renderCoins(SpriteBatch batch) {
		for (int i = 0; i < cluster.size(); i++) 
			cluster.get(i).renderCluster(batch);		
	}

	private void renderGrassBehindTrees(SpriteBatch batch) {
		for (int i = 0; i < ground.size(); i++) {
			grassBehindTree.setPosition(ground.get(i).getPosition().x, 0);
			grassBehindTree.draw(batch);
			Assets.grassBehindTreeFlipped.setPosition(ground.get(i)
					.getPosition().x + grassBehindTree.getWidth(), 0);
			Assets.grassBehindTreeFlipped.draw(batch);

		}
	}

	private void renderMountain(SpriteBatch batch) {
		for (int i = 0; i < ground.size(); i++) {
			// Each segment gets a mountain and its mirror side by side, raised to y = mountain
			// height - 20.
			mountain.setPosition(ground.get(i).getPosition().x,
					mountain.getHeight() - 20);
			mountain.draw(batch);
			Assets.mountainFlipped.setPosition(
					ground.get(i).getPosition().x + mountain.getWidth(),
					mountain.getHeight() - 20);
			Assets.mountainFlipped.draw(batch);

		}
	}

	private void renderGrass(SpriteBatch batch) {
		for (int j = 0; j < ground.size(); j++) {
			// The count divides by the tile width minus 5 but steps by the full width, so the
			// tiles run a little past the segment; e.g. a 25-wide tile gives 5 tiles that cover
			// 125.
			for (int i = 0; i < width / (grass.getWidth() - 5); i++) {
				grass.setPosition(ground.get(j).getPosition().x + i
						* grass.getWidth(), -2);
				grass.draw(batch);
			}
		}
	}

	private void renderWater(SpriteBatch batch) {
		for (int i = 0; i < ground.size(); i++) {
			// Index 6 is the digit after the six letters of GROUND: 1 draws water, 2 mirrored
			// water, and 3 or 4 mud tiles across twice the segment width.
			String num = ground.get(i).getUserData().toString().substring(6, 7);
			switch (Integer.parseInt(num)) {
			case 1:
				water.setPosition(ground.get(i).getPosition().x,
						-water.getHeight());
				water.draw(batch);
				break;
			case 2:
				waterFlipped.setPosition(ground.get(i).getPosition().x,
						-water.getHeight());
				waterFlipped.draw(batch);
				break;
			case 3:
			case 4:
				for (int j = 0; j < (width * 2) / (Assets.mud.getWidth()); j++) {
					Assets.mud.setPosition(
							ground.get(i).getPosition().x + j
									* Assets.mud.getWidth(), -Assets.mud.getHeight());
					Assets.mud.draw(batch);
				}
				break;

			}
		}
	}

	/**
	 * Keeps removed trees so that later requests reuse them instead of always building new ones.
	 */
	private class TreePool {
		private ArrayList<Trees> free = new ArrayList<Trees>();

		public TreePool() {
		}

		public void free(Trees tree) {
			free.add(tree);
		}

		public Trees getTree(World world, float xPosition) {
			// Reuses the oldest freed tree moved to xPosition, or builds a new one in the world
			// when the pool is empty.
			return free.size() > 0 ? free.remove(0).reposition(xPosition)
					: new Trees(world, xPosition);
		}
	}

}
