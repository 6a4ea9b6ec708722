/*
 * Process-wide store of the player's switches, chosen mode and items, unlocks, coins, best scores
 * and achievement tiers, all in one libGDX Preferences file. Getters read Preferences directly,
 * with a default for a missing key, and each setter writes and flushes at once. Coins are also
 * cached in currentCoins, loaded when the instance is built. setCurrentCoins(int) keeps the cache
 * and the store in step, and setCurrentCoins() reloads the cache. The run limits are worked out
 * from the saved mode name through GameModes.ModeTypes.getModeByModeName.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The one store of the player's settings and progress. Every value is written to libGDX
 * Preferences at once, so it outlasts a restart.
 */
public class SingletonMode {

	private static final String PREFERENCES_NAME = "MonkeyQuestPreferences";

	/**
	 * Created on the first getInstance call. The constructor reads Gdx.app, so that first call
	 * must come after libGDX is running.
	 */
	private static SingletonMode instance;

	private final Preferences preferences;
	/**
	 * Cached copy of the stored "coins" value; getCurrentCoins returns it without reading
	 * Preferences.
	 */
	private int currentCoins;

	SingletonMode() {
		preferences = Gdx.app.getPreferences(PREFERENCES_NAME);
		currentCoins = preferences.getInteger("coins", 0);
	}

	public static SingletonMode getInstance() {
		if (instance == null)
			instance = new SingletonMode();
		return instance;
	}

	/**
	 * Every write flushes at once, so each setter call costs one write to storage and the value is
	 * kept even if the app stops right after.
	 */
	private void put(String key, boolean value) {
		preferences.putBoolean(key, value);
		preferences.flush();
	}

	private void put(String key, int value) {
		preferences.putInteger(key, value);
		preferences.flush();
	}

	// Switches
	public boolean soundOn() {
		return preferences.getBoolean("sound", true);
	}

	public void soundOn(boolean isOn) {
		put("sound", isOn);
	}

	public boolean gameMusicOn() {
		return preferences.getBoolean("music", true);
	}

	public void gameMusicOn(boolean isOn) {
		put("music", isOn);
	}

	public boolean obstaclesOn() {
		return preferences.getBoolean("obstacles", true);
	}

	public void obstaclesOn(boolean isOn) {
		put("obstacles", isOn);
	}

	public boolean bloodOn() {
		return preferences.getBoolean("blood", true);
	}

	public void bloodOn(boolean isOn) {
		put("blood", isOn);
	}

	// Mode and difficulty
	public String getMode() {
		// The mode is kept as its shown name, e.g. "60 sec", not as the enum constant's name. With
		// no key stored it is free style.
		return preferences.getString("mode", GameModes.ModeTypes.FREE_STYLE.modeName);
	}

	public void setCurrentMode(String modeName) {
		preferences.putString("mode", modeName);
		preferences.flush();
	}

	public int getDifficulty() {
		return preferences.getInteger("difficulty", 0);
	}

	public void setDifficulty(int difficulty) {
		put("difficulty", difficulty);
	}

	/** Ropes a run may use: five in the rope mode, no limit otherwise. */
	public int getMaxRopeUsed() {
		// Example: a saved "5 Ropes" gives 5, while "30 sec" or an unknown name gives
		// Integer.MAX_VALUE, which callers treat as no limit.
		return GameModes.ModeTypes.getModeByModeName(getMode()) == GameModes.ModeTypes.ROPE_USAGE ? 5 : Integer.MAX_VALUE;
	}

	/** Seconds a run may last in the time modes; no limit otherwise. */
	public int maxTime() {
		// "30 sec", "60 sec" and "90 sec" map to 30, 60 and 90; any other saved name, unknown ones
		// included, gives Integer.MAX_VALUE.
		switch (GameModes.ModeTypes.getModeByModeName(getMode())) {
		case TIME_30:
			return 30;
		case TIME_60:
			return 60;
		case TIME_90:
			return 90;
		default:
			return Integer.MAX_VALUE;
		}
	}

	/** Metres a run covers in the distance modes; no limit otherwise. */
	public int maxDistance() {
		// "1000 m", "2000 m" and "3000 m" map to their metres; any other saved name gives
		// Integer.MAX_VALUE.
		switch (GameModes.ModeTypes.getModeByModeName(getMode())) {
		case DISTANCE_1:
			return 1000;
		case DISTANCE_2:
			return 2000;
		case DISTANCE_3:
			return 3000;
		default:
			return Integer.MAX_VALUE;
		}
	}

	// Current choices
	public int getCurrentCharacter() {
		return preferences.getInteger("currentCharacter", 0);
	}

	public void setCurrentCharacter(int character) {
		put("currentCharacter", character);
	}

	public int getCurrentDayTime() {
		return preferences.getInteger("currentDayTime", 0);
	}

	public void setCurrentDayTime(int dayTime) {
		put("currentDayTime", dayTime);
	}

	public int getCurrentRope() {
		return preferences.getInteger("currentRope", 0);
	}

	public void setCurrentRope(int rope) {
		put("currentRope", rope);
	}

	public int getCurrentMagnet() {
		return preferences.getInteger("magnetLevel", 0);
	}

	public void setCurrentMagnet(int level) {
		put("magnetLevel", level);
	}

	public int getCurrentAirplane() {
		return preferences.getInteger("airplaneLevel", 0);
	}

	public void setCurrentAirplane(int level) {
		put("airplaneLevel", level);
	}

	public int getCurrentHotAirBalloon() {
		return preferences.getInteger("hotAirBalloonLevel", 0);
	}

	public void setCurrentHotAirBalloon(int level) {
		put("hotAirBalloonLevel", level);
	}

	// Unlocks: item 0 of each kind is free
	public boolean isdayTimeUnLocked(int dayTime) {
		// Keys are "dayTime" plus the index, e.g. "dayTime2". With no key stored, index 0 reads as
		// unlocked and every other index as locked.
		return preferences.getBoolean("dayTime" + dayTime, dayTime == 0);
	}

	/**
	 * Takes the full key, not an index, so callers must build the same "dayTime" + index string
	 * that isdayTimeUnLocked reads.
	 */
	public void setDayTime(String key, boolean unLocked) {
		put(key, unLocked);
	}

	public boolean isCharacterUnLocked(int character) {
		// Keys are "character" plus the index; only character 0 is unlocked by default.
		return preferences.getBoolean("character" + character, character == 0);
	}

	public void setCharacter(String key, boolean unLocked) {
		put(key, unLocked);
	}

	public boolean isRopeUnLocked(int rope) {
		// This key prefix is "rop", so setRop callers must pass "rop" + index, e.g. "rop1", for
		// this check to see it.
		return preferences.getBoolean("rop" + rope, rope == 0);
	}

	public void setRop(String key, boolean unLocked) {
		put(key, unLocked);
	}

	// Coins
	public int getCurrentCoins() {
		return currentCoins;
	}

	public void setCurrentCoins(int coins) {
		// The cache is set before the store, so getCurrentCoins returns the new count at once.
		currentCoins = coins;
		put("coins", coins);
	}

	/** Reloads the stored count. */
	public void setCurrentCoins() {
		// Only re-reads "coins" into the cache; this overload writes nothing.
		currentCoins = preferences.getInteger("coins", 0);
	}

	// Best score of each mode
	public int getBestScore(GameModes.ModeTypes mode) {
		// Keyed by the enum constant's name, e.g. "bestTIME_30", unlike the mode setting, which
		// uses the shown name.
		return preferences.getInteger("best" + mode.name(), 0);
	}

	public void setBestScore(GameModes.ModeTypes mode, int score) {
		put("best" + mode.name(), score);
	}

	// Achievement tiers reached
	public int getCoinAchievement() {
		return preferences.getInteger("coinAchievement", 0);
	}

	public void setCoinAchievement(int tier) {
		put("coinAchievement", tier);
	}

	public int getCoinAchievementTotal() {
		return preferences.getInteger("coinAchievementTotal", 0);
	}

	public void setCoinAchievementTotal(int tier) {
		put("coinAchievementTotal", tier);
	}

	public int getDistanceAchievement() {
		return preferences.getInteger("distanceAchievement", 0);
	}

	public void setDistanceAchievement(int tier) {
		put("distanceAchievement", tier);
	}

	public int getTimeAchievement() {
		return preferences.getInteger("timeAchievement", 0);
	}

	public void setTimeAchievement(int tier) {
		put("timeAchievement", tier);
	}

	public boolean getFirstTimeLogin() {
		return preferences.getBoolean("firstTimeLogin", true);
	}

	public void setFirstTimeLogin(boolean firstTime) {
		put("firstTimeLogin", firstTime);
	}

	/** Counts finished runs from 1 to 10; GameScreen asks for an interstitial on 5. */
	public int getTapJoyIntestitialNumber() {
		// The default is 1, not 0, when the key is missing.
		return preferences.getInteger("interstitialNumber", 1);
	}

	public void setTapJoyIntestitialNumber(int number) {
		put("interstitialNumber", number);
	}
}
