/*
 * Movable trampoline that bounces players falling onto it. An invisible child rectangle serves as
 * the trigger zone. Each frame, every player overlapping it is passed to applyJump, unless the
 * bounce animation is still running. A player moving down fast enough has its vertical speed
 * reversed and raised by a fifth.
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Trampoline extends AnimatedSprite {

	private Body trampolineBody;
	
	private GameScene gameScene;
	
	private Rectangle rectangle;
	
	public Trampoline(float pX, float pY, float pTileWidth, float pTileHeight,
			TiledTextureRegion pTiledTextureRegion, PhysicsWorld physicsWorld, GameScene gameScene) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.deepCopy());
		
		this.gameScene = gameScene;
		
		FixtureDef fixture = new FixtureDef();
		fixture.density = 0.75f;
		fixture.friction = 1.0f;
		fixture.restitution = 0.0f;
		
		// Hidden hit zone in the trampoline's local coordinates, 48 wide and 100 tall, starting 30
		// from the left edge; as a child it moves with the sprite.
		rectangle = new Rectangle(30, 0, 48, 100);
		attachChild(rectangle);
		rectangle.setVisible(false);
		
		// Dynamic, so the trampoline falls and can be pushed; fixed rotation keeps it upright.
		trampolineBody = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, fixture);
		trampolineBody.setFixedRotation(true);
		// Tagged like a plain box, so anything keyed on the "BOX" tag treats it as one.
		trampolineBody.setUserData("BOX");
		
		setUserData(trampolineBody);
		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, trampolineBody));
	}

	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
	
		// While the bounce animation runs, overlapping players are skipped, so one contact cannot
		// boost a player again before the animation ends.
		if(rectangle.collidesWith(gameScene.getBluePlayer()) && !isAnimationRunning() ){
			applyJump(gameScene.getBluePlayer().getBluePlayerBody());
		}
		
		if(rectangle.collidesWith(gameScene.getPurplePlayer()) && !isAnimationRunning()){
			applyJump(gameScene.getPurplePlayer().getPurplePlayerBody());
		}
		
		if(rectangle.collidesWith(gameScene.getPinkPlayer()) && !isAnimationRunning() ){
			applyJump(gameScene.getPinkPlayer().getPinkPlayerBody());
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	private void applyJump(Body body){
		
		
		System.out.println("jump");
		// Only a player moving down faster than 1 unit per second is bounced; e.g. y = 5 becomes
		// -6, an upward speed 20 percent above the fall, while x is kept.
		if(body.getLinearVelocity().y > 1){
			// Plays the tiles once at 20 ms per frame; the running animation also blocks further
			// jumps.
			animate(20, 0);
			body.setLinearVelocity(body.getLinearVelocity().x , -(body.getLinearVelocity().y * 1.2f));
		}
	}
}
