/*
 * Holds a text string, a JSON object and a URL, hands the URL to the superclass constructor, and
 * returns the JSON and URL through overridden accessors.
 */
package com.umeng.fb.a;

import com.umeng.common.net.u;

import org.json.JSONObject;

public class b extends u {

    public String d;
    public JSONObject e;
    public String f;

    public b(String text, JSONObject json, String url) {
        super(url);

        this.d = text;
        this.e = json;
        this.f = url;
    }

    @Override
    public JSONObject a() {
        return e;
    }

    @Override
    public String b(){
        return f;
    }

    @Override
    public String c() {
        return a;
    }
}
