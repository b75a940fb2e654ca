// Stand-in: androidx.core.content.FileProvider (Google-only). Content URIs for the app's files,
// mapped by the <paths> XML named in the provider's meta-data, as the real one does.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import org.xmlpull.v1.XmlPullParser
import java.io.File

open class FileProvider : ContentProvider() {
    /**
     * Without an attachInfo override nothing is checked, whereas AndroidX FileProvider throws
     * SecurityException when exported or not granting URI permissions.
     */
    override fun onCreate() = true

    private fun fileFor(uri: Uri): File {
        val segments = uri.pathSegments
        val root = roots(context!!, uri.authority!!)[segments.first()] ?: throw IllegalArgumentException("Unknown root for $uri")
        val file = File(root, segments.drop(1).joinToString("/")).canonicalFile
        // Escaping the root throws IllegalArgumentException here, whereas AndroidX FileProvider
        // throws SecurityException.
        require(file.path.startsWith(root.path)) { "Resolved path jumped beyond configured root" }
        return file
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val file = fileFor(uri)
        val cols = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(cols, 1).apply {
            // Columns other than SIZE get the file name here, whereas AndroidX FileProvider leaves
            // out columns besides display name and size.
            addRow(cols.map { if (it == OpenableColumns.SIZE) file.length() else file.name })
        }
    }

    override fun getType(uri: Uri): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileFor(uri).extension) ?: "application/octet-stream"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode))

    override fun insert(uri: Uri, values: ContentValues?): Uri = throw UnsupportedOperationException("No external inserts")
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        throw UnsupportedOperationException("No external updates")
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = if (fileFor(uri).delete()) 1 else 0

    companion object {
        private fun roots(context: Context, authority: String): Map<String, File> {
            val pm = context.packageManager
            val info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                ?: throw IllegalArgumentException("Couldn't find meta-data for provider with authority $authority")
            val xml = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")
                ?: throw IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data")
            val roots = LinkedHashMap<String, File>()
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.eventType != XmlPullParser.START_TAG) continue
                // root-path, external-path and external-media-path tags are skipped here, unlike
                // AndroidX FileProvider, which maps them.
                val base = when (xml.name) {
                    "files-path" -> context.filesDir
                    "cache-path" -> context.cacheDir
                    "external-files-path" -> context.getExternalFilesDir(null)
                    "external-cache-path" -> context.externalCacheDir
                    else -> null
                } ?: continue
                roots[xml.getAttributeValue(null, "name")] =
                    File(base, xml.getAttributeValue(null, "path") ?: "").canonicalFile
            }
            return roots
        }

        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val path = file.canonicalPath
            val (name, root) = roots(context, authority).entries
                .filter { path == it.value.path || path.startsWith(it.value.path + "/") }
                .maxByOrNull { it.value.path.length }
                ?: throw IllegalArgumentException("Failed to find configured root that contains $path")
            return Uri.Builder().scheme("content").encodedAuthority(authority)
                .encodedPath(Uri.encode(name) + "/" + Uri.encode(path.substring(root.path.length).trimStart('/'), "/"))
                .build()
        }
    }
}
