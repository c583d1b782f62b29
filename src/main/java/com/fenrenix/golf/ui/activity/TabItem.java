package com.fenrenix.golf.ui.activity;

/**
 * Pairs a tab's activity class with its tab index.
 */
class TabItem
{
    final TabActivity tabActivity;

    public Class activityClass;

    /**
     * This is the index of the entry.
     */
    public int index;

    public TabItem(TabActivity tabActivity, Class activityClass, int index)
    {
        this.tabActivity = tabActivity;

        this.activityClass = activityClass;
        this.index = index;
    }
}
