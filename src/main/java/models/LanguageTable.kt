/*
 * Two parallel arrays read by index: languages[i] pairs with codes[i], e.g. index 1 gives "Lao"
 * and "lo", so both must keep the same order and length.
 */
package models

/** The languages the picker lists, and their BCP-47 tags at the same index. */
object LanguageTable {
    @JvmField
    val languages = arrayOf(
        "English", "Lao", "Khmer", "Thai", "Vietnamese", "Burmese", "Chinese", "Japanese", "Korean",
        "Hindi", "Indonesian", "Malay", "Filipino", "French", "German", "Spanish", "Portuguese",
        "Italian", "Russian", "Arabic"
    )

    @JvmField
    val codes = arrayOf(
        "en", "lo", "km", "th", "vi", "my", "zh", "ja", "ko",
        "hi", "id", "ms", "fil", "fr", "de", "es", "pt",
        "it", "ru", "ar"
    )
}
