/*
 * Shows a fingerprint prompt dialog whose title, subtitle, description and negative button come
 * from a FingerprintViewModel shared with the host activity, and it writes dialog state and
 * cancellation back into that model. onCreate must run first, because it obtains the view model
 * from the activity and registers observers. onResume, onCreateDialog and onCancel all use
 * viewModel, which is lateinit and throws if no activity was attached in onCreate. Theme colours
 * are resolved once in onCreate and kept in fields, and pending main-thread callbacks are dropped
 * in onPause.
 */
package app.fingerprint

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.R
import app.auth.AuthenticatorUtils
import app.events.EventObserver
import app.observers.StateObserver
import app.tasks.TaskRunnable

class FingerprintDialogFragment : DialogFragment() {

    /**
     * Taken from the activity's ViewModelStore, so this fragment shares the instance with anything
     * else in that activity that asks for the same class.
     */
    lateinit var viewModel: FingerprintViewModel
    /**
     * Both colours stay 0 when resolveThemeColor finds no context or activity.
     */
    var primaryColor = 0
    var secondaryColor = 0
    var iconView: ImageView? = null
    var messageView: TextView? = null
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val resetAction = TaskRunnable(16, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an attached activity nothing is observed and viewModel stays uninitialised.
        activity?.let { act ->
            viewModel = ViewModelProvider(
                act.viewModelStore,
                act.defaultViewModelProviderFactory,
                act.defaultViewModelCreationExtras
            )[FingerprintViewModel::class]

            // Both observers are registered with this fragment as the lifecycle owner.
            viewModel.authSuccess.observe(
                this,
                StateObserver(15, this)
            )
            viewModel.showConnectingMessage.observe(
                this,
                EventObserver(16, this)
            )
        }

        primaryColor = resolveThemeColor(ThemeAttrs.primaryColorAttr())
        secondaryColor = resolveThemeColor(android.R.attr.textColorSecondary)
    }



    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback and message, so nothing posted while the
        // dialog was visible runs after it is paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // lastState is cleared to 0 before the dialog state is set to 1 and the hint is restored,
        // so each resume starts from the same state.
        viewModel.lastState = 0
        viewModel.setDialogState(1)
        viewModel.setHelpMessage(getString(R.string.fingerprint_hint))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogConfig = AlertDialog.Builder(requireActivity())



        // A null promptInfo gives a null title.
        val title: String? = viewModel.promptInfo?.title
        dialogConfig.setTitle(title)

        val dialogView = LayoutInflater.from(dialogConfig.context).inflate(
            R.layout.layout_fingerprint_dialog_content,
            null
        )

        val titleTextView = dialogView.findViewById<TextView>(R.id.titleTextView)
        if (titleTextView != null) {
            val subtitle = viewModel.subtitle
            // TextUtils.isEmpty is true for null as well as for zero length, so a missing subtitle
            // hides the view rather than leaving blank space.
            if (TextUtils.isEmpty(subtitle)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(subtitle);
            }
        }

        val descriptionTextView = dialogView.findViewById<TextView>(R.id.descriptionTextView)

        if (descriptionTextView != null) {
            val description = viewModel.description
            if (TextUtils.isEmpty(description)) {
                descriptionTextView.setVisibility(View.GONE);
            } else {
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(description);
            }
        }

        // These views are kept in fields for later updates, and each is null if the layout lacks
        // that id.
        this.iconView = dialogView.findViewById(R.id.fingerprint_icon_view)


        messageView = dialogView.findViewById(R.id.fingerprint_message_view)




        // When a device credential is allowed, the button uses the fixed cancel string. Otherwise
        // an override wins, then the prompt's negative text. That falls to an empty string if the
        // text is null, and to null if promptInfo itself is null.
        val negativeText: CharSequence? = if (AuthenticatorUtils.allowsDeviceCredential(viewModel.allowedAuthenticators())) {
            getString(R.string.fingerprint_cancel)
        } else {
            viewModel.negativeTextOverride ?: viewModel.promptInfo?.let { it.negativeButtonText ?: "" }
        }


        dialogConfig.setNegativeButton(negativeText, NegativeButtonListener(this))
        dialogConfig.setView(dialogView)

        // Touches outside the dialog do not cancel it, so a stray tap cannot reach onCancel.
        return dialogConfig.create().apply { setCanceledOnTouchOutside(false) }
    }

    /**
     * Logs and returns 0 when detached. Otherwise it resolves attr in the fragment context's
     * theme, then reads attr from the style given by the resolved data, taking 0 when no colour is
     * found.
     */
    fun resolveThemeColor(attr: Int): Int {
        val ctx = context
        val act = activity
        if (ctx == null || act == null) {
            Log.w("FingerprintFragment", "Unable to get themed color. Context or activity is null.")
            return 0
        }

        val typedValue = TypedValue()
        ctx.theme.resolveAttribute(attr, typedValue, true)
        val themedContext = act
        val typedArray: TypedArray = themedContext.obtainStyledAttributes(typedValue.data, intArrayOf(attr))
        val color = typedArray.getColor(0, 0)
        // The array must be recycled only after getColor, since it cannot be read once returned.
        typedArray.recycle()
        return color
    }

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        // Sets cancelRequested to true through the view model's static updateValue, so its
        // observers learn the dialog was cancelled.
        FingerprintViewModel.updateValue(viewModel.cancelRequested, true)
    }


}
