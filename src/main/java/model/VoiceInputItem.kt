package model

/** One row of the voice conversation (side 1 = source mic, 0 = target mic); saved with Gson. */
data class VoiceInputItem(val side: Int, val recognizedText: String, val translatedText: String)
