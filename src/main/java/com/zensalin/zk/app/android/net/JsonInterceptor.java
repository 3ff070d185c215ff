/*
 * Rewrites each request and response that passes through the OkHttp chain. The request always gets
 * an x_access_token header, and a successful reply is cut down from the server's JSON envelope to
 * its data part. Envelope codes 0 and 200 count as success. Code 1000 raises
 * LoginTimeOutException, and codes 1 and 2 raise a ToastException with the server message. Other
 * codes, a non-200 HTTP status or unparsable JSON raise a ToastException with generic text, which
 * NetWorkSubscriber later shows.
 */
package com.zensalin.zk.app.android.net;

import android.text.TextUtils;

import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe ：网络拦截处理类
 */
public class JsonInterceptor implements Interceptor {

    /*
     *   --------------------------------------------------
     *   #
     *   #  intercept  处理返回 错误类型
     *   #
     *  --------------------------------------------------
     */
    @Override
    public Response intercept(final Chain chain) throws IOException {
        //先获取请求
        Request request = chain.request();
        // A header set per call, as the INetInterface methods do, takes priority; otherwise the
        // stored user token is used, with an empty string when there is none, so the header is
        // always present.
        String token;
        if (!TextUtils.isEmpty(request.header("x_access_token"))) {
            //已经存在
            token = request.header("x_access_token");
        } else {
            token = UserInfoUtil.getInstance().getToken();
            if (TextUtils.isEmpty(token))
                token = "";
        }
        //设置头信息
        Request.Builder requestBuilder = request.newBuilder()
                .header("x_access_token", token)
                .method(request.method(), request.body());
        request = requestBuilder.build();
        //请求后获取响应
        Response response = chain.proceed(request);

        MediaType mediaType = response.body().contentType();
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // string() consumes the body, so it cannot be read again; every path that returns a
            // response must build a new body from content.
            String content = responseBody.string();
            //验证有没有请求成功
            if (response.code() == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (!jsonObject.has(NetConstant.RESPONSE_CODE)) {
                        throw new IOException("Response does not have Response  Code");
                    }
                    // Example: {"code":0,"data":{"id":5}} comes out as a body of just {"id":5}, so
                    // the Retrofit converter parses the bare payload into the bean type.
                    if (jsonObject.getInt(NetConstant.RESPONSE_CODE) == NetConstant.RESPONSE_CODE_SUCCESS || jsonObject.getInt(NetConstant.RESPONSE_CODE) == 200) {
                        if (jsonObject.has(NetConstant.RESPONSE_DATA)) {
                            Object data = jsonObject.get(NetConstant.RESPONSE_DATA);
                            ResponseBody body = ResponseBody.create(mediaType, data.toString());
                            response = response.newBuilder().body(body).build();
                        } else {
                            //json没有data代表成功，返回默认值
                            String dataString = "{\n" +
                                    "\t\"value\":1\n" +
                                    "}";
                            // A success reply without a data field gets {"value":1} instead, so
                            // the converter still receives a JSON object.
                            ResponseBody body = ResponseBody.create(mediaType, dataString);
                            return response.newBuilder().body(body).build();
                        }
                        return response;
                    }
                    if (jsonObject.getInt(NetConstant.RESPONSE_CODE) == 1000) {
                        throw new LoginTimeOutException();
                    } else if (jsonObject.getInt(NetConstant.RESPONSE_CODE) == 2 || jsonObject.getInt(NetConstant.RESPONSE_CODE) == 1) {
                        if (jsonObject.has(NetConstant.RESPONSE_MESSAGE))
                            throw new ToastException(String.valueOf(jsonObject.get(NetConstant.RESPONSE_MESSAGE)));
                    } else {
                        throw new ToastException("系统异常，请稍后重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                throw new ToastException("系统异常，请稍后重试");
            }
            // Not JSON, or code 1 or 2 without a message.
            throw new ToastException("系统异常，请稍后重试");
        } else {
            throw new IOException("ResponseBody is Empty from the service");
        }
    }
}
