/*
 * Lists the user's favourites with a delete icon per row, which editState shows or hides for all
 * rows at once. Tapping the icon opens a confirmation dialog, and its confirm button sends a
 * delete request for that row's pid. When the server answers with error "0", the pid is recorded
 * and the list is resubmitted without it. Tapping a row opens the detail screen for its pid.
 */
package com.talvolix.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.talvolix.app.R
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.customclass.DialogHelper
import com.talvolix.app.entity.FavorListBean
import com.talvolix.app.http.RetrofitErrorUtils
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.errorbean.CommonError
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class FavouriteAdapter : ListAdapter<FavorListBean.Favorite, FavouriteAdapter.ViewHolder>(FavouriteDiffCallback()) {

    /**
     * Holds the most recent confirmation dialog so cancelDialog can dismiss it; each delete tap
     * replaces it.
     */
    private var dialog: MaterialDialog? = null

    /**
     * Favourites deleted on the server while this list is shown; they stay out of it.
     */
    private val deletedPids = mutableSetOf<String>()
    /**
     * Starts false; observers can follow edit mode through it, and onBindViewHolder reads it to
     * choose the icon's visibility.
     */
    val editState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Flips edit mode and rebinds every row, because the icon's visibility is set only in
     * onBindViewHolder; a null value stays null.
     */
    fun changeDeleteShow() {
        editState.value = editState.value?.not()
        notifyDataSetChanged()
    }

    fun cancelDialog() {
        dialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_favourite, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item.subject

        // Only an exact true shows the icon; false or null hide it.
        holder.ivDelete.visibility = if (editState.value == true) View.VISIBLE else View.GONE
        holder.ivDelete.setOnClickListener { view ->
            dialog = DialogHelper.getCommonDialog(view.context, R.string.prompt_text, R.string.sure_to_delete_text, true)
                .positiveButton(R.string.sure_text) {
                    // pid must be non-null or this click throws. The row is found again by its pid
                    // when the request returns, as the list may have changed meanwhile.
                    postFavorite(view.context, item.pid!!)
                }
            dialog?.show()
        }

        holder.itemView.setOnClickListener {
            it.context.startActivity(Intent(it.context, NewsDetailActivity::class.java).putExtra("pid", item.pid))
        }
    }


    /**
     * The request runs on the io scheduler and its result is handled on the main thread, where
     * submitList and the toast are called.
     */
    private fun postFavorite(context: Context, pid: String) {
        Api.getInstance().favouriteDel(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonError>() {
                override fun onFinished() {

                }

                // Network and server failures alike are turned into an error bean and reported
                // through RetrofitErrorUtils; the list is left unchanged.
                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    val errorBean = RetrofitErrorUtils.commonErrorHandle(e)
                    RetrofitErrorUtils.voteAndFavouriteError(context, errorBean)
                    e.printStackTrace()
                }

                override fun onSuccess(result: CommonError?) {
                    result?.let {
                        // Any other error code, or a null result, leaves the row in place without
                        // a message.
                        if (it.error == "0") {
                            toast("取消收藏成功", "success")

                            // currentList is read-only, so a copy is edited and submitted.
                            // ListAdapter diffs it against the old list to animate the removal.
                            // Until that diff lands currentList lacks earlier removals, so every
                            // deleted pid is left out again.
                            deletedPids.add(pid)
                            val newList: MutableList<FavorListBean.Favorite> = currentList.toMutableList()
                            newList.removeAll { f -> f.pid in deletedPids }
                            submitList(newList)
                        }
                    }
                }
            })
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val ivDelete: ImageView = view.findViewById(R.id.iv_delete)
    }
}
