// Name: home.HomeContentLambda is the shell's home content, app.loading.ShopActionLambda (its mode 0 draws
// ShopDetailScreen, any other mode BelroTixScreen), under the name the gate (app/auth/ScreenContentLambda.kt) gives it.
package home

typealias HomeContentLambda = app.loading.ShopActionLambda
