/*
 * Screen callbacks the splash presenter drives: hiding progress, premium visibility and four
 * navigation targets.
 */
package app.splash;

import app.base.ProgressView;

public interface SplashView extends ProgressView {

    void hideProgress2();

    void setPremiumVisible(boolean visible);

    void showMainScreen();

    void showPurchaseSuccess();

    void showOnboarding();

    void showPromo();
}
