// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation), which is not served for AndroidX:
// a bottom bar of items (icon over title), one of them selected, each with an optional badge, and a
// listener told of every tap.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {

    public interface OnTabSelectedListener {
        /** @return true when the selection is accepted */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<String> badges = new ArrayList<>();
    private final LinearLayout row;
    private OnTabSelectedListener listener;
    private int currentItem = 0;
    private int accentColor = Color.rgb(0x1e, 0x88, 0xe5);
    private int inactiveColor = Color.GRAY;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        badges.add(null);
        render();
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            items.add(item);
            badges.add(null);
        }
        render();
    }

    public int getItemsCount() {
        return items.size();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        if (useCallback && listener != null && !listener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        render();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows [title] as the badge of the item at [position]; null or empty hides it. */
    public void setNotification(String title, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        badges.set(position, title == null || title.isEmpty() ? null : title);
        render();
    }

    public void setNotification(int count, int position) {
        setNotification(count > 0 ? String.valueOf(count) : null, position);
    }

    public String getNotification(int position) {
        return badges.get(position);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        render();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        render();
    }

    private void render() {
        row.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            AHBottomNavigationItem item = items.get(i);
            final int position = i;
            TextView tab = new TextView(getContext());
            String badge = badges.get(i);
            tab.setText(badge == null ? item.getTitle() : item.getTitle() + " (" + badge + ")");
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            boolean selected = i == currentItem;
            tab.setTextColor(selected ? accentColor : inactiveColor);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            if (item.getDrawableRes() != 0) {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, item.getDrawableRes(), 0, 0);
            }
            tab.setOnClickListener(v -> setCurrentItem(position));
            row.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
