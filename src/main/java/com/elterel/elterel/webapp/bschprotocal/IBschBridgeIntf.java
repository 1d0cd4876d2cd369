package com.elterel.elterel.webapp.bschprotocal;

/**
 * One bsch:// command; cmds[0] is the method, the rest its decoded parameters.
 */
public interface IBschBridgeIntf {

    /** Runs the page's JS function with the params, each a JS expression. */
    interface BschCallback {
        void onCallback(String callbackFun, String[] params);
    }

    boolean execute(String[] cmds, BschCallback callback) throws Exception;

    /** The value as a single-quoted JS string. */
    static String quote(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r") + "'";
    }
}
