// Name: W.m_2 is Compose's AnimatedContentScope (the scope of a navigation destination's content).
package W

typealias m_2 = androidx.compose.animation.AnimatedContentScope
