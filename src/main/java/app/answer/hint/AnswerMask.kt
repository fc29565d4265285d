/*
 * Hides parts of an answer string behind bullet characters, choosing which positions by the
 * answer's length, and formats a hint string resource that contains that length.
 */
package app.answer.hint

import android.content.res.Resources
import com.quamelio.projectr.R

class AnswerMask(val answer: String) {

    fun maskAnswer(): String {
        val length = answer.length
        if (length < 2) return answer

        if (length < 3) return answer.replaceRange(0, 1, "\u2022").toString()

        if (length == 3) return answer.replaceRange(1, 2, "\u2022").toString()

        // Lengths of four and up keep even indices, so "river" becomes "r•v•r" and "stones"
        // becomes "s•o•e•".
        var result = answer

        // masks every odd position
        (0 until length)
            .filter { it != 0 && it % 2 != 0 }
            .forEach { result = result.replaceRange(it, it + 1, "\u2022").toString() }
        return result
    }

    fun getHintText(resources: Resources): String {
        return resources.getString(R.string.hint_1_formatted, answer.length)
    }

    companion object
}
