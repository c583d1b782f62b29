package com.fenrenix.golf;

/**
 * Animation IDs share type byte 0x04, with entries 0x0000 to 0x0005 in order.
 */
public final class R$anim {

	// anim
	public static final int anim_enter = 0x7f040000;
	public static final int anim_exit = 0x7f040001;
	public static final int back_enter = 0x7f040002;
	public static final int back_exit = 0x7f040003;
	public static final int from_left_anim = 0x7f040004;
	public static final int from_right_anim = 0x7f040005;;
}
