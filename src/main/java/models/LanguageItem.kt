package models

/** One row of the language picker. */
data class LanguageItem(val name: String, val code: String)
