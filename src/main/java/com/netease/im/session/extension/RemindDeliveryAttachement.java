/*
 * Carries a delivery-reminder message payload: a width, a height, push text, recent-session text,
 * a custom type string and a RemindDeliveryInfo describing a product with its order. It mirrors
 * the product-link attachment, but its content also carries sn and orderId, and it passes
 * RemindDeliveryCustom to the base class as its type. setParams or parseData must run before
 * packData or toReactNative, both of which dereference content.
 */
package com.netease.im.session.extension;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class RemindDeliveryAttachement extends CustomAttachment {
    final String KEY_WIDTH = "Width";
    final String KEY_HEIGHT = "Height";
    final String KEY_PUSH_CONTENT = "pushContent";
    final String KEY_RECENT_CONTENT = "recentContent";
    final String KEY_CONTENT = "content";
    final String KEY_CUSTOM_TYPE="customType";

    private int Width;
    private int Height;
    private String pushContent;
    private String recentContent;
    private RemindDeliveryInfo content;
    private String customType;


    public RemindDeliveryAttachement() {
        super(CustomAttachmentType.RemindDeliveryCustom);
    }

    public void setParams(int width,int height,String pushContent,String recentContent, RemindDeliveryInfo content,String customType){
        this.Width=width;
        this.Height=height;
        this.pushContent=pushContent;
        this.recentContent=recentContent;
        this.content=content;
        this.customType=customType;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing Width or Height throws, because the Integer from getInteger is unboxed into an
        // int.
        Width=data.getInteger(KEY_WIDTH);
        Height=data.getInteger(KEY_HEIGHT);
        pushContent=data.getString(KEY_PUSH_CONTENT);
        recentContent=data.getString(KEY_RECENT_CONTENT);
        JSONObject contentJson=data.getJSONObject(KEY_CONTENT);
        // Arguments follow the RemindDeliveryInfo constructor order, with price after path, unlike
        // GoodsInfo where price comes third; the nested key names must match those
        // RemindDeliveryInfo.toJSON writes.
        RemindDeliveryInfo info=new RemindDeliveryInfo(contentJson.getString("name"),
                contentJson.getString("thumbnail"),
                contentJson.getString("goodsId"),
                contentJson.getString("path"),
                contentJson.getDouble("price"),
                contentJson.getString("sn"),
                contentJson.getString("orderId"));
        // Logs the parsed content at error level under the tag RemindAttachement on every parse,
        // including sn and orderId.
        Log.e("RemindAttachement",info.toString());
        content=info;
        customType=data.getString(KEY_CUSTOM_TYPE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data=new JSONObject();
        data.put(KEY_WIDTH,Width);
        data.put(KEY_HEIGHT,Height);
        data.put(KEY_PUSH_CONTENT,pushContent);
        data.put(KEY_RECENT_CONTENT,recentContent);
        data.put(KEY_CUSTOM_TYPE,customType);
        data.put(KEY_CONTENT,content.toJSON());
        return data;
    }

    public String getPushContent(){
        return  pushContent;
    }

    public String getRecentContent(){
        return recentContent;
    }

    /**
     * Exposes the same keys as packData, with content as a nested map that also carries sn and
     * orderId.
     */
    @Override
    public WritableMap toReactNative(){
        WritableMap map= Arguments.createMap();
        map.putInt(KEY_WIDTH,Width);
        map.putInt(KEY_HEIGHT,Height);
        map.putString(KEY_PUSH_CONTENT,pushContent);
        map.putString(KEY_RECENT_CONTENT,recentContent);
        map.putString(KEY_CUSTOM_TYPE,customType);
        map.putMap(KEY_CONTENT,content.toWritableMap());
        return map;

    }
}
