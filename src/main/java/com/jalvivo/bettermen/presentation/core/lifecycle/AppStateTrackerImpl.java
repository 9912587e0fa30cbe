/*
 * Keeps a persisted flag in AppPreferences that records whether the app went to the background.
 * Construction and onActivityReady clear the flag, an ON_STOP lifecycle event sets it, and
 * isActivityAlive reports it. ON_START only logs and leaves the flag as it is.
 */
package com.jalvivo.bettermen.presentation.core.lifecycle;

import app.activity.ActivityAwareScreen;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.log.LogFacade;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppStateTrackerImpl implements ActivityAwareScreen {
   private final AppPreferences preferences;

   public AppStateTrackerImpl(AppPreferences preference) {
      Intrinsics.checkNotNullParameter(preference, "preference");
      this.preferences = preference;
      preference.setWentToBackgroundOnMainScreen(false);
   }

   @Override
   public void onActivityReady() {
      this.preferences.setWentToBackgroundOnMainScreen(false);
   }

   @Override
   public boolean isActivityAlive() {
      // Returns true from an ON_STOP until the next onActivityReady or the construction of a new
      // instance.
      return this.preferences.getWentToBackgroundOnMainScreen();
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public void trackAppInBackground() {
      this.preferences.setWentToBackgroundOnMainScreen(true);
      LogFacade.broadcaster.log("Application is in the background");
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public void trackAppInForeground() {
      LogFacade.broadcaster.log("Application is in the foreground");
   }
}
