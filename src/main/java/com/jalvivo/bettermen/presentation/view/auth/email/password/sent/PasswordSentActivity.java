/*
 * Confirms that a password email was sent and returns the address to the caller. The caller starts
 * it with createIntent, which stores the email under the "email" extra. Both the button and the
 * back key copy that extra into a RESULT_OK intent before the activity closes. The button also
 * notifies the presenter through onViewAttached before it sets the result.
 */
package com.jalvivo.bettermen.presentation.view.auth.email.password.sent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.base.BasePresenter;
import app.password.PasswordSentPresenter;
import app.resources.ViewIds;
import ui.base.BaseActivity;

import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PasswordSentActivity extends BaseActivity {

  public static final IntentFactory Companion = new IntentFactory(null);
  public PasswordSentPresenter presenter;

  /**
   * Maps resource ids to views; only non-null lookups are cached.
   */
  public Map<Integer, View> viewCache;

  public PasswordSentActivity() {
    super();
    viewCache = new LinkedHashMap<>();
  }

  private static final void onButtonClicked(PasswordSentActivity this_PasswordSentActivity, View it) {
    this_PasswordSentActivity.getPasswordSentPresenter().onViewAttached();
    // The result must be set before finish, because the result in place when the activity finishes
    // is the one that reaches the caller.
    this_PasswordSentActivity.setResultWithEmail();
    this_PasswordSentActivity.finish();
  }

  /**
   * If the starting intent had no email extra, the result still carries RESULT_OK with a null
   * email.
   */
  private final void setResultWithEmail() {
    Intent intent = new Intent();
    intent.putExtra("email", getIntent().getStringExtra("email"));
    setResult(RESULT_OK, intent);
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

  public final PasswordSentPresenter getPasswordSentPresenter() {
    PasswordSentPresenter _notNull = this.presenter;
    return _notNull != null ? _notNull : null;
  }

  @Override
  public void onBackPressed() {
    // The result is set before super.onBackPressed, which finishes the activity, so pressing back
    // also reports RESULT_OK.
    setResultWithEmail();
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.jalvivo.bettermen.R.layout.activity_password_sent);
    App.Companion.getInstance().getViewModelComponent().inject(this);

    PasswordSentActivity this_PasswordSentActivity = this;
    Button passwordSentButton = (Button) findCachedView(ViewIds.PASSWORD_SENT_BUTTON);
    passwordSentButton.setOnClickListener((v) -> { onButtonClicked(this_PasswordSentActivity, v); });
  }

  @Override
  public BasePresenter<?> getPresenter() {
    return getPasswordSentPresenter();
  }

  // The Kotlin screens call createIntent on the class, as on a companion object.
  public static Intent createIntent(Activity activity, String email) {
    return Companion.createIntent(activity, email);
  }

  public static final class IntentFactory {

    private IntentFactory() {
      super();
    }

    /**
     * The marker argument is unused; it only provides a way to reach the private constructor.
     */
    public IntentFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final Intent createIntent(Activity activity, String email) {
      Intent intent = new Intent(activity, PasswordSentActivity.class);
      // Uses the same "email" key that setResultWithEmail reads back.
      intent.putExtra("email", email);
      return intent;
    }
  }
}
