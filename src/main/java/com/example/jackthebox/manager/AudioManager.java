/*
 * Loads four music tracks and two sound effects from the sound/ asset folder into public fields.
 * Other code plays, pauses and resumes these fields directly; JackTheBox does so on back presses
 * and on pause and resume.
 */
package com.example.jackthebox.manager;

import com.example.jackthebox.JackTheBox;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class AudioManager {

	public Music bgMusic, MenuBgMusic, levelCompleteMusic, levelFailMusic;
	/**
	 * JackTheBox's onPause reads bgMusic, MenuBgMusic and levelCompleteMusic with no null check,
	 * so those must load whenever sound is on.
	 */
	public Sound doorSound, jumpSound;
	
	/* Constructor of AudioManager Class
	 * @params- object of JackTheBox Activity
	 */
	public AudioManager(JackTheBox jackTheBox) {
		/* Setting the base path of Music and Sound files */
		MusicFactory.setAssetBasePath("sound/");
		// These base paths are static on the factories, so they apply to every later factory call
		// and must be set before the loads below.
		SoundFactory.setAssetBasePath("sound/");
		// All six loads share one try, so a failure leaves that field and every later one null;
		// the exception is only printed and the constructor still returns.
		try {
			/* Initializing the Music and Sound Objects */
			bgMusic = MusicFactory.createMusicFromAsset(jackTheBox.getEngine().getMusicManager(), jackTheBox, "Background.ogg");
			MenuBgMusic = MusicFactory.createMusicFromAsset(jackTheBox.getEngine().getMusicManager(), jackTheBox, "level_selection.ogg");
			levelCompleteMusic = MusicFactory.createMusicFromAsset(jackTheBox.getEngine().getMusicManager(), jackTheBox, "level_complete.ogg");
			levelFailMusic = MusicFactory.createMusicFromAsset(jackTheBox.getEngine().getMusicManager(), jackTheBox, "level_fail.ogg");
			doorSound = SoundFactory.createSoundFromAsset(jackTheBox.getEngine().getSoundManager(), jackTheBox, "door.ogg");
			jumpSound = SoundFactory.createSoundFromAsset(jackTheBox.getEngine().getSoundManager(), jackTheBox, "jump.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
