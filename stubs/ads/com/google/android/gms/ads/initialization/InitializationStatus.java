/*
 * Stand-in for the Google Mobile Ads SDK, which is not served: only the members the app calls.
 * No ad is ever loaded, so every tap runs its action at once.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
