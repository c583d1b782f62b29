/*
 * Stand-in for the Baidu map SDK's MKGeneralListener: the callback BMapManager.init takes for
 * network and key-permission errors (error codes as ints). The stand-in manager has neither a
 * network nor a key server, so it never reports one.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
