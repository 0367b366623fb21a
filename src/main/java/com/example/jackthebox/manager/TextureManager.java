/*
 * Holds every texture region and font the game's scenes draw, as public fields filled by five
 * loader methods, one per screen group: game, menu, level select, loading and game over. Each
 * loader first points the AndEngine bitmap factory at its own asset folder, then calls Utility
 * helpers with an atlas width and height, a tile grid for sheets, and an asset path. Loaders do
 * not depend on each other, and a field stays null until the loader that assigns it has run.
 */
package com.example.jackthebox.manager;

import android.graphics.Color;

import com.example.jackthebox.JackTheBox;
import com.example.jackthebox.common.Utility;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {

    /**
     * Game object handed to every Utility load call; set once by the constructor.
     */
    private JackTheBox jackTheBox;

    //////// GAME RESOURCES //////////

    // Menu Background
    public TextureRegion menuBgRegion;
    public TextureRegion playTextureRegion;

    // Level Select Background
    public TextureRegion levelSelectBgRegion;

    // Loading Background,
    public TextureRegion loadingBgRegion;
    public TextureRegion loadingBgTextureRegion;

    // MENU BUTTONS
    public TextureRegion backTextureRegion;
    public TextureRegion homeTextureRegion;
    public TextureRegion nextTextureRegion;
    public TextureRegion pauseTextureRegion;
    public TextureRegion restartTextureRegion;
    public TextureRegion resumeTextureRegion;
    public TextureRegion selectLevelTextureRegion;
    /**
     * Two tiles side by side, from the 2 by 1 grid loaded in loadMenuTexture.
     */
    public TiledTextureRegion soundTextureRegion;
    /**
     * Ten regions, all filled by the loop in loadMenuTexture, in frame order.
     */
    public TextureRegion[] gameTitleAnimation;

    public TextureRegion levelIconTextureRegion;
    /**
     * Filled by loadLevelSelectTexture; gameSceneFonts1 comes from loadGameTexture instead.
     */
    public Font levelSelectFonts;

    // Game Complete Everything
    public TextureRegion levelCompleteTextureRegion;
    public TextureRegion levelFailedTextureRegion;
    public TextureRegion gameCompleteTextureRegion;

    // Game Background
    public TextureRegion gameBgRegion;
    public TextureRegion mOnScreenControlBaseTextureRegion;
    public TextureRegion mOnScreenControlKnobTextureRegion;
    public TextureRegion jumpButton;

    // Game Characters
    public TiledTextureRegion bluePlayerTextureRegion;
    /**
     * The pink sheet is cut into 10 columns by 7 rows, 70 tiles, while blue and purple use 8 by 8,
     * 64 tiles; BluePlayer's animations index tiles 0 to 63 of its grid.
     */
    public TiledTextureRegion pinkPlayerTextureRegion;
    public TiledTextureRegion purplePlayerTextureRegion;

    // Game Objects And Walls
    public TextureRegion hillTextureRegion;
    public TextureRegion destinationTreeTextureRegion;
    public TextureRegion stageTextureRegion;
    public TextureRegion stickSmallTextureRegion;
    public TextureRegion markerTextureRegion;
    public TiledTextureRegion gateTextureRegion;
    public TiledTextureRegion shoesTextureRegion;
    public TextureRegion sunTextureRegion;
    public TextureRegion cloudsTextureRegion;
    public TextureRegion boxTextureRegion;
    public TextureRegion sliderTextureRegion;
    public TiledTextureRegion trampolineTextureRegion;
    public TiledTextureRegion lockTextureRegion;
    public TextureRegion barrelTextureRegion;
    public TiledTextureRegion switchTextureRegion;

    // Font
    public Font gameSceneFonts1;

    // Instructions
    public TiledTextureRegion playerInstruction;
    public TiledTextureRegion lockInstruction;
    public TiledTextureRegion switchInstruction;
    public TiledTextureRegion shoesInstruction;

    //constructor for initializing
    public TextureManager(JackTheBox jackTheBox) {
        // Stores the game object only; nothing is loaded here, so every region field is still null
        // after construction.
        this.jackTheBox = jackTheBox;
    }

    //loading game texture
    public void loadGameTexture() {

        // The factory's asset base path is one static setting shared by all loaders, so each load
        // method sets its own folder before loading; the paths below name only the part inside
        // game/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");

        //loading game background
        gameBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png", jackTheBox);

        //loading the movement controller,jump button
        mOnScreenControlBaseTextureRegion = Utility.loadTexture(256, 256, "Buttons/button-disabled.png", jackTheBox);
        // Every atlas width and height in this class is a power of two, which AndEngine's bitmap
        // atlases require.
        mOnScreenControlKnobTextureRegion = Utility.loadTexture(256, 256, "Buttons/button-activated.png", jackTheBox);
        jumpButton = Utility.loadTexture(256, 256, "Buttons/jumpBtn.png", jackTheBox);

        //loading the characters
        bluePlayerTextureRegion = Utility.loadTiledTexture(1024, 1024, 8, 8, "Players/blue.png", jackTheBox);
        pinkPlayerTextureRegion = Utility.loadTiledTexture(1024, 1024, 10, 7, "Players/pink.png", jackTheBox);
        purplePlayerTextureRegion = Utility.loadTiledTexture(1024, 1024, 8, 8, "Players/purple.png", jackTheBox);

        //loading the game objects
        hillTextureRegion = Utility.loadTexture(512, 512, "hill.png", jackTheBox);
        destinationTreeTextureRegion = Utility.loadTexture(256, 512, "destinationTree.png", jackTheBox);
        barrelTextureRegion = Utility.loadTexture(128, 128, "drum.png", jackTheBox);

        //loading the walls
        stageTextureRegion = Utility.loadTexture(512, 128, "stage.png", jackTheBox);
        stickSmallTextureRegion = Utility.loadTexture(256, 32, "stickSmall.png", jackTheBox);
        boxTextureRegion = Utility.loadTexture(512, 128, "box.png", jackTheBox);
        markerTextureRegion = Utility.loadTexture(64, 64, "marker.png", jackTheBox);

        //loading items
        shoesTextureRegion = Utility.loadTiledTexture(1024, 256, 8, 2, "shoes.png", jackTheBox);
        // Gate sheet: 10 columns by 1 row, ten frames laid out horizontally.
        gateTextureRegion = Utility.loadTiledTexture(1024, 512, 10, 1, "gate.png", jackTheBox);
        // 5 by 4 grid, 20 tiles.
        lockTextureRegion = Utility.loadTiledTexture(512, 512, 5, 4, "lock.png", jackTheBox);

        //loading the sun
        sunTextureRegion = Utility.loadTexture(256, 256, "sun.png", jackTheBox);

        //loading the clouds
        cloudsTextureRegion = Utility.loadTexture(1024, 512, "clouds.png", jackTheBox);
        sliderTextureRegion = Utility.loadTexture(256, 32, "roller.png", jackTheBox);
        trampolineTextureRegion = Utility.loadTiledTexture(1024, 256, 8, 2, "trampoline.png", jackTheBox);
        // Two tiles, 2 columns by 1 row.
        switchTextureRegion = Utility.loadTiledTexture(128, 64, 2, 1, "switch.png", jackTheBox);

        //loading instruction
        playerInstruction = Utility.loadTiledTexture(1024, 1024, 4, 4, "instructions/player instruction.png", jackTheBox);
        // Instruction sheets use different grids: this one 5 by 6, 30 tiles; the player and switch
        // sheets 4 by 4, 16; shoes 4 by 5, 20.
        lockInstruction = Utility.loadTiledTexture(1024, 1024, 5, 6, "instructions/lockinstruction.png", jackTheBox);
        shoesInstruction = Utility.loadTiledTexture(1024, 1024, 4, 5, "instructions/shoes instruction.png", jackTheBox);
        switchInstruction = Utility.loadTiledTexture(1024, 1024, 4, 4, "instructions/switch instruction.png", jackTheBox);

        //loading fonts
        gameSceneFonts1 = Utility.loadFont(30, Color.rgb(139, 69, 19), jackTheBox);
    }

    //loading menu texture
    public void loadMenuTexture() {
        // Switches the shared base path to menu/, so this loader can run after loadGameTexture
        // without its paths landing under game/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");

        menuBgRegion = Utility.loadTexture(1024, 1024, "bg/menu_bg.png", jackTheBox);
        playTextureRegion = Utility.loadTexture(256, 128, "play.png", jackTheBox);
        backTextureRegion = Utility.loadTexture(128, 128, "back.png", jackTheBox);
        homeTextureRegion = Utility.loadTexture(128, 128, "home.png", jackTheBox);
        nextTextureRegion = Utility.loadTexture(128, 128, "next.png", jackTheBox);
        pauseTextureRegion = Utility.loadTexture(128, 128, "Pause.png", jackTheBox);
        restartTextureRegion = Utility.loadTexture(128, 128, "restart.png", jackTheBox);
        resumeTextureRegion = Utility.loadTexture(128, 128, "resume.png", jackTheBox);
        soundTextureRegion = Utility.loadTiledTexture(256, 128, 2, 1, "sound.png", jackTheBox);

        // The array length must match the loop bound; i runs 1 to 10 and is stored at index i - 1.
        gameTitleAnimation = new TextureRegion[10];
        for (int i = 1; i <= 10; ++i) {
            // The number is appended without padding: i = 1 gives title/name_0001.png at index 0,
            // i = 10 gives title/name_00010.png at index 9.
            gameTitleAnimation[i - 1] = Utility.loadTexture(1024, 512, "title/name_000" + i + ".png", jackTheBox);
        }
    }

    //loading level texture
    public void loadLevelSelectTexture() {
        // selectLevelTextureRegion is assigned here under levelselect/, not in loadMenuTexture
        // with the other buttons.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselect/");

        levelSelectBgRegion = Utility.loadTexture(1024, 1024, "bg/level_selection_bg.png", jackTheBox);
        selectLevelTextureRegion = Utility.loadTexture(1024, 128, "select_level.png", jackTheBox);
        levelIconTextureRegion = Utility.loadTexture(128, 128, "level_icon.png", jackTheBox);

        levelSelectFonts = Utility.loadFont(35, Color.BLACK, jackTheBox);
    }

    //loading the loading texture
    public void loadLoadingTexture() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
        loadingBgRegion = Utility.loadTexture(1024, 1024, "bg/loadingbg.png", jackTheBox);
    }

    //loading game over texture
    public void loadGameOverTexture() {
        // Base path for the three result banners; calling this again loads them anew and replaces
        // the fields.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");

        levelCompleteTextureRegion = Utility.loadTexture(512, 128, "level_complete.png", jackTheBox);
        levelFailedTextureRegion = Utility.loadTexture(512, 64, "level_failed.png", jackTheBox);
        gameCompleteTextureRegion = Utility.loadTexture(1024, 128, "Game_complete.png", jackTheBox);
    }
}
