/*
 * Drives the main screen through its toolbar, the kiosk dialog and in-app purchases. Purchases
 * come from BillingClient's test store, which is emptied before each test. Each step is followed
 * by settle so that gold, flags and views have been updated before they are read. The last test
 * checks that logging reaches the Crashlytics log tag.
 */
package com.quamelio.projectr

import android.view.View
import app.billing.Sku
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import com.quamelio.projectr.AppStart.Companion.settle
import com.quamelio.projectr.menu.MainActivity
import com.quamelio.projectr.task.widget.KioskButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Emptying the test store keeps purchases added by one test out of the next.
     */
    @Before
    fun emptyStore() = BillingClient.resetTestStore()

    @Test
    fun logoGivesItsBonusOnceAndVolumeTogglesTheSetting() {
        val activity = AppStart.launch()
        val logo = activity.findViewById<View>(R.id.toolbar_logo)
        // Ten taps pay the 500-coin bonus only once.
        repeat(10) { logo.performClick() }
        settle()
        assertEquals(500, component().preferences.gold)
        assertEquals("+500 coins", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.toolbar_button_volume).performClick()
        settle()
        assertFalse(component().preferences.isSoundState)
    }

    @Test
    fun rewardedVideoFromTheKioskGrantsGold() {
        val activity = AppStart.launch()
        activity.showKiosk()
        // The first kiosk item is the rewarded video, which grants 500 coins.
        ShadowDialog.getLatestDialog().findViewById<KioskButton>(R.id.kiosk_item_0).performClick()
        settle()
        assertEquals(500, component().preferences.gold)
        assertEquals("You earned 500 coins", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun purchasesAreHandledByKindAndAnUnpaidFlowGivesNothing() {
        // The controller is kept so that the activity can be paused and resumed later in this
        // test.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()
        val banner = activity.findViewById<AdView>(R.id.ad_view)
        // No ad server here: the failed banner load dismisses the intro, which hides the banner.
        assertEquals(View.GONE, banner.visibility)
        assertNotNull(banner.adListener)
        activity.showKiosk()
        ShadowDialog.getLatestDialog().findViewById<KioskButton>(R.id.kiosk_item_1).performClick()
        settle()
        // The second kiosk item starts a purchase flow, but no purchase is added to the store, so
        // gold stays at 0.
        assertEquals(0, component().preferences.gold)

        BillingClient.addTestPurchase(Sku.Points4000.INSTANCE.id)
        settle()
        assertEquals(4000, component().preferences.gold)
        // The coin pack adds 4000 gold and must also leave no purchase in the store, since it has
        // been consumed.
        assertTrue(BillingClient.newBuilder(activity).build().queryPurchases(BillingClient.SkuType.INAPP).purchasesList.isEmpty())

        BillingClient.addTestPurchase(Sku.DisableAd.INSTANCE.id)
        settle()
        assertTrue(component().preferences.isAdFree)
        // The listener is cleared by hand, so only a new load on resume could set it again;
        // staying null shows that the ad-free state skips the banner.
        banner.adListener = null
        controller.pause().resume()
        assertEquals(View.GONE, banner.visibility)
        assertNull(banner.adListener)

        BillingClient.addTestPurchase(Sku.FullVersion.INSTANCE.id)
        settle()
        assertTrue(component().preferences.isFullVersion)
        // The shown texts alternate title and progress, so chunked(2) pairs them. For example
        // "Level 1" and "0/16" become "1:0", and all three levels must be open.
        assertEquals(listOf("1:0", "2:0", "3:0"), AppStart.shownTexts(activity.findViewById(R.id.container)).chunked(2).map { "${it[0].removePrefix("Level ")}:${it[1].substringBefore('/')}" })
    }

    @Test
    fun timberLinesReachCrashLogging() {
        AppStart.launch()
        // A line logged on resume must appear under the Crashlytics tag, which shows that the log
        // calls are forwarded there.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").any { it.msg == "onResume. Is ad free: false" })
    }
}
