// Stand-in for the Flipboard bottomsheet library in this project: a sheet listing a menu's
// visible items (title, then one clickable row each) that reports the item clicked.
package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class MenuSheetView extends ScrollView {

    /** Both types are shown as a list by this stand-in. */
    public enum MenuType {
        LIST,
        GRID
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final Menu menu;
    private final String title;
    private final OnMenuItemClickListener listener;
    private final LinearLayout rows;

    public MenuSheetView(Context context, MenuType menuType, String title, OnMenuItemClickListener listener) {
        super(context);
        this.menu = new PopupMenu(context, this).getMenu();
        this.title = title;
        this.listener = listener;
        this.rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        setBackgroundColor(Color.WHITE);
        updateMenu();
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        updateMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    /** Rebuilds the rows from the menu; a checked item is marked with a tick. */
    public void updateMenu() {
        rows.removeAllViews();
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextColor(Color.GRAY);
            titleView.setPadding(padding, padding, padding, padding);
            rows.addView(titleView);
        }
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            // Rows carry only the item title as text, with no icon; the library's own list rows
            // also show each item's icon.
            row.setText(item.isChecked() ? "\u2713 " + item.getTitle() : item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setPadding(padding, padding, padding, padding);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onMenuItemClick(item);
                }
                updateMenu();
            });
            rows.addView(row);
        }
    }
}
