// Name: app.back.BackDispatcher is androidx.activity.OnBackPressedDispatcher (the stand-in) under a
// readable name that Java files import.
package app.back

import androidx.activity.OnBackPressedDispatcher

class BackDispatcher(fallbackOnBackPressed: Runnable?) : OnBackPressedDispatcher(fallbackOnBackPressed)
