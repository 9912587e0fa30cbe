package com.jalvivo.bettermen.presentation.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity;
import com.jalvivo.bettermen.presentation.view.subscription.expired.ExpiredSubscriptionActivity;

import app.base.BasePresenter;
import app.onboarding.ScreenSource;
import app.splash.SplashPresenter;
import app.splash.SplashView;
import ui.base.BaseActivity;

/**
 * The launcher. It shows a progress indicator while SplashPresenter loads the user and checks
 * the subscription, then opens the screen the presenter chooses and finishes. A push that opened
 * it brings its data as string extras (action, category, label, type).
 */
public final class SplashActivity extends BaseActivity implements SplashView {
    public SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        App.getInstance().getDataComponent().injectSplash(this);
        presenter.attachView(this);
        presenter.clearCacheIfFirstRun();
        presenter.requestProgressRefresh();
        Intent intent = getIntent();
        String action = intent.getStringExtra("action");
        if (action != null) {
            presenter.logPushEvent(action, intent.getStringExtra("category"), intent.getStringExtra("label"));
        }
        showProgress();
        presenter.syncUserProperties(intent.getStringExtra("type"));
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return presenter;
    }

    @Override
    public void showProgress() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @Override
    public void hideProgress2() {
        hideProgress();
    }

    /**
     * Reached for a user who is not subscribed: onboarding opens at its start screen, marked as
     * registered when the user is subscribed (visible) and unregistered otherwise.
     */
    @Override
    public void setPremiumVisible(boolean visible) {
        open(OnboardingActivity.Companion.createIntent(this, visible ? ScreenSource.START_SCREEN_REGISTERED : ScreenSource.START_SCREEN_UNREGISTERED));
    }

    @Override
    public void showMainScreen() {
        open(MainActivity.Companion.createIntent(this));
    }

    @Override
    public void showPurchaseSuccess() {
        open(MainActivity.Companion.createIntent(this));
    }

    @Override
    public void showOnboarding() {
        open(OnboardingActivity.Companion.createIntent(this, ScreenSource.START_SCREEN_REGISTERED));
    }

    /** The subscription has expired: the paywall for expired subscriptions opens. */
    @Override
    public void showPromo() {
        open(ExpiredSubscriptionActivity.Companion.createIntent(this));
    }

    private void open(Intent intent) {
        hideProgress();
        startActivity(intent);
        finish();
    }
}
