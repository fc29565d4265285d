/*
 * Hosts the menu screen: it builds the layout binding, wires toolbar clicks and navigation changes
 * into MenuViewModel, and grants gold through GoldRepository. The toolbar state follows the
 * navigation destination, and each of the three known screens maps to one toolbar mode. The reward
 * flow shares the single dialog field: showKiosk opens a reward dialog whose callbacks lead to
 * showRewardedAd or showRewardedVideoError, and an earned reward adds 500 gold. Preferences are
 * registered in onCreate and unregistered in onDestroy, and the banner ad is reloaded on every
 * resume unless the user is ad free.
 */
package com.quamelio.projectr.menu

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.quamelio.projectr.BR
import com.quamelio.projectr.R
import com.quamelio.projectr.application.App
import com.quamelio.projectr.base.BaseActivity
import com.quamelio.projectr.menu.viewmodel.MenuViewModel
import com.quamelio.projectr.menu.viewmodel.MenuViewModelFactory
import com.quamelio.projectr.menu.widget.GameToolbar
import app.analytics.AppAnalytics
import app.ui.binding.ActivityMainBinding
import app.dialog.DialogFactory
import app.dialog.GoldRepository
import app.billing.BillingManager
import app.insets.InsetType
import app.insets.WindowInsetsKt
import app.dialog.ConfettiKt
import app.data.prefs.AppPreferences
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class MainActivity : BaseActivity() {
    private lateinit var viewModel: MenuViewModel
    private lateinit var binding: ActivityMainBinding
    /**
     * Holds the currently open reward dialog, or null; showKiosk replaces it and onDestroy
     * dismisses it.
     */
    private var dialog: AlertDialog? = null

    @Inject lateinit var analytics: AppAnalytics
    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var adRequest: AdRequest
    @Inject lateinit var purchaseHelper: BillingManager
    @Inject lateinit var goldManager: GoldRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields below are set before
        // anything in this method uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        analytics.logEvent("MainActivity")

        preferences.register()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsKt.setSystemUiVisibility(this, true, false)
        WindowInsetsKt.addWindowInsetsPadding(binding.rootLayout, InsetType.Top, InsetType.Left, InsetType.Right)

        val factory = MenuViewModelFactory(application as App)
        // ViewModelProvider keeps the same MenuViewModel instance for this activity across
        // configuration changes, so the factory only matters the first time.
        viewModel = ViewModelProvider(this, factory)[MenuViewModel::class.java]
        // The layout's binding variable with id 1 holds the view model
        binding.setVariable(BR.viewModel, viewModel)
        binding.toolbar.setVolumeOnClickListener { viewModel.toggleVolume() }
        binding.toolbar.setKioskOnClickListener { showKiosk() }
        binding.toolbar.setLogoClickListener {
            // Confetti plays on every logo tap, but the flag makes the 500-gold bonus one-time: it
            // is set before gold is granted, so later taps only show confetti.
            ConfettiKt.createFun(binding.confettiView)
            if (!preferences.isFoundSomethingInteresting) {
                preferences.isFoundSomethingInteresting = true
                val acquired = 500
                goldManager.increaseGold(acquired)
                val text = getString(R.string.plus_coins, acquired)
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
            }
        }

        val navController = Navigation.findNavController(this, R.id.container)
        // Maps each destination to a toolbar state; any destination other than these three ids
        // throws IllegalArgumentException from inside the listener.
        navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, _ ->
            viewModel.setToolbarState(when (destination.id) {
                R.id.menuFragment -> GameToolbar.ToolbarState.MainMenu
                R.id.taskFragment -> GameToolbar.ToolbarState.Task
                R.id.tasksGridFragment -> GameToolbar.ToolbarState.Level
                else -> throw IllegalArgumentException("Unknown destination id ${ destination.id }")
            })
        })

        purchaseHelper.onBillingServiceDisconnected()

        // Zero means no install time has been stored yet, so only the first launch records the
        // current time; later launches keep and log that first value.
        if (preferences.dateInstalled == 0L) {
            preferences.dateInstalled = System.currentTimeMillis()
        }
        analytics.logEventWithOriginContent(
            "user_info",
            "install_date",
            "${preferences.dateInstalled}"
        )

        // Completion of initialization is only logged; nothing in this method waits for it.
        MobileAds.initialize(this) {
            Timber.i("MobileAds initialized")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.task, menu)
        // Returning true makes the inflated menu appear.
        return true
    }

    override fun onDestroy() {
        dialog?.dismiss()
        preferences.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.itemId) {
            // The settings item is consumed with no further action; every other item goes to the
            // default handling.
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    public override fun onResume() {
        super.onResume()
        Timber.i("onResume. Is ad free: ${preferences.isAdFree}")
        // The listener and load request are repeated on every resume; a failed load dismisses the
        // intro through the view model.
        if (!preferences.isAdFree) {
            binding.adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)

                    Timber.i("Error loading ad $errorCode")
                    viewModel.dismissIntro()
                }
            }
            binding.adView.loadAd(adRequest)
        } else {
            // Ad-free users have the banner removed from the layout entirely, so it takes no
            // space.
            binding.adView.visibility = View.GONE
        }
    }

    fun showKiosk() {
        Timber.i("showKiosk")
        // The previous dialog is dismissed before the field is overwritten, so it is not left open
        // without a reference.
        dialog?.dismiss()

        dialog = DialogFactory.instance.showRewardDialog(
            this,
            purchaseHelper,
            ::showRewardedAd,
            ::showRewardedVideoError)
            .apply {
                show()
            }
    }

    /**
     * Called by the reward dialog; an ad that is not loaded is only logged, and nothing is shown.
     */
    private fun showRewardedAd(ad: RewardedAd) {
        if (ad.isLoaded) {
            ad.show(this, object : RewardedAdCallback() {
                override fun onRewardedAdOpened() {
                    Timber.i("onRewardedAdOpened")
                }

                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    Timber.i("onUserEarnedReward")
                    // Gold is granted only when the reward is earned, not when the ad opens or
                    // closes; the toast reports the same 500.
                    goldManager.increaseGold(500)
                    Toast.makeText(
                        this@MainActivity, getString(
                            R.string.rewarded_video_earned, 500
                        ), Toast.LENGTH_LONG
                    ).show()
                }

                override fun onRewardedAdClosed() {
                    Timber.i("onRewardedAdClosed")
                }

                override fun onRewardedAdFailedToShow(errorCode: Int) {
                    Timber.e("onRewardedAdFailedToShow")
                }
            })
        } else {
            Timber.e("Rewarded ad not loaded")
        }
    }

    /**
     * Receives a string resource id from the dialog and shows it as a short toast.
     */
    private fun showRewardedVideoError(messageRes: Int) {
        Timber.i("showRewardedVideoError")
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
    }
}
