/*
 * A grid of banana coins of 2 to 5 rows by 2 to 5 columns, moved, drawn, updated and hit-tested as
 * one group. Coins are stored with i as the outer loop and j as the inner loop, and shiftCoin
 * walks the list in that same order. setMagnet(true) makes every coin drift toward the man;
 * setMagnet(false) starts a 5-second countdown before the pull stops. checkCollision hides each
 * coin it hits and returns how many it hit.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.utils.OverlapTester;

import java.util.ArrayList;

public class ClustorCoins {

    private World world;
    public float x;
    private float y;
    private int row,column;
    public ArrayList<Coin> coin = new ArrayList<Coin>();

    private final Rectangle bounds = new Rectangle();  // To calculate collision with the object
    private boolean isMagnetActive = false;
    private boolean isMagnetTimerActive = false;
    private float timer = 0;

    public ClustorCoins(World world,float x,float y){
        this.x = x;
        this.y = y;
        this.world = world;
        // Math.random() * 4 + 2 lies in [2, 6), so the cast gives 2, 3, 4 or 5.
        row     = (int)((Math.random() * 4) + 2);
        column  = (int)((Math.random() * 4) + 2);

        // row counts steps along x (i) and column counts steps along y (j), so 3 rows by 2 columns
        // give a box 3 coins wide and 2 coins high.
        bounds.set(x - Coin.COIN_WIDTH / 2,y - Coin.COIN_HEIGHT / 2, row * Coin.COIN_WIDTH, column * Coin.COIN_HEIGHT);

        initCluster();
    }

    private void initCluster(){
        for(int i = 0; i < row; i++){
            for(int j = 0; j < column; j++){
                // Coin (i, j) sits at x + i*W, y + j*H; it is appended i-major, the order
                // shiftCoin's k counter depends on.
                Coin tempCoin = new Coin(world,x + i * Coin.COIN_WIDTH,y + j * Coin.COIN_HEIGHT);
                coin.add(tempCoin);
            }
        }
    }

    public void shiftCoin(float xpos, float ypos, boolean isMagnetActive){
        x = xpos;
        y = ypos;
        int k = 0;
        for(int i = 0; i < row; i++){
            for(int j = 0; j < column; j++){
                // Also makes every coin visible again and clears each coin's magnet pull; the
                // cluster's own magnet flags are left unchanged.
                coin.get(k).shiftPosition(i * Coin.COIN_WIDTH + xpos,j * Coin.COIN_HEIGHT + ypos);
                coin.get(k).canRender = true;
                coin.get(k).isMagnetActive = false;       // not affected by magnet
                k++;
            }
        }
        bounds.setX(x - Coin.COIN_WIDTH / 2);
        bounds.setY(y - Coin.COIN_HEIGHT / 2);
    }

    public void renderCluster(SpriteBatch batch){
        for(int i = 0; i < coin.size(); i++){
            coin.get(i).render(batch);
        }
    }

    public void updateCoins(float delta,Vector3 manPosition){
        for(int i = 0; i < coin.size(); i++){
            coin.get(i).update(delta,manPosition);
        }

        if(isMagnetActive){
            // While the pull is on, the coins drift, so the cluster box follows the first coin.
            bounds.setX(coin.get(0).getX() - Coin.COIN_WIDTH / 2);
            bounds.setY(coin.get(0).getY() - Coin.COIN_HEIGHT / 2);
        }

        if(isMagnetTimerActive){
            timer += delta;
            // Counts real time from the setMagnet(false) call, and after more than 5 s clears both
            // flags on the cluster and on every coin.
            if(timer > 5){
                timer = 0;
                isMagnetTimerActive = false;
                isMagnetActive      = false;
                for(int i = 0; i < coin.size(); i++)
                    coin.get(i).isMagnetActive = false;
            }
        }
    }

    public Rectangle getBounds(){return bounds;}
    public float getX(){return x;}
    public float getY(){return y;}

    public int checkCollision(Rectangle manRectangle){
        int numCoinCollided = 0;

        for(int i = 0; i < coin.size(); i++){
            // Hidden coins are skipped, so each coin is counted once until shiftCoin shows it
            // again; the collect sound plays once per coin hit.
            if(coin.get(i).canRender){
                if(OverlapTester.overlapRectangles(coin.get(i).getBounds(), manRectangle)){
                    numCoinCollided++;
                    coin.get(i).canRender = false;
                    coin.get(i).isMagnetActive = false;
                    Assets.playSound(Assets.sound_coinCollect);
                }
            }
        }

        return numCoinCollided;
    }

    public void showShapeRenderer(OrthographicCamera cam){
        for(int i = 0 ; i < coin.size(); i++){
            coin.get(i).renderShapeOfCoins(cam);
        }
    }

    public void setMagnet(boolean isMagnetActive){
        if(isMagnetActive){
            // Turns the pull on for every coin and cancels any countdown left running by an
            // earlier setMagnet(false).
            this.isMagnetActive = isMagnetActive;
            isMagnetTimerActive = false;

            for(int i = 0; i < coin.size(); i++){
                if(isMagnetActive)
                    coin.get(i).isMagnetActive = isMagnetActive;
            }
        }else{
            // Does not stop the pull now; it starts the 5-second countdown in updateCoins.
            timer = 0;
            isMagnetTimerActive = true;
        }
    }

    public boolean getIsMagnetActive(){
        return isMagnetActive;
    }
}
