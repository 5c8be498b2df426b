/*
 * Holds one outcome of a request, either success with a parsed result or failure with a code and
 * message, and calls the matching callback method when the main thread runs it.
 */
package com.elrara.libs.http;

/**
 * Delivers a request's outcome to its callback on the main thread.
 */
class HttpResultRunnable implements Runnable {

    final HttpCallback callback;
    final boolean success;
    final Object result;
    final int ret;
    final String msg;

    HttpResultRunnable(HttpCallback callback, Object result) {
        this.callback = callback;
        this.success = true;
        this.result = result;
        this.ret = 0;
        this.msg = null;
    }

    HttpResultRunnable(HttpCallback callback, int ret, String msg) {
        this.callback = callback;
        this.success = false;
        this.result = null;
        this.ret = ret;
        this.msg = msg;
    }

    @Override
    public void run() {
        // The constructor used fixes success, so each run calls exactly one of onSuccess and
        // onError.
        if (this.success) {
            this.callback.onSuccess(this.result);
        } else {
            this.callback.onError(this.ret, this.msg);
        }
    }
}
