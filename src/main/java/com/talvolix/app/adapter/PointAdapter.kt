/*
 * Shows a list of point records with one row per entry, holding its action name, signed change and
 * creation time. PointDiffCallback diffs each newly submitted list.
 */
package com.talvolix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvolix.app.R
import com.talvolix.app.entity.PointListBean
import java.util.Locale

class PointAdapter : ListAdapter<PointListBean.CreditListBean, PointAdapter.ViewHolder>(PointDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_point, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item.action_name
        // The + flag always prints a sign, and .1 prints one decimal place: a delta of 5 shows as
        // +5.0, -2.5 as -2.5 and 0 as +0.0. The fixed locale keeps the decimal point a dot.
        holder.tvScore.text = String.format(Locale.CHINA, "%+.1f", item.delta)
        holder.tvTime.text = item.created
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvScore: TextView = view.findViewById(R.id.tv_score)
        val tvTime: TextView = view.findViewById(R.id.tv_time)
    }
}
