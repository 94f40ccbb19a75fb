// Stand-in for the Weibo share SDK: common type of the things a Weibo message can carry.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
