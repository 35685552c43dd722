/*
 * A mutable holder: drawable is 0 and selected false until set.
 */
package models

/** One keyboard background on the theme screen: its drawable and whether it is the saved one. */
class ThemeItem {
    var drawable: Int = 0
    var selected: Boolean = false
}
