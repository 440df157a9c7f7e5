package com.netease.im.session.extension;

/**
 * Message type "card"; its data is kept as DefaultCustomAttachment keeps it.
 */
public class CardAttachment extends DefaultCustomAttachment {

    public CardAttachment() {
        super(CustomAttachmentType.Card);
    }
}
