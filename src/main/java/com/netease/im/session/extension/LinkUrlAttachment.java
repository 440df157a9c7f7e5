package com.netease.im.session.extension;

/**
 * Message type "url"; its data is kept as DefaultCustomAttachment keeps it.
 */
public class LinkUrlAttachment extends DefaultCustomAttachment {

    public LinkUrlAttachment() {
        super(CustomAttachmentType.LinkUrl);
    }
}
