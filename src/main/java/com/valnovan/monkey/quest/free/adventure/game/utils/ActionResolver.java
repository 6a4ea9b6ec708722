/*
 * Declares the calls the shared game code makes on its host platform, so each launcher supplies
 * its own network check, toasts, URI opening, score reporting, alerts and closing.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

//Platform services: ads, toasts, alert dialogs and screen tracking
public interface ActionResolver {
    public boolean isNetworkAvailable();
    public void callChartBoost(boolean canFinishGame);
    void openUri();
    void showShortToast(CharSequence text);
    void showLongToast(CharSequence text);
    void finish();
    void currentScreen(String screen);
    void scoreOfLevelAndTime(int difficulty, int score, float gameTime,float maxDistance);
    void showAlertBox(String alertBoxTitle, String alertBoxMsg, String updateBtnText );
    void calvanorActivate();
}
