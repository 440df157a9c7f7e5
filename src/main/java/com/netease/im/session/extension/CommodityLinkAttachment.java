/*
 * Carries a product-link message payload: a width, a height, push text, recent-session text, a
 * custom type string and a GoodsInfo. The payload is filled either by setParams before sending, or
 * by parseData when a received message's data object is read. packData then writes it back to
 * JSON, and toReactNative hands the same fields to JavaScript as a WritableMap. Both writers
 * dereference content, so one of the two fillers must run first.
 */
package com.netease.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class CommodityLinkAttachment  extends CustomAttachment {

    /**
     * parseData, packData and toReactNative share these key names, so a message packed here parses
     * back into the same fields; Width and Height are capitalised on the wire.
     */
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
    private GoodsInfo content;
    private String customType;


    public CommodityLinkAttachment() {
        super(CustomAttachmentType.Custom);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getInteger yields an Integer that is unboxed into an int, so a missing Width or Height
        // throws a NullPointerException instead of defaulting to 0.
        Width = data.getInteger(KEY_WIDTH);
        Height = data.getInteger(KEY_HEIGHT);
        pushContent = data.getString(KEY_PUSH_CONTENT);
        recentContent=data.getString(KEY_RECENT_CONTENT);
        // The nested keys read here must match the ones GoodsInfo.toJSON writes. A missing content
        // object or a missing price throws, since contentJson is dereferenced and the Double is
        // unboxed.
        JSONObject contentJson=data.getJSONObject(KEY_CONTENT);
        content=new GoodsInfo(contentJson.getString("name"),contentJson.getString("thumbnail"),contentJson.getDouble("price"),contentJson.getString("goodsId"),contentJson.getString("path"));
        customType=data.getString(KEY_CUSTOM_TYPE);
    }


    public void setParams(int width,int height,String pushContent,String recentContent, GoodsInfo content,String customType){
        this.Width=width;
        this.Height=height;
        this.pushContent=pushContent;
        this.recentContent=recentContent;
        this.content=content;
        this.customType=customType;
    }

    public String getPushContent(){
        return  pushContent;
    }

    public String getRecentContent(){
        return recentContent;
    }

    public GoodsInfo getContent(){
        return content;
    }

    @Override
    protected JSONObject packData() {
        JSONObject datas=new JSONObject();
        datas.put(KEY_WIDTH,Width);
        datas.put(KEY_HEIGHT,Height);
        datas.put(KEY_PUSH_CONTENT,pushContent);
        datas.put(KEY_RECENT_CONTENT,recentContent);
        datas.put(KEY_CUSTOM_TYPE,customType);
        datas.put(KEY_CONTENT,content.toJSON());
        return datas;
    }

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

    @Override
    public String toString() {
        return "CommodityLinkAttachment{" +
                "Width=" + Width +
                ", Height=" + Height +
                ", pushContent='" + pushContent + '\'' +
                ", recentContent='" + recentContent + '\'' +
                ", content=" + content +
                ", customType='" + customType + '\'' +
                '}';
    }
}
