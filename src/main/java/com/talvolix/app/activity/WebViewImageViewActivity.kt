/*
 * Full-screen picture viewer: the URL list from "all_images" backs a pager, which builds one
 * Glide-loaded image view per page and removes it when the pager drops the page. The counter text
 * follows the selected page through showIndex. A missing list gives zero pages and a blank
 * counter.
 */
package com.talvolix.app.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseNoModelActivity
import com.talvolix.app.databinding.ActivityWebviewimageBinding

/**
 * Shows an article's pictures one per page, starting at the one that was tapped (extras
 * current_image and all_images); a tap on a picture closes the viewer.
 */
class WebViewImageViewActivity : BaseNoModelActivity<ActivityWebviewimageBinding>() {

    private val images: List<String> by lazy {
        intent.getStringArrayListExtra("all_images") ?: arrayListOf()
    }

    override fun onCreate(): Int = R.layout.activity_webviewimage

    override fun initView() {
        val binding = dataBinding ?: return
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            // instantiateItem returns the image view itself as the page key, so a page matches its
            // key only when they are the same object.
            override fun isViewFromObject(view: View, any: Any) = view === any

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { finish() }
                Glide.with(image).load(images[position]).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndex(position)
        })
        // indexOf gives -1 when current_image is missing or not in the list, and the clamp turns
        // that into page 0; e.g. images [a, b, c] with current b starts at page 1 and shows "2/3".
        val start = images.indexOf(intent.getStringExtra("current_image")).coerceAtLeast(0)
        binding.viewPager.currentItem = start
        // Called directly because the pager reports no page change when the start page is 0, which
        // is already its current page.
        showIndex(start)
    }

    private fun showIndex(position: Int) {
        dataBinding?.tvIndex?.text = if (images.isEmpty()) "" else "${position + 1}/${images.size}"
    }

    override fun initData() {
    }
}
