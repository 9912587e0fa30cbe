package com.jalvivo.bettermen.presentation.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvivo.bettermen.R;

import java.util.ArrayList;
import java.util.List;

import tabs.OnTabSelectedListener;

/**
 * A row of mutually exclusive tabs (for example metric and imperial units). The tab texts come
 * from the switchTabs attribute; exactly one tab is selected. A tap selects its tab and tells the
 * listener; setSelectedTab selects without telling it.
 */
public class SwitchMultiButton extends LinearLayout {

    private final List<TextView> tabs = new ArrayList<>();

    private int selectedTab;

    private OnTabSelectedListener listener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);
        CharSequence[] texts = array.getTextArray(R.styleable.SwitchMultiButton_switchTabs);
        int selected = array.getInt(R.styleable.SwitchMultiButton_selectedTab, 0);
        array.recycle();
        if (texts != null) {
            String[] strings = new String[texts.length];
            for (int i = 0; i < texts.length; i++) {
                strings[i] = texts[i].toString();
            }
            setText(strings);
        }
        setSelectedTab(selected);
    }

    /**
     * Replaces the tabs with one per text. The selection stays on the same index if it still
     * exists, else moves to the first tab.
     */
    public SwitchMultiButton setText(String... texts) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(texts[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setBackgroundResource(R.drawable.bg_switch_multi_tab);
            tab.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.switch_multi_tab_text));
            tab.setOnClickListener(view -> onTabClicked(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        setSelectedTab(selectedTab < texts.length ? selectedTab : 0);
        return this;
    }

    public SwitchMultiButton setSelectedTab(int index) {
        selectedTab = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        return this;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public SwitchMultiButton setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private void onTabClicked(int index) {
        setSelectedTab(index);
        if (listener != null) {
            listener.onTabSelected(index, tabs.get(index).getText().toString());
        }
    }
}
