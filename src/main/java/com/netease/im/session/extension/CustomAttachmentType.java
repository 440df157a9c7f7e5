/*
 * Lists the msgtype strings that tag each custom message kind on the wire. CustomAttachParser
 * matches them exactly and case-sensitively, so a message carrying a changed value falls through
 * to the default attachment.
 */
package com.netease.im.session.extension;

public interface CustomAttachmentType {

    String RedPacket = "redpacket";
    String BankTransfer = "transfer";
    String BankTransferSystem="system";
    String RedPacketOpen = "redpacketOpen";
    String LinkUrl = "url";
    String AccountNotice = "account_notice";
    String RemindDeliveryCustom="remindDeliveryCustom";
    String SystemImageText="SystemImageText";
    String Card="card";

    /**
     * 名片
     */
    String ProfileCard="ProfileCard";
    /**
     * 自定义
     */
    String Custom="custom";
    /**
     * 收藏
     */
    String Collection="Collection";
}
