/*
 * Places one randomly chosen tree as a static Box2D body with a matching sprite, with its left
 * edge at a given x and its base on y = 0. The constructor picks one of six tree types. init then
 * looks up that type's sprite and the shape named after it in the tree JSON file, and builds the
 * body. reposition later moves the same body to a new x, and render draws the sprite at that x.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;

public class Trees {

    private static final String TREE_JSON = "data/Tree.json";
    Vector2 topCentre = new Vector2();
    private Body tree;
    private float treeWidth, treeHeight;
    private int treeNumber;
    private float x;
    private World world;
    private Sprite treeSprite;

    public Trees(World world, float x) {
        this.world = world;
        this.x = x;
        treeNumber = getRandomTreeNumber();
        init();
    }

    /**
     * Splits Math.random's range [0,1) into six equal bands, one per tree type. For example, 0.4
     * is not below 2/6 but is below 3/6, so it gives 2. Math.random never reaches 1, so the last
     * branch takes every value from 5/6 up.
     */
    private int getRandomTreeNumber() {
        double rand = Math.random();
        int treeNum = 0;
        float divisionFactor = 6;
        if (rand < 1 / divisionFactor) {
            treeNum = 0;
        } else if (rand < 2 / divisionFactor) {
            treeNum = 1;
        } else if (rand < 3 / divisionFactor) {
            treeNum = 2;
        } else if (rand < 4 / divisionFactor) {
            treeNum = 3;
        } else if (rand < 5 / divisionFactor) {
            treeNum = 4;
        } else if (rand < 1) {
            treeNum = 5;
        }
        return treeNum;
    }

    public Body getTreeBody() {
        return tree;
    }

    public void init() {
        treeSprite = Assets.tree[treeNumber];
        // Sprite index 0 pairs with shape "tree1", so the array index and the shape suffix differ
        // by one.
        createTree(treeSprite, TREE_JSON, "tree" + (treeNumber + 1));
    }

    private void createTree(Sprite spriteTree, String jsonFileName, String shapeName) {
        treeWidth = spriteTree.getWidth();
        treeHeight = spriteTree.getHeight();
        tree = Box2dUtils.createBoxPhysicsFiltered(world, BodyDef.BodyType.StaticBody, treeWidth, 0, 0.0001f, jsonFileName, shapeName, (short) 0, (short) 0, (short) 1);
        // A Box2D body's position is its centre, so adding half the width and using half the
        // height puts the left edge at x and the base at 0.
        tree.setTransform(x + treeWidth / 2, treeHeight / 2, 0);
        topCentre.set(x + treeWidth / 2, treeHeight);
    }

    /**
     * Moves the existing body instead of building a new one and keeps the tree type; returns this
     * so calls can chain.
     */
    public Trees reposition(float x) {
        this.x = x;
        tree.setTransform(treeWidth / 2 + x, treeHeight / 2, 0);
        return this;
    }

    public float getWidth() {
        return treeWidth;
    }

    public float getHeight() {
        return treeHeight;
    }

    public float getX() {
        return x;
    }

    public void render(SpriteBatch batch) {
        treeSprite.setOrigin(treeWidth / 2, treeHeight / 2);
        // A sprite's position is its bottom-left corner, so this lines up with the body placed in
        // createTree.
        treeSprite.setPosition(x, 0);
        treeSprite.draw(batch);
    }
}
