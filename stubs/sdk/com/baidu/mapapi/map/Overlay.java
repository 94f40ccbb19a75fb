// Stand-in for the Baidu map SDK: something drawn on a BaiduMap (kept in its overlay list).
package com.baidu.mapapi.map;

public abstract class Overlay {
}
