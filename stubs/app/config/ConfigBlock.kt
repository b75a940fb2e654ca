// Stand-in: app.config.ConfigBlock(kind) is a merged configuration lambda of the email sign-in that
// TextFormatter.preloadData makes (a path the code keeps switched off). Its body is not in the tree:
// it leaves the configuration as it is.
package app.config

import io.github.jan.supabase.auth.providers.builtin.Email

class ConfigBlock(private val kind: Int) : (Email.Config) -> Unit {
    override fun invoke(config: Email.Config) = Unit
}
