/*
 * Shows each image task as a rounded image 80 dp high that fills the row's width, loaded with
 * Glide. On a tap, the adapter decides for each item where to go. A link that UrlUtils treats as
 * internal goes to DispatchActivity with its key; any other link opens WebViewActivity with the
 * URL and an empty title.
 */
package com.garrilix.walk.home.adapter

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.home.activity.DispatchActivity
import com.garrilix.walk.utils.UrlUtils
import com.garrilix.walk.widget.RoundedImageView
import unnamed.dp

/**
 * The images of a row of image tasks, one per column; a tap opens the image's link: an in-app key
 * through DispatchActivity, anything else as a web page.
 */
class HomeImageTaskAdapter : RecyclerView.Adapter<HomeImageTaskAdapter.ImageHolder>() {
    private val list = mutableListOf<HomeImageTask.DataBean.ListBean>()

    /**
     * A null list empties the adapter. No notify call is made here, so the RecyclerView is not
     * told of the change by this method.
     */
    fun setData(data: List<HomeImageTask.DataBean.ListBean>?) {
        list.clear()
        data?.let { list.addAll(it) }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = RoundedImageView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80.dp)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val bean = list[position]
        val view = holder.itemView as RoundedImageView
        Glide.with(view).load(bean.src).into(view)
        // The listener is set again on every bind, so a recycled view opens the link of the item
        // it shows now, not of the item it showed before.
        view.setOnClickListener {
            val context = it.context
            val url = bean.url
            if (UrlUtils.isInternal(url)) {
                DispatchActivity.start(context, UrlUtils.getInternalKey(url), "")
            } else {
                // The URL and the title travel as the string extras "Url" and "Title".
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtras(Bundle().apply {
                    putString("Url", url)
                    putString("Title", "")
                })
                context.startActivity(intent)
            }
        }
    }

    class ImageHolder(view: RoundedImageView) : RecyclerView.ViewHolder(view)
}
