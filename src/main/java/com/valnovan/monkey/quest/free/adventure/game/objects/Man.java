/*
 * Builds and draws the player as a Box2D ragdoll. It uses eight box bodies sized from the chosen
 * character's sprites, placed around a torso centred on the given point and linked by revolute
 * joints limited to sixty degrees either way. A rope is tied through getBodyToChain and
 * getLocalAnchorToChain to the top edge of the forearm. checkFall reads the forearm's joints to
 * set isJoint, and it latches fallen once the torso sinks low. render then shows that with a sad
 * face and circling stars.
 */
package com.valnovan.monkey.quest.free.adventure.game.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Array;
import com.valnovan.monkey.quest.free.adventure.game.Assets;
import com.valnovan.monkey.quest.free.adventure.game.TrackableObject;
import com.valnovan.monkey.quest.free.adventure.game.utils.Animation;
import com.valnovan.monkey.quest.free.adventure.game.utils.Box2dUtils;

/**
 * The player: a ragdoll of the chosen character's parts, each a body tagged "MAN". He holds the
 * rope with the hand at the top of his raised front arm.
 */
public class Man implements TrackableObject {
	/** His parts do not collide with each other, nor with rope anchors (category 1). */
	private static final short CATEGORY = 0x0002, MASK = (short) 0xFFFE, GROUP = -1;

	/** True while a rope holds his hand; updated each frame by checkFall. */
	public boolean isJoint;

	private final World world;
	private final int character;
	/**
	 * Each part is a separate dynamic body; only the joints made in the constructor hold them
	 * together.
	 */
	private final Body torso, head, biceps, arm, backArm, thigh, leg, tail;
	/**
	 * parts and sprites are parallel arrays in drawing order, back to front. The tail and back arm
	 * come first and the raised forearm last, so it is drawn over the torso.
	 */
	private final Body[] parts;
	private final Sprite[] sprites;
	private final Vector2 handAnchor = new Vector2();
	private final Vector3 position = new Vector3();
	private final Rectangle torsoBounds = new Rectangle();
	private boolean fallen;
	private float stateTime;

	public Man(World world, Vector2 position, int character) {
		this.world = world;
		this.character = character;
		float x = position.x, y = position.y;
		// Placement works from the torso's centre: torsoTop and hip are its top and bottom edges,
		// and shoulderX is a quarter of its width forward. Example: a torso 4 wide and 6 high at
		// (10, 20) gives torsoTop 23, hip 17 and shoulderX 11.
		float torsoTop = y + height(Assets.monkey_torso) / 2;
		float shoulderX = x + width(Assets.monkey_torso) / 4;

		torso = part(Assets.monkey_torso, x, y);
		head = part(Assets.monkey_head, x, torsoTop + height(Assets.monkey_head) / 2);
		// The front arm is raised: biceps above the shoulder, the forearm above it, hand on top.
		biceps = part(Assets.monkey_biceps, shoulderX, torsoTop + height(Assets.monkey_biceps) / 2);
		// The forearm sits above the whole biceps, so its top edge, the hand, is at torsoTop plus
		// the biceps height plus the forearm height.
		arm = part(Assets.monkey_arm, shoulderX, torsoTop + height(Assets.monkey_biceps) + height(Assets.monkey_arm) / 2);
		backArm = part(Assets.monkey_backArm, x - width(Assets.monkey_torso) / 4, torsoTop - height(Assets.monkey_backArm) / 2);
		float hip = y - height(Assets.monkey_torso) / 2;
		thigh = part(Assets.monkey_thigh, x, hip - height(Assets.monkey_thigh) / 2);
		leg = part(Assets.monkey_leg, x, hip - height(Assets.monkey_thigh) - height(Assets.monkey_leg) / 2);
		// The tail's centre is half its own width behind the torso's back edge, at hip height, so
		// the tail joins the torso at its lower back corner.
		tail = part(Assets.monkey_tail, x - width(Assets.monkey_torso) / 2 - width(Assets.monkey_tail) / 2, hip);

		join(torso, head, x, torsoTop);
		join(torso, biceps, shoulderX, torsoTop);
		join(biceps, arm, shoulderX, torsoTop + height(Assets.monkey_biceps));
		join(torso, backArm, x - width(Assets.monkey_torso) / 4, torsoTop);
		join(torso, thigh, x, hip);
		join(thigh, leg, x, hip - height(Assets.monkey_thigh));
		join(torso, tail, x - width(Assets.monkey_torso) / 2, hip);

		// Half the forearm's height up from its centre is its top edge. The point is in the arm's
		// local frame, so it turns with the arm.
		handAnchor.set(0, height(Assets.monkey_arm) / 2);
		parts = new Body[] { tail, backArm, leg, thigh, torso, head, biceps, arm };
		sprites = new Sprite[] { new Sprite(Assets.monkey_tail[character]), new Sprite(Assets.monkey_backArm[character]),
				new Sprite(Assets.monkey_leg[character]), new Sprite(Assets.monkey_thigh[character]),
				new Sprite(Assets.monkey_torso[character]), new Sprite(Assets.monkey_head[character]),
				new Sprite(Assets.monkey_biceps[character]), new Sprite(Assets.monkey_arm[character]) };
	}

	private float width(Sprite[] sprite) {
		return sprite[character].getWidth();
	}

	private float height(Sprite[] sprite) {
		return sprite[character].getHeight();
	}

	private Body part(Sprite[] sprite, float x, float y) {
		Body body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, width(sprite), height(sprite), 1f,
				CATEGORY, MASK);
		for (Fixture fixture : body.getFixtureList()) {
			fixture.getFilterData().groupIndex = GROUP;
			fixture.refilter();
		}
		body.setTransform(x, y, 0);
		body.setUserData("MAN");
		return body;
	}

	private void join(Body a, Body b, float x, float y) {
		RevoluteJointDef jointDef = new RevoluteJointDef();
		jointDef.initialize(a, b, new Vector2(x, y));
		// The range is PI/3 to each side, 120 degrees of swing in all, measured from the pose
		// built here, where every part starts at angle 0.
		jointDef.enableLimit = true;
		jointDef.lowerAngle = -MathUtils.PI / 3;
		jointDef.upperAngle = MathUtils.PI / 3;
		world.createJoint(jointDef);
	}

	@Override
	public Vector3 getPosition() {
		// Returns the same Vector3 on every call, so a caller that keeps it sees it change on the
		// next call.
		return position.set(torso.getPosition().x, torso.getPosition().y, 0);
	}

	public Body getTorso() {
		return torso;
	}

	public Rectangle getTorsoBounds() {
		float w = width(Assets.monkey_torso), h = height(Assets.monkey_torso);
		// Built from the torso's centre and its sprite size only; the body's rotation is not taken
		// into account, and the same Rectangle is reused.
		return torsoBounds.set(torso.getPosition().x - w / 2, torso.getPosition().y - h / 2, w, h);
	}

	public void applyForce(Vector2 force) {
		torso.applyForceToCenter(force, true);
	}

	/** The body a rope is tied to, and where on it: the hand. */
	public Body getBodyToChain() {
		return arm;
	}

	public Vector2 getLocalAnchorToChain() {
		return handAnchor;
	}

	/**
	 * True once he lies on the ground or in the water, and from then on. Also brings isJoint up
	 * to date.
	 */
	public boolean checkFall() {
		// isJoint is cleared, then set if any joint on the forearm leads to a body not tagged
		// "MAN". The elbow joint to the biceps is skipped that way, so only a joint to some other
		// body counts.
		isJoint = false;
		Array<JointEdge> joints = arm.getJointList();
		for (int i = 0; i < joints.size; i++)
			if (!"MAN".equals(joints.get(i).other.getUserData()))
				isJoint = true;
		// Fallen means the torso's centre is below one torso height above y 0, e.g. below y 6 for
		// a torso 6 high. The flag is never cleared for the life of this Man.
		if (torso.getPosition().y < height(Assets.monkey_torso))
			fallen = true;
		return fallen;
	}

	public void render(SpriteBatch batch) {
		for (int i = 0; i < parts.length; i++)
			draw(batch, sprites[i], parts[i]);
		if (fallen) {
			// Dazed: the sad face over his head and stars circling above it.
			stateTime += Gdx.graphics.getDeltaTime();
			draw(batch, Assets.monkey_sadExpression[character], head);
			Sprite star = Assets.monkey_outOfSenseAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING);
			star.setPosition(head.getPosition().x - star.getWidth() / 2,
					head.getPosition().y + height(Assets.monkey_head) / 2);
			star.draw(batch);
		}
	}

	private void draw(SpriteBatch batch, Sprite sprite, Body body) {
		// The origin is set to the sprite's centre so that rotation turns it about the body's
		// position, which Box2dUtils makes the box's centre.
		sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
		sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2, body.getPosition().y - sprite.getHeight() / 2);
		sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		sprite.draw(batch);
	}
}
