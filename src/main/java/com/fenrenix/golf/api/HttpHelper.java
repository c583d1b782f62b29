/*
 * Sends GET and POST requests through one Apache HttpClient, adding the device id, registration
 * token and a fixed protocol version as headers to every call. Each send returns an HttpResult
 * with the status code and, only for status 200, the response body stream. The retry variants
 * repeat a send up to a given count, pausing one second after each failed attempt, and report
 * status -1 when none succeeds. The client, context and last response are fields, so concurrent
 * calls on one instance share them.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DeviceUtil;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpHelper
{
    /**
     * Log tag used by the retry loops.
     */
    private final static String   TAG = HttpHelper.class.getSimpleName();
    
    /**
     * One client per helper, so its connection settings and cookie store carry over between every
     * call made through this instance.
     */
    private DefaultHttpClient     client;
    private HttpContext           context;
    /**
     * Holds only the latest response; each send overwrites it.
     */
    private HttpResponse          response;
    
    public HttpHelper()
    {
        final HttpParams httpParams = new BasicHttpParams();
        // Timeouts are in milliseconds: 5 seconds to connect and 30 seconds waiting for data.
        // Exceeding either surfaces as an IOException from execute.
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        client = new DefaultHttpClient(httpParams);
        context = new BasicHttpContext();
    }
    
    public HttpResult sendGet(String url) throws IOException
    {
        // The cookie policy is reapplied on each call before executing, so every request follows
        // the RFC 2109 cookie rules.
        client.getParams().setParameter(ClientPNames.COOKIE_POLICY, CookiePolicy.RFC_2109);
        
        HttpGet httpGet = new HttpGet(url);
        response = null;
        InputStream entity = null;
        
        httpGet.setHeader("client_imei", DeviceUtil.getDeviceId2());
        // The token comes from the Register-Token preference and is sent as an empty header when
        // none is stored; version is always the string 3.
        httpGet.setHeader("deeper_token", GolfHousekeeper.preferences.getString("Register-Token", ""));
        httpGet.setHeader("version", String.valueOf(3));
        
        Log.d("sendGet", url);
        response = client.execute(httpGet, context);
        
        // For any other status the body is not read and the result carries null content; a
        // returned stream is left for the caller to consume and close.
        if (response.getStatusLine().getStatusCode() == 200)
        {
            entity = response.getEntity().getContent();
        }
        
        return new HttpResult(response.getStatusLine().getStatusCode(), entity);
    }
    
    /**
     * Example: with times=3 and a server answering 500 then 200, this makes two requests with a
     * one-second sleep between them and returns the 200 result. A times of 0 or less makes no
     * request and returns -1.
     */
    public HttpResult sendGetWithRetry(String url, int times)
    {
        
        for (int i = 0; i < times; i++)
        {
            try
            {
                HttpResult result = sendGet(url);
                
                if (result.statusCode == 200)
                {
                    return result;
                }
            }
            catch (IOException e)
            {
                Log.e(TAG, "sendGet Error: total times=" + times + ", request times=" + (i + 1),
                      e);
            }
            
            try
            {
                // The sleep also follows the last failed attempt, so a run where every attempt
                // fails waits times seconds on top of the request time.
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                // Interruption is only logged; the loop carries on with the next attempt.
                Log.e(TAG, "sendPost Error: Thread Sleep Exception!", e);
            }
        }
        
        return new HttpResult(-1, null);
    }
    
    public HttpResult sendPost(String url, byte[] data) throws IOException
    {
        client.getParams().setParameter(ClientPNames.COOKIE_POLICY, CookiePolicy.RFC_2109);
        
        HttpPost httpPost = new HttpPost(url);
        response = null;
        InputStream entity = null;
        
        httpPost.setHeader("client_imei", DeviceUtil.getDeviceId2());
        httpPost.setHeader("deeper_token", GolfHousekeeper.preferences.getString("Register-Token", ""));
        httpPost.setHeader("version", String.valueOf(3));
        
        httpPost.setEntity(new ByteArrayEntity(data));
        
        // Only the byte count is logged, not the body.
        Log.d("sendPost", url + "?" + data.length);
        response = client.execute(httpPost, context);
        
        if (response.getStatusLine().getStatusCode() == 200)
        {
            entity = response.getEntity().getContent();
        }
        
        return new HttpResult(response.getStatusLine().getStatusCode(), entity);
    }
    
    /**
     * Follows the same flow as sendGetWithRetry, resending the same byte array on each attempt.
     */
    public HttpResult sendPostWithRetry(String url, byte[] data, int times)
    {
        for (int i = 0; i < times; i++)
        {
            try
            {
                HttpResult result = sendPost(url, data);
                
                if (result.statusCode == 200)
                {
                    return result;
                }
            }
            catch (IOException e)
            {
                Log.e(TAG, "sendPost Error: total times=" + times + ", request times=" + (i + 1),
                      e);
            }
            
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                Log.e(TAG, "sendPost Error: Thread Sleep Exception!", e);
            }
        }
        
        return new HttpResult(-1, null);
    }
    
}
