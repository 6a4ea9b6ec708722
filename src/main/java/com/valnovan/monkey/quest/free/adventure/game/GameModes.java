/*
 * Holds the fixed lists a player picks from before a run. These are the play modes, each with its
 * shown name and description, plus difficulty, characters, times of day and rope kinds with their
 * costs, and the power-ups. SingletonMode saves the mode as its modeName and turns it back into a
 * constant through getModeByModeName. The other choices are saved as plain int indexes, so their
 * meaning rests on each enum's declaration order.
 */
package com.valnovan.monkey.quest.free.adventure.game;

/**
 * The choices a player makes before a run. The order of each enum is the order of its pictures
 * in Assets, and the index SingletonMode saves.
 */
public class GameModes {

	/**
	 * modeName is both the label shown and the value SingletonMode.setCurrentMode saves, so
	 * renaming a mode makes earlier saved choices fall back to free style.
	 */
	public enum ModeTypes {
		FREE_STYLE("Free Style", "Swing as far as you can and collect bananas on the way"),
		ROPE_USAGE("5 Ropes", "Go as far as you can with only 5 ropes"),
		TIME_30("30 sec", "Go as far as you can in 30 seconds"),
		TIME_60("60 sec", "Go as far as you can in 60 seconds"),
		TIME_90("90 sec", "Go as far as you can in 90 seconds"),
		DISTANCE_1("1000 m", "Cover 1000 m as fast as you can"),
		DISTANCE_2("2000 m", "Cover 2000 m as fast as you can"),
		DISTANCE_3("3000 m", "Cover 3000 m as fast as you can");

		public final String modeName;
		public final String modeDescription;

		ModeTypes(String modeName, String modeDescription) {
			this.modeName = modeName;
			this.modeDescription = modeDescription;
		}

		/** The mode saved under this name; free style for a name no mode has. */
		public static ModeTypes getModeByModeName(String modeName) {
			for (ModeTypes mode : values()) {
				// The match ignores case, so "free style" and "FREE STYLE" both give FREE_STYLE.
				// equalsIgnoreCase is false for null, so a null name also ends at FREE_STYLE.
				if (mode.modeName.equalsIgnoreCase(modeName))
					return mode;
			}
			return FREE_STYLE;
		}
	}

	public enum Difficulty {
		EASY, NORMAL, HARD
	}

	public enum Character {
		/**
		 * The first entry of each priced list costs 0, which fits SingletonMode treating index 0
		 * as unlocked when nothing is stored.
		 */
		MONKEY("Monkey", 0), GIRAFFE("Giraffe", 1000), COW("Cow", 2000);

		public final String charName;
		public final int cost;

		Character(String charName, int cost) {
			this.charName = charName;
			this.cost = cost;
		}
	}

	public enum DayTime {
		MORNING("Morning", 0), NOON("Noon", 500), EVENING("Evening", 1000), NIGHT("Night", 1500);

		public final String dayTimeName;
		public final int cost;

		DayTime(String dayTimeName, int cost) {
			this.dayTimeName = dayTimeName;
			this.cost = cost;
		}
	}

	public enum Ropes {
		VINE("Vine", 0), LIANA("Liana", 500), ROPE("Rope", 1000), CHAIN("Chain", 1500);

		public final String ropeName;
		public final int cost;

		Ropes(String ropeName, int cost) {
			this.ropeName = ropeName;
			this.cost = cost;
		}
	}

	/**
	 * Power-ups carry no cost here; their levels are kept as separate integers in SingletonMode.
	 */
	public enum PowerUp {
		MAGNET("Magnet"), AIRPLANE("Airplane"), HOT_AIR_BALLOON("Hot Air Balloon");

		public final String powerUpName;

		PowerUp(String powerUpName) {
			this.powerUpName = powerUpName;
		}
	}
}
