// Stand-in for Compose 1.8's public semantics property contentType (internal in 1.7.3): a semantics key of its own.
package androidx.compose.ui.semantics

import androidx.compose.ui.autofill.ContentTypes

val ContentTypeKey = SemanticsPropertyKey<ContentTypes>("ContentType")
var SemanticsPropertyReceiver.contentType by ContentTypeKey
