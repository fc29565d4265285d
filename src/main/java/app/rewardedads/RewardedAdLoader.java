/*
 * Stateless singleton that starts loading a rewarded ad. It signals onStart synchronously and
 * creates a new RewardedAd for the unit id held in string resources. The asynchronous outcome goes
 * through LoadCallback to onSuccess or onError.
 */
package app.rewardedads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quamelio.projectr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardedAdLoader {
  public static final RewardedAdLoader INSTANCE = new RewardedAdLoader();

  private RewardedAdLoader() {}

  public final void loadRewardedAd(
    Context context,
    Function0<Unit> onStart,
    Function1<? super RewardedAd, Unit> onSuccess,
    Function1<? super Integer, Unit> onError
  ) {
    onStart.invoke();
    RewardedAd ad = new RewardedAd(
      context,
      context.getString(R.string.rewarded_ad_id)
    );
    // A new ad and callback are made on every call, so concurrent loads do not share state.
    ad.loadAd(new AdRequest.Builder().build(), new LoadCallback(onError, onSuccess, ad));
  }
}
