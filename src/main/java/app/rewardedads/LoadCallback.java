/*
 * Load callback for one RewardedAd that turns the outcome into one of two Kotlin function calls.
 * onSuccess receives the same ad the callback was built with, and onError receives a string
 * resource id describing the failure. Every failure is logged with its raw code, and four known
 * AdRequest codes are mapped to messages.
 */
package app.rewardedads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quamelio.projectr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class LoadCallback extends RewardedAdLoadCallback {
  private final Function1<? super Integer, Unit> onError;
  private final Function1<? super RewardedAd, Unit> onSuccess;
  private final RewardedAd ad;

  LoadCallback(
    Function1<? super Integer, Unit> onError,
    Function1<? super RewardedAd, Unit> onSuccess,
    RewardedAd ad
  ) {
    this.onError = onError;
    this.onSuccess = onSuccess;
    this.ad = ad;
  }

  @Override
  public void onRewardedAdFailedToLoad(int errorCode) {
    Timber.e("Rewarded Ad failed to load with error code " + errorCode);
    // Unknown error codes are only logged
    switch (errorCode) {
      case AdRequest.ERROR_CODE_INTERNAL_ERROR:
        onError.invoke(R.string.rewarded_video_failed_internal_error);
        break;
      case AdRequest.ERROR_CODE_INVALID_REQUEST:
        onError.invoke(R.string.rewarded_video_failed_invalid_request);
        break;
      case AdRequest.ERROR_CODE_NETWORK_ERROR:
        onError.invoke(R.string.rewarded_video_failed_network_error);
        break;
      case AdRequest.ERROR_CODE_NO_FILL:
        onError.invoke(R.string.rewarded_video_failed_fill_error);
        break;
      default:
        break;
    }
  }

  @Override
  public void onRewardedAdLoaded() {
    Timber.d("Rewarded video loaded");
    // Passes the ad stored at construction, which must be the ad whose loadAd received this
    // callback.
    onSuccess.invoke(ad);
  }
}
