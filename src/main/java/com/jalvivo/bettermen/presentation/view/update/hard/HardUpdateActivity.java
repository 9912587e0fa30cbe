/*
 * Shows a blocking screen whose one wired control is the update button, which hands the activity
 * to ColorHeightFormatter.openPlayStore. onCreate inflates the layout, runs dependency injection
 * and then wires the button. There is no presenter, so getPresenter returns null. findCachedView
 * memoises findViewById lookups, and the nested factory builds the plain explicit Intent that
 * opens this screen.
 */
package com.jalvivo.bettermen.presentation.view.update.hard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.base.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.base.BasePresenter;
import app.resources.ViewIds;
import app.ui.util.ColorHeightFormatter;

public final class HardUpdateActivity extends BaseActivity {
    public static final HardUpdateIntentFactory Companion = new HardUpdateIntentFactory(null);
    /**
     * Keyed by view id and filled lazily by findCachedView, which stores only views that were
     * found.
     */
    public Map<Integer, View> viewCache;

    public HardUpdateActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    private static final void onUpdateClick(HardUpdateActivity activity, View view) {
        ColorHeightFormatter.INSTANCE.openPlayStore(activity);
    }

    /**
     * Returns the cached view if there is one, otherwise looks it up and caches it only when
     * found. An id absent from the layout is searched again on every call and yields null.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.jalvivo.bettermen.R.layout.activity_hard_update);
        // setContentView must already have run, or the button lookup on the next line finds
        // nothing and the cast call throws NullPointerException.
        App.Companion.getApp().getViewModelComponent().inject(this);
        HardUpdateActivity activity = this;
        ((Button) findCachedView(ViewIds.updateButton)).setOnClickListener(view -> onUpdateClick(activity, view));
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return null;
    }

    public static final class HardUpdateIntentFactory {
        private HardUpdateIntentFactory() {}

        public HardUpdateIntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The Intent carries no extras; the caller decides how to start it.
         */
        public final Intent create(Activity activity) {
            return new Intent(activity, HardUpdateActivity.class);
        }
    }
}
