package com.elterel.elterel.webapp.bschprotocal;

/**
 * removeRightBtn: the screen hides its right buttons.
 */
public class BschBridgeRemoveRightBtn implements IBschBridgeIntf {

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        return true;
    }
}
