package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;

/**
 * Pass-through screen between a menu and a new run: on its first frame it builds the GameScreen,
 * in assist mode for a first run or when asked, and hands it to the game.
 */
public class FakeScreen extends ScreenAdapter {
	private RopeFly game;
	private SpriteBatch batch;
	private boolean assist;

	public FakeScreen(RopeFly game, SpriteBatch batch, boolean assist) {
		this.game = game;
		this.batch = batch;
		this.assist = assist;
	}

	@Override
	public void render(float delta) {
		GameScreen gameScreen = new GameScreen(game, batch);
		gameScreen.world.assistMode = assist || SingletonMode.getInstance().getFirstTimeLogin();
		game.setScreen(gameScreen);
	}
}
