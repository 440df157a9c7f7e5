/*
 * Holds the product shown in a product-link message and converts it into the two shapes the
 * attachment needs: a fastjson object for the message body and a React Native WritableMap for
 * JavaScript. Values are fixed at construction, since there are no setters.
 */
package com.netease.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class GoodsInfo {
    /**
     * These keys must match the literal names CommodityLinkAttachment.parseData reads back, or a
     * packed message will not parse into the same product.
     */
    final String KEY_NAME = "name";
    final String KEY_THUMBNAIL="thumbnail";
    final String KEY_PRICE="price";
    final String KEY_GOODS_ID="goodsId";
    final String KEY_PATH="path";

    private String name;
    private String thumbnail;
    private double price;
    private String goodsId;
    private String path;

    public GoodsInfo(String name, String thumbnail, double price, String goodsId, String path) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.price = price;
        this.goodsId = goodsId;
        this.path = path;
    }

    public JSONObject toJSON(){
        JSONObject data=new JSONObject();
        data.put(KEY_NAME,name);
        data.put(KEY_THUMBNAIL,thumbnail);
        data.put(KEY_PRICE,price);
        data.put(KEY_GOODS_ID,goodsId);
        data.put(KEY_PATH,path);
        return data;
    }

    /**
     * Package-private, so only classes in this package, such as the attachment's toReactNative,
     * can call it; price goes out as a double, so 19.9 stays 19.9.
     */
    WritableMap toWritableMap(){
        WritableMap map= Arguments.createMap();
        map.putString(KEY_NAME,name);
        map.putString(KEY_THUMBNAIL,thumbnail);
        map.putDouble(KEY_PRICE,price);
        map.putString(KEY_GOODS_ID,goodsId);
        map.putString(KEY_PATH,path);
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
        return "GoodsInfo{" +
                "name='" + name + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", price=" + price +
                ", goodsId='" + goodsId + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
