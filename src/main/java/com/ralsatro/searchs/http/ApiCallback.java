/*
 * Adapts an RxJava Subscriber to three callbacks: each emitted item goes to onSuccess, and any
 * error becomes a code and a user message for onFailure. onFinish follows either that failure or
 * normal completion, and since an Rx stream ends with onError or onCompleted but not both, it runs
 * once per subscription.
 */
package com.ralsatro.searchs.http;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 网络请求回调：成功 onSuccess，失败 onFailure(错误码, 提示)，结束 onFinish（成功和失败都会调用）
 * 错误码：HTTP 错误为其状态码（404、502、504…），其余为下面的 1001 ~ 1005
 */
public abstract class ApiCallback<M> extends Subscriber<M> {

    /** 连接不上服务器（拒绝连接、找不到主机） */
    public static final int CODE_CONNECT = 1001;
    /** 连接或读取超时 */
    public static final int CODE_TIMEOUT = 1002;
    /** 其他网络异常 */
    public static final int CODE_NETWORK = 1004;
    /** 数据解析失败或其他错误 */
    public static final int CODE_UNKNOWN = 1005;

    public abstract void onSuccess(M model);

    public abstract void onFailure(int code, String msg);

    public abstract void onFinish();

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The HTTP status itself becomes the failure code; for example, a 500 is reported as code
        // 500 with the response's status message.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.message();
            if (code == 504) {
                msg = "网络不给力";
            } else if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            }
            onFailure(code, msg);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onFailure(CODE_CONNECT, "无法连接服务器，请检查网络");
        } else if (e instanceof SocketTimeoutException) {
            onFailure(CODE_TIMEOUT, "连接超时，请稍后再试");
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            onFailure(CODE_UNKNOWN, "数据解析错误");
        } else if (e instanceof IOException) {
            onFailure(CODE_NETWORK, "网络异常，请稍后再试");
        } else {
            // A null exception message falls back to fixed text, so onFailure gets no null message
            // from this branch.
            onFailure(CODE_UNKNOWN, e.getMessage() == null ? "未知错误" : e.getMessage());
        }
        // This ends the error path; on success, onFinish comes from onCompleted instead.
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
