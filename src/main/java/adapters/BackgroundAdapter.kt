/*
 * Adapter over themeItems whose selected flags decide where the mark is drawn. A click writes the
 * row's position as the theme number, rewrites every flag so exactly one is set, and redraws the
 * list. context and themeItems are public and must be assigned before use; context is only read
 * inside the click handler.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lao.laokeyboardesy.language.keyboardelgn.R
import models.ThemeItem
import store.ThemeStore

/**
 * Lists the keyboard backgrounds and marks the saved one. Tapping a background saves its number
 * (its position) under theme_pref in ThemeStore's preferences and moves the mark to it.
 */
class BackgroundAdapter : RecyclerView.Adapter<BackgroundAdapter.ViewHolder>() {
    var themeItems: ArrayList<ThemeItem> = ArrayList()
    /**
     * lateinit, so a click before context is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val background: ImageView = view.findViewById(R.id.theme_background)
        val selectedMark: View = view.findViewById(R.id.theme_selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_background, parent, false))

    override fun getItemCount(): Int = themeItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = themeItems[position]
        holder.background.setImageResource(item.drawable)
        holder.selectedMark.visibility = if (item.selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The position is read at click time instead of the bound position, because rows are
            // reused and may have moved; NO_POSITION means the row is not laid out, and the tap is
            // dropped.
            val number = holder.adapterPosition
            if (number == RecyclerView.NO_POSITION) return@setOnClickListener
            // commit writes synchronously, so the number is stored before the mark moves.
            ThemeStore.instance.prefs!!.edit().putInt(context.getString(R.string.theme_pref), number).commit()
            // With four items and a tap on position 2, the flags become false, false, true, false.
            for (i in themeItems.indices) themeItems[i].selected = i == number
            notifyDataSetChanged()
        }
    }
}
