package com.fenrenix.golf;

/**
 * Color IDs follow 0x7fTTEEEE: package 0x7f, type 0x07, then the entry index. For example,
 * transparent is 0x7f070017, which is entry 23. A value that differs from the packaged resource
 * table makes Resources lookups return another color or throw Resources.NotFoundException.
 */
public final class R$color {

	public static final int white = 0x7f070000;
	/**
	 * Entry 0x17 sits between note_gray (0x16) and half_transparent (0x18), so source order does
	 * not track ID order.
	 */
	public static final int transparent = 0x7f070017;
	
	public static final int blue_custom = 0x7f07002e;

	public static final int article = 0x7f070006;
	public static final int dark = 0x7f070004;
	public static final int desc = 0x7f070005;
	public static final int gray = 0x7f070007;
	public static final int green = 0x7f07000b;
	
	public static final int golf_club_list_item_title_color = 0x7f07001d;
	public static final int golf_club_list_item_history_price_color = 0x7f07001c;
	public static final int golf_club_list_item_thumbnail_text_color = 0x7f07001b;
	
	/**
	 * black1 (0x2b) falls between buttonbeijing (0x2a) and grey (0x2c), not next to black (0x01).
	 */
	public static final int black1 = 0x7f07002b;

	public static final int black = 0x7f070001;
	public static final int title = 0x7f070002;
	public static final int text = 0x7f070003;
	public static final int silver = 0x7f070008;
	public static final int header = 0x7f070009;
	public static final int half_round = 0x7f07000a;
	public static final int dark_green = 0x7f07000c;
	public static final int sk_disable = 0x7f07000d;
	public static final int gallery_bg = 0x7f07000e;
	public static final int yellow = 0x7f07000f;
	public static final int yellow_custom = 0x7f070010;
	public static final int yellow_deep = 0x7f070011;
	public static final int yellow_middle = 0x7f070012;
	public static final int blau = 0x7f070013;
	public static final int home_list_color = 0x7f070014;
	public static final int spikearedetail_productname_color = 0x7f070015;
	public static final int note_gray = 0x7f070016;
	public static final int half_transparent = 0x7f070018;
	public static final int golf_club_list_item_thumbnail_stroke = 0x7f070019;
	public static final int golf_club_list_item_thumbnail_bg = 0x7f07001a;
	public static final int golf_club_list_item_current_price_color = 0x7f07001e;
	public static final int golf_club_list_item_bottom_line = 0x7f07001f;
	public static final int add_record_item = 0x7f070020;
	public static final int record_list_item_bg = 0x7f070021;
	public static final int input_record_btn_font_color = 0x7f070022;
	public static final int color_white = 0x7f070023;
	public static final int block_mask = 0x7f070024;
	public static final int member_ship_info_text_color = 0x7f070025;
	public static final int purple_button_normal = 0x7f070026;
	public static final int purple_button_pressed = 0x7f070027;
	public static final int white_x = 0x7f070028;
	public static final int beijing = 0x7f070029;
	public static final int buttonbeijing = 0x7f07002a;
	public static final int grey = 0x7f07002c;
	public static final int grey_light = 0x7f07002d;
	public static final int blue_button_pressed = 0x7f07002f;
	public static final int blue_button_normal = 0x7f070030;
	public static final int pink_custom = 0x7f070031;
	public static final int yellow_avatar_background = 0x7f070032;
	public static final int button_text = 0x7f070033;
	public static final int radiobutton_games_filter_textcolor = 0x7f070034;

}
