/*
 * Keeps the title text from setTitle so the screen can read it back with getTitle.
 */
package com.elterel.elterel.webapp.bschprotocal;

/**
 * setTitle:title.
 */
public class BschBridgeSetTitle implements IBschBridgeIntf {

    private String title;

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        title = cmds[1];
        return true;
    }

    public String getTitle() {
        return title;
    }
}
