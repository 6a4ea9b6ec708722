/*
 * Shows a splash logo on a white background for about two seconds, then switches the game to the
 * loading screen. Each render call advances the timer in update first and then draws, so the frame
 * that triggers the switch still draws the logo. The SpriteBatch made here is handed on to
 * LoadingScreen.
 */
package com.valnovan.monkey.quest.free.adventure.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CompanyScreen implements Screen {

    int frustrumwidth = 800;
    int frustrumheight = 480;
    public static TextureAtlas companyTextureAtlas;
    public Animation logoAnimation;
    public static Texture texture;
    private RopeFly game;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private TextureRegion region;

    private float stateTime;
    float timer = 0;
    private boolean justOnce = true;

    public CompanyScreen(RopeFly startGame) {
        game = startGame;

        camera = new OrthographicCamera(frustrumwidth, frustrumheight);

        // Centres the camera at (400,240) so that world (0,0) is the bottom-left corner of the
        // 800×480 view.
        camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);

        batch = new SpriteBatch();

        texture = new Texture(Gdx.files.internal("data/logo.jpg"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The logo is the 246×123 sub-rectangle at (2,60) of logo.jpg.
        region = new TextureRegion(texture, 2, 60, 246, 123);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    private void draw() {

        camera.update();

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();

        // Scaled 2× about its bottom-left corner, the logo covers 492×246. With integer division,
        // that corner lands at 400-123-100 = 177 and 240-61-50 = 129.
        batch.draw(region, frustrumwidth / 2 - region.getRegionWidth() / 2 - 100, frustrumheight / 2 - region.getRegionHeight() / 2 - 50, 0, 0, region.getRegionWidth(), region.getRegionHeight(), 2, 2, 0);

        batch.end();

    }

    @Override
    public void render(float delta) {
        update();
        draw();
    }

    private void update() {
        // Adds Gdx.graphics.getDeltaTime rather than render's delta argument. The switch fires on
        // the first frame where the total passes 2.
        timer += Gdx.graphics.getDeltaTime();
        if (timer > 2) {
            game.setScreen(new LoadingScreen(game, batch));
        } else {
            stateTime += Gdx.graphics.getDeltaTime();
        }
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
}
