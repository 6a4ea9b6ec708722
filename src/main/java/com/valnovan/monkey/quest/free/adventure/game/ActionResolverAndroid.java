/*
 * Connects game-side requests to the Android activity and to a handler supplied at construction.
 * The toast methods post their work to a Handler tied to the thread that built this object, so
 * game code on another thread can call them. Ads, network checks, the store link and finishing the
 * game go straight to MainActivity, and calvanorActivate sends a bare message to the injected
 * handler. currentScreen records the last screen name reported by the game.
 */
package com.valnovan.monkey.quest.free.adventure.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.valnovan.monkey.quest.free.adventure.game.utils.ActionResolver;

public class ActionResolverAndroid implements ActionResolver {

    String currentScreen;
    /**
     * A Handler built with no arguments binds to the Looper of the thread running the constructor,
     * so this object must be created on a thread that has one (normally the UI thread); otherwise
     * construction throws.
     */
    Handler uiThread = new Handler();
    private Handler calvanorHandler;
    MainActivity activity;

    public ActionResolverAndroid(MainActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.calvanorHandler = handler;
    }

    @Override
    public void showShortToast(final CharSequence toastMessage) {
        // Posting moves toast creation onto the handler's looper thread, which Toast needs; the
        // call itself returns at once.
        uiThread.post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    public void showLongToast(final CharSequence toastMessage) {
        uiThread.post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG)
                        .show();
            }
        });
    }

    @Override
    public void showAlertBox(final String alertBoxTitle, final String alertBoxMessage, final String alertBoxButtonText) {

        uiThread.post(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    @Override
    public void openUri() {
        // The market scheme opens the store page for this app's own package. With no installed app
        // that handles that scheme, nothing opens.
        Uri myUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public void facebookSignin() {

    }

    @Override
    public void callChartBoost(boolean canFinishGame) {
        activity.chartBoostShow(canFinishGame);
    }


    @Override
    public void currentScreen(String screen) {
        // The name is stored before the comparison, and a null screen makes equals throw after
        // storing it.
        currentScreen = screen;
        if (screen.equals("GameScreen")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        } else {

            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        return activity.isNetworkAvailable();
    }

    @Override
    public void scoreOfLevelAndTime(int difficulty, int score, float gameTime, float maxDistance) {

    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public void calvanorActivate() {

        // Sends message code 0 with no payload; what it triggers depends entirely on the handler
        // passed to the constructor.
        calvanorHandler.sendEmptyMessage(0);
    }


}
