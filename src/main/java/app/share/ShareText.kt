package app.share

import android.content.Context
import android.content.Intent

/** Shares [text] as plain text through the chooser titled [title] (WhatsApp or a message, as the user picks). */
fun shareText(context: Context, text: String, title: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
