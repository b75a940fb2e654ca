// Name: R7.m_2 is kotlinx-datetime's Instant under a short name (for Kotlin's fully qualified uses).
package R7

typealias m_2 = kotlinx.datetime.Instant
