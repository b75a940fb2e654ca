package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

/** Saves [bitmap] as share/[fileName] in the cache and offers it through the FileProvider in a chooser titled [title]. */
fun shareImage(context: Context, bitmap: Bitmap, fileName: String, title: String) {
    val file = java.io.File(context.cacheDir, "share").apply { mkdirs() }.let { java.io.File(it, fileName) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = androidx.core.content.FileProvider.getUriForFile(context, "${context.packageName}.files", file)
    context.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            title,
        ),
    )
}
