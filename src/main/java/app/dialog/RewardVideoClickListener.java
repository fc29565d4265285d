/*
 * Loads a rewarded ad when the kiosk's video button is tapped and drives the button's state
 * through the three callbacks RewardedAdLoader takes: one shows a progress indicator, one receives
 * a loaded ad and one handles failure. Both outcomes switch the button back to its text. Only
 * success closes the kiosk dialog, so after a failure the player stays in the kiosk and can try
 * again.
 */
package app.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.rewardedads.RewardedAdLoader;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quamelio.projectr.task.widget.KioskButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RewardVideoClickListener implements View.OnClickListener {
    final Activity activity;
    final KioskButton button;
    final AlertDialog dialog;
    final Function1 onFailed;
    final Function1 onRewardVideoLoaded;

    RewardVideoClickListener(KioskButton button, Resources resources, Activity activity, Function1 onRewardVideoLoaded, AlertDialog dialog, Function1 onFailed) {
        this.button = button;
        this.activity = activity;
        this.onRewardVideoLoaded = onRewardVideoLoaded;
        this.dialog = dialog;
        this.onFailed = onFailed;
    }

    @Override
    public final void onClick(View view) {
        RewardedAdLoader.INSTANCE.loadRewardedAd(this.activity, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RewardVideoClickListener.this.button.showProgress();
                return Unit.INSTANCE;
            }
        }, new Function1<RewardedAd, Unit>() {
            @Override
            public Unit invoke(RewardedAd rewardedAd) {
                Intrinsics.checkNotNullParameter(rewardedAd, "it");
                RewardVideoClickListener.this.button.showText();
                RewardVideoClickListener.this.onRewardVideoLoaded.invoke(rewardedAd);
                // Dismissed after handing the ad over, so the kiosk is still open while the caller
                // receives the ad.
                RewardVideoClickListener.this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        }, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer messageRes) {
                RewardVideoClickListener.this.button.showText();
                // The Integer from the loader goes to onFailed unchanged.
                RewardVideoClickListener.this.onFailed.invoke(messageRes);
                return Unit.INSTANCE;
            }
        });
    }
}
