// Stand-in for the Getui push SDK's constants: the push service broadcasts "com.igexin.sdk.action.<appid>" to the app's
// receiver with the int extra CMD_ACTION; GET_MSG_DATA carries a pass-through message as the byte[] extra "payload".
package com.igexin.sdk;

public class PushConsts {
    public static final String CMD_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
}
