/*
 * Feeds two links to DeepLinkParser and checks what it keeps: an i path sets pendingDeviceId, a q
 * path sets pendingCode and pendingQuery to its code in upper case.
 */
package app.shop

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    @Test
    fun aListingLinkAndACodeLinkAreKeptForTheirScreens() {
        DeepLinkParser.parseUri(Uri.parse("https://app.example/i/dev-42"))
        assertEquals("dev-42", DeepLinkParser.pendingDeviceId.value)
        DeepLinkParser.parseUri(Uri.parse("https://acme.example/q/acme1523284"))
        assertEquals("ACME1523284", DeepLinkParser.pendingCode.value)
        assertEquals("ACME1523284", DeepLinkParser.pendingQuery.value)
    }
}
