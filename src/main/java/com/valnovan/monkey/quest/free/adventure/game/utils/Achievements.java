/*
 * Runs four achievement ladders: coins per run, lifetime coins, run time and distance. Each ladder
 * starts from an index read from SingletonMode. Every call to checkAchievements first draws any
 * pending banner, then tests each ladder's next tier. When a tier's threshold is passed, the
 * method stores that tier's message, restarts the banner timer, moves the ladder's index on by one
 * and adds the tier's extraCoins to world.score. All ladders share one message field, so if
 * several unlock in the same call, only the text of the last one checked is shown.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;

public class Achievements {

    /**
     * Seconds the banner has been on screen, summed from frame deltas; each unlock sets it to 0 so
     * the new message gets its full display time.
     */
    private float time;
    public String message = "";


    private boolean canShowMessage = false;

    GameWorld world;

    //initial achievements
    public int currentCoinAchievement;
    /**
     * These indexes name the next tier to test in their enums. A value equal to the enum's length
     * means that ladder is finished, and the length guards in the check methods stop there.
     */
    public int currentCoinAchievementTotal;
    public int currentTimeAchievement;
    public int currentDistanceAchievement;

    /**
     * Each ladder resumes at the index SingletonMode reports, so tiers below that index are never
     * tested in this run.
     */
    public Achievements(GameWorld gameWorld) {
        world = gameWorld;
        currentCoinAchievement = SingletonMode.getInstance().getCoinAchievement();
        currentCoinAchievementTotal = SingletonMode.getInstance().getCoinAchievementTotal();
        currentTimeAchievement = SingletonMode.getInstance().getTimeAchievement();
        currentDistanceAchievement = SingletonMode.getInstance().getDistanceAchievement();

    }


    /**
     * Drawing comes before the checks, so a tier unlocked in this call first appears on the next
     * call. Each ladder moves up at most one tier per call: with 260 coins and the coin index at
     * 0, COIN_1, COIN_2 and COIN_3 unlock on three calls in a row.
     */
    public void checkAchievements(int maxDistance,int timeTaken,int ropesUsed, int coins, SpriteBatch spriteBatch) {
        showMessage(spriteBatch);
        checkCoinAchievements(coins);
        checkCoinAchievementsTotal(coins);
        checkTimeAchievements(timeTaken);
        checkDistanceAchievements(maxDistance);
    }

    private void checkDistanceAchievements(int maxDistance) {
        // The comparison is strict: a distance of exactly 500 does not unlock Distance1, but 501
        // does. The length test runs first, so the array is never indexed past its last tier.
        if (currentDistanceAchievement < DistanceAchievements.values().length
                && maxDistance > DistanceAchievements.values()[currentDistanceAchievement].value){
            time = 0;
            canShowMessage = true;
            message = DistanceAchievements.values()[currentDistanceAchievement].message;
            currentDistanceAchievement++;
            // The index has already moved on, so - 1 points back to the tier just earned; for
            // Distance1 this adds 50 to the score.
            world.score += DistanceAchievements.values()[currentDistanceAchievement - 1].extraCoins;
        }
    }

    private void checkCoinAchievements(int coins) {
        if (currentCoinAchievement < CoinAchievement.values().length && coins > CoinAchievement.values()[currentCoinAchievement].value) {
            time = 0;
            canShowMessage = true;
            message = CoinAchievement.values()[currentCoinAchievement].message;
            currentCoinAchievement++;

            world.score += CoinAchievement.values()[currentCoinAchievement - 1].extraCoins;
        }
    }

    private void checkCoinAchievementsTotal(int coins) {
        // Compares the stored coin total plus this run's coins. For example, 480 stored plus 30
        // collected makes 510, which is over 500 and unlocks the first total tier.
        if (currentCoinAchievementTotal < CoinAchievementTotal.values().length && SingletonMode.getInstance().getCurrentCoins() + coins > CoinAchievementTotal.values()[currentCoinAchievementTotal].value) {
            time = 0;
            canShowMessage = true;
            message = CoinAchievementTotal.values()[currentCoinAchievementTotal].message;
            currentCoinAchievementTotal++;
            world.score += CoinAchievementTotal.values()[currentCoinAchievementTotal - 1].extraCoins;
        }
    }

    private void checkTimeAchievements(int timeTaken) {
        if (currentTimeAchievement < TimeAchievement.values().length && timeTaken > TimeAchievement.values()[currentTimeAchievement].value) {
            time = 0;
            canShowMessage = true;
            message = TimeAchievement.values()[currentTimeAchievement].message;
            currentTimeAchievement++;
            world.score += TimeAchievement.values()[currentTimeAchievement - 1].extraCoins;
        }
    }

    /**
     * Draws nothing while canShowMessage is false. Otherwise it adds the frame delta to time and
     * draws the message centred and wrapped in a 300-wide box starting at x 250, y 400.
     */
    public void showMessage(SpriteBatch spriteBatch) {
        if (canShowMessage) {
            time += Gdx.graphics.getDeltaTime();
            Assets.buttonFont.draw(spriteBatch, message, 250, 400, 300, Align.center, true);
            // The banner is still drawn on the frame where the summed time passes 5 seconds, and
            // is hidden from the next call on.
            if (time > 5) {
                time = 0;
                canShowMessage = false;

            }
        }
    }


    /**
     * Constant order is the ladder order, because the stored index picks a tier by position. value
     * is the threshold that must be exceeded, extraCoins is the score bonus, and this class never
     * reads description.
     */
    public enum CoinAchievement {
        COIN_1("good 50 coins collected", 50, "Collect 50 coins in single run", 10),
        COIN_2("great going. 100 coins collected", 100, "Collect 100 coins in single run", 20),
        COIN_3("WOW. 250 coins collected", 250, "Collect 250 coins in single run", 50),
        COIN_4("Awesome. 500 coins collected", 500, "Collect 500 coins in single run", 100),
        COIN_5("Hurray. 750 coins collected", 750, "Collect 750 coins in single run", 250);

        public String message;
        public int value, extraCoins;
        public String description;

        private CoinAchievement(String message, int value, String description, int extraCoins) {
            this.message = message;
            this.value = value;
            this.extraCoins = extraCoins;
            this.description = description;
        }
    }


    public enum CoinAchievementTotal {
        COIN_1("congrats. A total of 500 coins collected", 500, "Collect 500 coins in total", 10),
        COIN_2("hurray. A total of 1000 coins collected", 1000, "Collect 1000 coins in total", 20),
        COIN_3("Wow. A total of 2500 coins collected", 2500, "Collect 2500 coins in total", 50),
        COIN_4("Awesome. A total of 5000 coins collected", 5000, "Collect 5000 coins in total", 100),
        COIN_5("Great. A total of 7500 coins collected", 7500, "Collect 7500 coins in total", 250);

        public String message;
        public int value, extraCoins;
        public String description;

        private CoinAchievementTotal(String message, int value, String description, int extraCoins) {
            this.message = message;
            this.value = value;
            this.extraCoins = extraCoins;
            this.description = description;
        }
    }

    /**
     * Eight tiers, so currentDistanceAchievement ranges from 0 to 8, where 8 means every tier is
     * earned.
     */
    public enum DistanceAchievements {
        Distance1("congrats 500 m achieved", 500, "Cover 500 m in one fly", 50),
        Distance2("hurray 1,000 m achieved", 1000, "Cover 1,000 m in one fly", 100),
        Distance3("yippee 2,000 m achieved", 2000, "Cover 2,000 m in one fly", 150),
        Distance4("great going 3,500 m achieved", 3500, "Cover 3,500 m in one fly", 200),
        Distance5("well done 5,000 m achieved", 5000, "Cover 5,000 m in one fly", 250),
        Distance6("Awesome 7,500 m achieved", 7500, "Cover 7,500 m in one fly", 300),
        Distance7("congrats 10,000 m achieved", 10000, "Cover 10,000 m in one fly", 400),
        Distance8("Awesome 15,000 m achieved", 15000, "Cover 15,000 m in one fly", 500);

        public String message;
        public int value, extraCoins;
        public String description;

        private DistanceAchievements(String message, int value, String description, int extraCoins) {
            this.message = message;
            this.value = value;
            this.extraCoins = extraCoins;
            this.description = description;
        }
    }

    /**
     * Unlike the other ladders, every time tier pays the same bonus of 10.
     */
    public enum TimeAchievement {
        TIME_1("Great. 60 sec completed", 60, "play for 60 sec in single run", 10),
        TIME_2("Good going. 180 sec completed", 180, "play for 180 sec in single run", 10),
        TIME_3("Yipee. 300 sec completed", 300, "play for 300 sec in single run", 10),
        TIME_4("Hurray. 450 sec completed", 450, "play for 450 sec in single run", 10),
        TIME_5("Awesome. 600 sec completed", 600, "play for 600 sec in single run", 10);

        public String message;
        public int value;
        public int extraCoins;
        public String description;

        private TimeAchievement(String message, int value, String description, int extraCoins) {
            this.message = message;
            this.value = value;
            this.extraCoins = extraCoins;
            this.description = description;
        }
    }

}
