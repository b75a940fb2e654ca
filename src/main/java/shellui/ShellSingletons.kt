// Name: shellui.ShellSingletons is the shell's composable singletons, app.loading.ComposableSingletons, under the
// name the gate (app/auth/ScreenContentLambda.kt) gives it: visibilityContent is the loading indicator at the top.
package shellui

typealias ShellSingletons = app.loading.ComposableSingletons
