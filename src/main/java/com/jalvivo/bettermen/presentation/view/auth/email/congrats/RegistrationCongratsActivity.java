/*
 * Shows the screen that follows a successful email registration and hands it to a presenter that
 * calls back through CongratsView. onCreate sets the layout, injects the presenter, binds this
 * view and reports that the screen was shown, in that order. onStart wires the congrats button to
 * the presenter's showCongrats, and displayCongrats opens onboarding in a fresh task with the
 * registration source. The IntentFactory held in Companion builds the intent that starts this
 * screen.
 */
package com.jalvivo.bettermen.presentation.view.auth.email.congrats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.base.BasePresenter;
import app.onboarding.ScreenSource;
import app.registration.CongratsView;
import app.registration.RegistrationCongratsPresenter;
import app.resources.ViewIds;
import ui.base.BaseActivity;

import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegistrationCongratsActivity extends BaseActivity implements CongratsView {

  public static final IntentFactory Companion = new IntentFactory(null);
  public RegistrationCongratsPresenter presenter;

  /**
   * Maps resource ids to views, filled on the first successful findViewById; ids that resolve to
   * null are not stored, so they are looked up again on every call.
   */
  public Map<Integer, View> viewCache;

  public RegistrationCongratsActivity() {
    super();
    viewCache = new LinkedHashMap<>();
  }

  private static final void onButtonClicked(RegistrationCongratsActivity this_RegistrationCongratsActivity, View it) {
    this_RegistrationCongratsActivity.getCongratsPresenter().showCongrats();
  }

  public View findCachedView(int resId) {
    View cachedView = this.viewCache.get(resId);
    if (cachedView != null) {
      return cachedView;
    }
    View findViewById = findViewById(resId);
    if (findViewById != null) {
      this.viewCache.put(resId, findViewById);
      return findViewById;
    }
    return null;
  }

  public final RegistrationCongratsPresenter getCongratsPresenter() {
    RegistrationCongratsPresenter _notNull = this.presenter;
    return _notNull != null ? _notNull : null;
  }

  @Override
  public void displayCongrats() {
    Intent intent = OnboardingActivity.Companion.createIntent(this, ScreenSource.REGISTRATION);
    // NEW_TASK with CLEAR_TASK removes this activity and everything under it, so pressing back in
    // onboarding cannot return to the registration flow.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.jalvivo.bettermen.R.layout.activity_registration_congrats);
    App.Companion.getInstance().getViewModelComponent().inject(this);
    // The view is bound before onCongratsShown so the presenter can call back into it.
    getCongratsPresenter().bindView(this);
    getCongratsPresenter().onCongratsShown();
  }

  @Override
  protected void onStart() {
    super.onStart();
    RegistrationCongratsActivity this_RegistrationCongratsActivity = this;
    Button congratsButton = (Button) findCachedView(ViewIds.CONGRATS_BUTTON);
    View.OnClickListener onClickListener = (v) -> { onButtonClicked(this_RegistrationCongratsActivity, v); };
    // This runs on every onStart; setting the listener again replaces the previous one rather than
    // adding a second.
    congratsButton.setOnClickListener(onClickListener);
  }

  @Override
  public BasePresenter<?> getPresenter() {
    return getCongratsPresenter();
  }

  // The Kotlin screens call createIntent on the class, as on a companion object.
  public static Intent createIntent(Context context) {
    return Companion.createIntent(context);
  }

  public static final class IntentFactory {

    private IntentFactory() {
      super();
    }

    /**
     * The marker is ignored; Companion is built by passing null.
     */
    public IntentFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final Intent createIntent(Context context) {
      return new Intent(context, RegistrationCongratsActivity.class);
    }
  }
}
