/*
 * Parses setBadge's count as a decimal int for the screen; non-numeric text makes parseInt throw
 * NumberFormatException.
 */
package com.elterel.elterel.webapp.bschprotocal;

/**
 * setBadge:num. 0 hides the badge.
 */
public class BschBridgeSetBadge implements IBschBridgeIntf {

    private int num;

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        num = Integer.parseInt(cmds[1]);
        return true;
    }

    public int getNum() {
        return num;
    }
}
