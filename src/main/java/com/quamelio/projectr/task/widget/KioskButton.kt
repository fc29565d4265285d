/*
 * Stacks a centered label and a progress spinner in one clickable frame, so the button can swap
 * its text for the spinner while it waits. setText changes the label, and showProgress and
 * showText choose which of the two children is seen. Callers may invoke them in any order and as
 * often as they like, since each call just sets both visibilities.
 */
package com.quamelio.projectr.task.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A button of the kiosk and the solved dialog: its text, or a progress circle while it waits.
 */
class KioskButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply { gravity = Gravity.CENTER }
    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    init {
        isClickable = true
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun showProgress() {
        // The label is made INVISIBLE rather than GONE so it is still measured, which keeps the
        // frame at its text height while the spinner shows.
        textView.visibility = View.INVISIBLE
        progress.visibility = View.VISIBLE
    }

    fun showText() {
        progress.visibility = View.GONE
        textView.visibility = View.VISIBLE
    }
}
