package com.fenrenix.golf.ui.activity;

/**
 * Pairs a tab's activity class with its tab index and the string id of the word shown on the tab.
 */
class TabItem
{
    final TabActivity tabActivity;

    public Class activityClass;

    /**
     * This is the index of the entry.
     */
    public int index;

    public int title;

    public TabItem(TabActivity tabActivity, Class activityClass, int index, int title)
    {
        this.tabActivity = tabActivity;

        this.activityClass = activityClass;
        this.index = index;
        this.title = title;
    }
}
