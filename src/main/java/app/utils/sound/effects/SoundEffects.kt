/*
 * Each effect object carries the raw resource id of its audio clip.
 */
package app.utils.sound.effects

import androidx.annotation.RawRes
import com.quamelio.projectr.R

sealed class SoundEffect(@RawRes val soundRes: Int)

object CorrectSoundEffect : SoundEffect(R.raw.sound_correct)

object WrongSoundEffect : SoundEffect(R.raw.sound_wrong)
