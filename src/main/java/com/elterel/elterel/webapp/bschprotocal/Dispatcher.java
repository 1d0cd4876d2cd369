package com.elterel.elterel.webapp.bschprotocal;

import android.app.Activity;
import android.os.Build;

import com.elterel.utils.BschLog;
import com.tencent.smtt.sdk.WebView;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 网页和UI交互通过 bsch://<method>:<parameter1>:<parameter2>... 这样格式的命令交互
 */

public enum Dispatcher {
    Inst;


    /**
     * The prefix match is case-sensitive, so a command that does not start with exactly this text
     * makes dispatch return false.
     */
    private static final String PROTOCOL_TAG = "bsch://";

    private static final String INTERFACE_NAME_HTTP_GET = "httpGet";
    private static final String INTERFACE_NAME_HTTP_POST = "httpPost";
    private static final String INTERFACE_NAME_POST_FILE = "postFile";
    private static final String INTERFACE_NAME_ADD_RIGHT_BTN = "addRightBtn";
    private static final String INTERFACE_NAME_ADD_RIGHT_TEXT_BTN = "addRightTextBtn";
    private static final String INTERFACE_NAME_REMOVE_RIGHT_BTN = "removeRightBtn";
    private static final String INTERFACE_NAME_SET_TITLE = "setTitle";
    private static final String INTERFACE_NAME_SET_TITLE_DROP = "setTitleDrop";
    private static final String INTERFACE_NAME_GET_SYSTEM_IFNO = "getSystemInfo";
    private static final String INTERFACE_NAME_SET_BADGE = "setBadge";
    private static final String INTERFACE_NAME_OPEN_APP = "openApp";
    private static final String INTERFACE_NAME_PLAY_VIDEO = "playVideo";

    /**
     * Accepts dotted identifiers only: "app.onDone" and "$cb" match, while "1x", "a..b" and "cb()"
     * do not, so only a plain function reference is ever put into generated script.
     */
    private static final Pattern JS_FUNCTION_NAME = Pattern.compile("[\\p{L}_$][\\p{L}\\p{N}_$]*(\\.[\\p{L}_$][\\p{L}\\p{N}_$]*)*");


    /**
     * Maps the first command segment to the bridge class that dispatch instantiates for it.
     */
    private Map<String,Class<?>> mIntfClassMap;


    /**
     * Implemented by the hosting screen. onBBDGetActivity supplies the Activity that the postFile,
     * openApp and playVideo bridges need.
     */
    public interface OnBBDispatcherListener{
       void onBBDAddRightBtn(String iconUrl1, String iconUrl2);
       void onBBDRemoveRightBtn();
       void onBBDAddRightTextBtn(String title1, String title2);
       void onBBDSetTitle(String title);
       void onBBDSetTitleDrop(final String title, final String type);
       void onBBDSetBadge(int num);
       void onBBDSelectFile();
       Activity onBBDGetActivity();
    }

    /**
     * These hold the most recently dispatched bridges of their kinds, so later UI events can reach
     * their callback names or upload logic.
     */
    private BschBridgeAddRightBtn mAddRightBtnBridge;
    private BschBridgeSetTitleDrop mSetTitleDropBridge;
    private BschBridgePostFile mPostFileBridge;

    private OnBBDispatcherListener onBBDispatcherListener;

    public void setOnBBDispatcherListener(OnBBDispatcherListener onBBDispatcherListener) {
        this.onBBDispatcherListener = onBBDispatcherListener;
    }


    /**
     * Dispatcher is a single-constant enum, so this table is built once and shared by every
     * caller.
     */
    Dispatcher() {
        mIntfClassMap = new HashMap<>();

        mIntfClassMap.put(INTERFACE_NAME_HTTP_GET, BschBridgeHttpGet.class);
        mIntfClassMap.put(INTERFACE_NAME_HTTP_POST, BschBridgeHttpPost.class);
        mIntfClassMap.put(INTERFACE_NAME_POST_FILE, BschBridgePostFile.class);
        mIntfClassMap.put(INTERFACE_NAME_ADD_RIGHT_BTN,BschBridgeAddRightBtn.class);
        mIntfClassMap.put(INTERFACE_NAME_ADD_RIGHT_TEXT_BTN,BschBridgeAddRightTextBtn.class);
        mIntfClassMap.put(INTERFACE_NAME_REMOVE_RIGHT_BTN,BschBridgeRemoveRightBtn.class);
        mIntfClassMap.put(INTERFACE_NAME_SET_TITLE,BschBridgeSetTitle.class);
        mIntfClassMap.put(INTERFACE_NAME_SET_TITLE_DROP,BschBridgeSetTitleDrop.class);
        mIntfClassMap.put(INTERFACE_NAME_GET_SYSTEM_IFNO,BschBridgeGetSystemInfo.class);
        mIntfClassMap.put(INTERFACE_NAME_OPEN_APP,BschBridgeOpenApp.class);
        mIntfClassMap.put(INTERFACE_NAME_PLAY_VIDEO,BschBridgePlayVideo.class);
        mIntfClassMap.put(INTERFACE_NAME_SET_BADGE,BschBridgeSetBadge.class);
    }

    /**
     * 分发指令
     */
    public boolean dispatch(WebView webView,String cmd) {
        try {
            BschLog.logi("request str: " + cmd);

            if(cmd == null){
                return false;
            }

            if(!cmd.startsWith(PROTOCOL_TAG)){
                return false;
            }

            String realCmd = cmd.substring(PROTOCOL_TAG.length());
            String[] cmds = realCmd.split(":");
            if (cmds.length < 1) {
                return true;
            }

            // Starts at index 1 so the interface name itself is never decoded. URLDecoder also
            // turns '+' into a space, so "Hi+there" arrives as "Hi there".
            for (int i = 1; i < cmds.length; i++) {
                cmds[i] = URLDecoder.decode(cmds[i], "utf-8");
            }

            final String intfName = cmds[0];
            Class<?> clazz = mIntfClassMap.get(intfName);
            if (clazz == null) {
                return false;
            }

            // Creates a new bridge through its no-argument constructor on every dispatch, so a
            // bridge holds no state from earlier commands unless it is stored in a field below.
            IBschBridgeIntf inst = (IBschBridgeIntf) clazz.newInstance();
            // The callback is one-shot: after the JavaScript function runs, its global name is
            // deleted so the page cannot receive it twice.
            boolean ret = inst.execute(cmds,(callbackFun,params)->{
                doCallback(webView,callbackFun,params);
                deleteCallback(webView,callbackFun);
            });

            // Each check compares the exact runtime class, so only the one branch for the
            // dispatched bridge runs after execute has filled in its values.
            if (inst.getClass() == BschBridgeAddRightBtn.class) {
                mAddRightBtnBridge = (BschBridgeAddRightBtn)inst;
                if (onBBDispatcherListener != null) {
                    onBBDispatcherListener.onBBDAddRightBtn(mAddRightBtnBridge.getIconUrl1(),mAddRightBtnBridge.getIconUrl2());
                }
            }
            if (inst.getClass() == BschBridgeAddRightTextBtn.class) {
                mAddRightBtnBridge = (BschBridgeAddRightBtn)inst;
                if (onBBDispatcherListener != null) {
                    onBBDispatcherListener.onBBDAddRightTextBtn(mAddRightBtnBridge.getTitle1(),mAddRightBtnBridge.getTitle2());
                }
            }
            if (inst.getClass() == BschBridgeRemoveRightBtn.class) {
                // Clearing the stored bridge makes later doRightBtnClick calls do nothing.
                mAddRightBtnBridge = null;
                if (onBBDispatcherListener != null) {
                    onBBDispatcherListener.onBBDRemoveRightBtn();
                }
            }
            if (inst.getClass() == BschBridgeSetTitleDrop.class) {
                mSetTitleDropBridge = (BschBridgeSetTitleDrop)inst;
                if (onBBDispatcherListener != null) {
                    onBBDispatcherListener.onBBDSetTitleDrop(mSetTitleDropBridge.getTitle(),mSetTitleDropBridge.getType());
                }
            }
            if (inst.getClass() == BschBridgeSetTitle.class) {
                // A plain title replaces any drop-down title, so the stored drop bridge is
                // cleared.
                mSetTitleDropBridge = null;
                if (onBBDispatcherListener != null) {
                    BschBridgeSetTitle setTitleBridge = (BschBridgeSetTitle)inst;
                    onBBDispatcherListener.onBBDSetTitle(setTitleBridge.getTitle());
                }
            }
            if (inst.getClass() == BschBridgeSetBadge.class) {
                if (onBBDispatcherListener != null) {
                    BschBridgeSetBadge setBadgeBridge = (BschBridgeSetBadge)inst;
                    onBBDispatcherListener.onBBDSetBadge(setBadgeBridge.getNum());
                }
            }
            if(inst.getClass() == BschBridgePostFile.class){
               // The bridge is stored and given an Activity before file selection starts, because
               // the chosen files come back later through doPostFile.
               mPostFileBridge = (BschBridgePostFile)inst;
                if (onBBDispatcherListener != null) {
                    mPostFileBridge.setActivity(onBBDispatcherListener.onBBDGetActivity());
                    onBBDispatcherListener.onBBDSelectFile();
                }
            }
            if(inst.getClass() == BschBridgeOpenApp.class){
                BschBridgeOpenApp openAppBridge = (BschBridgeOpenApp)inst;
                if (onBBDispatcherListener != null) {
                    openAppBridge.openApp(onBBDispatcherListener.onBBDGetActivity());
                }

            }
            if(inst.getClass() == BschBridgePlayVideo.class){
                BschBridgePlayVideo playVideo = (BschBridgePlayVideo)inst;
                if (onBBDispatcherListener != null) {
                    playVideo.play(onBBDispatcherListener.onBBDGetActivity());
                }
            }

            // Returns the bridge's own result. False is returned only for a null input, a missing
            // prefix or an unknown interface name.
            return ret;
        } catch (Exception e) {
            // Any exception in the body, including a decoding or instantiation failure, is
            // swallowed and reported as handled.
            return true;
        }
    }


    /**
     * num 1 or 2 selects the first or second button's function, and any other value does nothing.
     * Unlike the dispatch callback, this function is not deleted, so every click can call it
     * again.
     */
    public void doRightBtnClick(int num,WebView webView){
        if(mAddRightBtnBridge==null){
            return;
        }
        String callbackFun = null;
        if(num==1){
           callbackFun = mAddRightBtnBridge.getClickFunctionName1();
        }else if(num==2){
            callbackFun = mAddRightBtnBridge.getClickFunctionName2();
        }

        if(callbackFun!=null){
            doCallback(webView,callbackFun,null);
        }
    }

    /**
     * 下拉列表项选中时回调
     */
    public void doDropTitleSelected(String schId,String classId,String userId,String userName,String type,WebView webView){
        // Each value is escaped and wrapped in single quotes to form a JavaScript string literal,
        // because doCallback inserts params verbatim. This expects an earlier setTitleDrop
        // command, and any exception is printed instead of being thrown.
        String[] params = null;
        try {
            params = new String[5];
            params[0] = "'"+jsEscape(schId)+"'";
            params[1] = "'"+jsEscape(classId)+"'";
            params[2] = "'"+jsEscape(userId)+"'";
            params[3] = "'"+jsEscape(userName)+"'";
            params[4] = "'"+jsEscape(type)+"'";
            doCallback(webView,mSetTitleDropBridge.getCallFunctionName(),params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转义单引号字符串中的反斜杠和单引号
     */
    private static String jsEscape(String value){
        // Backslashes are doubled before quotes are escaped, so the added escape characters are
        // not doubled again. For example, O'Brien becomes O\'Brien, and a null value becomes the
        // text null.
        return String.valueOf(value).replace("\\","\\\\").replace("'","\\'");
    }

    private static boolean isFunctionName(String name){
        return name != null && JS_FUNCTION_NAME.matcher(name).matches();
    }

    /**
     * Forwards the files chosen after a postFile command to that command's bridge, so a postFile
     * dispatch must come first.
     */
    public void doPostFile(List<String> imgFileNames){
        mPostFileBridge.upload(imgFileNames);
    }


    /**
     * 拼接 JS 回调并在 webView 中执行
     */
    public void  doCallback(WebView webView,String callbackFun, String[] params) {
        // Names that are not dotted identifiers are dropped silently, which keeps the generated
        // script a single function call.
        if (!isFunctionName(callbackFun)) {
            return;
        }
        // For callback "cb" and params ["'a'", "'b'"], the builder produces
        // javascript:{cb('a','b');}.
        StringBuilder stringBuilder = new StringBuilder("javascript:{"+callbackFun+"(");
        if(params != null){
            for(String para : params){
                // Params must already be valid JavaScript expressions. Only CRLF pairs are removed
                // here, and a lone \n is kept.
                stringBuilder.append(para.replaceAll("\r\n",""));
                stringBuilder.append(",");
            }
            // Removes the trailing comma. An empty array appends nothing, so the check keeps the
            // opening parenthesis from being removed.
            if(params.length > 0){
                stringBuilder.deleteCharAt(stringBuilder.length() -1);
            }
        }
        stringBuilder.append(");}");
        String jsCmd = stringBuilder.toString();
        BschLog.logi(jsCmd);
        // KitKat and later run the script with evaluateJavascript and ignore its result. Older
        // releases run it through a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(jsCmd, value -> {
            });

        } else {
            webView.loadUrl(jsCmd);
        }

    }

    /**
     * Removes the global property named by callbackFun, using the same name check and API-level
     * choice as doCallback.
     */
    public void deleteCallback(WebView webView, String callbackFun ) {
        if (!isFunctionName(callbackFun)) {
            return;
        }
        String jsCmd = "javascript:{delete "+callbackFun +";}";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(jsCmd, value -> {
            });

        } else {
            webView.loadUrl(jsCmd);
        }

    }


}
