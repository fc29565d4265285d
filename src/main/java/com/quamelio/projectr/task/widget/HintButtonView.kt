/*
 * Stacks a text line above a price line and shows only one of them: the price while the hint is
 * unused, the revealed text once it is used. The enabled state and transparency come from the
 * payable and used flags together.
 */
package com.quamelio.projectr.task.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A hint of the hints dialog: its price until it is bought, then what it revealed.
 */
class HintButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val textView = TextView(context).apply { gravity = Gravity.CENTER }
    private val priceView = TextView(context).apply { gravity = Gravity.CENTER }
    private var payable = false
    private var used = false

    init {
        orientation = VERTICAL
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(priceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Starts by showing the price, disabled and half transparent, since payable is still
        // false.
        setUsed(false)
    }

    fun setPrice(price: String?) {
        priceView.text = price
    }

    fun setText(text: String?) {
        textView.text = text
    }

    fun setPayable(payable: Boolean) {
        this.payable = payable
        updateEnabled()
    }

    fun setUsed(used: Boolean) {
        this.used = used
        textView.visibility = if (used) View.VISIBLE else View.GONE
        priceView.visibility = if (used) View.GONE else View.VISIBLE
        updateEnabled()
    }

    /**
     * Not payable and unused gives disabled at alpha 0.5; payable and unused gives enabled at 1;
     * used gives disabled at full opacity either way.
     */
    private fun updateEnabled() {
        isEnabled = payable && !used
        alpha = if (payable || used) 1f else 0.5f
    }
}
