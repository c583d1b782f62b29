/*
 * Holds one public constant application identifier string, read as a static value.
 */
package com.aldevel.golf.image;

public class AppIdConfig {

    public static final String g_id = "YOUR_APP_ID";

}
