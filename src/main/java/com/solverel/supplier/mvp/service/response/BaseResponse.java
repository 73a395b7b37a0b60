package com.solverel.supplier.mvp.service.response;

/**
 * The server's reply envelope: success flag, message, error code (R00003 = not logged in) and the
 * result itself.
 */
public class BaseResponse<T> {

    private boolean success;
    private String msg;
    private String code;
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }
}
