/*
 * Stand-in for the cocos2d for Android engine's sound engine: loading opens the raw resource (a
 * missing id throws), nothing is heard. It keeps which music plays or is paused, which effect played
 * last, and the two volumes.
 */
package org.cocos2d.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class SoundEngine {
	private static SoundEngine sharedEngine;

	private final Set<Integer> effects = new HashSet<Integer>();
	private int sound, lastEffect;
	private boolean soundPaused;
	private float soundVolume = 1.0f, effectsVolume = 1.0f;

	public static SoundEngine sharedEngine() {
		if (sharedEngine == null)
			sharedEngine = new SoundEngine();
		return sharedEngine;
	}

	public void preloadEffect(Context context, int id) {
		open(context, id);
		effects.add(id);
	}

	public void playEffect(Context context, int id) {
		if (!effects.contains(id))
			preloadEffect(context, id);
		lastEffect = id;
	}

	public void stopEffect(Context context, int id) {
		if (lastEffect == id)
			lastEffect = 0;
	}

	public void preloadSound(Context context, int id) {
		open(context, id);
	}

	/**
	 * loop is ignored here; the engine repeats the music when true.
	 */
	public void playSound(Context context, int id, boolean loop) {
		open(context, id);
		sound = id;
		soundPaused = false;
	}

	public void pauseSound() {
		soundPaused = true;
	}

	public void resumeSound() {
		soundPaused = false;
	}

	/**
	 * Only kept; the engine applies them to playback.
	 */
	public void setSoundVolume(float volume) {
		soundVolume = volume;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public void realesAllSounds() {
		effects.clear();
		sound = 0;
		lastEffect = 0;
	}

	/** The music playing, or 0 when none plays or it is paused. */
	public int getPlayingSound() {
		return soundPaused ? 0 : sound;
	}

	public int getLastEffect() {
		return lastEffect;
	}

	public float getEffectsVolume() {
		return effectsVolume;
	}

	private static void open(Context context, int id) {
		try (InputStream in = context.getResources().openRawResource(id)) {
			in.read();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
