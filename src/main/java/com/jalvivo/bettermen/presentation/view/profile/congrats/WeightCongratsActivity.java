/*
 * A closing screen whose single continue button finishes it; callers build its launch intent with
 * newIntent, which carries no extras.
 */
package com.jalvivo.bettermen.presentation.view.profile.congrats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseActivity;

/**
 * Shown once the current and the target weight are first both set; the button closes it.
 */
public final class WeightCongratsActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, WeightCongratsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_congrats);
        App.Companion.getInstance().getViewModelComponent().inject(this);
        // Finishing returns to whichever screen launched this one, and no result is set.
        findViewById(R.id.btnContinue).setOnClickListener(v -> finish());
    }
}
