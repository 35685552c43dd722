package model

import com.google.gson.reflect.TypeToken

/** Gson type of the saved conversation list. */
class VoiceItemTypeToken : TypeToken<List<VoiceInputItem>>()
