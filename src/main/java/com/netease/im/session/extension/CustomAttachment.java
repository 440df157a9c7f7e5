package com.netease.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.WritableMap;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of every custom message: its msgtype string and the "data" object that each subclass
 * reads in parseData and writes in packData.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected String type;

    protected CustomAttachment(String type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        parseData(data);
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    public abstract WritableMap toReactNative();
}
