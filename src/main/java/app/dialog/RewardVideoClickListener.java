package app.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.rewardedads.RewardedAdLoader;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quamelio.projectr.task.widget.KioskButton;

import i.t;
import i.z.c.l;
import i.z.d.h_2;

/**
 * Loads a rewarded ad for the kiosk's video button and keeps the dialog open until an ad is
 * available.
 */
final class RewardVideoClickListener implements View.OnClickListener {
    final Activity activity;
    final KioskButton button;
    final AlertDialog dialog;
    final l onFailed;
    final l onRewardVideoLoaded;

    RewardVideoClickListener(KioskButton button, Resources resources, Activity activity, l onRewardVideoLoaded, AlertDialog dialog, l onFailed) {
        this.button = button;
        this.activity = activity;
        this.onRewardVideoLoaded = onRewardVideoLoaded;
        this.dialog = dialog;
        this.onFailed = onFailed;
    }

    @Override
    public final void onClick(View view) {
        // The first callback switches the button to progress. Both result callbacks restore its
        // text.
        RewardedAdLoader.INSTANCE.loadRewardedAd(this.activity, new i.z.c.a<t>() {
            @Override
            public t invoke() {
                RewardVideoClickListener.this.button.showProgress();
                return t.a;
            }
        }, new l<RewardedAd, t>() {
            @Override
            public t d(RewardedAd rewardedAd) {
                h_2.b(rewardedAd, "it");
                RewardVideoClickListener.this.button.showText();
                RewardVideoClickListener.this.onRewardVideoLoaded.d(rewardedAd);
                RewardVideoClickListener.this.dialog.dismiss();
                return t.a;
            }
        }, new l<Integer, t>() {
            @Override
            public t d(Integer errorCode) {
                int code = errorCode.intValue();
                RewardVideoClickListener.this.button.showText();
                RewardVideoClickListener.this.onFailed.d(Integer.valueOf(code));
                return t.a;
            }
        });
    }
}
