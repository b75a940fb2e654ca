package mailbox

/** Name: the mailbox screen's tabs are app.shop.ui2.MailboxFolder (incoming, sent). */
typealias MailboxTab = app.shop.ui2.MailboxFolder
