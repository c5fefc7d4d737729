/*
 * Builds the personal-account screen: a circular avatar, a username row and a menu list whose taps
 * are routed by each item's title string resource. onResume reads the saved login flag and puts
 * either loginList or unLoginList into itemsData. The observer registered in initData then picks
 * the username row's text and click behaviour and hands the list to the adapter. The row counts as
 * logged in only when the list's size equals loginList's, so the two lists need different sizes
 * for the row to switch.
 */
package com.talvolix.app.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talvolix.app.CZNewsApp
import com.talvolix.app.R
import com.talvolix.app.activity.AboutActivity
import com.talvolix.app.activity.FavourActivity
import com.talvolix.app.activity.FeedBackActivity
import com.talvolix.app.activity.HistroyActivity
import com.talvolix.app.activity.LoginActivity
import com.talvolix.app.activity.PrivacyActivity
import com.talvolix.app.activity.RetrieveActivity
import com.talvolix.app.activity.UnRegisterActivity
import com.talvolix.app.activity.base.BaseFragment
import com.talvolix.app.databinding.FragmentPersonBinding
import com.talvolix.app.fragment.adapter.PersonAdapter
import com.talvolix.app.util.DataCleanManager
import com.talvolix.app.util.SPUtil
import com.talvolix.app.util.setTitleBarBg
import com.talvolix.app.util.toast
import com.talvolix.app.vm.PersonViewModel
import com.gyf.immersionbar.ImmersionBar
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import kotlinx.coroutines.launch

/*
 * @description:我的
 */
class PersonFragment : BaseFragment<PersonViewModel, FragmentPersonBinding>() {


    /**
     * Created on first use in initView. The click callback switches on the item's title resource
     * id; titles not listed fall to the empty else branch and do nothing.
     */
    private val adapter:PersonAdapter by lazy {
        PersonAdapter {
            when (it.title) {
                R.string.collectionText -> {
                    // Each navigation branch runs only when mContext is non-null; otherwise the
                    // tap is ignored.
                    mContext?.apply {
                        val intent = Intent(this, FavourActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.string.feedback_title -> {
                    mContext?.apply {
                        val intent = Intent(this, FeedBackActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.string.logoutText -> {
                    // Logout is left to the view model; nothing here changes the list or the
                    // username row directly.
                    viewModel.logout()
                }
                R.string.clearCacheText -> {
                    // The cleanup runs in the fragment's lifecycleScope, so it is cancelled if the
                    // fragment is destroyed. The success toast below is shown as soon as the
                    // coroutine is launched, without waiting for it to finish.
                    lifecycleScope.launch {
                        DataCleanManager.cleanInternalCache(CZNewsApp.appContext)
                    }
                    mContext?.apply {
                        toast("清除缓存完成", type = "success")
                    }
                }
                R.string.modifyPasswordText -> {
                    mContext?.apply {
                        val intent = Intent(this, RetrieveActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.string.readListText -> {
                    mContext?.apply {
                        val intent = Intent(this, HistroyActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.string.privacyText -> {
                    mContext?.apply {
                        val intent = Intent(this, PrivacyActivity::class.java)
                        // Only branch that adds an extra, passing TO_PRIVACY under the
                        // FLAG_PRIVACY key.
                        intent.putExtra(PrivacyActivity.FLAG_PRIVACY, PrivacyActivity.TO_PRIVACY)
                        startActivity(intent)
                    }
                }

                R.string.title_about -> {
                    mContext?.apply {
                        val intent = Intent(this, AboutActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.string.unregister_title->{
                    mContext?.apply {
                        val intent = Intent(this,UnRegisterActivity::class.java)
                        startActivity(intent)
                    }
                }
                else -> {

                }
            }
        }
    }



    /**
     * Returns the layout resource id instead of inflating a view here.
     */
    override fun onCreate(): Int {
        return R.layout.fragment_person
    }

    override fun initViewModel(): PersonViewModel {
        // Reads the viewModels() delegate at once, giving a view model scoped to this fragment.
        return viewModels<PersonViewModel>().value
    }

    override fun initView() {
        dataBinding?.apply {
            ImmersionBar.setTitleBar(this@PersonFragment, layoutTitle.root)
            layoutTitle.tvTitle.text = getString(R.string.my_title)
            context?.setTitleBarBg(layoutTitle.root)
            //初始化头像
            ivUser.setImageDrawable(RoundedBitmapDrawableFactory.create(resources, BitmapFactory.decodeResource(resources,
                    R.drawable.icon)).apply {
                // Wraps the decoded icon bitmap in a drawable clipped to a circle for the avatar.
                isCircular = true
            })
            //设置adaper
           recyclerView.adapter = adapter
        }

    }

    override fun initData() {
        // Registration is deferred until the root view's message queue runs. Removing existing
        // observers first keeps a repeated initData call from attaching a second observer.
        dataBinding?.root?.post {
            viewModel.itemsData.apply {
                removeObservers(this@PersonFragment)
                observe(this@PersonFragment, Observer {
                    //监听登录状态
                    if (it.size == viewModel.loginList.size) {
                        dataBinding?.tvUsername?.apply {
                           // Shows the saved "mobile" value, or an empty string when none is
                           // stored.
                           text =  SPUtil.get(mContext,"mobile","") as String
                            // Clears any login click handler left from the logged-out state.
                            setOnClickListener(null)
                        }
                    } else {
                        dataBinding?.tvUsername?.apply {
                            text = getString(R.string.click_login)
                            // In the logged-out state, tapping the row opens LoginActivity.
                            this.setOnClickListener {
                                val intent = Intent(context, LoginActivity::class.java)
                                context.startActivity(intent)
                            }

                        }
                    }
                    //列表
                    adapter.submitPersonList(it)
                })
            }
        }
    }

    override fun showError(error: Any?) {
        context?.apply {
            // Uses the error's text, or a fixed message when error is null.
            val msg = error?.toString()?:"数据接口访问错误！"
            toast(msg, type = "error")
        }

    }

    override fun onResume() {
        super.onResume()
               // Re-read on every resume, so returning from login or logout refreshes the screen.
               // For example, a stored true sets itemsData to loginList, and the observer then
               // shows the mobile number.
               val loginTag = SPUtil.get(mContext,"logintag",false) as Boolean
               viewModel.apply {
                   itemsData.value = if (loginTag) viewModel.loginList else viewModel.unLoginList
               }
    }




}
