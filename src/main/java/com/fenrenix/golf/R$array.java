package com.fenrenix.golf;

/**
 * Array IDs use type byte 0x05 and must match the packaged resources.
 */
public final class R$array {

	// order_type
	public static final int orderType = 0x7f050000;
	public static final int UMageList = 0x7f050001;
	public static final int UMgenderList = 0x7f050002;
	
	
}
