/*
 * Starts the app through AppStart.launch and checks the real DI component, the first navigation
 * destination, the visible toolbar logo, and the texts of the level list.
 */
package com.quamelio.projectr

import android.view.View
import app.di.DaggerAppComponent
import com.quamelio.projectr.AppStart.Companion.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startShowsMenuToolbarAndLevelListFromTheShippedDatabase() {
        val activity = AppStart.launch()

        assertTrue(component() is DaggerAppComponent)
        assertEquals(R.id.menuFragment, activity.currentDestination())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar_logo).visibility)
        assertTrue(activity.findViewById<View>(R.id.toolbar_logo).isShown)
        // Texts come depth first from the container: level one's title and its count of solved
        // tasks out of 16, then the unlock offer, then the two locked levels.
        assertEquals(listOf("Level 1", "0/16", "Unlock all levels", "Locked", "Locked"), shownTexts(activity.findViewById(R.id.container)))
    }
}
