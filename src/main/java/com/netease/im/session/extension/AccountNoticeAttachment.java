package com.netease.im.session.extension;

/**
 * Message type "account_notice"; its data is kept as DefaultCustomAttachment keeps it.
 */
public class AccountNoticeAttachment extends DefaultCustomAttachment {

    public AccountNoticeAttachment() {
        super(CustomAttachmentType.AccountNotice);
    }
}
