/*
 * An animated player character driven by a dynamic, non-rotating body from BodyManager, with a
 * hidden marker sprite shown while it is selected. Its tiled texture holds four 16-frame ranges:
 * 0–15 walking, 16–31 standing, 32–47 walking with shoes, 48–63 standing with shoes. The movement
 * methods pick a range by isShoesEnabled and restart an animation only when the status string
 * changes.
 */
package com.example.jackthebox.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.manager.BodyManager;
import com.example.jackthebox.manager.TextureManager;
import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BluePlayer extends AnimatedSprite {

    //representing the blue player body
    private Body bluePlayerBody;
    //representing the animations current status
    private String currentPlayerStatus = "nothing";
    //player has got the shoes or not
    private boolean isShoesEnabled = false;
    //representing either the object has been selected or not
    private boolean isSelected = false;
    //representing the marker sprite
    private Sprite marker;
    //representing the game scene
    private GameScene gameScene;

    // constructor
    public BluePlayer(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTextureRegion,
                      PhysicsWorld physicsWorld, BodyManager bodyManager, GameScene gameScene, TextureManager textureManager) {
        // Works on a deep copy so animating this player does not change the frame shown by other
        // sprites using the same region.
        super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
        this.gameScene = gameScene;

        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 1f;
        fixtureDef.friction = 1f;
        fixtureDef.restitution = 0f;

        //marker sprite
        marker = new Sprite(30, -25, 25, 25, textureManager.markerTextureRegion.deepCopy());
        // Marker sits at (30, -25) in player-local coordinates, above the top edge, and moves with
        // the player as its child.
        this.attachChild(marker);
        marker.setVisible(false);

        // player body creation
        bluePlayerBody = bodyManager.createBody(new Vector2(pX, pY),
                "bluePlayer", "game/Players/bluePlayer.xml", 0f, physicsWorld, fixtureDef);

        // registering object type
        bluePlayerBody.setType(BodyDef.BodyType.DynamicBody);
        bluePlayerBody.setUserData("BLUEPLAYER");
        // Fixed rotation keeps the body upright so the sprite never tips over.
        bluePlayerBody.setFixedRotation(true);
        this.setUserData(bluePlayerBody);

        //physics connector
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, bluePlayerBody));

        //starting player animation
        standing();
    }

    //player standing animation
    public void standing() {
        // Status guard: calling standing every frame keeps the running loop instead of restarting
        // it at its first frame.
        if (!currentPlayerStatus.equalsIgnoreCase("STANDING")) {
            // Only horizontal speed is zeroed; vertical speed stays so a falling player keeps
            // falling.
            bluePlayerBody.setLinearVelocity(0f, bluePlayerBody.getLinearVelocity().y);
            // 16 durations of 65 ms, one per frame in a 16-tile range such as 16 to 31; the array
            // length has to equal the range's frame count.
            final long frame[] = {65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65};

            if (isShoesEnabled) {
                this.animate(frame, 48, 63, true);
            } else {
                this.animate(frame, 16, 31, true);
            }
        }
        currentPlayerStatus = "STANDING";
    }

    //player walking animation
    public void forwardWalking() {
        if (!currentPlayerStatus.equalsIgnoreCase("FORWARDWALKING")) {
            this.setFlippedHorizontal(false);
            final long frame[] = {65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65};

            if (isShoesEnabled) {
                this.animate(frame, 32, 47, true);
            } else {
                this.animate(frame, 0, 15, true);
            }
        }
        currentPlayerStatus = "FORWARDWALKING";
    }

    //moving backwards animation
    public void reverseWalking() {
        if (!currentPlayerStatus.equalsIgnoreCase("BACKWARDWALKING")) {
            // Reverse walking reuses the forward frames, mirrored.
            this.setFlippedHorizontal(true);
            final long frame[] = {65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65};

            if (isShoesEnabled) {
                this.animate(frame, 32, 47, true);
            } else {
                this.animate(frame, 0, 15, true);
            }
        }
        currentPlayerStatus = "BACKWARDWALKING";
    }

    //onTouched determines whether touch is inside player or not, therefore selecting player
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Selection starts only on a finger-down over an unselected player whose status is
        // STANDING, so a walking player cannot be selected.
        if (pSceneTouchEvent.isActionDown() && isSelected == false && this.getCurrentPlayerStatus().equalsIgnoreCase("STANDING")) {
            marker.setVisible(true);
            this.isSelected = true;

            // Deselects the other two players, hides their markers and stops them with standing,
            // leaving this one the only selected player; returning true consumes the touch.
            gameScene.getPinkPlayer().setSelected(false);
            gameScene.getPurplePlayer().setSelected(false);
            gameScene.getPurplePlayer().standing();
            gameScene.getPinkPlayer().getMarker().setVisible(false);
            gameScene.getPurplePlayer().getMarker().setVisible(false);
            gameScene.getPinkPlayer().standing();
            return true;
        }
        return false;

    }

    //standing animation, played regardless of the current status
    public void standingEffect() {
        // No status guard, status update or velocity change here, so the standing loop restarts on
        // every call and picks up a changed isShoesEnabled at once.
        final long frame[] = {65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65};
        if (isShoesEnabled) {
            this.animate(frame, 48, 63, true);
        } else {
            this.animate(frame, 16, 31, true);
        }
    }

    public Body getBluePlayerBody() {
        return bluePlayerBody;
    }

    public void setBluePlayerBody(Body bluePlayerBody) {
        this.bluePlayerBody = bluePlayerBody;
    }

    public boolean isShoesEnabled() {
        return isShoesEnabled;
    }

    /**
     * Does not restart the animation; the new range applies on the next status change or
     * standingEffect call.
     */
    public void setShoesEnabled(boolean isShoesEnabled) {
        this.isShoesEnabled = isShoesEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCurrentPlayerStatus() {
        return currentPlayerStatus;
    }

    public void setCurrentPlayerStatus(String currentPlayerStatus) {
        this.currentPlayerStatus = currentPlayerStatus;
    }

    public Sprite getMarker() {
        return marker;
    }

    public void setMarker(Sprite marker) {
        this.marker = marker;
    }
}
