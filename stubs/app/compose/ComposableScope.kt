// Name: app.compose.ComposableScope is navigation-compose's AnimatedContentScope (a destination's content receiver).
package app.compose

typealias ComposableScope = androidx.compose.animation.AnimatedContentScope
