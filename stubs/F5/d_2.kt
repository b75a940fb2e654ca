// Facade: F5.d_2 is Ktor's ContentType.Image; a = JPEG (the app uploads .jpg photos).
package F5

import io.ktor.http.ContentType

object d_2 {
    @JvmField val a = ContentType.Image.JPEG
}
