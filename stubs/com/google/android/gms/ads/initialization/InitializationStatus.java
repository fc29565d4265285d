// Stand-in for Google Mobile Ads: the SDK's initialization status (carries nothing here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
