package com.netease.im.session.extension;

/**
 * Message type "redpacket"; its data is kept as DefaultCustomAttachment keeps it.
 */
public class RedPacketAttachement extends DefaultCustomAttachment {

    public RedPacketAttachement() {
        super(CustomAttachmentType.RedPacket);
    }
}
