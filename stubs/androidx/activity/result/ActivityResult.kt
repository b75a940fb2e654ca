// Name: androidx.activity.result.ActivityResult (Google-only) is the tree's own copy of it,
// app.activity.result.ActivityResultValue (data, resultCode), so both names are one type.
package androidx.activity.result

typealias ActivityResult = app.activity.result.ActivityResultValue
