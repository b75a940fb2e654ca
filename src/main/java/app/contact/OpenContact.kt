package app.contact

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import app.home.ContactCallback

/**
 * Opens the phone's contact form filled with the name ([title]) and the phone ([subtitle]), so the
 * contact can be saved or reached; [callback] is then told the contact's [id].
 */
fun openContact(context: Context, title: String, subtitle: String?, id: String, callback: ContactCallback) {
    val intent = Intent(ContactsContract.Intents.Insert.ACTION)
        .setType(ContactsContract.RawContacts.CONTENT_TYPE)
        .putExtra(ContactsContract.Intents.Insert.NAME, title)
    if (!subtitle.isNullOrBlank()) intent.putExtra(ContactsContract.Intents.Insert.PHONE, subtitle)
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    callback.onContact(id)
}
