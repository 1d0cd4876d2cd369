package com.elterel.elterel.webapp.bschprotocal;

/**
 * setTitleDrop:title:type:fn. A choice in the drop-down calls fn with the chosen class or child.
 */
public class BschBridgeSetTitleDrop implements IBschBridgeIntf {

    private String title;
    private String type;
    private String callFunctionName;

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        title = cmds[1];
        type = cmds[2];
        callFunctionName = cmds[3];
        return true;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCallFunctionName() {
        return callFunctionName;
    }
}
