/*
 * Handles requests from the WeChat client through ShareSDK's WechatHandlerActivity. One request
 * opens this app's launch screen; the other shows the extra info of an app-extend message as a
 * short toast.
 */
package cn.garvanor.express.courier.base.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * 处理微信发出的向第三方应用请求app message，打开本应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        /**
         * 打开本应用的启动界面
         */
        startActivity(this.getPackageManager()
                .getLaunchIntentForPackage(getPackageName()));
    }

    /**
     * 处理微信向第三方应用发起的消息，将其中的自定义信息以Toast展示出来
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Null messages, missing media objects and other media types are ignored without any
        // feedback.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
