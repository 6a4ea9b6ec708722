/*
 * Shows a loading picture while an AssetManager loads the game's sounds, music, button font and
 * main texture atlas across render calls. The constructor loads the background and a small atlas
 * for the progress animation directly, then queues the rest. Each render advances the queue one
 * step and draws an animated glow and a row of dots. When the queue finishes, the manager is
 * handed to Assets.load, the main menu replaces this screen, and the loading textures are freed.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.utils.Animation;

public class LoadingScreen implements Screen {
	public static TextureAtlas loadingAtlas;
	public static Texture loading;
	public static Sprite loadingBackGround;
	public static AtlasSprite loadingDot;
	public static Animation monkeyGlow;
	/**
	 * Frames GLOW1, GLOW2, GLOW3 and then GLOW2 again, so the looped glow rises and falls instead
	 * of jumping back; at 0.15 s each, one cycle lasts 0.6 s.
	 */
	private static AtlasSprite[] glow = new AtlasSprite[4];
	private AtlasSprite keyFrame;
	private float loadingDotTime = 1f;
	private float stateTime = 0f;
	private RopeFly ropeFly;
	private SpriteBatch batch;
	private OrthographicCamera cam;
	private AssetManager assetManager;

	public LoadingScreen(RopeFly ropeFly, SpriteBatch batch) {
		if(ropeFly.resolver != null){
			ropeFly.resolver.currentScreen("HelpScreen");
		}
		this.ropeFly = ropeFly;
		this.batch = batch;
		cam = new OrthographicCamera(800, 480);
		cam.position.set(800 / 2, 480 / 2, 0);
		cam.update();
		// The batch is shared, so this projection stays in effect for later screens until they set
		// their own.
		batch.setProjectionMatrix(cam.combined);

		loading = new Texture(
				Gdx.files.internal("data/loadingscreen.jpg"));
		// Takes an 800x480 region starting two texels in from the image's corner.
		loadingBackGround = new Sprite(loading, 2, 2, 800, 480);
		assetManager = new AssetManager();
		initLoadingBar();
		initAssets();
	}

	private void initLoadingBar() {
		loadingAtlas = new TextureAtlas(
				Gdx.files.internal("data/loadingMaterial/pack"));
		loadingDot = new AtlasSprite(loadingAtlas.findRegion("DOT"));
		for (int i = 0; i < 3; i++) {
			glow[i] = new AtlasSprite(loadingAtlas.findRegion("GLOW"
					+ (i + 1)));
		}
		glow[3] = new AtlasSprite(loadingAtlas.findRegion("GLOW"
				+ (2)));
		monkeyGlow = new Animation(0.15f, glow);
	}

	private void initAssets() {
		assetManager.load("data/MonkeySounds/behive.ogg", Music.class);
		assetManager.load("data/MonkeySounds/birdwings.ogg", Music.class);
		assetManager.load("data/MonkeySounds/watersplash.ogg", Music.class);
		assetManager.load("data/MonkeySounds/powerup.ogg", Sound.class);
		assetManager.load("data/MonkeySounds/monkeyfall.ogg", Sound.class);
		assetManager.load("data/MonkeySounds/magnet.ogg", Sound.class);
		assetManager.load("data/MonkeySounds/coincollect.ogg", Sound.class);
		assetManager.load("data/MonkeySounds/buttonclick.ogg", Sound.class);
		assetManager.load("data/MonkeySounds/MainMenu.ogg", Music.class);
		assetManager.load("data/MonkeySounds/Gameplay.ogg", Music.class);
		assetManager.load("data/MonkeySounds/chainsoundlong.ogg",
				Sound.class);
		assetManager.load("data/MonkeySounds/chainsoundshort.ogg",
				Sound.class);
		assetManager.load("data/fonts/newFont/button.fnt", BitmapFont.class);
		assetManager.load("data/newPackedImages/pack",
				TextureAtlas.class);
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
		loading.dispose();
		loadingAtlas.dispose();
	}

	@Override
	public void render(float delta) {
		batch.disableBlending();
		batch.begin();
		loadingBackGround.draw(batch);
		batch.enableBlending();
		// update loads a slice of the queue and returns true only once everything queued is
		// loaded, so loading spreads over many frames.
		if (assetManager.update()) {
			// Assets pulls the loaded resources out of the manager before the main menu, which
			// draws with them, is built.
			Assets.load(assetManager);
			ropeFly.setScreen(new MainMenuScreen(ropeFly, batch));
		} else {
			loadingDotTime += delta;
			stateTime += delta;

			keyFrame = (AtlasSprite) monkeyGlow.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING);
			keyFrame.setPosition(0, 0);
			keyFrame.draw(batch);
			// loadingDotTime starts at 1 and grows by the frame time, so one, two and then three
			// dots appear about a second apart. Once it passes 4, the first pass of the loop
			// resets it to 1, which also ends the loop. That frame shows a single dot and the
			// count starts over.
			for (int i = 0; i < (int) loadingDotTime; i++) {
				// Each dot is offset by 1.1 times its width, leaving a gap of a tenth of a dot
				// between neighbours.
				loadingDot.setPosition(loadingDot.getRegionWidth() * i * 1.1f,
						0);
				loadingDot.draw(batch);
				if (loadingDotTime > 4) {
					loadingDotTime = 1;
				}
			}
		}
		batch.end();
		// Once the main menu has taken over, the loading art is not drawn again.
		if (ropeFly.getScreen() != this)
			dispose();
	}

}
