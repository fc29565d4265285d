/*
 * Loads the correct and wrong effects into a SoundPool when constructed, and plays one on request
 * if the stored sound setting is on at that moment.
 */
package app.utils.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.data.prefs.AppPreferences
import app.utils.sound.effects.CorrectSoundEffect
import app.utils.sound.effects.SoundEffect
import app.utils.sound.effects.WrongSoundEffect

/**
 * Plays the game's sound effects, only while the stored sound setting is on.
 */
class AdManager(context: Context, private val preferences: AppPreferences) {

    private val soundPool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
        .build()

    private val soundIds = listOf(CorrectSoundEffect, WrongSoundEffect)
        .associateWith { soundPool.load(context, it.soundRes, 1) }

    fun playSound(effect: SoundEffect) {
        if (!preferences.isSoundState) return
        // Plays at full volume on both channels, priority 1, no loop, normal rate.
        soundPool.play(soundIds.getValue(effect), 1f, 1f, 1, 0, 1f)
    }
}
