/*
 * Renders a card-shaped game toolbar whose balance, title and button slots each swap between child
 * views according to a MainMenu, Level or Task state. Callers pick the state with setState, which
 * shows the matching children, fades the card colour and recolours the texts. The other setters
 * fill in the balance, level or task number, the volume icon and the click handlers. Child views
 * are looked up lazily from the layout inflated in init, so any member that touches them needs the
 * view to be fully constructed.
 */
package com.quamelio.projectr.menu.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.insets.NoopKt
import app.insets.ViewExtensionsKt
import com.google.android.material.card.MaterialCardView
import com.quamelio.projectr.R
import timber.log.Timber

class GameToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Each state fixes which child every ViewAnimator shows and which background and text colours
     * the card uses.
     */
    enum class ToolbarState {
        MainMenu, Level, Task
    }

    /**
     * These lookups only resolve once init has inflated view_game_toolbar into this card; called
     * earlier they would find nothing.
     */
    private val balanceViewAnimator
            by lazy { findViewById<ViewAnimator>(R.id.toolbar_balance_view_animator) }
    private val balance
            by lazy { findViewById<View>(R.id.toolbar_balance) }
    private val balanceText
            by lazy { findViewById<TextView>(R.id.toolbar_balance_text) }
    private val balanceEmpty
            by lazy { findViewById<View>(R.id.toolbar_balance_empty) }

    private val titleViewAnimator
            by lazy { findViewById<ViewAnimator>(R.id.toolbar_title_view_animator) }
    private val logo
            by lazy { findViewById<View>(R.id.toolbar_logo) }
    private val titleLevel
            by lazy { findViewById<TextView>(R.id.toolbar_title_level) }
    private val titleTask
            by lazy { findViewById<TextView>(R.id.toolbar_title_task) }

    private val buttonViewAnimator
            by lazy { findViewById<ViewAnimator>(R.id.toolbar_button_view_animator) }
    private val buttonVolume
            by lazy { findViewById<AppCompatImageView>(R.id.toolbar_button_volume) }
    private val buttonKiosk
            by lazy { findViewById<View>(R.id.toolbar_button_kiosk) }

    /**
     * Resolved once in init so setState can compare and fade between them without rereading
     * resources.
     */
    private val firmYellowColor: Int
    private val bostonBlueColor: Int

    init {
        inflate(context, R.layout.view_game_toolbar, this)

        firmYellowColor = ContextCompat.getColor(context, R.color.firm_yellow)
        bostonBlueColor = ContextCompat.getColor(context, R.color.boston_blue)

        // Starting on firm yellow means a first setState to MainMenu or Level finds equal colours
        // and skips the fade.
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.firm_yellow))
        radius = resources.getDimension(R.dimen.game_toolbar_radius)
    }

    // Counts taps on the logo; the fifth tap triggers the listener
    private var _logoClickCount = 0
    /**
     * Holds the last fade so a newer call can cancel it; it is kept after the fade ends.
     */
    private var cardAnimator: ValueAnimator? = null
    private fun animateCardBackgroundColor(currentColor: Int, newColor: Int) {
        // A fade still running is dropped without ending on its colour, so the latest state wins.
        cardAnimator?.run { removeAllListeners(); cancel() }
        // This check comes after the cancel, so a request for the current colour still stops an
        // older fade mid-way.
        if (currentColor == newColor) return
        // ValueAnimator.ofArgb needs API 21; older devices jump straight to the new colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val anim = ValueAnimator.ofArgb(currentColor, newColor)
            cardAnimator = anim
            anim.duration = 300
            anim.addUpdateListener { valueAnimator ->
                setCardBackgroundColor(valueAnimator.animatedValue as Int)
            }
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    setCardBackgroundColor(newColor)
                }

                // The cancel at the top of this method removes listeners first, so this only runs
                // on cancels from elsewhere.
                override fun onAnimationCancel(animation: Animator?) {
                    setCardBackgroundColor(newColor)
                }
            })
            anim.start()
        } else {
            setCardBackgroundColor(newColor)
        }
    }

    /**
     * The current colour passed in is read from titleLevel alone; that works because all three
     * texts are always set together here.
     */
    private fun setTitleTextColor(currentColor: Int, newColor: Int) {
        if (currentColor == newColor) return
        titleLevel.setTextColor(newColor)
        titleTask.setTextColor(newColor)
        balanceText.setTextColor(newColor)
    }

    /**
     * For example, Task shows the balance, task title and kiosk button, and turns the card from
     * firm yellow to boston blue with white text; Level and MainMenu go back to yellow with black
     * text.
     */
    fun setState(state: ToolbarState) {
        var newTitleTextColor = Color.BLACK
        val newCardBackgroundColor = when (state) {
            ToolbarState.MainMenu -> {
                ViewExtensionsKt.displayChild(balanceViewAnimator, balanceEmpty)
                ViewExtensionsKt.displayChild(titleViewAnimator, logo)
                ViewExtensionsKt.displayChild(buttonViewAnimator, buttonVolume)
                firmYellowColor
            }
            ToolbarState.Level    -> {
                ViewExtensionsKt.displayChild(balanceViewAnimator, balanceEmpty)
                ViewExtensionsKt.displayChild(titleViewAnimator, titleLevel)
                ViewExtensionsKt.displayChild(buttonViewAnimator, buttonVolume)
                firmYellowColor
            }
            ToolbarState.Task     -> {
                ViewExtensionsKt.displayChild(balanceViewAnimator, balance)
                ViewExtensionsKt.displayChild(titleViewAnimator, titleTask)
                ViewExtensionsKt.displayChild(buttonViewAnimator, buttonKiosk)
                newTitleTextColor = Color.WHITE
                bostonBlueColor
            }
        }
        NoopKt.ignore(Unit)

        // The card's current colour is the start point, so after an interrupted fade the new fade
        // begins from the half-way colour shown, not from a preset one.
        animateCardBackgroundColor(cardBackgroundColor.defaultColor, newCardBackgroundColor)
        setTitleTextColor(titleLevel.textColors.defaultColor, newTitleTextColor)
    }

    fun setBalance(balance: Int) {
        balanceText.text = "$balance"
    }

    /**
     * With a null block the button keeps a listener that does nothing.
     */
    fun setKioskOnClickListener(block: (() -> Unit)?) {
        buttonKiosk.setOnClickListener { block?.invoke() }
    }

    fun setLevelNumber(levelNumber: Int) {
        titleLevel.text = resources.getString(R.string.level_number_formatted, levelNumber)
    }

    fun setLogoClickListener(l: () -> Unit) {
        logo.setOnClickListener {
            Timber.d("Logo clicked")
            // The count has no time limit and is not reset when a new listener is set: taps one to
            // four do nothing, the fifth calls l and sets the count back to zero, so the tenth tap
            // calls it again.
            if (++_logoClickCount == 5) {
                Timber.d("Logo clicked. Starting fun...")
                l.invoke()
                _logoClickCount = 0
            }
        }
    }

    fun setTaskNumber(taskNumber: Int) {
        titleTask.text = resources.getString(R.string.task_number_formatted, taskNumber)
    }

    fun setVolumeIcon(@DrawableRes iconResId: Int) {
        buttonVolume.setImageResource(iconResId)
    }

    fun setVolumeOnClickListener(block: (() -> Unit)?) {
        buttonVolume.setOnClickListener { block?.invoke() }
    }

}
