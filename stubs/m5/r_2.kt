// Facade: m5.r_2 is supabase-kt storage's UploadOptionBuilder under its short member names: a = contentType.
package m5

import io.github.jan.supabase.storage.UploadOptionBuilder
import io.ktor.http.ContentType

class r_2(val builder: UploadOptionBuilder) {
    var a: ContentType?
        get() = builder.contentType
        set(value) { builder.contentType = value }
}
