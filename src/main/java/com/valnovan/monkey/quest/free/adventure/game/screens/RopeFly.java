package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Game;
import com.valnovan.monkey.quest.free.adventure.game.utils.ActionResolver;

/**
 * The game: opens the company splash, which leads on to loading and the main menu. resolver
 * carries the platform services and may be null where the platform has none.
 */
public class RopeFly extends Game {

	public ActionResolver resolver;

	public RopeFly(ActionResolver resolver) {
		this.resolver = resolver;
	}

	@Override
	public void create() {
		setScreen(new CompanyScreen(this));
	}
}
