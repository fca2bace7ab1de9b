/*
 * Forwards every drawer item selection to MainAcivity.selectMenuItem, which swaps the fragment or
 * runs the login action and then closes the drawer.
 */
package com.fenmevel.smartorder.modules.main;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainAcivity activity;

    NavigationItemListener(MainAcivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.selectMenuItem(item);
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }
}
