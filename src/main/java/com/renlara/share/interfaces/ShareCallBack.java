/*
 * Receives a share's outcome: success, cancellation, or coded failure.
 */
package com.renlara.share.interfaces;

public interface ShareCallBack {

    void success();

    void cancel();

    void fail(int code,String message);
}
