/*
 * Holds the game's shared fixed values: the camera size, integer scene ids, and string tags for
 * game status, player kinds, level objects and gate, switch and lock states. It also holds three
 * mutable static fields that act as state shared by all code in the process.
 */
package com.example.jackthebox.common;

public class Constants {

	/**
	 * JackTheBox builds its Camera from this 1024 by 600 view, and a RatioResolutionPolicy fits it
	 * to the display.
	 */
	public static final int CAMERA_WIDTH = 1024;
	public static final int CAMERA_HEIGHT = 600;

	/**
	 * JackTheBox.onKeyDown parses the current scene's user data as an int and matches it against
	 * these ids, so each id must stay distinct; setScene has no case for LOADING_SCENE or
	 * PAUSE_SCENE and re-sets the current scene for them.
	 */
	public static final int LOADING_SCENE = 0;
	public static final int MENU_SCENE = 1;
	public static final int LEVEL_SELECT_SCENE = 2;
	public static final int GAME_SCENE = 3;
	public static final int GAME_OVER_SCENE = 4;
	public static final int PAUSE_SCENE = 5;

	public static final String PLAYING = "PLAYING";
	public static final String WON = "won";
	public static final String LOST = "lost";

	public static final String PLAYER = "PLAYER";
	public static final String BLUEPLAYER = "BLUEPLAYER";
	public static final String PURPLEPLAYER = "PURPLEPLAYER";
	public static final String PINKPLAYER = "PINKPLAYER";
	public static final String FORWARDWALKING = "FORWARDWALKING";
	public static final String BACKWARDWALKING = "BACKWARDWALKING";
	public static final String STANDING = "STANDING";

	public static final String HILL = "HILL";
	public static final String STAGE = "STAGE";
	public static final String WALL = "WALL";
	public static final String SLIDER = "SLIDER";
	public static final String BARREL = "BARREL";
	public static final String TRAMPOLINE = "TRAMPOLINE";
	public static final String BOX = "BOX";
	public static final String SIDEWALL = "SIDEWALL";

	public static final String SHOES = "SHOES";
	public static final String DESTINATIONTREE = "DESTINATIONTREE";
	public static final String STICK = "STICK";
	public static final String GATE = "GATE";
	public static final String SWITCH = "SWITCH";
	public static final String GATEOPEN = "GATEOPEN";
	public static final String GATECLOSED = "GATECLOSED";
	/**
	 * The stored values differ from the constant names, so any comparison sees "SWITCHON" and
	 * "SWITCHOFF".
	 */
	public static final String SWITCHPRESSED = "SWITCHON";
	public static final String SWITCHRELEASED = "SWITCHOFF";
	public static final String LOCK = "LOCK";
	public static final String LOCKED = "LOCKED";
	public static final String UNLOCK = "UNLOCK";

	public static String gameStatus = PLAYING;

	public static int currentLevelId = Constants.GAME_SCENE;
	/**
	 * JackTheBox checks this before pausing or resuming music in onKeyDown, onPause and onResume,
	 * and skips those calls when it is false.
	 */
	public static boolean isSoundOn = true;
}
