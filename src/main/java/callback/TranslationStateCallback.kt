/*
 * Function object that stores an observed value as the screen's startLanguagePosition; the value
 * must be a non-null Int, or the cast throws.
 */
package callback

import com.Melrivex.laotyping.TextTranslateActivity

/** Observes the source language position picked for the translation screen (type 2). */
class TranslationStateCallback(private val type: Int, private val activity: TextTranslateActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.startLanguagePosition = value as Int
    }
}
