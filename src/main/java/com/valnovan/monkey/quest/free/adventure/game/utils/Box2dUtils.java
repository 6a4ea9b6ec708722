package com.valnovan.monkey.quest.free.adventure.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Builds the Box2D bodies of the game. Sizes are whole widths and heights in world units; the
 * body's origin is its centre.
 */
public class Box2dUtils {

    public static Body createBox(World world, BodyDef.BodyType type, float width, float height, float density) {
        return createBox(world, type, width, height, density, (short) 0x0001, (short) 0xFFFF);
    }

    public static Body createBox(World world, BodyDef.BodyType type, float width, float height, float density,
                                 short categoryBits, short maskBits) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width / 2, height / 2);
        return createBody(world, type, shape, density, 0.5f, categoryBits, maskBits, (short) 0);
    }

    public static Body createCircle(World world, BodyDef.BodyType type, float radius, float density) {
        CircleShape shape = new CircleShape();
        shape.setRadius(radius);
        return createBody(world, type, shape, density, 0.5f, (short) 0x0001, (short) 0xFFFF, (short) 0);
    }

    /** An open edge through the given points, such as a stretch of ground. */
    public static Body createChainShape(World world, BodyDef.BodyType type, Vector2[] vertices, float density,
                                        float friction, short categoryBits, short maskBits) {
        ChainShape shape = new ChainShape();
        shape.createChain(vertices);
        return createBody(world, type, shape, density, friction, categoryBits, maskBits, (short) 0);
    }

    /**
     * A body whose fixtures are the outline named shapeName in the JSON file jsonFile. The file is
     * one object with a key for each shape; its value is a list of convex polygons, each a flat
     * list of numbers x0, y0, x1, y1, ... (3 to 8 vertices, counter-clockwise), measured in
     * widths of the body from its centre. Every number is multiplied by width, so
     * {"box": [[-0.5,-0.5, 0.5,-0.5, 0.5,0.5, -0.5,0.5]]} read with width 10 is a 10x10 square.
     * height is not needed: the outline carries the shape's proportions.
     */
    public static Body createBoxPhysicsFiltered(World world, BodyDef.BodyType type, float width, float height,
                                                float density, String jsonFile, String shapeName,
                                                short categoryBits, short maskBits, short groupIndex) {
        JsonValue outline = new JsonReader().parse(Gdx.files.internal(jsonFile)).get(shapeName);
        if (outline == null)
            throw new GdxRuntimeException("No shape " + shapeName + " in " + jsonFile);

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        Body body = world.createBody(bodyDef);
        for (JsonValue polygon = outline.child; polygon != null; polygon = polygon.next) {
            float[] vertices = polygon.asFloatArray();
            for (int i = 0; i < vertices.length; i++)
                vertices[i] *= width;
            PolygonShape shape = new PolygonShape();
            shape.set(vertices);
            body.createFixture(fixture(shape, density, 0.5f, categoryBits, maskBits, groupIndex));
            shape.dispose();
        }
        return body;
    }

    private static Body createBody(World world, BodyDef.BodyType type, Shape shape, float density, float friction,
                                   short categoryBits, short maskBits, short groupIndex) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        Body body = world.createBody(bodyDef);
        body.createFixture(fixture(shape, density, friction, categoryBits, maskBits, groupIndex));
        shape.dispose();
        return body;
    }

    private static FixtureDef fixture(Shape shape, float density, float friction,
                                      short categoryBits, short maskBits, short groupIndex) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = density;
        fixtureDef.friction = friction;
        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;
        fixtureDef.filter.groupIndex = groupIndex;
        return fixtureDef;
    }
}
