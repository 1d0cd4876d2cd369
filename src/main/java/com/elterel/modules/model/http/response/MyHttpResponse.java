package com.elterel.modules.model.http.response;

/**
 * The school server's answer: Code 200 carries Data, any other code an error told by Msg.
 */
public class MyHttpResponse<T> {
    private int Code;
    private String Msg;
    private T Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public T getData() {
        return Data;
    }
}
