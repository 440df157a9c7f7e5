package com.netease.im.session.extension;

/**
 * Message type "transfer"; its data is kept as DefaultCustomAttachment keeps it.
 */
public class BankTransferAttachment extends DefaultCustomAttachment {

    public BankTransferAttachment() {
        super(CustomAttachmentType.BankTransfer);
    }
}
