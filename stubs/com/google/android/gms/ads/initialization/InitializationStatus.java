// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * Lacks AdMob's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
