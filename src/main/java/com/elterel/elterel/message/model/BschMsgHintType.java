/*
 * Three message hint kinds, each with a fixed integer code that getCode returns.
 */
package com.elterel.elterel.message.model;

public enum  BschMsgHintType {
    None(0),Daily(1),Pending(2);
    private int code;

    BschMsgHintType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
