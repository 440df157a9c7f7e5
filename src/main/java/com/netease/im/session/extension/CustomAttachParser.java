/*
 * Turns the JSON body of a custom IM message into a typed attachment, and builds that body for
 * sending. The body is an envelope: msgtype names the kind, and data holds the fields for that
 * kind. parse picks the subclass by msgtype and lets it fill itself from data, while packData
 * builds the same envelope, so the two must agree on the key names.
 */
package com.netease.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "msgtype";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        // 按消息类型创建对应的 Attachment，并用 data 部分填充；解析失败时返回 null
        try {
            JSONObject object = JSON.parseObject(json);
            String type = object.getString(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Malformed JSON throws before this point, a missing msgtype makes the switch throw,
            // and data missing a required field makes fromJson throw; all these cases return null.
            switch (type) {
                case CustomAttachmentType.RedPacket:
                    attachment = new RedPacketAttachement();
                    break;
                case CustomAttachmentType.BankTransfer:
                    attachment = new BankTransferAttachment();
                    break;
                case CustomAttachmentType.BankTransferSystem:
                    attachment = new BankTransferSystemAttachment();
                    break;
                case CustomAttachmentType.RedPacketOpen:
                    attachment = new RedPacketOpenAttachement();
                    break;
                case CustomAttachmentType.LinkUrl:
                    attachment = new LinkUrlAttachment();
                    break;
                case CustomAttachmentType.AccountNotice:
                    attachment = new AccountNoticeAttachment();
                    break;
                case CustomAttachmentType.Card:
                    attachment=new CardAttachment();
                    break;
                case CustomAttachmentType.Custom:
                    attachment=new CommodityLinkAttachment();
                    break;
                case CustomAttachmentType.RemindDeliveryCustom:
                    attachment=new RemindDeliveryAttachement();
                    break;
                // Any msgtype not listed here, including the ProfileCard, SystemImageText and
                // Collection values of CustomAttachmentType, gets a DefaultCustomAttachment built
                // with the raw type string.
                default:
                    attachment = new DefaultCustomAttachment(type);
                    break;
            }

            // data is null when the envelope has no data key, which is what packData produces when
            // given a null data object.
            attachment.fromJson(data);
        } catch (Exception e) {
            attachment = null;
        }

        return attachment;
    }

    /**
     * Example: packData("custom", data) yields a string with msgtype "custom" and data holding the
     * given object; with data null, the data key is left out entirely.
     */
    public static String packData(String type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }
}
