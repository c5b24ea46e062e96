/*
 * Receives the outcome of a request: either the parsed Response, or an error code and message.
 */
package com.renlara.interfaces;

import com.renlara.manager.Response;

public interface ParseResultCallBack {
    /**
     * 请求成功
     */
    void success(Response response);

    /**
     * 请求失败
     */
    void fail(int code, String message);
}
