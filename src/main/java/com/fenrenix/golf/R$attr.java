package com.fenrenix.golf;

/**
 * Attribute IDs (type 0x01) are out of numeric order: layout_newLine is 0x7f010011, below
 * layout_horizontalSpacing's 0x7f010012. Each value must stay unique and match the packaged
 * resource table.
 */
public final class R$attr {

	public static final int debugDraw = 0x7f010010;
	public static final int layout_horizontalSpacing = 0x7f010012;
	public static final int layout_newLine = 0x7f010011;
	public static final int layout_verticalSpacing = 0x7f010013;
	public static final int d_width = 0x7f010004;
	public static final int d_height = 0x7f010005;
	public static final int imageWidth = 0x7f010006;
	public static final int imageHeight = 0x7f010007;
	public static final int withReflection = 0x7f010008;
	public static final int reflectionGap = 0x7f010009;
	public static final int imageReflectionRatio = 0x7f01000a;
	public static final int hasStickyHeaders = 0x7f01000b;
	public static final int isDrawingListUnderStickyHeader = 0x7f01000c;
	public static final int horizontalSpacing = 0x7f01000d;
	public static final int verticalSpacing = 0x7f01000e;
	public static final int orientation = 0x7f01000f;
	public static final int adapterViewBackground = 0x7f010000;
	public static final int headerBackground = 0x7f010001;
	public static final int headerTextColor = 0x7f010002;
	public static final int mode = 0x7f010003;
	
}
