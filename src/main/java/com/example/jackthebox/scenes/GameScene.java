/*
 * Builds and runs one playable level. The constructor sets the background, creates a Box2D world
 * with invisible boundary walls, loads the level's objects from XML through LevelManager, then
 * adds the on-screen buttons and the analog stick, and finally starts the music. Level objects go
 * into two shared lists, spriteList and animatedSpriteList. isTouchingWithObject checks a player
 * against both lists, and that check decides whether the player may walk or jump. Each frame,
 * onManagedUpdate watches for a player falling past the bottom edge at y 600 and opens the
 * game-over scene. onAreaTouched drives the back, reload, pause and jump buttons.
 */
package com.example.jackthebox.scenes;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.common.Constants;
import com.example.jackthebox.manager.AudioManager;
import com.example.jackthebox.manager.BodyManager;
import com.example.jackthebox.manager.DataManager;
import com.example.jackthebox.manager.LevelManager;
import com.example.jackthebox.manager.TextureManager;
import com.example.jackthebox.objects.Barrel;
import com.example.jackthebox.objects.BluePlayer;
import com.example.jackthebox.objects.Box;
import com.example.jackthebox.objects.Clouds;
import com.example.jackthebox.objects.DestinationTree;
import com.example.jackthebox.objects.Gate;
import com.example.jackthebox.objects.Hill;
import com.example.jackthebox.objects.Instruction;
import com.example.jackthebox.objects.Lock;
import com.example.jackthebox.objects.PinkPlayer;
import com.example.jackthebox.objects.PurplePlayer;
import com.example.jackthebox.objects.Shoes;
import com.example.jackthebox.objects.Slider;
import com.example.jackthebox.objects.Stage;
import com.example.jackthebox.objects.Stick;
import com.example.jackthebox.objects.Sun;
import com.example.jackthebox.objects.Switch;
import com.example.jackthebox.objects.Trampoline;
import com.example.jackthebox.parsing.Child;
import com.example.jackthebox.physics.MaxStepPhysicsWorld;
import com.example.jackthebox.physics.PhysicsListener;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * The scene is its own area-touch listener, so every area registered here is routed to
 * onAreaTouched below.
 */
public class GameScene extends Scene implements Scene.IOnAreaTouchListener {

	/**
	 * Used to switch scenes and to queue work on the engine's update thread.
	 */
	private JackTheBox jackTheBox;
	private Shape roof;
	private Shape right;
	private Shape left;
	/* Manager Objects */
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	private BodyManager bodyManager;
	private LevelManager levelManager;
	
	/* Physics World object */ 
	private MaxStepPhysicsWorld physicsWorld;
	private ArrayList<Shape> shapeList;/* for storing the ground*/
	private ArrayList<Child> objectList;/*for storing the list of objects loaded from xml*/
	/**
	 * Every entry here counts as something a player can stand on when isTouchingWithObject decides
	 * whether walking or jumping is allowed.
	 */
	private ArrayList<Shape> spriteList;/*for storing the available Sprite objects */
	/**
	 * Also checked by isTouchingWithObject, which skips the player being tested so it never
	 * matches itself.
	 */
	private ArrayList<AnimatedSprite> animatedSpriteList;/* for storing the available animated sprite objects*/
	private Sprite jumpButton;
	/**
	 * These tags are stored as sprite user data and compared case-insensitively in onAreaTouched.
	 */
	private static final String PAUSE = "PAUSE";
	private static final String BACK = "back";
	private static final String RELOAD = "reload";
	private static final String JUMP = "JUMP";
	private Camera mCamera;
	
	/* Character Objects */
	private BluePlayer bluePlayer;
	private PurplePlayer purplePlayer;
	private PinkPlayer pinkPlayer;
	
	/* Special Object */
	private Gate tempGate; /*it is used to initiate the gate thing which has to be changed when switch is hit*/
	
	/**
	 * The call order matters: createWorld must run before loadLevelData, because every physical
	 * object is given physicsWorld and bodyManager, and the buttons are added after the level so
	 * the final sort can place them.
	 */
	public GameScene(TextureManager tm,JackTheBox jackTheBox,DataManager dataManager,AudioManager audioManager,Camera mCamera){
		// Tags the scene with the game-scene constant so it can be told apart from other scenes by
		// its user data.
		setUserData(Constants.GAME_SCENE);
		/*changing the gameSceneBgTexture region*/
		setBackground(new SpriteBackground(new Sprite(0, 0, tm.gameBgRegion.deepCopy()){

			// Turns on GL dithering just before the background sprite's first draw, then lets the
			// normal initialisation run.
			@Override
			protected void onInitDraw(GL10 pGL) 
			{
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		this.audioManager = audioManager;
		this.jackTheBox =jackTheBox;
		textureManager = tm;
		this.dataManager =dataManager;
		this.mCamera =mCamera;
		
		// Resetting the status to PLAYING arms the one-time loss check in onManagedUpdate for this
		// attempt.
		Constants.gameStatus = "PLAYING";
		shapeList = new ArrayList<Shape>();
		objectList = new ArrayList<Child>();
		spriteList = new ArrayList<Shape>();
		animatedSpriteList = new ArrayList<AnimatedSprite>();
		createWorld(jackTheBox,audioManager);
		loadLevelData();
		createGameSceneButtons();
		// Reorders children by z index, so the buttons at z index 150 are drawn above the level
		// objects.
		sortChildren();
		this.setOnAreaTouchListener(this);
		this.setTouchAreaBindingEnabled(true);
		// The music is rewound to the start on every scene creation, including a reload, and then
		// loops.
		if(Constants.isSoundOn){
			audioManager.bgMusic.seekTo(0);
			audioManager.bgMusic.play();
			audioManager.bgMusic.setLooping(true);
		}
	}

	/**
	 * Sets up the body manager, the physics world with its contact listener, and the invisible
	 * bounding rectangles, then registers the world so it steps with the scene.
	 */
	private void createWorld(JackTheBox jackTheBox,AudioManager audioManager) {
		// physics object contains all the bodies under physics World, it takes update from PhysicsWorld
		bodyManager = new BodyManager(jackTheBox);
		// 60 times 1/60f   movement per second
		physicsWorld = new MaxStepPhysicsWorld(60, new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		// for contactListener
		PhysicsListener listener = new PhysicsListener(jackTheBox,this,physicsWorld,audioManager,textureManager);
		physicsWorld.setContactListener(listener);
		
		//ground object
		Shape ground = new Rectangle(0, 599.9f, 1024, 0.1f);
		shapeList.add(ground);
		
		Shape roof = new Rectangle(0, 0, 1024, 0.1f);
		left =  new Rectangle(0, 0, 0.1f, 600);
		// Starting at x 1022 with width 2, the right wall ends exactly at the 1024 screen edge.
		right = new Rectangle(1022, 0, 2f, 600);
		
		shapeList.add(left);
		shapeList.add(right);
		// left, right, roof are used to create the bounding bodies
		
		ground.setVisible(false);
		roof.setVisible(false);
		left.setVisible(false);
		right.setVisible(false);
		
		// PhysicsFactory takes density, elasticity and friction in that order, so the walls have
		// density 0.1, no bounce and friction 0.5.
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.1f, 0f, 0.5f);
		Body sidewall = PhysicsFactory.createBoxBody(physicsWorld,left, BodyDef.BodyType.StaticBody, FIXTURE_DEF); 
		// All three wall bodies carry the same "SIDEWALL" string as body user data.
		sidewall.setUserData("SIDEWALL");
		Body sidewall2 = PhysicsFactory.createBoxBody(physicsWorld,right, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		sidewall2.setUserData("SIDEWALL");
		Body sidewall3 = PhysicsFactory.createBoxBody(physicsWorld,roof, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		sidewall3.setUserData("SIDEWALL");
		
		attachChild(ground);
		attachChild(roof);
		attachChild(left);
		attachChild(right);
		this.setOnAreaTouchListener(this);
		this.setTouchAreaBindingEnabled(true);
		// Registering the world as an update handler is what steps the physics each time the scene
		// updates; without it no body would move.
		registerUpdateHandler(physicsWorld);
	}

	private void createGameSceneButtons() {
		
		Sprite back = new Sprite(0, 0, textureManager.backTextureRegion.deepCopy());
		back.setUserData(BACK);
		back.setZIndex(150);
		registerTouchArea(back);
		attachChild(back);
		
		// Right-aligns the reload button: x equals 1024 minus its width.
		Sprite reload = new Sprite(1024-textureManager.restartTextureRegion.getWidth(), 0, textureManager.restartTextureRegion.deepCopy());
		reload.setUserData(RELOAD);
		reload.setZIndex(150);
		registerTouchArea(reload);
		attachChild(reload);
		
		// Places pause to the left of reload with a 10 pixel gap. For example, with both images 64
		// wide, x = 1024 - 64 - 64 - 10 = 886.
		Sprite pause = new Sprite(1024-textureManager.restartTextureRegion.getWidth()-textureManager.pauseTextureRegion.getWidth()-10, 0, textureManager.pauseTextureRegion.deepCopy());
		pause.setUserData(PAUSE);
		pause.setZIndex(150);
		registerTouchArea(pause);
		attachChild(pause);
		
		// Shows the current level number near the top centre of the 1024 wide screen.
		final Text levelNoText = new Text(462,2,textureManager.gameSceneFonts1, "Level "+Constants.currentLevelId);
		attachChild(levelNoText);

		addAnalogControl();
		
		// Bottom-right corner. The y position is 600 minus 0.9 times the height, so with a height
		// of 100 the sprite starts at y 510 and the 0.85 scale around its centre keeps it inside
		// the screen.
		jumpButton = new Sprite(1024-textureManager.jumpButton.getWidth(),
				600-(textureManager.jumpButton.getHeight()*0.9f), textureManager.jumpButton.deepCopy());
		jumpButton.setUserData(JUMP);
		jumpButton.setScale(0.85f);
		registerTouchArea(jumpButton);
		attachChild(jumpButton);
	}
	
	/**
	 * Creates the analog stick in the bottom-left corner, with its y set to 600 minus the base
	 * height, and feeds its horizontal value to playerMovementByAnalogControl. The 0.06 argument
	 * is the number of seconds between control updates.
	 */
	public void addAnalogControl() {
		final AnalogOnScreenControl analogOnScreenControl = new AnalogOnScreenControl(0, 600
				- this.textureManager.mOnScreenControlBaseTextureRegion.getHeight(), this.mCamera,
				this.textureManager.mOnScreenControlBaseTextureRegion.deepCopy(), this.textureManager.mOnScreenControlKnobTextureRegion.deepCopy(),
				0.06f, 200, new AnalogOnScreenControl.IAnalogOnScreenControlListener() {

					@Override
					public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {}

					@Override
					public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
						// Only the X axis is used; jumping is handled by the jump button, so
						// pValueY is ignored.
						playerMovementByAnalogControl(pValueX);
					}
				});
		analogOnScreenControl.getControlBase().setScale(0.85f);
		// The standard alpha blend together with 0.5 alpha draws the stick base half transparent.
		analogOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		analogOnScreenControl.getControlBase().setAlpha(0.5f);
		// Base and knob share the same scale centre, local point (0, 150), so they shrink toward
		// the same point and stay lined up.
		analogOnScreenControl.getControlBase().setScaleCenter(0, 150);
		analogOnScreenControl.getControlKnob().setScaleCenter(0, 150);
		// Re-centres the knob after the scale changes so it starts in the middle of the shrunken
		// base.
		analogOnScreenControl.refreshControlKnobPosition();
		// Attaching the stick as a child scene puts it above the game scene for drawing and touch.
		setChildScene(analogOnScreenControl);
		analogOnScreenControl.setTouchAreaBindingEnabled(true);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The screen is 600 high, so a y above 600 means a player has dropped off the bottom. The
		// check reads all three players, so each level's data must define all of them.
		if(bluePlayer.getY()>600 || pinkPlayer.getY()>600 || purplePlayer.getY()>600){
			// The status guard makes the game-over scene open only once. Later frames find the
			// status "lost" and skip this block.
			if(Constants.gameStatus.equalsIgnoreCase("PLAYING")){
				Constants.gameStatus = "lost";
				if(Constants.isSoundOn && audioManager!= null){
					audioManager.bgMusic.pause();
				}
				// The flags are modal draw false, modal update false and modal touch true. The
				// level keeps drawing and simulating behind the overlay, but touches stop at the
				// overlay.
				setChildScene(new GameOverScene(textureManager,jackTheBox,dataManager,audioManager),false,false,true);
			}
		}
		// The base update runs after the loss check, so physics and children still advance on the
		// frame the loss is detected.
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	/*
	  motion of the panel and character
	 */
	private void playerMovementByAnalogControl(float pValueX) {
		if (pValueX > 0.4f) {
			if (purplePlayer.isSelected() && isTouchingWithObject(purplePlayer)) {
				purplePlayer.getPurplePlayerBody()
						.setLinearVelocity(4.0f, purplePlayer.getPurplePlayerBody().getLinearVelocity().y);
				purplePlayer.forwardWalking();
			} else if (pinkPlayer.isSelected() && isTouchingWithObject(pinkPlayer)) {
			    pinkPlayer.getPinkPlayerBody()
						.setLinearVelocity(4.0f, pinkPlayer.getPinkPlayerBody().getLinearVelocity().y);
				pinkPlayer.forwardWalking();
			}else if(bluePlayer.isSelected() && isTouchingWithObject(bluePlayer)) {
				bluePlayer.getBluePlayerBody().setLinearVelocity(4.0f,bluePlayer.getBluePlayerBody().getLinearVelocity().y);
				bluePlayer.forwardWalking();
			}
		} else if (pValueX < -0.4f) {
			if (purplePlayer.isSelected() && isTouchingWithObject(purplePlayer)) {
				purplePlayer.getPurplePlayerBody()
						.setLinearVelocity(-4.0f, purplePlayer.getPurplePlayerBody().getLinearVelocity().y);
				purplePlayer.reverseWalking();
			} else if (pinkPlayer.isSelected() && isTouchingWithObject(pinkPlayer)) {
				pinkPlayer.getPinkPlayerBody()
						.setLinearVelocity(-4.0f, pinkPlayer.getPinkPlayerBody().getLinearVelocity().y);
				pinkPlayer.reverseWalking();
			}else if (bluePlayer.isSelected() && isTouchingWithObject(bluePlayer)) {
				bluePlayer.getBluePlayerBody().setLinearVelocity(-4.0f, bluePlayer.getBluePlayerBody().getLinearVelocity().y);
				bluePlayer.reverseWalking();
			}
		} else {
			if(purplePlayer.isSelected()){				
				purplePlayer.standing();
			}
			if(pinkPlayer.isSelected()){
				pinkPlayer.standing();
			}
			if(bluePlayer.isSelected()){
				bluePlayer.standing();
			}
		}
		
	}

	/**
	 * Adds the sun, clouds and instruction first, then builds the level objects from level<id>.xml
	 * in two passes so that the players are attached after everything else. Unknown type strings
	 * are ignored.
	 */
	private void loadLevelData() {
		// adding the Sun and Cloud object
		createSun(50, 20, 100, 100, 0);
		createClouds(0, -200, 100, 100, 0);
		addInstructions();
		// loading the level Xml data from LevelManager
		// loads the objects into memory
		levelManager = new LevelManager(jackTheBox);
		// The level file name is built from the current level id, so level 6 loads "level6.xml".
		objectList =levelManager.loadLevel("level"+Constants.currentLevelId+".xml");

		// create the objects with it's position, rotation, width and height
		for (int i = 0; i < objectList.size(); i++) {
			String type = objectList.get(i).getType();
			float x = objectList.get(i).getX();
			float y = objectList.get(i).getY();
			float rotation = objectList.get(i).getRotation();
			float width = objectList.get(i).getWidth();
			float height = objectList.get(i).getHeight();
			// Type matching ignores case. Gate, lock and switch objects are created in file order,
			// so a switch or lock receives whichever gate was created most recently before it in
			// the XML.
			if (type.equalsIgnoreCase("STICK")) {
				createStick(x, y, width, height, rotation);
			} else if (type.equalsIgnoreCase("DESTINATIONTREE")) {
				createDestinationTree(x, y, width, height, rotation);
			} else if (type.equalsIgnoreCase("HILL")) {
				createHill(x, y, width, height, rotation);
			} else if (type.equalsIgnoreCase("BARREL")) {
				createBarrel(x, y, width, height, rotation);
			} else if (type.equalsIgnoreCase("STAGE")) {
				createStage(x, y, width, height, rotation);
			} else if (type.equalsIgnoreCase("SHOES")) {
				createShoes(x, y, width, height, rotation);
			} else if (type.equalsIgnoreCase("SLIDER")) {
				// Each slider's horizontal range is fixed per level, and levels not listed here
				// create no slider. For example, in level 10 with width 100, minX is 110 and maxX
				// is 413 + 100 = 513.
				if (Constants.currentLevelId == 6)
					createSlider(x, y, width, height, rotation, 314, 602 + width);
				else if (Constants.currentLevelId == 10)
					createSlider(x, y, width, height, rotation, 110, 413 + width);
				else if (Constants.currentLevelId == 15)
					createSlider(x, y, width, height, rotation, 258, 470 + width);
				else if (Constants.currentLevelId == 19)
					createSlider(x, y, width, height, rotation, 0, 600 + width);
				else if (Constants.currentLevelId == 20)
					createSlider(x, y, width, height, rotation, 40, 512 + width);
				else if (Constants.currentLevelId == 21)
					createSlider(x, y, width, height, rotation, 26, 634 + width);
				else if (Constants.currentLevelId == 22)
					createSlider(x, y, width, height, rotation, 178, 578 + width);
				else if (Constants.currentLevelId == 24)
					createSlider(x, y, width, height, rotation, 36, 578 + width);
			} else if (type.equalsIgnoreCase("BOX")) {
				createBox(x, y, width, height, rotation);
			} else if (type.equalsIgnoreCase("TRAMPOLINE")) {
				createTrampoline(x, y, width, height, rotation);
			} else if(type.equalsIgnoreCase("GATE")){
				createGate(x, y, width, height, rotation);
			} else if(type.equalsIgnoreCase("LOCK")){
				createLock(x, y, width, height, rotation);
			} else if(type.equalsIgnoreCase("SWITCH")){
				createSwitch(x, y, width, height, rotation);
			}
		}
			
			// so that the player object will be created in last
		for (int i = 0; i < objectList.size(); i++) {
			String type = objectList.get(i).getType();
			float x = objectList.get(i).getX();
			float y = objectList.get(i).getY();
			float rotation = objectList.get(i).getRotation();
			float width = objectList.get(i).getWidth();
			float height = objectList.get(i).getHeight();

			if (type.equalsIgnoreCase("BLUEPLAYER")) {
				System.out.println("blue player created");
				createBluePlayer(x, y, width, height, rotation);
			} else if(type.equalsIgnoreCase("PINKPLAYER")){
				System.out.println("pink player created");
			    createPinkPlayer(x, y, width, height, rotation);
			} else if(type.equalsIgnoreCase("PURPLEPLAYER")){					
				System.out.println("purple player created");
				createPurplePlayer(x, y, width, height, rotation);
			}
		}
			// Sorts again now that the level objects and players are attached, so their z indices
			// take effect.
			sortChildren();
	}
	
	/* Displaying Instruction accorting to the level.
	 * 
	 */
	public void addInstructions(){
		if(Constants.currentLevelId==1){
			Instruction instruction = new Instruction(200, 60,textureManager.playerInstruction,this);
			long []frameDuration = new long[13];
			for(int i=0;i<13;i++)
				frameDuration[i]=200;
			instruction.animate(frameDuration,0,12,false);
			attachChild(instruction);
		} 
		if(Constants.currentLevelId==2){
			Instruction instruction = new Instruction(50, 50,textureManager.switchInstruction,this);
			long []frameDuration = new long[15];
			for(int i=0;i<15;i++)
				frameDuration[i]=200;
			instruction.animate(frameDuration,0,14,false);
			attachChild(instruction);
		}
		if(Constants.currentLevelId==3){
			Instruction instruction = new Instruction(450, 0,textureManager.shoesInstruction,this);
			long []frameDuration = new long[17];
			for(int i=0;i<17;i++)
				frameDuration[i]=200;
			instruction.animate(frameDuration,0,16,false);
			attachChild(instruction);
		}
		
		if(Constants.currentLevelId==8){
			Instruction instruction = new Instruction(200, 0,textureManager.lockInstruction,this);
			long []frameDuration = new long[26];
			for(int i=0;i<26;i++)
				frameDuration[i]=200;
			// Only the level 8 instruction is registered as a touch area, so it alone can receive
			// touches.
			registerTouchArea(instruction);
			instruction.animate(frameDuration,0,25,false);
			attachChild(instruction);
		}
	}

	/**
	 * The width, height and rotation from the XML are not used; the sprite takes its size from the
	 * texture tile. The same holds for the other two player factories.
	 */
	private void createBluePlayer(float x, float y, float width,
			float height, float rotation) {
		// Creating BluePlayer object
		bluePlayer = new BluePlayer(x, y, textureManager.bluePlayerTextureRegion.getTileWidth(), textureManager.bluePlayerTextureRegion.getTileHeight(),textureManager.bluePlayerTextureRegion, 
				physicsWorld,bodyManager,this,textureManager);
		// Each player is a touch area and is listed in animatedSpriteList, so the other players
		// count as ground for it in isTouchingWithObject.
		registerTouchArea(bluePlayer);
		animatedSpriteList.add(bluePlayer);
		attachChild(bluePlayer);
	}
	
	private void createPinkPlayer(float x, float y, float width,
			float height, float rotation) {
		// Creating PinkPlayer object
		pinkPlayer = new PinkPlayer(x, y, textureManager.pinkPlayerTextureRegion.getTileWidth(), textureManager.pinkPlayerTextureRegion.getTileHeight(),textureManager.pinkPlayerTextureRegion, 
				physicsWorld,bodyManager,textureManager,this);
		registerTouchArea(pinkPlayer);
		animatedSpriteList.add(pinkPlayer);
		attachChild(pinkPlayer);
	}
	
	private void createPurplePlayer(float x, float y, float width,
			float height, float rotation) {
		// Creating PurplePlayer object
		purplePlayer = new PurplePlayer(x, y, textureManager.purplePlayerTextureRegion.getTileWidth(), textureManager.purplePlayerTextureRegion.getTileHeight(),textureManager.purplePlayerTextureRegion, 
				physicsWorld,bodyManager,textureManager,this);
		registerTouchArea(purplePlayer);
		animatedSpriteList.add(purplePlayer);
		attachChild(purplePlayer);
	}
	
	// creating the Hill
	private void createHill(float x, float y, float width, float height,
			float rotation) {
		Hill hill = new Hill(x, y, width, height,
				textureManager.hillTextureRegion, physicsWorld, bodyManager,this);
		attachChild(hill);
		// A hill counts as standable through the rectangle it exposes, not through the hill sprite
		// itself.
		spriteList.add(hill.getRect());
	}

	/**
	 * Sun and clouds take their size from the texture and have no physics parameters. They are not
	 * added to either list, so players cannot stand on them.
	 */
	private void createSun(float x, float y, float width, float height,
			float rotation) {
		Sun sun = new Sun(x, y, textureManager.sunTextureRegion.getWidth(),
				textureManager.sunTextureRegion.getHeight(),
				textureManager.sunTextureRegion);
		attachChild(sun);
	}

	private void createClouds(float x, float y, float width, float height,
			float rotation) {
		Clouds clouds = new Clouds(x, y,
				textureManager.cloudsTextureRegion.getWidth(),
				textureManager.cloudsTextureRegion.getHeight(),
				textureManager.cloudsTextureRegion);
		attachChild(clouds);
	}

	private void createDestinationTree(float x, float y, float width,
			float height, float rotation) {
		// Gets the managers and the activity in addition to the physics world, unlike the other
		// level objects. Its size comes from the texture, and it is not added to either standable
		// list.
		DestinationTree destinationTree = new DestinationTree(x,
				y,textureManager.destinationTreeTextureRegion.getWidth(),
				textureManager.destinationTreeTextureRegion.getHeight(),
				textureManager.destinationTreeTextureRegion, physicsWorld,this,jackTheBox,dataManager,audioManager,textureManager);
		attachChild(destinationTree);
	}

	private void createStick(float x, float y, float width, float height, float rotation) {

			Stick stick = new Stick(x, y, width, height, rotation,
					textureManager.stickSmallTextureRegion, physicsWorld,this);
			attachChild(stick);
			// Sticks rotated by 90 are left out of spriteList, so a player touching one of them is
			// not allowed to walk or jump.
			if (rotation != 90)
				spriteList.add(stick);
		}

	private void createSwitch(float x, float y, float width, float height,
			float rotation) {
		
		// Gets both standable lists and tempGate, which is the last gate created so far, or null
		// if no gate came before it in the level file.
		Switch switchoff = new Switch(x, y, width, height,
				textureManager.switchTextureRegion,spriteList,animatedSpriteList, physicsWorld,tempGate,audioManager);
		attachChild(switchoff);
		animatedSpriteList.add(switchoff);
	}

	private void createShoes(float x, float y, float width, float height,float rotation) {
		// Size comes from the texture tile. Shoes are registered as a touch area but are not added
		// to either list, so players cannot stand on them.
		Shoes shoes = new Shoes(x, y, textureManager.shoesTextureRegion.getTileWidth(),textureManager.shoesTextureRegion.getTileHeight(),
				textureManager.shoesTextureRegion,this);
		registerTouchArea(shoes);
		attachChild(shoes);
	}

	private void createLock(float x, float y, float width, float height,
			float rotation) {
		// Like a switch, a lock is wired to whichever gate tempGate holds at this point in the
		// loading loop.
		Lock lock = new Lock(x, y, textureManager.lockTextureRegion.getTileWidth(), textureManager.lockTextureRegion.getTileHeight(),
				textureManager.lockTextureRegion, physicsWorld,tempGate,audioManager);
		attachChild(lock);
		
	}

	private void createGate(float x, float y, float width,float height,float rotation) {
		// Overwrites tempGate each time, so with several gates only the latest one is handed to
		// later switches and locks.
		tempGate = new Gate(x, y, width, height,rotation,
				textureManager.gateTextureRegion, physicsWorld, bodyManager);
		
		attachChild(tempGate);
		// Only gates with rotation 90 are added to animatedSpriteList and count as standable.
		if(rotation == 90){
			animatedSpriteList.add(tempGate);
		}
	}

	private void createSlider(float x, float y, float width, float height, float rotation, float minX, float maxX){
		// The slider takes its size from the texture and its movement range from minX and maxX. It
		// is added to spriteList, so players can stand on it.
		Slider slider = new Slider(x,y,textureManager.sliderTextureRegion.getWidth(),
				textureManager.sliderTextureRegion.getHeight(),
				textureManager.sliderTextureRegion,physicsWorld,minX,maxX);
		spriteList.add(slider);
		attachChild(slider);
	}
	
	private void createBox(float x, float y, float width, float height,
			float rotation) {
		// Boxes, barrels and stages are all added to spriteList, so a player resting on one may
		// walk and jump.
		Box box = new Box(x, y, width, height, textureManager.boxTextureRegion, physicsWorld);
		attachChild(box);
		spriteList.add(box);
	}

	private void createBarrel(float x, float y, float width, float height,
			float rotation) {
		Barrel barrel = new Barrel(x,y,textureManager.barrelTextureRegion.getWidth(),
				textureManager.barrelTextureRegion.getHeight(),
				textureManager.barrelTextureRegion,physicsWorld, bodyManager);
		attachChild(barrel);
		spriteList.add(barrel);
	}

	private void createStage(float x, float y, float width, float height,
			float rotation) {
		Stage stage = new Stage(x, y,
				textureManager.stageTextureRegion.getWidth(),
				textureManager.stageTextureRegion.getHeight(),
				textureManager.stageTextureRegion, physicsWorld, bodyManager);
		attachChild(stage);
		spriteList.add(stage);
	}

	private void createTrampoline(float x, float y, float width,
			float height, float rotation) {
		// Trampolines go into animatedSpriteList, so they count as standable like the players.
		Trampoline trampoline = new Trampoline(x, y, textureManager.trampolineTextureRegion.getTileWidth(),textureManager.trampolineTextureRegion.getTileHeight(),
			textureManager.trampolineTextureRegion, physicsWorld,this);
		attachChild(trampoline);
		animatedSpriteList.add(trampoline);
	}

	// for touch screen related events
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent,ITouchArea touchArea, float touchAreaLocalX, float touchAreaLocalY) {
		if (touchEvent.isActionDown()) {
			if (touchArea instanceof Sprite) {
				Sprite touchSprite = (Sprite) touchArea;
				if (touchSprite.getUserData().toString().equalsIgnoreCase(JUMP)) {
					System.out.println("jump Pressed");
					jumpTheCharacter();
					return true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(BACK)){
					touchSprite.setScale(1.1f);
					return true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(RELOAD)){
					touchSprite.setScale(1.1f);
					return true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(PAUSE)){
					touchSprite.setScale(1.1f);
					return true;
				}
			} 
		}else if(touchEvent.isActionMove()){
			if (touchArea instanceof Sprite) {
				Sprite touchSprite = (Sprite) touchArea;
				if(touchSprite.getUserData().toString().equalsIgnoreCase(BACK)){
					touchSprite.setScale(1f);
					return true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(RELOAD)){
					touchSprite.setScale(1f);
					return true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(PAUSE)){
					touchSprite.setScale(1f);
					return true;
				}
			}
		} else if (touchEvent.isActionUp()) {
			if (touchArea instanceof Sprite) {
				Sprite touchSprite = (Sprite) touchArea;
				if(touchSprite.getUserData().toString().equalsIgnoreCase(BACK)){
					touchSprite.setScale(1f);
					// The scene is cleared before the switch so that music stops and this scene's
					// entities are released.
					clearScene();
					jackTheBox.setScene(Constants.LEVEL_SELECT_SCENE);
					return true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(RELOAD)){
					touchSprite.setScale(1f);
					clearScene();
					jackTheBox.setScene(Constants.GAME_SCENE);
					return true;
				}else if(touchSprite.getUserData().toString().equalsIgnoreCase(PAUSE)){
					// The flags are modal draw false, modal update true and modal touch true. The
					// level is still drawn but its updates stop, which freezes physics while
					// paused.
					setChildScene(new PauseScene(textureManager,jackTheBox,audioManager,this),false,true,true);
					touchSprite.setScale(1f);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Unlike walking, every selected player that is touching something jumps, and each one plays
	 * the jump sound. The y velocity is set to -15 with shoes or -10 without; negative is upward.
	 * The x velocity is kept unchanged.
	 */
	private void jumpTheCharacter() {
		if(pinkPlayer.isSelected() && isTouchingWithObject(pinkPlayer)){
			if(pinkPlayer.isShoesEnabled())
				pinkPlayer.getPinkPlayerBody().setLinearVelocity(pinkPlayer.getPinkPlayerBody().getLinearVelocity().x, -15);
			else
				pinkPlayer.getPinkPlayerBody().setLinearVelocity(pinkPlayer.getPinkPlayerBody().getLinearVelocity().x, -10);			
			if(Constants.isSoundOn && audioManager!=null)
				audioManager.jumpSound.play();
		}
		
		if(purplePlayer.isSelected() && isTouchingWithObject(purplePlayer)){
			if(purplePlayer.isShoesEnabled())
				purplePlayer.getPurplePlayerBody().setLinearVelocity(purplePlayer.getPurplePlayerBody().getLinearVelocity().x, -15);
			else
				purplePlayer.getPurplePlayerBody().setLinearVelocity(purplePlayer.getPurplePlayerBody().getLinearVelocity().x, -10);
			if(Constants.isSoundOn && audioManager!=null)
				audioManager.jumpSound.play();
		}
		
		if(bluePlayer.isSelected() && isTouchingWithObject(bluePlayer)){
			if(bluePlayer.isShoesEnabled())
				bluePlayer.getBluePlayerBody().setLinearVelocity(bluePlayer.getBluePlayerBody().getLinearVelocity().x, -15);
			else
				bluePlayer.getBluePlayerBody().setLinearVelocity(bluePlayer.getBluePlayerBody().getLinearVelocity().x, -10);
			if(Constants.isSoundOn && audioManager!=null)
				audioManager.jumpSound.play();
		}
	}

	/**
	 * Uses the engine's shape collision test, first against the standable sprites and then against
	 * the other animated sprites. The ground and walls in shapeList are not checked. It returns
	 * false when nothing overlaps.
	 */
	private boolean isTouchingWithObject(AnimatedSprite animatedSprite){
		for(int i=0;i<spriteList.size();i++){
			if(animatedSprite.collidesWith(spriteList.get(i)))
				return true;
		}
		for(int i=0;i<animatedSpriteList.size();i++){
			// Skipping the sprite itself is required, because a sprite always collides with itself
			// and the check would otherwise always be true.
			if(animatedSpriteList.get(i)==animatedSprite){
				continue;
			}else if(animatedSprite.collidesWith(animatedSpriteList.get(i))){
				return true;
			}
		}
		return false;
	}
	
	public void clearScene(){
		// The music is paused at once on the calling thread. The entity teardown below is queued
		// instead.
		if(audioManager!=null && Constants.isSoundOn)
			audioManager.bgMusic.pause();
		
		// Teardown runs on the engine's update thread, so children and handlers are not removed
		// while that thread is still updating or drawing them.
		jackTheBox.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				// unloading the scene
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
				detachChildren();
				clearChildScene();
			}
			
		});
	}

	/**
	 * These accessors expose the player instances created by loadLevelData. A player stays null if
	 * the level data does not define it.
	 */
	public BluePlayer getBluePlayer() {
		return bluePlayer;
	}

	public void setBluePlayer(BluePlayer bluePlayer) {
		this.bluePlayer = bluePlayer;
	}

	public PurplePlayer getPurplePlayer() {
		return purplePlayer;
	}

	public void setPurplePlayer(PurplePlayer purplePlayer) {
		this.purplePlayer = purplePlayer;
	}

	public PinkPlayer getPinkPlayer() {
		return pinkPlayer;
	}

	public void setPinkPlayer(PinkPlayer pinkPlayer) {
		this.pinkPlayer = pinkPlayer;
	}
	
}
