package com.fenrenix.golf;

/**
 * Attribute offsets and attribute id arrays of the custom styleables.
 */
public final class R$styleable
{
	public static final int CoverFlow_imageHeight = 1;
	public static final int CoverFlow_imageReflectionRatio = 4;
	public static final int CoverFlow_imageWidth = 0;
	public static final int CoverFlow_reflectionGap = 3;
	public static final int CoverFlow_withReflection = 2;
	public static final int Def_d_height = 1;
	public static final int Def_d_width = 0;
	public static final int FlowLayout_horizontalSpacing = 0;
	public static final int FlowLayout_verticalSpacing = 1;
	public static final int FlowLayout_orientation = 2;
	public static final int FlowLayout_debugDraw = 3;
	public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
	public static final int FlowLayout_LayoutParams_layout_newLine = 0;
	public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
	public static final int PullToRefresh_adapterViewBackground = 0;
	public static final int PullToRefresh_headerBackground = 1;
	public static final int PullToRefresh_headerTextColor = 2;
	public static final int PullToRefresh_mode = 3;
	public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
	public static final int StickyListHeadersListView_android_padding = 1;
	public static final int StickyListHeadersListView_android_paddingLeft = 2;
	public static final int StickyListHeadersListView_android_paddingTop = 3;
	public static final int StickyListHeadersListView_android_paddingRight = 4;
	public static final int StickyListHeadersListView_android_paddingBottom = 5;
	public static final int StickyListHeadersListView_android_scrollbars = 6;
	public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
	public static final int StickyListHeadersListView_android_clipToPadding = 8;
	public static final int StickyListHeadersListView_android_listSelector = 9;
	public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
	public static final int StickyListHeadersListView_android_scrollingCache = 11;
	public static final int StickyListHeadersListView_android_transcriptMode = 12;
	public static final int StickyListHeadersListView_android_cacheColorHint = 13;
	public static final int StickyListHeadersListView_android_divider = 14;
	public static final int StickyListHeadersListView_android_dividerHeight = 15;
	public static final int StickyListHeadersListView_android_choiceMode = 16;
	public static final int StickyListHeadersListView_android_fastScrollEnabled = 17;
	public static final int StickyListHeadersListView_android_overScrollMode = 18;
	public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 19;
	public static final int StickyListHeadersListView_android_requiresFadingEdge = 20;
	public static final int StickyListHeadersListView_hasStickyHeaders = 21;
	public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 22;
	public static final int[] CoverFlow = {
		0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
		0x7f01000a
	};
	public static final int[] Def = {
		0x7f010004, 0x7f010005
	};
	public static final int[] FlowLayout = {
		0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
	};
	public static final int[] FlowLayout_LayoutParams = {
		0x7f010011, 0x7f010012, 0x7f010013
	};
	public static final int[] PullToRefresh = {
		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
	};
	public static final int[] StickyListHeadersListView = {
	};
}
