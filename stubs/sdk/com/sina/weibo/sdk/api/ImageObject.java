// Stand-in for the Weibo share SDK: the picture of a Weibo post, kept as the Bitmap it was given (may be null).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public Bitmap bitmap;

    public void setImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
