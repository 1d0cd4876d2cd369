/*
 * Two message action kinds, each with a fixed integer code that getCode returns.
 */
package com.elterel.elterel.message.model;

public enum BschMsgActionType {
    Show(0),Hint(1);
    private int code;

    BschMsgActionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
