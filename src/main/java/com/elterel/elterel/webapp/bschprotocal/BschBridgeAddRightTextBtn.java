/*
 * Reuses the icon-button parsing for text buttons. The strings at positions 1 and 3 become titles,
 * and the icon fields are then cleared so only text shows.
 */
package com.elterel.elterel.webapp.bschprotocal;

/**
 * addRightTextBtn:title1:fn1[:title2:fn2]: right buttons showing texts.
 */
public class BschBridgeAddRightTextBtn extends BschBridgeAddRightBtn {

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        super.execute(cmds, callback);
        title1 = iconUrl1;
        title2 = iconUrl2;
        iconUrl1 = null;
        iconUrl2 = null;
        return true;
    }
}
