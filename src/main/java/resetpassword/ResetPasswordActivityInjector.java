/*
 * Static setter that places a ResetPasswordPresenter into a ResetPasswordActivity's presenter
 * field.
 */
package resetpassword;

import com.jalvivo.bettermen.presentation.view.auth.email.password.reset.ResetPasswordActivity;

public final class ResetPasswordActivityInjector {
  public static void setPresenter(ResetPasswordActivity target, ResetPasswordPresenter presenter) {
    target.presenter = presenter;
  }
}
