package com.netease.im.session.extension;

/**
 * Message type "redpacketOpen"; its data is kept as DefaultCustomAttachment keeps it.
 */
public class RedPacketOpenAttachement extends DefaultCustomAttachment {

    public RedPacketOpenAttachement() {
        super(CustomAttachmentType.RedPacketOpen);
    }
}
