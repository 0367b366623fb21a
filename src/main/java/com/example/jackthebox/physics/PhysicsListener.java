/*
 * Tracks switch and lock states by rewriting Box2D body user-data strings as contacts begin and
 * end. When a contact begins, a SWITCH or SWITCHOFF body becomes SWITCHON; a LOCK or LOCKED body
 * becomes UNLOCK, and an UNLOCK body goes back to LOCKED. When a contact ends, a SWITCHON body
 * becomes SWITCHOFF. Each pair of checks looks at body A first, so if both bodies match, only body
 * A changes. Every body in a contact must carry non-null user data, since toString is called on
 * it.
 */
package com.example.jackthebox.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.manager.AudioManager;
import com.example.jackthebox.manager.TextureManager;
import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class PhysicsListener implements ContactListener {

	/**
	 * All arguments are ignored and no state is kept.
	 */
	public PhysicsListener( final JackTheBox jackTheBox, GameScene gameScene, PhysicsWorld mPhysicsWorld, AudioManager audioManager, TextureManager textureManager){
	}

	@Override
	public void beginContact(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();
		// Matching ignores case, but the new tags are always written in upper case.
		if (body1.getUserData().toString().equalsIgnoreCase("SWITCH") || body2.getUserData().toString().equalsIgnoreCase("SWITCH")) {
			if (body1.getUserData().toString().equalsIgnoreCase("SWITCH")) {
				body1.setUserData("SWITCHON");
			} else {
				body2.setUserData("SWITCHON");
			}
		} else {
			if(body1.getUserData().toString().equalsIgnoreCase("SWITCHOFF") || body2.getUserData().toString().equalsIgnoreCase("SWITCHOFF")){
				if(body1.getUserData().toString().equalsIgnoreCase("SWITCHOFF")){
					body1.setUserData("SWITCHON");
				} else {
					body2.setUserData("SWITCHON");
				}
			}
		}
		// This runs after the switch check and independently of it, so a SWITCH body touching a
		// LOCK body turns the switch on and unlocks the lock in the same contact.
		if (body1.getUserData().toString().equalsIgnoreCase("LOCK") || body2.getUserData().toString().equalsIgnoreCase("LOCK")) {
			if (body1.getUserData().toString().equalsIgnoreCase("LOCK")) {
				body1.setUserData("UNLOCK");
			} else {
				body2.setUserData("UNLOCK");
			}
		} else {
			if(body1.getUserData().toString().equalsIgnoreCase("LOCKED") || body2.getUserData().toString().equalsIgnoreCase("LOCKED")){
				if(body1.getUserData().toString().equalsIgnoreCase("LOCKED")){
					body1.setUserData("UNLOCK");
				} else {
					body2.setUserData("UNLOCK");
				}
			} else {
				// Reached only when neither body is LOCK or LOCKED, so an unlocked body locks
				// again on its next contact, and a lock toggles on every new contact.
				if(body1.getUserData().toString().equalsIgnoreCase("UNLOCK") || body2.getUserData().toString().equalsIgnoreCase("UNLOCK")){
					if(body1.getUserData().toString().equalsIgnoreCase("UNLOCK")){
						body1.setUserData("LOCKED");
					} else {
						body2.setUserData("LOCKED");
					}
				}
			}
		}
	}

	@Override
	public void endContact(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();
		// SWITCHOFF is not SWITCH, so a switch released here turns back on through the SWITCHOFF
		// branch of beginContact the next time it is touched.
		if (body1.getUserData().toString().equalsIgnoreCase("SWITCHON") || body2.getUserData().toString().equalsIgnoreCase("SWITCHON")) {
			if (body1.getUserData().toString().equalsIgnoreCase("SWITCHON")) {
				body1.setUserData("SWITCHOFF");
			} else {
				body2.setUserData("SWITCHOFF");
			}
		}
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
