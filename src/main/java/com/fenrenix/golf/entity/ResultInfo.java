/*
 * Builds one result record from a JSON object: top-level values go into annotated fields, and each
 * row of the detail array goes into four parallel int arrays of 18 slots. fromJson allocates the
 * arrays, reads the scalar keys, then walks detail twice: first filling the arrays by position,
 * then appending each value to a matching comma-terminated string. The arrays carry no Column
 * annotation, so the strings are the annotated form of the same numbers.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "result_info")
public class ResultInfo extends BaseEntity
{
    private static final String REQUEST_RECORDLIST_KEY_ID = "_id";
    private static final String REQUEST_RECORDLIST_KEY_RECORDID = "recordId";
    private static final String REQUEST_RECORDLIST_KEY_ORDERID = "orderId";
    private static final String REQUEST_RECORDLIST_KEY_SITEID = "siteId";
    private static final String REQUEST_RECORDLIST_KEY_SHORTNAME = "shortName";
    private static final String REQUEST_RECORDLIST_KEY_DATE = "date";
    private static final String REQUEST_RECORDLIST_KEY_ACTDATE = "actDate";
    private static final String REQUEST_RECORDLIST_KEY_DESC = "desc";
    private static final String REQUEST_RECORDLIST_KEY_EXP = "exp";
    /**
     * The top-level "sum" goes into totalScore; the same key inside each detail entry is read
     * through REQUEST_RECORDLIST_KEY_SITE_TOTAL into totalParNum.
     */
    private static final String REQUEST_RECORDLIST_KEY_HOLE_TOTAL = "sum";

    private static final String REQUEST_RECORDLIST_KEY_DETIAIL = "detail";
    private static final String REQUEST_RECORDLIST_KEY_NO = "no";
    private static final String REQUEST_RECORDLIST_KEY_QIUDAO = "qiudao";
    private static final String REQUEST_RECORDLIST_KEY_GUOLING = "guoling";
    private static final String REQUEST_RECORDLIST_KEY_SITE_TOTAL = "sum";

    @Column
    public String rId;
    @Column
    public String recordId;
    @Column
    public String orderId;
    @Column
    public String siteId;
    @Column
    public String courtName;
    @Column
    public long dateTime;
    @Column
    public long actDate;
    @Column
    public String outstanding;
    @Column
    public String experience;
    @Column
    public int totalScore;

    /**
     * Parallel arrays indexed by detail position; fromJson gives each 18 slots, and slots past the
     * detail length stay 0.
     */
    public int[] no;
    public int[] lane;
    public int[] green;
    public int[] totalParNum;

    /**
     * Comma-terminated text of the matching arrays, e.g. no values 1 and 2 give "1,2,"; stays ""
     * when detail is absent or empty.
     */
    @Column
    public String noStr;
    @Column
    public String laneStr;
    @Column
    public String greenStr;
    @Column
    public String totalParNumStr;


    public static ResultInfo fromJson(JSONObject jsonObject) throws JSONException
    {
        ResultInfo resultInfo=new ResultInfo();
        resultInfo.totalParNum=new int[18];
        resultInfo.no=new int[18];
        resultInfo.lane=new int[18];
        resultInfo.green=new int[18];

        // Starting from "" rather than null keeps the += below from producing a leading "null" and
        // leaves empty strings when there is no detail.
        resultInfo.laneStr="";
        resultInfo.greenStr="";
        resultInfo.noStr="";
        resultInfo.totalParNumStr="";

        // optString, optLong and optInt fall back to "", 0 and 0 for missing keys, so absent
        // top-level fields never throw.
        resultInfo.rId=jsonObject.optString(REQUEST_RECORDLIST_KEY_ID);
        resultInfo.recordId=jsonObject.optString(REQUEST_RECORDLIST_KEY_RECORDID);
        resultInfo.orderId=jsonObject.optString(REQUEST_RECORDLIST_KEY_ORDERID);
        resultInfo.siteId=jsonObject.optString(REQUEST_RECORDLIST_KEY_SITEID);
        resultInfo.courtName=jsonObject.optString(REQUEST_RECORDLIST_KEY_SHORTNAME);
        resultInfo.dateTime=jsonObject.optLong(REQUEST_RECORDLIST_KEY_DATE);
        resultInfo.actDate=jsonObject.optLong(REQUEST_RECORDLIST_KEY_ACTDATE);
        resultInfo.outstanding=jsonObject.optString(REQUEST_RECORDLIST_KEY_DESC);
        resultInfo.experience=jsonObject.optString(REQUEST_RECORDLIST_KEY_EXP);
        resultInfo.totalScore=jsonObject.optInt(REQUEST_RECORDLIST_KEY_HOLE_TOTAL);

        // isNull is true both for a missing key and for JSON null, skipping detail either way;
        // getJSONArray still throws JSONException if the value is present but not an array.
        if(!jsonObject.isNull(REQUEST_RECORDLIST_KEY_DETIAIL))
        {
            JSONArray jsonArray=jsonObject.getJSONArray(REQUEST_RECORDLIST_KEY_DETIAIL);
            if(jsonArray!=null&&jsonArray.length()!=0)
            {
                for(int i=0; i<jsonArray.length(); i++)
                {
                    JSONObject object=jsonArray.getJSONObject(i);
                    resultInfo.no[i]=object.optInt(REQUEST_RECORDLIST_KEY_NO);
                    resultInfo.lane[i]=object.optInt(REQUEST_RECORDLIST_KEY_QIUDAO);
                    resultInfo.green[i]=object.optInt(REQUEST_RECORDLIST_KEY_GUOLING);
                    resultInfo.totalParNum[i]=object.optInt(REQUEST_RECORDLIST_KEY_SITE_TOTAL);
                }

                // The second pass covers only the detail length, so the strings hold exactly one
                // entry per detail row even though the arrays have 18 slots.
                for(int i=0; i<jsonArray.length(); i++)
                {
                    resultInfo.noStr+=resultInfo.no[i]+",";
                    resultInfo.laneStr+=resultInfo.lane[i]+",";
                    resultInfo.greenStr+=resultInfo.green[i]+",";
                    resultInfo.totalParNumStr+=resultInfo.totalParNum[i]+",";
                }
            }
        }

        return resultInfo;
    }
}
