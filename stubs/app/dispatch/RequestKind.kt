// Facade: app.dispatch.RequestKind is Kotlin's () -> R function type under a made-up name (FeedbackPlayer's
// sound setting, given as a lambda returning Boolean).
package app.dispatch

typealias RequestKind = () -> Any?
