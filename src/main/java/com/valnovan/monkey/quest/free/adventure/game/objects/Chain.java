package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.SingletonMode;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A rope of small linked bodies between two bodies. The number of links follows the distance
 * between the two ends, one link for every LINK_LENGTH units.
 */
public class Chain {
	private static final float LINK_LENGTH = 2.5f;
	private static final float LINK_WIDTH = 0.4f;
	private static final float DRAWN_WIDTH = 1.2f;

	/** Link 0 hangs from the first body, the last link holds the second. */
	public List<Body> links = new ArrayList<Body>();
	public boolean isPowerupConnected;

	private World world;
	private Joint ropeJoint;
	private final Vector2 start = new Vector2();
	private final Vector2 end = new Vector2();
	private final Vector2 step = new Vector2();

	public Chain(World world) {
		this.world = world;
	}

	public void createChain(Body bodyA, Body bodyB, Vector2 localAnchorA, Vector2 localAnchorB) {
		start.set(bodyA.getWorldPoint(localAnchorA));
		end.set(bodyB.getWorldPoint(localAnchorB));
		float distance = start.dst(end);
		int count = Math.max(2, MathUtils.round(distance / LINK_LENGTH));
		step.set(end).sub(start).scl(1f / count);
		float angle = step.angleRad() - MathUtils.HALF_PI;

		RevoluteJointDef jointDef = new RevoluteJointDef();
		Body previous = bodyA;
		for (int i = 0; i < count; i++) {
			// Links pass through everything; only their joints hold them.
			Body link = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, LINK_WIDTH, step.len(), 1f,
					(short) 0, (short) 0);
			link.setUserData("LINK");
			link.setTransform(start.x + step.x * (i + 0.5f), start.y + step.y * (i + 0.5f), angle);
			jointDef.initialize(previous, link, new Vector2(start).mulAdd(step, i));
			world.createJoint(jointDef);
			links.add(link);
			previous = link;
		}
		jointDef.initialize(previous, bodyB, end);
		world.createJoint(jointDef);

		// Keeps the rope from stretching past its length under a heavy load.
		RopeJointDef ropeDef = new RopeJointDef();
		ropeDef.bodyA = bodyA;
		ropeDef.bodyB = bodyB;
		ropeDef.localAnchorA.set(localAnchorA);
		ropeDef.localAnchorB.set(localAnchorB);
		ropeDef.maxLength = distance;
		ropeJoint = world.createJoint(ropeDef);
	}

	public boolean isActive() {
		return !links.isEmpty();
	}

	/** Removes the links and their joints; the two end bodies stay. */
	public void destroy() {
		if (ropeJoint != null)
			world.destroyJoint(ropeJoint);
		ropeJoint = null;
		for (Body link : links)
			world.destroyBody(link);
		links.clear();
		isPowerupConnected = false;
	}

	public void render(SpriteBatch batch) {
		Sprite sprite = Assets.modeRopes[SingletonMode.getInstance().getCurrentRope()];
		sprite.setSize(DRAWN_WIDTH, step.len());
		sprite.setOrigin(DRAWN_WIDTH / 2, step.len() / 2);
		for (Body link : links) {
			sprite.setPosition(link.getPosition().x - DRAWN_WIDTH / 2, link.getPosition().y - step.len() / 2);
			sprite.setRotation(link.getAngle() * MathUtils.radiansToDegrees);
			sprite.draw(batch);
		}
	}
}
