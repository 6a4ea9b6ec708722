/*
 * Box2D contact listener that sets the static canPlaySplashAnimation flag when the body tagged
 * "MAN" starts touching a body whose tag contains "GROUND". The digit after that prefix picks a
 * rule. Grounds 1 and 2 compare the player's x with the ground body's x; grounds 3 and 4 only
 * clear the flag while man.isJoint is set. Any other tagged contact clears the flag unless the
 * player is jointed. Only beginContact acts, so the flag keeps its value after the bodies
 * separate.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.valnovan.monkey.quest.free.adventure.game.GameWorld;

//Contact listener that decides when the player's splash animation may play
public class CollisionDetection implements ContactListener{
    String num;
    private GameWorld gameWorld;
    public static boolean canPlaySplashAnimation;


    public static boolean isPlaneCollide = false;

    public CollisionDetection(GameWorld gameWorld) {
        this.gameWorld = gameWorld;
        // The flag is static and outlives earlier listeners, so clearing it here makes each new
        // world start without a splash.
        canPlaySplashAnimation = false;
    }

    @Override
    public void beginContact(Contact contact) {

        // Both tags must be present because the tests below call equals and toString on them; a
        // contact with an untagged body changes nothing.
        if (contact.getFixtureB().getBody().getUserData() != null && contact.getFixtureA().getBody().getUserData() != null) {


            // Fixture order is not fixed, so this branch handles MAN as fixture B and the next
            // branch handles it as fixture A, with the same rules.
            if (contact.getFixtureB().getBody().getUserData().equals("MAN")
                    && contact.getFixtureA().getBody().getUserData().toString().contains("GROUND")) {

                // ground number follows the "GROUND" prefix
                num = contact.getFixtureA().getBody().getUserData().toString().substring(6, 7);

                switch (Integer.parseInt(num)) {
                    // Ground 1 splashes when the player is more than 40 units right of its body,
                    // and ground 2 when less than 60 right, in either ordering.
                    case 1:
                        // With the ground body at x 100, a player at 150 passes (150 > 140) and
                        // triggers the splash; a player at 130 does not.
                        if (contact.getFixtureB().
                                getBody().getPosition().x > contact.getFixtureA().getBody().getPosition().x + 40 && !gameWorld.man.isJoint) {

                            canPlaySplashAnimation = true;

                        }
                        break;
                    case 2:
                        if (contact.getFixtureB().getBody().getPosition().x < contact.getFixtureA().
                                getBody().getPosition().x + 60 && !gameWorld.man.isJoint) {

                            canPlaySplashAnimation = true;

                        }
                        break;
                    case 3:
                    case 4:
                        if (gameWorld.man.isJoint) {
                            canPlaySplashAnimation = false;
                        }
                        break;
                }

            } else if (contact.getFixtureA().getBody().getUserData().equals("MAN")
                    && contact.getFixtureB().getBody().getUserData().toString().contains("GROUND")) {

                num = contact.getFixtureB().getBody().getUserData().toString().substring(6, 7);

                switch (Integer.parseInt(num)) {

                    case 1:

                        if (contact.getFixtureA().getBody().getPosition().x > contact.getFixtureB().getBody().getPosition().x + 40 && !gameWorld.man.isJoint) {
                            canPlaySplashAnimation = true;

                        }
                        break;
                    case 2:
                        if (contact.getFixtureA().getBody().getPosition().x < contact.getFixtureB().
                                getBody().getPosition().x + 60 && !gameWorld.man.isJoint) {
                            canPlaySplashAnimation = true;
                        }
                        break;
                    case 3:
                    case 4:
                        if (gameWorld.man.isJoint) {
                            canPlaySplashAnimation = false;

                        }
                        break;

                }
            } else {

                if (!gameWorld.man.isJoint) {

                    canPlaySplashAnimation = false;

                }

            }
        }

    }


    /**
     * Nothing here resets the flag when a contact ends.
     */
    @Override
    public void endContact(Contact contact) {


    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }



}
