/*
 * Holds the server base addresses and the field names and success code of the JSON envelope that
 * JsonInterceptor unwraps.
 */
package com.zensalin.zk.app.android.net;

class NetConstant {

    //服务器地址
    public static final String BASE_URL_RELEASE_https = "https://203.0.113.1:1003/";
    public static final String TEST_BASE_URL_RELEASE_https = "https://203.0.113.1:8007/";
    //关于常量的设置
    public static final String RESPONSE_CODE = "code";
    public static final int RESPONSE_CODE_SUCCESS = 0;

    public static final String RESPONSE_MESSAGE = "msg";
    public static final String RESPONSE_DATA = "data";


}
