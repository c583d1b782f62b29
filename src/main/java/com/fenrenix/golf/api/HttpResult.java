/*
 * Pairs an HTTP status code with the response body stream, which is null unless the status was
 * 200.
 */
package com.fenrenix.golf.api;

import java.io.InputStream;

/**
 * HTTP请求封装的返回结果
 */
public class HttpResult
{
    int         statusCode;
    InputStream content;
    
    public HttpResult(int statusCode, InputStream content)
    {
        this.statusCode = statusCode;
        this.content = content;
    }
    
}
