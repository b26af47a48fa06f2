package pickers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of choices, one text row each; a tap on a row is mapped back to its choice by position
 * (ActionDispatcher's `ChoiceAdapter` case).
 */
class ChoiceAdapter(val choices: List<Any>) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    class ChoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        ChoiceViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.textView.text = choices[position].toString()
    }

    override fun getItemCount(): Int = choices.size
}
