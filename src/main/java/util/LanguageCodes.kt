/*
 * Finds the name with a linear search and returns codes at the same index; a null name is not
 * found either, so it also gets "en".
 */
package util

import models.LanguageTable

/** Language display name → BCP-47 tag, for the recognizer, text-to-speech and the translation server. */
object LanguageCodes {
    /** The tag of a name in LanguageTable; English for a name it does not hold. */
    @JvmStatic
    fun languageCode(name: String?): String {
        val index = LanguageTable.languages.indexOf(name)
        return if (index >= 0) LanguageTable.codes[index] else "en"
    }
}
