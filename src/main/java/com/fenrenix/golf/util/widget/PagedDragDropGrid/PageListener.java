/*
 * Hears the grid and the new page number when a paged grid moves to another page.
 */
package com.fenrenix.golf.util.widget.PagedDragDropGrid;

/**
 * 翻页监听者
 */
public interface PageListener {
	void onPageChanged(PagedDragDropGrid pagedDragDropGrid, int page);
}
