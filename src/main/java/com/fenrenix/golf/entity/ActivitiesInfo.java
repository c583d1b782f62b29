/*
 * Turns one JSON activity entry into an ActivitiesInfo with the inherited title plus image, link,
 * type and expiry. Absent string keys come back as empty strings from optString, and a blank type
 * is replaced so callers can compare it against the type constants.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.util.StringUtil;

import org.json.JSONObject;

public class ActivitiesInfo extends ContentEntity
{
    private static final String RESPONSE_KEY_IMAGE = "img";
    private static final String RESPONSE_KEY_TITLE = "title";
    private static final String RESPONSE_KEY_TYPE  = "type";
    private static final String RESPONSE_KEY_URL   = "url";
    
    /**
     * Codes compared against the type field; TYPE_OTHER is the fallback for entries without a
     * type.
     */
    public static final String  TYPE_GOLD_TIME     = "12"; // 黄金时间
    public static final String  TYPE_SECKILL       = "sk"; // 秒杀
    public static final String  TYPE_OTHER         = "0";
    
    public String               image;
    public String               type;
    public String               url;
    public int                  expire;
    
    public static ActivitiesInfo fromJSON(JSONObject jsonObject)
    {
        ActivitiesInfo activitiesInfo = new ActivitiesInfo();
        activitiesInfo.title = jsonObject.optString(RESPONSE_KEY_TITLE);
        activitiesInfo.image = jsonObject.optString(RESPONSE_KEY_IMAGE);
        activitiesInfo.url = jsonObject.optString(RESPONSE_KEY_URL);
        activitiesInfo.type = jsonObject.optString(RESPONSE_KEY_TYPE);
        // An absent or non-numeric expire becomes 0.
        activitiesInfo.expire = jsonObject.optInt("expire", 0);
        // Also catches the empty string optString returns for a missing key, so type is never left
        // empty.
        if (StringUtil.isBlank(activitiesInfo.type))
        {
            activitiesInfo.type = TYPE_OTHER;
        }
        return activitiesInfo;
    }
}
