/*
 * Loads and holds sprites, animations, a font, sounds and music tracks as public static fields
 * that other code reads directly. load must run after the AssetManager has finished loading the
 * listed font, audio files and packed atlas, because it fetches them with get and then cuts
 * regions out of that atlas. Until load runs, the object fields stay null and the fixed-size
 * arrays hold only nulls. The play and pause helpers gate audio on flags read from SingletonMode,
 * and loadTexture builds a standalone texture outside the manager.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valnovan.monkey.quest.free.adventure.game.utils.Animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All members are static, so the class acts as one global store; load fills the preallocated
 * arrays in place rather than replacing them, so an array reference taken earlier sees the new
 * entries.
 */
public class Assets {

	/**
	 * The packed atlas that load cuts the sprites and regions below from; null until load fetches
	 * it.
	 */
	public static TextureAtlas newItems;

	/**
	 * dummy is also stored in spriteText under the empty key.
	 */
	public static TextureAtlas.AtlasSprite dummy, leafOnButton,leafOnButtonFlipped,highScoreFront;
	/**
	 * Text-label sprites keyed by short names and filled by load; HashMap.get returns null for any
	 * key that load never put.
	 */
	public static HashMap<String, TextureAtlas.AtlasSprite> spriteText = new HashMap<String, TextureAtlas.AtlasSprite>();
	/**
	 * load appends eight mode-name sprites and three difficulty sprites with add, so a second call
	 * to load would leave sixteen and six entries.
	 */
	public static List<TextureAtlas.AtlasSprite> modeNames=new ArrayList<TextureAtlas.AtlasSprite>(), difficulty=new ArrayList<TextureAtlas.AtlasSprite>();

	/**
	 * Twelve frames filled from regions bird1 to bird12.
	 */
	public static TextureAtlas.AtlasSprite[] bird = new TextureAtlas.AtlasSprite[12];
	/**
	 * Each animation wraps one frame array built in load; the first constructor argument is 0.2f
	 * for birdAnim and birdPowerUpAnimation, 0.03f for hotBalloonAnimation and 0.05f for the rest.
	 */
	public static Animation birdAnim, glowAnim, bananaAnim, monkey_outOfSenseAnimation, beeAnim, hotBalloonAnimation, birdPowerUpAnimation, waterSplash;

	public static Sound sound_powerup, sound_monkeyfall, sound_magnet, sound_coinCollect, buttonClick, chainSoundLong,chainSoundShort, coinCollect;
	/**
	 * load sets looping on music_behive and music_birdWings; pauseMusic clears looping on whatever
	 * track it gets, and the two play helpers set it again.
	 */
	public static Music mainMenuMusic, gamePlayMusic, music_behive, music_birdWings, music_watersplash;

	public static Sprite exitBtn, water, grass, mountain, grassBehindTree, mud, mountainFlipped,grassBehindTreeFlipped;

	/** Trees **/
	public static int maxTrees = 6;
	/**
	 * The array length is fixed when the class initialises, while load's loop reads maxTrees each
	 * time, so maxTrees must not grow after that without resizing the array; load also needs atlas
	 * regions tree1 upward for each slot.
	 */
	public static Sprite[] tree = new Sprite[maxTrees];

	/** Rope graphics **/
	public static Sprite[] modeRopes=new Sprite[4];

	/** Different Monkey Characters **/
	public static int MAX_CHARACTERS = 3;
	/**
	 * Each body-part array holds one sprite per character index 0 to MAX_CHARACTERS - 1, with
	 * index 0, 1 and 2 built from the monkey, giraffe and cow prefixes in load; like maxTrees, the
	 * length is fixed at class initialisation.
	 */
	public static Sprite[] monkey_head = new Sprite[MAX_CHARACTERS], monkey_torso = new Sprite[MAX_CHARACTERS], monkey_biceps = new Sprite[MAX_CHARACTERS],
			monkey_arm = new Sprite[MAX_CHARACTERS], monkey_thigh = new Sprite[MAX_CHARACTERS], monkey_leg = new Sprite[MAX_CHARACTERS],
			monkey_tail = new Sprite[MAX_CHARACTERS], monkey_backArm = new Sprite[MAX_CHARACTERS],modeCharacters=new Sprite[MAX_CHARACTERS];

	/**
	 * Lengths match the loop bounds in load: 18 banana frames and 19 glow frames.
	 */
	public static TextureAtlas.AtlasSprite[] banana = new TextureAtlas.AtlasSprite[18], glow = new TextureAtlas.AtlasSprite[19];

	public static Sprite  monkeyImage, magnet, monkeyHandImage, pause_heading, store_heading,
			magnetScreen, hotAirBalloonScreen, birdScreen,screenSeperator ,upgrade_active,hotBalloon,
			   upgrade_inactive,upgrade_active1,upgrade_inactive1,upgrade_inactive_flipped,
			   upgrade_active_flipped,helpscreen1,helpscreen2 ;

	/**
	 * Both arrays come from regions vine1 to vine4 but hold separate sprites with different
	 * heights, and only vineFlipped[1] is mirrored.
	 */
	public static Sprite[] vine=new Sprite[4], vineFlipped=new Sprite[4];
	
	public static Sprite[] monkey_sadExpression = new Sprite[MAX_CHARACTERS];
	public static TextureAtlas.AtlasSprite[] monkey_outOfSense = new TextureAtlas.AtlasSprite[5];
	public static TextureAtlas.AtlasSprite button , buttonActive,popup_ok,popup_base,popup_no,popup_yes,
							fb_login,fb_invite,fbGlobalActive,fbGlobalInActive,fbPersonalActive,
							fbPersonalInActive,fbFriendsActive,fbFriendsInActive,birdBody;
	public static BitmapFont buttonFont;
	
	/**
	 * bee has eight slots although load reads only five bee regions; the last three slots reuse
	 * bee4, bee3 and bee2.
	 */
	public static TextureAtlas.AtlasSprite[] bee = new TextureAtlas.AtlasSprite[8],hotBalloonFan=new TextureAtlas.AtlasSprite[3],wings = new TextureAtlas.AtlasSprite[5];

	public static TextureRegion backgroundRegion, buyIcon, goldCoin, finger,
			totalCoins, board, modeFrame, optionLeft, optionRight, modeRight, modeLeft;

	public static TextureRegion checkBox, checkSign,get,fbBragActive,fbBragInactive,fbChallengeBtn,fbSeperator,ropeJoint,lock,
									totalCoinsLarge,facebookDefaultImage;

	/**
	 * Filled from sky0 to sky3; unlike the other numbered regions, these names start at zero.
	 */
	public static TextureRegion[] sky = new TextureRegion[4];

	public static TextureRegion cloud,pauseBtn,soundOn,soundOff;

	/**
	 * modeScreens comes from regions BG1 to BG4 and waterSplashItems from water1 to water15.
	 */
	public static Sprite[] modeScreens=new Sprite[4], waterSplashItems = new Sprite[15]; // Screens for UI Interaction
	
	public static TextureAtlas.AtlasSprite achievementScreenBg;
	
	public static TextureRegion monkeySwingTitle;

	/**
	 * Precondition: every path fetched here was queued on assetManager and loading has finished,
	 * since AssetManager.get throws for an asset it has not loaded. A region name missing from the
	 * atlas makes findRegion or createSprite return null, which fails as soon as it is sized or
	 * wrapped in an AtlasSprite and otherwise stays null in its field.
	 */
	public static void load(AssetManager assetManager) {

		buttonFont=assetManager.get("data/fonts/newFont/button.fnt",BitmapFont.class);

		music_behive = assetManager.get("data/MonkeySounds/behive.ogg", Music.class);

		music_birdWings = assetManager.get("data/MonkeySounds/birdwings.ogg", Music.class);
		music_watersplash = assetManager.get("data/MonkeySounds/watersplash.ogg", Music.class);

		sound_powerup = assetManager.get("data/MonkeySounds/powerup.ogg", Sound.class);
		sound_monkeyfall = assetManager.get("data/MonkeySounds/monkeyfall.ogg", Sound.class);
		sound_magnet = assetManager.get("data/MonkeySounds/magnet.ogg", Sound.class);
		sound_coinCollect = assetManager.get("data/MonkeySounds/coincollect.ogg",Sound.class);
		buttonClick = assetManager.get("data/MonkeySounds/buttonclick.ogg",Sound.class);
		chainSoundLong = assetManager.get("data/MonkeySounds/chainsoundlong.ogg",Sound.class);
		chainSoundShort = assetManager.get("data/MonkeySounds/chainsoundshort.ogg",Sound.class);

		mainMenuMusic = assetManager.get("data/MonkeySounds/MainMenu.ogg",Music.class);
		gamePlayMusic = assetManager.get("data/MonkeySounds/Gameplay.ogg",Music.class);
		// These are the only tracks set to loop at load time; the others start looping once passed
		// through playMusic or play_Music_Sound.
		music_behive.setLooping(true);
		music_birdWings.setLooping(true);

		// Every Sprite and TextureRegion field assigned after this point comes from this atlas.
		newItems = assetManager.get("data/newPackedImages/pack",
				TextureAtlas.class);

		// Background Items
		exitBtn = newItems.createSprite("exitBtn");

		water = newItems.createSprite("pond");
		// A fixed size, whatever the region's pixel size, unlike the sprites scaled by 0.1875
		// below.
		water.setSize(100, 20);

		grass = newItems.createSprite("grass");
		// Scales the region's pixel size by 0.1875 on both axes; a 320 by 64 pixel region becomes
		// 60 by 12 units.
		grass.setSize(grass.getRegionWidth() * 0.1875f, grass.getRegionHeight()*0.1875f);

		mountain = newItems.createSprite("mountain");
		mountain.setSize(50, 40);

		grassBehindTree = newItems.createSprite("grassBehindTree");
		grassBehindTree.setSize(50, 40);

		// Mud Background
		mud = newItems.createSprite("mud");
		mud.setSize(mud.getRegionWidth() * 0.1875f, mud.getRegionHeight()*0.1875f);

		// Trees
		for (int counter = 0; counter < maxTrees; counter++) {
			tree[counter] = newItems.createSprite("tree" + (counter + 1));
			// Trees use twice the common factor, 0.375 overall: a region 400 pixels tall becomes
			// 150 units.
			tree[counter].setSize(tree[counter].getRegionWidth() * 0.1875f * 2, tree[counter].getRegionHeight()*0.1875f * 2);

		}

		// Sprite.set copies size, position, colour and texture coordinates from grassBehindTree,
		// so the copy takes the 50 by 40 size set above and flipping it leaves the original
		// unmirrored; this must come after the setSize call.
		grassBehindTreeFlipped = new Sprite();
		grassBehindTreeFlipped.set(grassBehindTree);
		grassBehindTreeFlipped.flip(true, false);

		mountainFlipped = new Sprite();
		mountainFlipped.set(mountain);
		mountainFlipped.flip(true, false);
		
		

		// Prefixes for the per-character region names; the loop reads only the first
		// MAX_CHARACTERS entries, so with MAX_CHARACTERS at 3 the fourth is never read.
		String[] chooseCharacter = { "monkey", "giraffe", "cow", "Still to come" };

		modeCharacters[0] =  newItems.createSprite("monkeyModeImage");
		modeCharacters[1] = newItems.createSprite("giraffeModeImage");
		modeCharacters[2] = newItems.createSprite("cowModeImage");

		// Monkey Body Parts
		for (int x = 0; x < MAX_CHARACTERS; x++) {

			// Region names are prefix plus part, so index 1 reads giraffehead, giraffetorso and so
			// on up to giraffeSadExpression.
			monkey_head[x] = newItems.createSprite(chooseCharacter[x] + "head");
			monkey_torso[x] = newItems.createSprite(chooseCharacter[x] + "torso");
			monkey_biceps[x] = newItems.createSprite(chooseCharacter[x] + "biceps");
			monkey_arm[x] = newItems.createSprite(chooseCharacter[x] + "arm");
			monkey_thigh[x] = newItems.createSprite(chooseCharacter[x] + "thigh");
			monkey_leg[x] = newItems.createSprite(chooseCharacter[x] + "leg");
			monkey_backArm[x] = newItems.createSprite(chooseCharacter[x] + "backarm");
			monkey_tail[x] = newItems.createSprite(chooseCharacter[x] + "tail");
			monkey_sadExpression[x] = newItems.createSprite(chooseCharacter[x] +"SadExpression");

			// Every part is scaled by 0.1875 on both axes, so a 96 by 128 pixel head becomes 18 by
			// 24 units.
			monkey_head[x].setSize(monkey_head[x].getWidth() * 0.1875f,monkey_head[x].getRegionHeight() * 0.1875f);
			monkey_torso[x].setSize(monkey_torso[x].getWidth() * 0.1875f,monkey_torso[x].getRegionHeight() * 0.1875f);
			monkey_arm[x].setSize(monkey_arm[x].getWidth() * 0.1875f,monkey_arm[x].getRegionHeight() * 0.1875f);
			monkey_leg[x].setSize(monkey_leg[x].getWidth() * 0.1875f,monkey_leg[x].getRegionHeight() * 0.1875f);
			monkey_backArm[x].setSize(monkey_backArm[x].getWidth() * 0.1875f,monkey_backArm[x].getRegionHeight() * 0.1875f);
			monkey_biceps[x].setSize(monkey_biceps[x].getWidth() * 0.1875f,monkey_biceps[x].getRegionHeight() * 0.1875f);
			monkey_thigh[x].setSize(monkey_thigh[x].getWidth() * 0.1875f,monkey_thigh[x].getRegionHeight() * 0.1875f);
			monkey_tail[x].setSize(monkey_tail[x].getWidth() * 0.1875f,monkey_tail[x].getRegionHeight() * 0.1875f);
			monkey_sadExpression[x].setSize(monkey_sadExpression[x].getRegionWidth()*0.1875f,monkey_sadExpression[x].getRegionHeight()*0.1875f);

		}

		for (int counter = 1; counter <= 12; counter++) {

			// The loop counts 1 to 12 to match the region names, so the array slot is counter
			// minus one.
			bird[counter - 1] = new TextureAtlas.AtlasSprite(newItems.findRegion("bird" + counter));

			bird[counter - 1].setSize(bird[counter-1].getWidth()*0.1875f, bird[counter-1].getHeight()*0.1875f);

		}
		birdAnim = new Animation(0.2f, bird);

		for (int counter = 1; counter <= 19; counter++) {

			glow[counter - 1] = new TextureAtlas.AtlasSprite(newItems.findRegion("glow" + counter));
			glow[counter - 1].setSize(glow[counter-1].getWidth()*0.1875f, glow[counter-1].getHeight()*0.1875f);

		}
		glowAnim = new Animation(0.05f, glow);

		magnet = newItems.createSprite("magnet");
		magnet.setSize(magnet.getRegionWidth()*0.1875f, magnet.getRegionHeight()*0.1875f);

		for (int counter = 0; counter < 18; counter++) {

			banana[counter] = new TextureAtlas.AtlasSprite(newItems.findRegion("banana" + (counter + 1)));
			banana[counter].setSize(banana[counter].getWidth()*0.1875f, banana[counter].getHeight()*0.1875f);

		}
		bananaAnim = new Animation(0.05f, banana);

		for (int counter = 0; counter < 5; counter++) {

			monkey_outOfSense[counter] = new TextureAtlas.AtlasSprite(
					newItems.findRegion("star" + (counter + 1)));
			monkey_outOfSense[counter].setSize(monkey_outOfSense[counter].getWidth()*0.1875f,monkey_outOfSense[counter].getHeight()*0.1875f);
		    // The origin is set after scaling, so it sits at the centre of the scaled size: a 64
		    // pixel star becomes 12 by 12 units with its origin at 6, 6.
		    monkey_outOfSense[counter].setOrigin(monkey_outOfSense[counter].getWidth()/2, monkey_outOfSense[counter].getHeight()/2);
		}

		monkey_outOfSenseAnimation = new Animation(0.05f, monkey_outOfSense);

		for (int counter = 0; counter < 5; counter++) {

			bee[counter] = new TextureAtlas.AtlasSprite(newItems.findRegion("bee" + (counter + 1)));
			bee[counter].setSize(bee[counter].getWidth()*0.1875f, bee[counter].getHeight()*0.1875f);

		}
		// The three extra frames repeat bee4, bee3 and bee2, so the eight-frame order runs 1, 2,
		// 3, 4, 5, 4, 3, 2.
		bee[5] = new TextureAtlas.AtlasSprite(newItems.findRegion("bee" + (4)));
		bee[5].setSize(bee[5].getWidth()*0.1875f, bee[5].getHeight()*0.1875f);
		
		bee[6] = new TextureAtlas.AtlasSprite(newItems.findRegion("bee" + (3)));
		bee[6].setSize(bee[6].getWidth()*0.1875f, bee[6].getHeight()*0.1875f);
		
		bee[7] = new TextureAtlas.AtlasSprite(newItems.findRegion("bee" + (2)));
		bee[7].setSize(bee[7].getWidth()*0.1875f, bee[7].getHeight()*0.1875f);

		beeAnim = new Animation(0.05f, bee);

		
		for (int counter = 1; counter <= 4; counter++) {

			vine[counter-1]=newItems.createSprite("vine"+counter);
			// Vines divide the common factor again, by 1.5 on width and by 1.75 on height: a 120
			// by 700 pixel vine becomes 15 by 75 units.
			vine[counter-1].setSize(vine[counter-1].getWidth()*0.1875f/1.5f, vine[counter-1].getHeight()*0.1875f/1.75f);

		}

		for (int counter = 1; counter <= 4; counter++) {

			vineFlipped[counter-1]=newItems.createSprite("vine"+counter);
			// These use the same regions as vine, but the height divisor is 1.9, so the 700 pixel
			// vine comes out about 69.1 units tall instead of 75.
			vineFlipped[counter-1].setSize(vineFlipped[counter-1].getWidth()*0.1875f/1.5f, vineFlipped[counter-1].getHeight()*0.1875f/1.9f);

		}

		// Only the second sprite is mirrored; the other three keep the region's orientation.
		vineFlipped[1].flip(true, false);
		
		button=new TextureAtlas.AtlasSprite(newItems.findRegion("button"));
		buttonActive=new TextureAtlas.AtlasSprite(newItems.findRegion("buttonactive"));

		board = newItems.findRegion("board");
		
		backgroundRegion = newItems.findRegion("bg");
		monkeyImage=newItems.createSprite("monkey");
		monkeyHandImage = newItems.createSprite("hand");
	
		dummy = new TextureAtlas.AtlasSprite(newItems.findRegion("dummy"));
		
		highScoreFront=new TextureAtlas.AtlasSprite(newItems.findRegion("highScoreFront"));
		
		spriteText.put("daytime",new TextureAtlas.AtlasSprite(newItems.findRegion("daytimeText")));
		spriteText.put("freecoins", new TextureAtlas.AtlasSprite(newItems.findRegion("freecoinsText")));
		spriteText.put("buy", new TextureAtlas.AtlasSprite(newItems.findRegion("buy")));
		spriteText.put("play", new TextureAtlas.AtlasSprite(newItems.findRegion("playText")));
		spriteText.put("avatar", new TextureAtlas.AtlasSprite(newItems.findRegion("AvtarText")));
		spriteText.put("rope", new TextureAtlas.AtlasSprite(newItems.findRegion("rope")));	
		// With dummy stored under the empty key, a lookup of "" returns that sprite rather than
		// null.
		spriteText.put("",dummy);
		spriteText.put("mainmenu",new TextureAtlas.AtlasSprite(newItems.findRegion("backText")));		
		spriteText.put("options",new TextureAtlas.AtlasSprite(newItems.findRegion("option")));
		spriteText.put("tutorial",new TextureAtlas.AtlasSprite(newItems.findRegion("tutorials")));
		spriteText.put("store",new TextureAtlas.AtlasSprite(newItems.findRegion("store")));
		spriteText.put("Achievements",new TextureAtlas.AtlasSprite(newItems.findRegion("objectives")));
		spriteText.put("invite", new TextureAtlas.AtlasSprite(newItems.findRegion("inviteText")));
		spriteText.put("login", new TextureAtlas.AtlasSprite(newItems.findRegion("loginText")));	
		spriteText.put("mode",new TextureAtlas.AtlasSprite(newItems.findRegion("mode")));	
		spriteText.put("next",new TextureAtlas.AtlasSprite(newItems.findRegion("next")));	
		spriteText.put("powerup",new TextureAtlas.AtlasSprite(newItems.findRegion("powers")));	
		spriteText.put("retry",new TextureAtlas.AtlasSprite(newItems.findRegion("retry")));	
		spriteText.put("resume",new TextureAtlas.AtlasSprite(newItems.findRegion("resumeText")));	
		spriteText.put("distancetext",new TextureAtlas.AtlasSprite(newItems.findRegion("distanceText")));	
		spriteText.put("timetext",new TextureAtlas.AtlasSprite(newItems.findRegion("timeText")));	
		spriteText.put("cointext",new TextureAtlas.AtlasSprite(newItems.findRegion("coinText")));	
		spriteText.put("settingsHeading",new TextureAtlas.AtlasSprite(newItems.findRegion("settingsHeading")));	
		spriteText.put("blood",new TextureAtlas.AtlasSprite(newItems.findRegion("blood")));	
		spriteText.put("music",new TextureAtlas.AtlasSprite(newItems.findRegion("music")));	
		spriteText.put("obstacle",new TextureAtlas.AtlasSprite(newItems.findRegion("obstacle")));	
		spriteText.put("sound",new TextureAtlas.AtlasSprite(newItems.findRegion("sound")));	
		spriteText.put("personalBestText",new TextureAtlas.AtlasSprite(newItems.findRegion("personalBestText")));	
		spriteText.put("modeHeading",new TextureAtlas.AtlasSprite(newItems.findRegion("modeHeading")));	
		spriteText.put("menu",new TextureAtlas.AtlasSprite(newItems.findRegion("menuText")));	
		
		store_heading = newItems.createSprite("storeheading");
		pause_heading = newItems.createSprite("pauseHeading");
		
		leafOnButton=new TextureAtlas.AtlasSprite(newItems.findRegion("leafButton"));
		leafOnButtonFlipped=new TextureAtlas.AtlasSprite(newItems.findRegion("leafButtonFlipped"));
		
		fbGlobalActive = new TextureAtlas.AtlasSprite(newItems.findRegion("globalactive"));
		fbGlobalInActive= new TextureAtlas.AtlasSprite(newItems.findRegion("globalinactive"));
		fbPersonalActive= new TextureAtlas.AtlasSprite(newItems.findRegion("personalactive"));
		fbPersonalInActive=new TextureAtlas.AtlasSprite(newItems.findRegion("personalinactive"));
		fbFriendsActive=new TextureAtlas.AtlasSprite(newItems.findRegion("friendsactive"));
		fbFriendsInActive=new TextureAtlas.AtlasSprite(newItems.findRegion("friendsinactive"));

		fb_invite = new TextureAtlas.AtlasSprite(newItems.findRegion("invite"));
		fb_login = new TextureAtlas.AtlasSprite(newItems.findRegion("login"));

		modeLeft = newItems.findRegion("arrow");
		modeRight = newItems.findRegion("arrow");
		modeRight.flip(true, false);

		optionLeft = newItems.findRegion("arrow");
		optionRight = newItems.findRegion("arrow");
		optionRight.flip(true, false);

		modeFrame = newItems.findRegion("freeroamshade");

		screenSeperator = newItems.createSprite("line");

		goldCoin = newItems.findRegion("goldcoin");
		totalCoins = newItems.findRegion("totalcoins");
		// Trims one pixel column from the right edge of the region, so a region 100 pixels wide
		// becomes 99.
		totalCoins.setRegionWidth(totalCoins.getRegionWidth() - 1);

		buyIcon = newItems.findRegion("buy");

		magnetScreen = newItems.createSprite("screenMagnet");

		hotAirBalloonScreen = newItems.createSprite("screenHotAirBalloon");

		birdScreen = newItems.createSprite("screenBird");


		upgrade_active = newItems.createSprite("upgradeActive");

		upgrade_inactive = newItems.createSprite("upgradeInactive");

		// Each createSprite call returns its own sprite, so flipping these two leaves
		// upgrade_active and upgrade_inactive unmirrored.
		upgrade_active_flipped= newItems.createSprite("upgradeActive");

		upgrade_inactive_flipped = newItems.createSprite("upgradeInactive");

		upgrade_active_flipped.flip(true,false);
		upgrade_inactive_flipped.flip(true,false);
		
		upgrade_active1 = newItems.createSprite("upgradeActive1");

		upgrade_inactive1 = newItems.createSprite("upgradeInactive1");

		checkBox = newItems.findRegion("checkbox");

		checkSign = newItems.findRegion("checksign");

		// The order of adds sets the indices: endless, five ropes, 30, 60 and 90 seconds, then
		// 1000, 2000 and 3000 metres.
		modeNames.add(new TextureAtlas.AtlasSprite(newItems.findRegion("endlessText")));
		modeNames.add(new TextureAtlas.AtlasSprite(newItems.findRegion("5ropesText")));
		modeNames.add(new TextureAtlas.AtlasSprite(newItems.findRegion("30secText")));
		modeNames.add(new TextureAtlas.AtlasSprite(newItems.findRegion("60SecText")));
		modeNames.add(new TextureAtlas.AtlasSprite(newItems.findRegion("90secText")));
		modeNames.add(new TextureAtlas.AtlasSprite(newItems.findRegion("1000m")));
		modeNames.add(new TextureAtlas.AtlasSprite(newItems.findRegion("2000m")));
		modeNames.add(new TextureAtlas.AtlasSprite(newItems.findRegion("3000m")));

		difficulty.add(new TextureAtlas.AtlasSprite(newItems.findRegion("easyText")));
		difficulty.add(new TextureAtlas.AtlasSprite(newItems.findRegion("normalText")));
		difficulty.add(new TextureAtlas.AtlasSprite(newItems.findRegion("hardText")));

		get=newItems.findRegion("get");
		
		fbBragInactive=newItems.findRegion("bragInactive");
		fbBragActive=newItems.findRegion("bragActive");
		fbChallengeBtn=newItems.findRegion("challengeActive");
		fbSeperator = newItems.findRegion("seperator");
		
		hotBalloon=newItems.createSprite("hotairballon");
		
		for (int counter = 0; counter < 3; counter++) {

			// Names are built as fan000 plus the frame number, giving fan0001 to fan0003; that
			// fixed padding fits frame numbers only up to 9.
			hotBalloonFan[counter] = new TextureAtlas.AtlasSprite(newItems.findRegion("fan000" + (counter + 1)));
			hotBalloonFan[counter].setSize(hotBalloonFan[counter].getWidth() * 0.1875f,hotBalloonFan[counter].getHeight() * 0.1875f);

		}
		hotBalloonAnimation = new Animation(0.03f, hotBalloonFan);
		
		achievementScreenBg = new TextureAtlas.AtlasSprite(newItems.findRegion("achievementScreen"));
		
		monkeySwingTitle=newItems.findRegion("title");
		
		popup_base = new TextureAtlas.AtlasSprite(newItems.findRegion("popupBase"));
		popup_yes = new TextureAtlas.AtlasSprite(newItems.findRegion("popupYes"));
		popup_no = new TextureAtlas.AtlasSprite(newItems.findRegion("popupNo"));
		popup_ok = new TextureAtlas.AtlasSprite(newItems.findRegion("popupOk"));
		
		birdBody=new TextureAtlas.AtlasSprite(newItems.findRegion("birdBody"));
		birdBody.setSize(birdBody.getWidth()*0.1875f, birdBody.getHeight()*0.1875f);
		
		for (int counter = 0; counter < 5; counter++) {

			// Built the same way as the fan frames, giving wings0001 to wings0005.
			wings[counter] = new TextureAtlas.AtlasSprite(newItems.findRegion("wings000" + (counter + 1)));
			wings[counter].setSize(wings[counter].getWidth() * 0.1875f,wings[counter].getHeight() * 0.1875f);

		}
		
		birdPowerUpAnimation=new Animation(0.2f,wings);
		
		for(int x=0;x<4;x++){
		
			// These sprites get a region through setRegion but no setSize call, unlike the scaled
			// frames above.
			modeRopes[x]=new Sprite();
			modeRopes[x].setRegion(newItems.findRegion("vineImage"+(x+1)));

		}
		
		for (int x = 0; x < 15; x++) {

			// Splash frames keep the size createSprite gives them; no scale factor is applied.
			waterSplashItems[x] = newItems.createSprite("water" + (x + 1));

		}
		waterSplash = new Animation(0.05f, waterSplashItems);
		
		for(int x=0;x<4;x++){
			
			modeScreens[x] = newItems.createSprite("BG"+(x+1));
			
		}
		helpscreen1 = newItems.createSprite("helpscreen1");
		helpscreen2 = newItems.createSprite("helpscreen2");
		
		lock=newItems.findRegion("locked");
		
		for(int x = 0;x < 4;x++ ){

			sky[x] = newItems.findRegion("sky"+x);

		}
		
		cloud = newItems.findRegion("cloud");
		
		pauseBtn= newItems.findRegion("pause");
		
		soundOn= newItems.findRegion("soundoff");
		
		soundOff= newItems.findRegion("soundon");
		
		ropeJoint = newItems.findRegion("chainjoint");
		
		totalCoinsLarge = newItems.findRegion("totalcoinslarge");
		
		finger = newItems.findRegion("finger1");
		
		facebookDefaultImage = newItems.findRegion("facebookdefaultimage");
		
	}

	/**
	 * Acts only when SingletonMode reports game music on, and calls play only if the track is not
	 * already playing. It also forces looping on every time, so a track left non-looping by
	 * pauseMusic loops again once it is played. When the flag is off, the track is left as it is,
	 * not paused.
	 */
	public static void playMusic(Music music) {

		if (SingletonMode.getInstance().gameMusicOn()) {

			if (!music.isPlaying()) {
				music.play();
			}
			if (!music.isLooping()) {
				music.setLooping(true);
			}
		}

	}

	/**
	 * Not gated by any setting, so it stops the track whether or not music is enabled. It also
	 * clears looping, which the play helpers restore on the next play.
	 */
	public static void pauseMusic(Music music) {

		if (music.isPlaying()) {
			music.pause();
		}
		if (music.isLooping()) {
			music.setLooping(false);
		}

	}

	/**
	 * Each call starts one new playback of the sound when the sound flag is on; otherwise nothing
	 * happens.
	 */
	public static void playSound(Sound sound) {

		if (SingletonMode.getInstance().soundOn()) {

			sound.play(); // play once
		}

	}

	/**
	 * Same steps as playMusic, but gated on soundOn instead of gameMusicOn, so a Music object
	 * passed here follows the sound setting rather than the music one.
	 */
	public static void play_Music_Sound(Music music) {

		if (SingletonMode.getInstance().soundOn()) {

			if (!music.isPlaying()) {
				music.play();
			}

			if (!music.isLooping()) {
				music.setLooping(true);
			}
		}

	}

	/**
	 * Builds a Texture straight from an internal file, outside the AssetManager, so each call
	 * creates a new texture that the caller owns and must dispose.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

}
