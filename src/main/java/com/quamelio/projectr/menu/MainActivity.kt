package com.quamelio.projectr.menu

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.b
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.quamelio.projectr.R
import com.quamelio.projectr.application.App
import com.quamelio.projectr.base.BaseActivity
import com.quamelio.projectr.menu.viewmodel.MainViewModel
import com.quamelio.projectr.menu.viewmodel.MenuViewModelFactory
import com.quamelio.projectr.menu.widget.GameToolbar
import app.analytics.AppAnalytics
import app.ui.binding.ActivityMainBinding
import app.dialog.DialogFactory
import app.dialog.GoldRepository
import app.billing.BillingManager
import app.insets.InsetType
import app.shared.core.dialog.insets.addWindowInsetsPadding
import app.shared.core.dialog.insets.applyImmersiveMode
import app.shared.core.dialog.styleCreateConfetti
import app.data.prefs.AppPreferences
import dagger.android.AndroidInjection
import javax.inject.Inject
import tools.logging.logE
import tools.logging.logI

class MainActivity : BaseActivity() {
    private lateinit var viewModel: MainViewModel
    private lateinit var binding: ActivityMainBinding
    /**
     * Holds the kiosk dialog between calls to showKiosk.
     */
    private var dialog: b? = null

    @Inject lateinit var analytics: AppAnalytics
    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var adRequest: AdRequest
    @Inject lateinit var purchaseHelper: BillingManager
    @Inject lateinit var goldManager: GoldRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger must fill the @Inject fields before anything below reads them, so injection runs
        // ahead of super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        analytics.logEvent("MainActivity")

        // Paired with unregister in onDestroy; both run once per activity instance.
        preferences.register()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyImmersiveMode(this, true, false)
        binding.rootLayout.addWindowInsetsPadding(InsetType.Top, InsetType.Left, InsetType.Right)

        val factory = MenuViewModelFactory(application as App)
        viewModel = ViewModelProvider(this, factory)[MainViewModel::class.java]
        // The layout's binding variable with id 1 holds the view model
        binding.setVariable(1, viewModel)
        binding.toolbar.setVolumeOnClickListener { viewModel.toggleVolume() }
        binding.toolbar.setKioskOnClickListener { showKiosk() }
        binding.toolbar.setLogoClickListener {
            styleCreateConfetti(binding.confettiView)
            // One-time bonus: the flag is set before the 500 gold is granted, so later logo taps
            // only replay the confetti.
            if (!preferences.isFoundSomethingInteresting) {
                preferences.isFoundSomethingInteresting = true
                val acquired = 500
                goldManager.increaseGold(acquired)
                val text = getString(R.string.plus_coins, acquired)
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
            }
        }

        val navController = Navigation.findNavController(this, R.id.container)
        navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, _ ->
            viewModel.toolbarState = when (destination.id) {
                R.id.menuFragment -> GameToolbar.ToolbarState.MainMenu
                R.id.taskFragment -> GameToolbar.ToolbarState.Task
                R.id.tasksGridFragment -> GameToolbar.ToolbarState.Level
                else -> throw IllegalArgumentException("Unknown destination id ${ destination.id }")
            }
        })

        purchaseHelper.onBillingServiceDisconnected()

        // Zero means no install date was stored yet; the first launch records the current time,
        // and every onCreate then logs that same value.
        if (preferences.dateInstalled == 0L) {
            preferences.dateInstalled = System.currentTimeMillis()
        }
        analytics.logEventWithOriginContent(
            "user_info",
            "install_date",
            "${preferences.dateInstalled}"
        )

        MobileAds.initialize(this) {
            logI("MobileAds initialized")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.task, menu)
        return true
    }

    override fun onDestroy() {
        preferences.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.itemId) {
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    public override fun onResume() {
        super.onResume()
        logI("onResume. Is ad free: ${preferences.isAdFree}")
        // isAdFree is read on every resume, so a purchase made while paused hides the banner on
        // the next resume. The listener is set again before each load.
        if (!preferences.isAdFree) {
            binding.adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)

                    logI("Error loading ad $errorCode")
                    // A failed banner load still dismisses the intro.
                    viewModel.dismissIntro()
                }
            }
            binding.adView.loadAd(adRequest)
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    fun showKiosk() {
        logI("showKiosk")
        // Only one kiosk dialog is kept; an open one is dismissed before it is replaced.
        dialog?.dismiss()

        dialog = DialogFactory.showRewardDialog(
            this,
            purchaseHelper,
            ::showRewardedAd,
            ::showRewardedVideoError)
            .apply {
                show()
            }
    }

    private fun showRewardedAd(ad: RewardedAd) {
        // An ad that has not finished loading is not shown; the user only sees nothing happen
        // while the error is logged.
        if (ad.isLoaded) {
            ad.show(this, object : RewardedAdCallback() {
                override fun onRewardedAdOpened() {
                    logI("onRewardedAdOpened")
                }

                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    logI("onUserEarnedReward")
                    // The amount passed to the toast string must match the gold granted here.
                    goldManager.increaseGold(500)
                    Toast.makeText(
                        this@MainActivity, getString(
                            R.string.rewarded_video_earned, 500
                        ), Toast.LENGTH_LONG
                    ).show()
                }

                override fun onRewardedAdClosed() {
                    logI("onRewardedAdClosed")
                }

                override fun onRewardedAdFailedToShow(errorCode: Int) {
                    logE("onRewardedAdFailedToShow")
                }
            })
        } else {
            logE("Rewarded ad not loaded")
        }
    }

    private fun showRewardedVideoError(errorCode: Int) {
        logI("showRewardedVideoError")
        Toast.makeText(this, errorCode, Toast.LENGTH_SHORT).show()
    }
}
