/*
 * Holds a class or child that the user may pick. Gson fills it from JSON, and only isSelect can be
 * set afterwards, which the recipes screen flips to mark the current choice.
 */
package com.elterel.modules.model.bean;

/**
 * A class (user type "1") or a child (user type "3") that the user may choose.
 */
public class ClassAndStuBean {
    /**
     * The capitalised field names match the JSON keys exactly, because Gson maps by field name
     * here.
     */
    private String SchSerID;
    private String ClassID;
    private String SubClassName;
    private String UserID;
    private String UserName;
    private String UserType;
    /**
     * Not in the JSON, so it is false after parsing until a screen sets it.
     */
    private boolean isSelect;

    public String getSchSerID() {
        return SchSerID;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getSubClassName() {
        return SubClassName;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserType() {
        return UserType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
