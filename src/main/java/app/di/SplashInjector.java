/*
 * Fills in the splash activity through its single method and is obtained from
 * AppComponent.getSplashComponent.
 */
package app.di;

import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;

public interface SplashInjector {

    void injectSplash(SplashActivity splashActivity);

}
