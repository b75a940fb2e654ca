/*
 * Builds ClassId values either from a slash-separated class string with backtick quoting or from a
 * top-level fully qualified name.
 */
package app.branches.ui

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

// The last '/' before any backtick separates the package from the class name.
fun classIdOf(string: String, isLocal: Boolean): ClassId {
    val backtick = string.indexOf('`')
    // For "a/b/C.D" the slash at index 3 yields package "a.b" and relative name "C.D"; with no
    // slash the package stays empty.
    val lastSlash = string.lastIndexOf("/", if (backtick == -1) string.length else backtick)
    var packageName = ""
    val relativeName: String
    if (lastSlash == -1) {
        relativeName = string.replace("`", "")
    } else {
        packageName = string.substring(0, lastSlash).replace('/', '.')
        relativeName = string.substring(lastSlash + 1).replace("`", "")
    }
    return ClassId(FqName(packageName), FqName(relativeName), isLocal)
}

fun topLevelClassId(topLevelFqName: FqName): ClassId =
    ClassId(topLevelFqName.parent(), topLevelFqName.shortName())
