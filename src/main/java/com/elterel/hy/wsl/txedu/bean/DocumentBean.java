package com.elterel.hy.wsl.txedu.bean;

/**
 * A document on its way through the nodes; left: grouped by FK_Node (else FK_Node_Second);
 * nextType: the first of its node group after another group.
 */
public class DocumentBean {
    private String Title;
    private String FK_Node;
    private String FK_Node_Second;
    private boolean left;
    private boolean nextType;

    public String getTitle() {
        return Title;
    }

    public String getFK_Node() {
        return FK_Node;
    }

    public String getFK_Node_Second() {
        return FK_Node_Second;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public boolean isNextType() {
        return nextType;
    }

    public void setNextType(boolean nextType) {
        this.nextType = nextType;
    }
}
