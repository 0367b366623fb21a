package com.example.jackthebox.manager;

import android.content.SharedPreferences;

import com.example.jackthebox.JackTheBox;

/**
 * Levels are numbered 1 to 24 and stored as "level_N_locked". The arrays have 25 slots so the
 * index equals the level id, and index 0 is unused.
 */
public class DataManager {

	private SharedPreferences gamePreferences = null;
	private SharedPreferences.Editor prefEditor;

	private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";

	public boolean[] isLevelLocked = new boolean[25];
	public boolean[] isStarAchieved = new boolean[25];
	
	/* Constructor of DataManager class
	 * @params JackTheBox- object of JackTheBox Activity
	 */
    public DataManager(JackTheBox jackTheBox) {
        // Mode 0 is MODE_PRIVATE. The preferences file belongs to this activity.
        gamePreferences = jackTheBox.getPreferences(0);
        prefEditor = gamePreferences.edit();

        /* checking for first run to set initial level and sound detail */
        if (isFirstRun()) {
        	setInitialLevelDetail();
			setFirstRun(false);
		}
    }
	
   private void setFirstRun(boolean isFirstRun) {
        prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
        prefEditor.commit();
    }

   private boolean isFirstRun() {
        return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
    }
	
   private void setInitialLevelDetail(){
		prefEditor.putBoolean("level_1_locked", false).commit();
		for(int i=2 ; i<=24; i++){
			prefEditor.putBoolean("level_"+i+"_locked", true).commit();
		}
		prefEditor.putBoolean("soundOn", true).commit();
	}
	
	/* This method returns array of boolean which showing particular is locked or not (true-> locked , false-> unlocked )*/
	public boolean[] getLevelLockData(){
		isLevelLocked[0]=false;
		for(int i=1 ; i<=24; i++){
			// The default is false, so a level with no stored key reads as unlocked.
			isLevelLocked[i] = gamePreferences.getBoolean("level_"+i+"_locked", false);
		}
		return isLevelLocked;
	}
	
	/*This method will set a particular level unlock based on the level id passed */
	public void setLevelLockedData(int levelId){
		// This writes false, which means the given level becomes unlocked.
		prefEditor.putBoolean("level_"+levelId+"_locked", false).commit();
	}	
	public boolean getSoundValue(){
		// The default is false, but the first run has already stored true by the time this is
		// read.
		return gamePreferences.getBoolean("soundOn", false);
	}
	/*This method will set the sound to on or off based on value*/
	public void setSoundValue(boolean isOn){
		prefEditor.putBoolean("soundOn", isOn).commit();
	}
}
