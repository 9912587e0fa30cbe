/*
 * Base screen that adds three shared behaviours to each activity: an injected detector that can
 * show the debug panel on a touch gesture, an app-wide locale override applied before the base
 * context attaches, and a back press that is swallowed while any watched Enableable reports
 * enabled. It also marks the App started on resume and not started on pause, attaches a touch
 * helper from post-resume until pause, and unbinds the screen's presenter on destroy.
 * debugPanelHandler must be injected before the first touch event or destroy, or
 * getDebugPanelHandler throws.
 */
package ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.ActivityBoundRunner;
import app.base.BasePresenter;

import com.jalvivo.bettermen.presentation.App;

import debugpanel.DebugPanelFragment;
import debugpanel.LanguageOverride;
import debugpanel.ThreeFingerLongPressDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import listeners.Enableable;

public abstract class BaseActivity extends AppCompatActivity {
   /**
    * Set by DebugPanelHandlerInjector.injectDebugPanelHandler.
    */
   public ThreeFingerLongPressDetector debugPanelHandler;
   private final List<Enableable> listeners = new ArrayList<>();
   private ActivityBoundRunner touchHelper = new ActivityBoundRunner();
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   // Shows the debug panel in the screen's container, if it has one
   private final void replaceScreenFragment() {
      // Screens that keep the default getContainerId return null, so the gesture does nothing on
      // them.
      Number containerId = this.getContainerId();
      if (containerId != null) {
         final int id = containerId.intValue();
         // commitAllowingStateLoss lets the swap run even after state has been saved, but the
         // change may be lost if the activity is restored.
         this.getSupportFragmentManager().beginTransaction().replace(id, DebugPanelFragment.Companion.newInstance()).commitAllowingStateLoss();
      }

   }

   private final void updateLocale(Locale locale, Context context) {
      Resources resources = context.getApplicationContext().getResources();
      Configuration configuration = resources.getConfiguration();
      configuration.setLocale(locale);
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
      this.applyOverrideConfiguration(configuration);
      Locale.setDefault(locale);
   }

   @Override
   public void attachBaseContext(Context context) {
      // A null override leaves the system locale in place.
      Locale locale = LanguageOverride.INSTANCE.getLocale();
      if (locale != null) {
         // Runs before super.attachBaseContext because applyOverrideConfiguration throws once the
         // activity's resources exist.
         this.updateLocale(locale, context);
      }

      super.attachBaseContext(context);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      ThreeFingerLongPressDetector handler = this.getDebugPanelHandler();
      View rootView = this.getWindow().getDecorView().getRootView();
      // Every touch goes to the detector, which decides when to call back and open the panel.
      handler.onTouchEvent(event, rootView, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            BaseActivity.this.replaceScreenFragment();
            return Unit.INSTANCE;
         }
      });
      // The event always reaches super as well, so the detector never consumes touches.
      return super.dispatchTouchEvent(event);
   }

   public final ThreeFingerLongPressDetector getDebugPanelHandler() {
      ThreeFingerLongPressDetector handler = this.debugPanelHandler;
      if (handler != null) {
         return handler;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("debugPanelHandler");
         return null;
      }
   }

   public Integer getContainerId() {
      return null;
   }

   /**
    * The presenter that onDestroy unbinds; null skips the unbind. Screens override this or one of
    * its other names, providePresenter and getBasePresenter.
    */
   public BasePresenter<?> getPresenter() {
      return this.providePresenter();
   }

   public BasePresenter<?> providePresenter() {
      return this.getBasePresenter();
   }

   public BasePresenter<?> getBasePresenter() {
      return null;
   }

   @Override
   public void onBackPressed() {
      Iterator<Enableable> iterator = this.listeners.iterator();

      boolean handled;
      while (true) {
         // Stops at the first enabled listener; for example, with the first disabled and the
         // second enabled, handled is true and default back is skipped, while an empty list always
         // falls through.
         if (iterator.hasNext()) {
            if (!iterator.next().isEnabled()) {
               continue;
            }

            handled = true;
            break;
         }

         handled = false;
         break;
      }

      if (!handled) {
         super.onBackPressed();
      }

   }

   @Override
   protected void onDestroy() {
      BasePresenter<?> presenter = this.getPresenter();
      if (presenter != null) {
         presenter.unbindView();
      }

      // Cancels the detector's timer so its callback cannot fire after destroy; this throws if the
      // detector was never injected.
      this.getDebugPanelHandler().cancelTimer();
      super.onDestroy();
   }

   @Override
   protected void onPause() {
      super.onPause();
      App.getInstance().setStarted(false);
      this.touchHelper.clearActivity();
   }

   @Override
   protected void onPostResume() {
      super.onPostResume();
      // onPostResume runs after onResume, so the helper attaches once the activity is fully
      // resumed and is cleared again in onPause.
      this.touchHelper.attachActivity(this);
   }

   @Override
   protected void onResume() {
      super.onResume();
      App.getInstance().setStarted(true);
   }

   public final void watch(final Enableable listener) {
      this.listeners.add(listener);
   }

   /**
    * ArrayList.remove drops only the first match, so a listener watched twice needs two unWatch
    * calls.
    */
   public final void unWatch(final Enableable listener) {
      this.listeners.remove(listener);
   }
}
