/*
 * Marks the level goal with an invisible rectangle child of the tree. Each frame it checks whether
 * blue, purple and pink players all overlap it while Constants.gameStatus reads PLAYING; if so it
 * sets the status to "won" and after 1.5 seconds shows a GameOverScene over the game scene.
 */
package com.example.jackthebox.objects;

import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.AudioManager;
import com.example.jackthebox.manager.DataManager;
import com.example.jackthebox.manager.TextureManager;
import com.example.jackthebox.scenes.GameOverScene;
import com.example.jackthebox.scenes.GameScene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DestinationTree extends Sprite {

    private DataManager dataManager;
    private TextureManager textureManager;
    private AudioManager audioManager;
    private JackTheBox jackTheBox;
    private GameScene gameScene;

    //creating a rectangle to check if collides
    private Rectangle destinationRectangle;

    //constructor

    public DestinationTree(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, PhysicsWorld physicsWorld, GameScene gameScene,
                           JackTheBox jackTheBox, DataManager dataManager, AudioManager audioManager, TextureManager textureManager) {

        super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy());
        this.dataManager = dataManager;
        this.textureManager = textureManager;
        this.audioManager = audioManager;
        this.jackTheBox = jackTheBox;
        this.gameScene = gameScene;

        // Goal zone in tree-local coordinates, moving with the tree; hidden, yet collidesWith
        // still tests its bounds.
        destinationRectangle = new Rectangle(100, 150, 200, 97);
        this.attachChild(destinationRectangle);
        destinationRectangle.setVisible(false);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // checking if all three collided with the rectangle or not
        if (gameScene.getBluePlayer().collidesWith(destinationRectangle) &&
                gameScene.getPurplePlayer().collidesWith(destinationRectangle) &&
                gameScene.getPinkPlayer().collidesWith(destinationRectangle) &&
                Constants.gameStatus.equalsIgnoreCase("PLAYING"))
        {
            // Set before the timer is registered so the check fails on later frames and only one
            // timer is ever added.
            Constants.gameStatus = "won";

            // The child scene has modal draw and update off and modal touch on, so the game keeps
            // drawing and updating beneath it while touches go to the overlay.
            registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    // level complete
                    gameScene.setChildScene(new GameOverScene(textureManager, jackTheBox, dataManager, audioManager), false, false, true);
                    // Removes every update handler on the tree, this timer included, so it cannot
                    // fire again.
                    clearUpdateHandlers();
                }
            }));
        }
        // The super call runs the registered handlers, so the timer counts down only because this
        // is reached.
        super.onManagedUpdate(pSecondsElapsed);
    }
}
