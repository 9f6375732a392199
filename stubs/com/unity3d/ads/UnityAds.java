// Stand-in for the Unity Ads SDK (com.unity3d.ads); not that library, only what this app calls.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    /**
     * Only two of the SDK's load error kinds exist here, so no fill, timeout or internal error is
     * ever reported.
     */
    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED,
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    private static String gameId;
    private static final Set<String> loadedPlacements = new HashSet<>();

    private UnityAds() {
    }

    /**
     * testMode and the context are ignored here, and initialization finishes at once with no
     * network call, unlike the SDK.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        if (gameId != null && !gameId.isEmpty()) {
            UnityAds.gameId = gameId;
        }
    }

    public static void initialize(Context context, String gameId) {
        initialize(context, gameId, false);
    }

    public static boolean isInitialized() {
        return gameId != null;
    }

    public static void load(String placementId) {
        load(placementId, null);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        // Initialization is judged when the result is delivered, so a load made just before
        // initialize in the same pass still succeeds.
        post(() -> {
            if (!isInitialized()) {
                if (listener != null) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
                }
            } else if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "Empty placement id");
                }
            } else {
                loadedPlacements.add(placementId);
                if (listener != null) listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        show(activity, placementId, null);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (placementId != null && loadedPlacements.remove(placementId)) {
            Log.i("AdStandIn", "Unity ad shown: " + placementId);
            // No ad plays here: start and COMPLETED arrive in one callback run and are never
            // SKIPPED, while the SDK shows the ad first.
            post(() -> {
                if (listener != null) {
                    listener.onUnityAdsShowStart(placementId);
                    listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                }
            });
        } else {
            boolean initialized = isInitialized();
            post(() -> {
                if (listener != null) {
                    listener.onUnityAdsShowFailure(placementId,
                            initialized ? UnityAdsShowError.NOT_READY : UnityAdsShowError.NOT_INITIALIZED,
                            "Placement " + placementId + " is not loaded");
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
    }
}
