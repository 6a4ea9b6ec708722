/*
 * Builds a scrollable achievements list as a scene2d stage. The constructor picks the viewport,
 * fetches the four achievement enums, then lays out a full-stage container that holds a vertically
 * scrolling table. For each kind, SingletonMode supplies a count of completed entries, and entry i
 * counts as done when i is below that count. The constructor counts the unfinished entries, then
 * fills the table either with every entry, marked done or not, or with only the unfinished ones.
 * getAchievemntCompleted reports the done total.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.logic.GameConstant;
import com.valnovan.monkey.quest.free.adventure.game.utils.Achievements;

public class AchievementsStage extends Stage {

    public ScrollPane scroll;
    /**
     * Matches the entries walked below: five each of time, coin total and per-run coin, plus eight
     * distance, so 5×3+8 = 23.
     */
    public static final int ACHIEVEMENTS_TOTAL = 23;
    Achievements.DistanceAchievements[] disAchievements;
    Achievements.CoinAchievement[] coinAchievement;
    Achievements.CoinAchievementTotal[] coinAchievementTotal;
    Achievements.TimeAchievement[] timeAchievement;

    private Skin skin;
    private Table table;
    /**
     * Filled once by checkAchievementNotCompleted during construction and never reset, so
     * getAchievemntCompleted relies on it being counted exactly once.
     */
    private int num_Achievement_Not_Completed;
    private TextureRegion imageBelowSeperator = new TextureRegion(Assets.fbSeperator);
    private TextureRegion totalCoin;
    private boolean canShowFullAchievements;
    private int paddingBottom;
    private int paddingTop;

    public AchievementsStage(float viewportWidth, float viewportHeight, boolean stretch, int paddingTop, int paddingBottom, boolean canShowFullAchievements) {
        // StretchViewport scales the fixed world size to the window and can distort the aspect
        // ratio; ExtendViewport keeps the aspect ratio and widens the visible world along one
        // axis.
        super(stretch ? new StretchViewport(viewportWidth, viewportHeight) : new ExtendViewport(viewportWidth, viewportHeight));
        this.paddingBottom = paddingBottom;
        this.paddingTop = paddingTop;
        this.canShowFullAchievements = canShowFullAchievements;
        totalCoin = Assets.totalCoins;
        initAchievements();
        initTables();
    }

    /**
     * The loops index the distance array up to 7 and the other three up to 4, so the distance enum
     * needs at least eight constants and each of the others at least five.
     */
    private void initAchievements() {
        disAchievements = Achievements.DistanceAchievements.values();
        coinAchievement = Achievements.CoinAchievement.values();
        coinAchievementTotal = Achievements.CoinAchievementTotal.values();
        timeAchievement = Achievements.TimeAchievement.values();
    }

    private void initTables() {
        skin = new Skin();

        Label.LabelStyle activeStyle = new Label.LabelStyle(Assets.buttonFont, Color.BLACK);
        Label.LabelStyle inactiveStyle = new Label.LabelStyle(Assets.buttonFont, GameConstant.FONT_COLOR);

        TextureRegion vScrollRegion = new TextureRegion();
        // The track graphic is the top-left 10×100 texels of Assets.sky[3]; the knob below takes
        // 15×15 texels from Assets.sky[0].
        vScrollRegion.setRegion(Assets.sky[3], 0, 0, 10, 100);

        TextureRegion vScrollKnobRegion = new TextureRegion();
        vScrollKnobRegion.setRegion(Assets.sky[0], 0, 0, 15, 15);

        // Label styles are stored by name so addDataToTable can fetch "active" for completed rows
        // and "inactive" for the rest.
        skin.add("active", activeStyle);
        skin.add("inactive", inactiveStyle);
        skin.add("scrollKnob", vScrollKnobRegion);
        skin.add("scroll", vScrollRegion);

        NinePatch vScrollKnobPatch = new NinePatch(vScrollKnobRegion);
        NinePatch vScrollPatch = new NinePatch(vScrollRegion);

        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.vScrollKnob = new NinePatchDrawable(vScrollKnobPatch);
        scrollPaneStyle.vScroll = new NinePatchDrawable(vScrollPatch);
        Table container = new Table();
        addActor(container);

        container.setFillParent(true);
        container.row().space(1).padTop(paddingTop).padBottom(paddingBottom);

        table = new Table(skin);

        scroll = new ScrollPane(table);

        scroll.setSize(800, 480);

        // Horizontal scrolling is off and vertical is on, so a long list scrolls only up and down.
        scroll.setScrollingDisabled(true, false);

        // Every cell expands horizontally and keeps 4 units of spacing, and the 10-unit pad
        // surrounds the whole table.
        table.pad(10).defaults().expandX().space(4);
        container.add(scroll);

        // The scroll pane and table must exist before this call, because each entry is added
        // straight into table.
        populateTables();
    }

    private void populateTables() {
        checkAchievementNotCompleted();
        if (canShowFullAchievements) {
            populateAccordingToCompletion();
        } else {
            populateThoseNotCompleted();
        }
    }

    /**
     * Uses the same completion test as the populate methods. With a distance count of 3, distance
     * indices 3 to 7 are unfinished, which adds 5. With every count at 0, all 23 are unfinished.
     * The counts are read from SingletonMode again on each check.
     */
    private void checkAchievementNotCompleted() {
        int i = 0;
        for (i = 0; i < 5; i++) {
            if (i >= SingletonMode.getInstance().getDistanceAchievement()) {
                num_Achievement_Not_Completed++;
            }
            if (i >= SingletonMode.getInstance().getTimeAchievement()) {
                num_Achievement_Not_Completed++;
            }
            if (i >= SingletonMode.getInstance().getCoinAchievementTotal()) {
                num_Achievement_Not_Completed++;
            }
            if (i >= SingletonMode.getInstance().getCoinAchievement()) {
                num_Achievement_Not_Completed++;
            }
        }
        // Only distance has entries past index 4.
        for (i = 5; i < 8; i++) {
            if (i >= SingletonMode.getInstance().getDistanceAchievement()) {
                num_Achievement_Not_Completed++;
            }
        }
    }

    /**
     * Every row added here is unfinished, so each uses the checkbox and the inactive style; when
     * everything is done the table stays empty.
     */
    private void populateThoseNotCompleted() {
        int i;
        for (i = 0; i < 5; i++) {
            if (i >= SingletonMode.getInstance().getDistanceAchievement()) {
                addDataToTable(false, disAchievements[i].description, disAchievements[i].extraCoins);
            }
            if (i >= SingletonMode.getInstance().getTimeAchievement()) {
                addDataToTable(false, timeAchievement[i].description, timeAchievement[i].extraCoins);
            }
            if (i >= SingletonMode.getInstance().getCoinAchievementTotal()) {
                addDataToTable(false, coinAchievementTotal[i].description, coinAchievementTotal[i].extraCoins);
            }
            if (i >= SingletonMode.getInstance().getCoinAchievement()) {
                addDataToTable(false, coinAchievement[i].description, coinAchievement[i].extraCoins);
            }
        }
        for (i = 5; i < 8; i++) {
            if (i >= SingletonMode.getInstance().getDistanceAchievement()) {
                addDataToTable(false, disAchievements[i].description, disAchievements[i].extraCoins);
            }
        }
    }

    /**
     * Rows interleave the kinds by index: distance, time, coin total and per-run coin for index 0,
     * then the same four for index 1 and so on, followed by distance 5 to 7.
     */
    private void populateAccordingToCompletion() {
        int i;
        for (i = 0; i < 5; i++) {
            if (i < SingletonMode.getInstance().getDistanceAchievement()) {
                addDataToTable(true, disAchievements[i].description, disAchievements[i].extraCoins);
            } else {
                addDataToTable(false, disAchievements[i].description, disAchievements[i].extraCoins);
            }
            if (i < SingletonMode.getInstance().getTimeAchievement()) {
                addDataToTable(true, timeAchievement[i].description, timeAchievement[i].extraCoins);
            } else {
                addDataToTable(false, timeAchievement[i].description, timeAchievement[i].extraCoins);
            }
            if (i < SingletonMode.getInstance().getCoinAchievementTotal()) {
                addDataToTable(true, coinAchievementTotal[i].description, coinAchievementTotal[i].extraCoins);
            } else {
                addDataToTable(false, coinAchievementTotal[i].description, coinAchievementTotal[i].extraCoins);
            }
            if (i < SingletonMode.getInstance().getCoinAchievement()) {
                addDataToTable(true, coinAchievement[i].description, coinAchievement[i].extraCoins);
            } else {
                addDataToTable(false, coinAchievement[i].description, coinAchievement[i].extraCoins);
            }

        }
        for (i = 5; i < 8; i++) {
            if (i < SingletonMode.getInstance().getDistanceAchievement()) {
                addDataToTable(true, disAchievements[i].description, disAchievements[i].extraCoins);
            } else {
                addDataToTable(false, disAchievements[i].description, disAchievements[i].extraCoins);
            }
        }
    }

    /**
     * Each entry becomes one five-cell row: a check sign or an empty checkbox, the description, "
     * = ", the coin icon, and "x" followed by the reward. The two branches differ only in the icon
     * and the label style. A separator row follows each entry.
     */
    private void addDataToTable(boolean isCompleted, String descripton, int extraCoins) {
        // fill(true, false) stretches cells horizontally only, and expand(true, false) lets them
        // take spare width.
        table.row().fill(true, false).expand(true, false).pad(10);

        if (isCompleted) {
            Image checkGold = new Image(Assets.checkSign);
            table.add(checkGold);

            Label description = new Label(descripton, skin.get("active", Label.LabelStyle.class));
            table.add(description);

            Label equalSign = new Label(" = ", skin.get("active", Label.LabelStyle.class));
            table.add(equalSign);

            Image tot = new Image(totalCoin);
            table.add(tot);

            Label reward = new Label("x " + extraCoins, skin.get("active", Label.LabelStyle.class));
            table.add(reward);
        } else {
            Image checkBox = new Image(Assets.checkBox);
            table.add(checkBox);

            Label description = new Label(descripton, skin.get("inactive", Label.LabelStyle.class));
            table.add(description);

            Label equalSign = new Label(" = ", skin.get("inactive", Label.LabelStyle.class));
            table.add(equalSign);

            Image tot = new Image(totalCoin);
            table.add(tot);

            Label reward = new Label("x " + extraCoins, skin.get("inactive", Label.LabelStyle.class));
            table.add(reward);
        }
        addSeperator();

    }

    /**
     * Adds a row of four images made from the shared separator region, whose region width is set
     * again before each image is created.
     */
    private void addSeperator() {
        table.row().fill(true, false).expand(true, false).pad(10);

        imageBelowSeperator.setRegionWidth(50);
        Image im = new Image(imageBelowSeperator);
        table.add(im);

        imageBelowSeperator.setRegionWidth(100);
        Image im1 = new Image(imageBelowSeperator);
        table.add(im1);

        imageBelowSeperator.setRegionWidth(50);
        Image im2 = new Image(imageBelowSeperator);
        table.add(im2);

        imageBelowSeperator.setRegionWidth(50);
        Image im3 = new Image(imageBelowSeperator);
        table.add(im3);
    }

    public int getAchievemntCompleted() {
        // Example: counts that leave 5 entries unfinished give 23 - 5 = 18.
        return ACHIEVEMENTS_TOTAL - num_Achievement_Not_Completed;
    }
}
