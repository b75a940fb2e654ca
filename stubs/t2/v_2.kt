// Name: t2.v_2 is androidx.activity.ComponentActivity under a short name (the stand-in above).
package t2

open class v_2 : androidx.activity.ComponentActivity()
