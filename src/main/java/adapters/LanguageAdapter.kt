/*
 * Language list that keeps the full items list and a filtered shown list. Rows are bound from
 * shown, but a click stores the language's index in items, so the stored position does not depend
 * on the current filter. Each click ends the hosting activity.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lao.laokeyboardesy.language.keyboardelgn.R
import models.LanguageItem
import viewmodel.SharedViewModel

/**
 * The language picker's list. A tapped language becomes the source ("1") or target ("2") language,
 * as `selected` says, of the screen that opened the picker, which then closes.
 */
class LanguageAdapter(
    private val activity: Activity,
    private val items: ArrayList<LanguageItem>,
    private val viewModel: SharedViewModel,
    private val selected: String,
    private val selectAction: String
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    /**
     * Starts as the full list, so every language shows before any filter call.
     */
    private var shown: List<LanguageItem> = items

    /**
     * The inflated row root is the TextView itself; item_language must have a TextView as its root
     * or the cast in onCreateViewHolder fails.
     */
    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false) as TextView)

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = shown[position]
        holder.name.text = item.name
        holder.name.setOnClickListener {
            if (selected == "1") {
                viewModel.sourceLanguageName.value = item.name
                // indexOf searches the full list: with items A, B, C filtered down to C alone,
                // tapping row 0 stores 2.
                viewModel.sourceLanguagePosition.value = items.indexOf(item)
            } else if (selected == "2") {
                viewModel.targetLanguageName.value = item.name
                viewModel.targetLanguagePosition.value = items.indexOf(item)
            }
            // The activity finishes for any selected value; one other than "1" or "2" stores
            // nothing before closing.
            activity.finish()
        }
    }

    /** Shows only the languages whose name contains the query, ignoring case. */
    fun filter(query: String?) {
        // A null query becomes "", which every name contains, so null or empty shows all
        // languages.
        shown = items.filter { it.name.contains(query.orEmpty(), ignoreCase = true) }
        notifyDataSetChanged()
    }
}
