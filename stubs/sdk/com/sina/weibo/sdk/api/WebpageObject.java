// Stand-in for the Weibo share SDK: a web page in a Weibo post (the app only names the type).
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
