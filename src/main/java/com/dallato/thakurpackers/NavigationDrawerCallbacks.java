package com.dallato.thakurpackers;

/**
 * Callbacks for navigation drawer item selection.
 */
public interface NavigationDrawerCallbacks {
    /**
     * Called when an item in the navigation drawer is selected.
     */
    public void onNavigationDrawerItemSelected(int position);
}
