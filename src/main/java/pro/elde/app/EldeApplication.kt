/*
 * Application subclass with no overrides, so platform default behavior applies.
 */
package pro.elde.app

import android.app.Application

class EldeApplication : Application()
