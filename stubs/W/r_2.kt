// Name: W.r_2 is Compose's AnimatedContentTransitionScope (the scope given to transition lambdas).
package W

typealias r_2 = androidx.compose.animation.AnimatedContentTransitionScope<*>
