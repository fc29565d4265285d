/*
 * Launches the app on Robolectric, lists the texts that are on screen, and saves a PNG of the
 * window. Its companion helpers are shared by the other tests. launch builds and settles the main
 * activity, settle drains the main looper, and shownTexts walks a view tree for its visible texts
 * in depth-first order.
 */
package com.quamelio.projectr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quamelio.projectr.menu.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start on Robolectric, its host here: App, then the launcher activity, as Android
 * starts them. Prints the texts on screen and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val activity = launch()
        println("Texts on screen:")
        shownTexts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        // createBitmap throws on a width or height of 0, so the decor view must already have been
        // laid out by launch.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the folder is created there first.
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }

    companion object {
        /** Starts the launcher activity and lets the main looper and the database work settle. */
        fun launch(): MainActivity {
            // setup takes the activity through create, start, resume and becoming visible before
            // settling.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            settle()
            return activity
        }

        fun settle() {
            // Twenty rounds of idling with 50 ms sleeps give background work about one second to
            // post its results back to the main looper, which the next idle then runs.
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        fun shownTexts(view: View): List<String> = when {
            // A view that is not shown hides its whole subtree, so nothing beneath it is
            // collected.
            !view.isShown -> emptyList()
            // Children are visited in index order, so texts come out in the order of the
            // hierarchy, depth first.
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
