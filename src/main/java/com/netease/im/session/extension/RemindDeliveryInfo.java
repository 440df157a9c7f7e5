/*
 * Holds the product and order details of a delivery-reminder message, and renders them as a
 * fastjson object for the message body or as a React Native WritableMap for JavaScript. Only the
 * constructor sets the fields. sn and orderId have no getters, so Java callers reach them only
 * through toJSON, toWritableMap or toString.
 */
package com.netease.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class RemindDeliveryInfo {
    /**
     * RemindDeliveryAttachement.parseData reads these key names back as literals, so renaming one
     * here without changing parseData breaks the round trip.
     */
    final String KEY_NAME="name";
    final String KEY_THUMBNAIL="thumbnail";
    final String KEY_PRICE="price";
    final String KEY_GOODS_ID="goodsId";
    final String KEY_PATH="path";
    final String KEY_SN="sn";
    final String KEY_ORDER_ID="orderId";

    private String name;
    private String thumbnail;
    private String goodsId;
    private String path;
    private double price;
    private String sn;
    private String orderId;

    /**
     * Parameter order is name, thumbnail, goodsId, path, price, sn, orderId; price is the fifth
     * argument, not the third as in GoodsInfo.
     */
    public RemindDeliveryInfo(String name, String thumbnail, String goodsId, String path, double price, String sn, String orderId) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.goodsId = goodsId;
        this.path = path;
        this.price = price;
        this.sn = sn;
        this.orderId = orderId;
    }

    public JSONObject toJSON(){
        JSONObject jsonObject=new JSONObject();
        jsonObject.put(KEY_NAME,name);
        jsonObject.put(KEY_THUMBNAIL,thumbnail);
        jsonObject.put(KEY_PRICE,price);
        jsonObject.put(KEY_GOODS_ID,goodsId);
        jsonObject.put(KEY_PATH,path);
        jsonObject.put(KEY_SN,sn);
        jsonObject.put(KEY_ORDER_ID,orderId);
        return jsonObject;
    }

    /**
     * Package-private, so the attachment's toReactNative in the same package can reach it; price
     * is written as a double.
     */
    WritableMap toWritableMap(){
        WritableMap map= Arguments.createMap();
        map.putString(KEY_NAME,name);
        map.putString(KEY_THUMBNAIL,thumbnail);
        map.putDouble(KEY_PRICE,price);
        map.putString(KEY_GOODS_ID,goodsId);
        map.putString(KEY_PATH,path);
        map.putString(KEY_SN,sn);
        map.putString(KEY_ORDER_ID,orderId);
        return map;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getPrice() {
        return price;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "RemindDeliveryInfo{" +
                "name='" + name + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", path='" + path + '\'' +
                ", price=" + price +
                ", sn='" + sn + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
