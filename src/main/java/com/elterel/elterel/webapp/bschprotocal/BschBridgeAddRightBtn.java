/*
 * Parses the addRightBtn command into up to two right-hand buttons, each an icon URL and the page
 * function its tap calls. The screen reads them back through the getters after execute. The title
 * fields are not set here; only the text-button subclass fills them.
 */
package com.elterel.elterel.webapp.bschprotocal;

/**
 * addRightBtn:icon1:fn1[:icon2:fn2]. Icons are URLs; a tap on button n calls fn n.
 */
public class BschBridgeAddRightBtn implements IBschBridgeIntf {

    protected String iconUrl1;
    protected String iconUrl2;
    protected String title1;
    protected String title2;
    private String clickFunctionName1;
    private String clickFunctionName2;

    @Override
    public boolean execute(String[] cmds, BschCallback callback) {
        iconUrl1 = cmds[1];
        clickFunctionName1 = cmds[2];
        // A second pair is read only when both of its parts are present.
        if (cmds.length > 4) {
            iconUrl2 = cmds[3];
            clickFunctionName2 = cmds[4];
        }
        return true;
    }

    public String getIconUrl1() {
        return iconUrl1;
    }

    public String getIconUrl2() {
        return iconUrl2;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getClickFunctionName1() {
        return clickFunctionName1;
    }

    public String getClickFunctionName2() {
        return clickFunctionName2;
    }
}
