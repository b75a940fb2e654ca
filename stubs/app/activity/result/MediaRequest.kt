// Stand-in: app.activity.result.MediaRequest is androidx.activity's PickVisualMediaRequest
// (Google-only) under the name the tree gives it: the media type to pick.
package app.activity.result

class MediaRequest(val mediaType: String)
