package com.netease.im.session.extension;

/**
 * Message type "system"; its data is kept as DefaultCustomAttachment keeps it.
 */
public class BankTransferSystemAttachment extends DefaultCustomAttachment {

    public BankTransferSystemAttachment() {
        super(CustomAttachmentType.BankTransferSystem);
    }
}
