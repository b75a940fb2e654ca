/*
 * A zero-argument action that runs one fixed task on the captured context, chosen by kind. Kind 0
 * returns whatever ContextActions.run gives, and kind 12 returns the stockCountSound preference
 * from the "elde" file. Every other kind returns Unit after moving the task back, launching an
 * intent, opening a ShopSections section or opening a fixed address. UrlLauncher is BranchActions
 * under an import alias, so the kinds using it and kind 13 reach the same object. Kind 13 passes a
 * parsed Uri instead of a string.
 */
package app.shop.dispatch

import accessories.dialogs.ContextActions
import app.branches.ui.BranchActions as UrlLauncher
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.branches.ui.BranchActions
import app.branches.ui.ShopSections
import app.ui.actions.IntentProvider

class LinkAction(val context: Context, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val result = Unit
        when (kind) {
            0 -> return ContextActions.run(context)
            1 -> {
                // A context that is not an Activity makes this a no-op.
                val activity = context as? Activity
                if (activity != null) {
                    activity.moveTaskToBack(true)
                }
                return result
            }
            2 -> {
                // Only ActivityNotFoundException is caught; other exceptions from
                // IntentProvider.intent or startActivity propagate.
                try {
                    context.startActivity(IntentProvider.intent())
                } catch (e: ActivityNotFoundException) {
                    // nothing can handle the intent
                }
                return result
            }
            3 -> {
                UrlLauncher.open(context, "https://app.example/indir/")
                return result
            }
            4 -> {
                UrlLauncher.open(context, "https://app.example")
                return result
            }
            5 -> {
                ShopSections.open(context, "destek")
                return result
            }
            6 -> {
                ShopSections.open(context, "gizlilik")
                return result
            }
            7 -> {
                ShopSections.open(context, "kvkk")
                return result
            }
            8 -> {
                ShopSections.open(context, "kosullar")
                return result
            }
            9 -> {
                UrlLauncher.open(context, "https://app.example/kosullar/")
                return result
            }
            10 -> {
                UrlLauncher.open(context, "https://app.example/gizlilik/")
                return result
            }
            11 -> {
                UrlLauncher.open(context, "https://app.example/kvkk/")
                return result
            }
            12 -> {
                // stock count sound setting, on by default
                return context.getSharedPreferences("elde", 0).getBoolean("stockCountSound", true)
            }
            13 -> {
                val uri = Uri.parse("https://app.example/kosullar/")
                BranchActions.open(context, uri)
                return result
            }
            14 -> {
                // Opens the application details settings screen for this package. Unlike kind 2, a
                // missing handler is not caught here.
                context.startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", context.packageName, null)
                    ).addFlags(268435456)
                )
                return result
            }
            15 -> {
                UrlLauncher.open(context, "https://app.example/kosullar")
                return result
            }
            else -> {
                // Every kind above 15, and any negative kind, ends up here.
                UrlLauncher.open(context, "https://app.example/gizlilik")
                return result
            }
        }
    }
}
