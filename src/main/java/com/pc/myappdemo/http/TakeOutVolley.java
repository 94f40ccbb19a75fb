/*
 * Keeps one Volley RequestQueue and one ImageLoader for the running Application, built on first
 * use. Both methods are synchronized and share the static fields. A change of Application instance
 * stops the old queue and also throws away the loader bound to it.
 */
package com.pc.myappdemo.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.pc.myappdemo.TakeoutApplication;

/**
 * Description: Volley请求队列和图片加载器（缓存目录为 cacheDir/volley）
 */
public class TakeOutVolley {
    private static RequestQueue requestQueue;
    private static ImageLoader imageLoader;
    private static Context queueContext;

    public static synchronized RequestQueue getRequestQueue() {
        // 队列属于当前运行的Application
        if (requestQueue == null || queueContext != TakeoutApplication.getInstance()) {
            // Stops the old queue's dispatchers before replacing it, so two queues do not run at
            // once.
            if (requestQueue != null)
                requestQueue.stop();
            queueContext = TakeoutApplication.getInstance();
            requestQueue = Volley.newRequestQueue(queueContext);
            // The loader was built on the old queue, so it is cleared here and built again on the
            // next getImageLoader.
            imageLoader = null;
        }
        return requestQueue;
    }

    public static synchronized ImageLoader getImageLoader() {
        // Called first so that a loader built below always wraps the current queue.
        RequestQueue queue = getRequestQueue();
        if (imageLoader == null) {
            // LruCache's default sizeOf counts entries, so this holds at most 20 bitmaps and
            // evicts the least recently used one.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
            imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
