/*
 * Sends share requests to WeChat through its open SDK. A per-application singleton creates the API
 * object and registers the app id once. shareByWeixin turns a ShareContent into a WXMediaMessage,
 * adds a thumbnail scaled down from a drawable resource, and submits it to the chat or timeline
 * scene. ShareContent subclasses are inner classes, so they are built from a manager instance, and
 * each supplies the media object and the transaction prefix.
 */
package com.pc.myappdemo.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pc.myappdemo.utils.WechatConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：把内容发给微信好友（会话）或分享到朋友圈。
 * 用法：getInstance(context)，isWXInstalled() 为真时 shareByWeixin(wsm.new ShareContentWebpage(...), scene)。
 */
public class WeixinShareManager {
    /** 分享给微信好友 */
    public static final int WEIXIN_SHARE_TYPE_TALK = SendMessageToWX.Req.WXSceneSession;
    /** 分享到朋友圈 */
    public static final int WEIXIN_SHARE_TYPE_FRIENDS = SendMessageToWX.Req.WXSceneTimeline;

    /** 缩略图最长边（像素），压缩后远小于微信的缩略图上限 */
    private static final int THUMB_SIZE = 150;

    /**
     * Replaced by getInstance whenever the context it holds differs from the current application
     * context. Access is guarded by the class lock of getInstance.
     */
    private static WeixinShareManager instance;

    /**
     * Holds the application context when the manager is built through getInstance, so the
     * singleton keeps no Activity alive.
     */
    private final Context context;
    private final IWXAPI wxApi;

    private WeixinShareManager(Context context) {
        this.context = context;
        // The trailing false turns off signature checking. Registration happens once per manager,
        // here in the constructor.
        wxApi = WXAPIFactory.createWXAPI(context, WechatConfig.APP_ID, false);
        wxApi.registerApp(WechatConfig.APP_ID);
    }

    /** One manager per application; a new application (e.g. a restarted process) gets a new one. */
    public static synchronized WeixinShareManager getInstance(Context context) {
        // Falls back to the given context when it has no application context. The result is then
        // compared to the held one by identity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new WeixinShareManager(app);
        }
        return instance;
    }

    /** 是否安装了微信客户端 */
    public boolean isWXInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * 分享到微信。
     *
     * @param shareContent 分享的内容
     * @param shareType    WEIXIN_SHARE_TYPE_TALK(0) 好友，WEIXIN_SHARE_TYPE_FRIENDS(1) 朋友圈
     * @return 请求是否已交给微信
     */
    public boolean shareByWeixin(ShareContent shareContent, int shareType) {
        // The media object sets the kind of message. Title and description are copied straight
        // from the content.
        WXMediaMessage msg = new WXMediaMessage(shareContent.getMediaObject());
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();
        // A resource that is missing or cannot be decoded yields no thumbnail, and the message is
        // then sent without one.
        Bitmap thumb = loadThumb(shareContent.getPictureResource());
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type name followed by the current milliseconds, for example
        // "webpage" followed by the clock value.
        req.transaction = shareContent.getTypeName() + System.currentTimeMillis();
        req.message = msg;
        // Any shareType other than the timeline value falls back to the chat scene.
        req.scene = shareType == WEIXIN_SHARE_TYPE_FRIENDS ? WEIXIN_SHARE_TYPE_FRIENDS : WEIXIN_SHARE_TYPE_TALK;
        return wxApi.sendReq(req);
    }

    /**
     * Returns the decoded bitmap unchanged when both sides are at most THUMB_SIZE. Otherwise it
     * scales the bitmap to fit a 150-pixel box and keeps the aspect ratio: a 600x300 image gets
     * scale 0.25 and becomes 150x75.
     */
    private Bitmap loadThumb(int pictureResource) {
        Bitmap picture = BitmapFactory.decodeResource(context.getResources(), pictureResource);
        if (picture == null) {
            return null;
        }
        if (picture.getWidth() <= THUMB_SIZE && picture.getHeight() <= THUMB_SIZE) {
            return picture;
        }
        float scale = Math.min((float) THUMB_SIZE / picture.getWidth(), (float) THUMB_SIZE / picture.getHeight());
        // Clamping to 1 stops a very thin image from rounding to zero, which createScaledBitmap
        // rejects. For example, 3000x5 gives a height of 0.25, which rounds to 0 and is raised to
        // 1.
        int width = Math.max(1, Math.round(picture.getWidth() * scale));
        int height = Math.max(1, Math.round(picture.getHeight() * scale));
        return Bitmap.createScaledBitmap(picture, width, height, true);
    }

    /** 分享内容：标题、描述、缩略图资源，以及具体的媒体对象。 */
    public abstract class ShareContent {
        private final String title;
        private final String content;
        private final int pictureResource;

        /**
         * Package-private, so only subclasses in this package can build content.
         */
        ShareContent(String title, String content, int pictureResource) {
            this.title = title;
            this.content = content;
            this.pictureResource = pictureResource;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getPictureResource() {
            return pictureResource;
        }

        /** 用作请求 transaction 的前缀 */
        abstract String getTypeName();

        /**
         * Supplies the SDK object that becomes the message body.
         */
        abstract WXMediaMessage.IMediaObject getMediaObject();
    }

    /** 网页分享：点开后打开 url */
    public class ShareContentWebpage extends ShareContent {
        private final String url;

        /**
         * Because this is an inner class, it must be created through an existing manager.
         */
        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            super(title, content, pictureResource);
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        @Override
        String getTypeName() {
            return "webpage";
        }

        @Override
        WXMediaMessage.IMediaObject getMediaObject() {
            // Each call builds a new WXWebpageObject that carries only the url.
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            return webpage;
        }
    }
}
