/*
 * RecyclerView adapter over the public items list, one row per VoiceInputItem with its two texts
 * and a side that sets the row's alignment. The adapter keeps no copy of items, so after the list
 * changes refresh must be called to redraw every row.
 */
package adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lao.laokeyboardesy.language.keyboardelgn.R
import model.VoiceInputItem

/** Rows of the voice conversation: what was said and its translation, on the side that spoke. */
class VoiceInputAdapter(private val context: Context, @JvmField val items: ArrayList<VoiceInputItem>) :
    RecyclerView.Adapter<VoiceInputAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up once per holder; the cast fails if either id is not a TextView
         * in item_voice_input.
         */
        val recognizedText = view.findViewById<View>(R.id.recognizedText) as TextView
        val translatedText = view.findViewById<View>(R.id.translatedText) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_voice_input, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A side of 1 puts the row's content at the start edge; any other value, for example 2 or
        // 0, puts it at the end.
        val item = items[position]
        holder.recognizedText.text = item.recognizedText
        holder.translatedText.text = item.translatedText
        (holder.itemView as LinearLayout).gravity = if (item.side == 1) Gravity.START else Gravity.END
    }

    override fun getItemCount(): Int = items.size

    fun refresh() {
        // Rebinds every visible row, since the adapter cannot tell which items changed.
        notifyDataSetChanged()
    }
}
