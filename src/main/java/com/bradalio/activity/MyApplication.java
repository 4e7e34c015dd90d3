/*
 * Tracks which activity is in front and shows an app-open ad when the whole process returns to the
 * foreground. The activity callbacks record the started activity in a shared field, and a
 * process-level observer reads that field on each foreground start. An ad is shown only when that
 * activity is a BaseActivity and the purchase check returns false. onCreate sets the store,
 * logging, ads SDK and launch helper up first.
 */
package com.bradalio.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import app.billing.AppLaunchHelper;
import app.ui.AppDialogs;
import app.ui.BaseActivity;
import common.Logger;
import common.StoreLinks;

public final class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

   private DefaultLifecycleObserver lifecycleObserver;

   /**
    * Last started activity recorded by onActivityStarted; the foreground observer uses it as the
    * ad's host and skips the ad while it is null.
    */
   private Activity currentActivity;

   private AppLaunchHelper.AppOpenAdManager appOpenAdManager;

   @Override
   public void onActivityStarted(Activity activity) {
      // While the manager reports a fullscreen ad, started activities are not recorded, so the
      // field keeps pointing at the activity that was current before the ad.
      if (!appOpenAdManager.isShowingFullscreen())
         currentActivity = activity;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onActivityResumed(Activity activity) {

   }

   @Override
   public void onActivityStopped(Activity activity) {

   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

   }

   @Override
   public void onActivityDestroyed(Activity activity) {

   }

   @Override
   public void onActivityPaused(Activity activity) {

   }

   @Override
   public void onCreate() {
      super.onCreate();
      StoreLinks.setGooglePlay(this, true);
      Logger.instance.setEnabled(false);

      AppLaunchHelper.INSTANCE.initialize();

      // Registering here is what feeds currentActivity through onActivityStarted.
      this.registerActivityLifecycleCallbacks(this);

      MobileAds.initialize(this);

      // Shows the app-open ad when the process comes back to the foreground.
      lifecycleObserver = new DefaultLifecycleObserver() {
         @Override
         public void onStart(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
            Logger.instance.log("DefaultLifecycleObserver");
            Activity activity = currentActivity;
            if (activity != null) {
               // Non-BaseActivity screens and users for whom the purchase check is true get no ad.
               if (activity instanceof BaseActivity && !AppDialogs.isPurchased((BaseActivity) activity)) {
                  appOpenAdManager.showAppOpenAd(activity);
               }
            }
         }
      };
      // The process lifecycle fires onStart once when the app as a whole comes to the foreground,
      // not on each activity switch.
      ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
      appOpenAdManager = new AppLaunchHelper.AppOpenAdManager();
   }
}
