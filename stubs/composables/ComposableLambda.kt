// Facade: composables.ComposableLambda is Compose's composable lambda (ComposableLambdaImpl(key, block, tracked)) under another
// name; it is J0.e_2, which hands on to the real one.
package composables

class ComposableLambda(key: Int, block: Any?, tracked: Boolean) : J0.e_2(key, block, tracked)
