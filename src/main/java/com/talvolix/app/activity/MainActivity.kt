/*
 * Hosts the app's bottom navigation and runs the startup checks. initView takes the nav controller
 * from the layout and fills the topic destination's arguments on each visit. It points the
 * business tab at the page stored in the runtime settings, then binds the bottom bar and turns a
 * reselect of the news tab into a refresh signal on the view model. initData opens the target of a
 * push intent, drops the login and stored uuid after a version upgrade, and fetches update info
 * unless the update dialog was dismissed today. The settings kept in sp link these steps across
 * launches.
 */
package com.talvolix.app.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.baoyz.treasure.Treasure
import com.talvolix.app.CZNewsApp
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.databinding.ActivityMainBinding
import com.talvolix.app.entity.RuntimeBean
import com.talvolix.app.push.redirectToActivity
import com.talvolix.app.util.SP
import com.talvolix.app.util.SPUtil
import com.talvolix.app.util.Utils
import com.talvolix.app.util.clearLoginInfo
import com.talvolix.app.util.getPushBean
import com.talvolix.app.util.getVersion
import com.talvolix.app.util.setMemorialDay
import com.talvolix.app.util.toast
import com.talvolix.app.vm.MainViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Calendar
import kotlinx.coroutines.delay

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    internal val sp: SP by lazy { Treasure.get(this, SP::class.java) }
    /**
     * Parsed once from the JSON string in sp.runtimeInfo; malformed JSON yields null, so the
     * business tab then gets no url argument and keeps its default title.
     */
    private val runtimeBean: RuntimeBean? by lazy {
        try {
            Gson().fromJson(sp.runtimeInfo, RuntimeBean::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }


    override fun initView() {


        dataBinding?.apply {
            val navController = findNavController(R.id.nav_host_fragment_activity_bottom)

            // Runs on every navigation; for the topic destination it writes url, title and
            // handleTag into the arguments bundle that goes with that visit, and nothing is
            // written when that bundle is null.
            navController.addOnDestinationChangedListener { controller, destination, arguments ->
                if (destination.id == R.id.navigation_topic) {
                    arguments?.run {
                        putString("url", "http://cznews.example/index.php?c=Special&m=list")
                        putString("title", "专题")
                        putString("handleTag", "Topic")
                    }
                }
            }
            // The business tab shows the page of the runtime settings' extra_nav, under its text.
            runtimeBean?.extra_nav?.run {
                // Adds "url" as a string argument with a default value on the business node, so
                // every navigation to that tab carries the extra_nav page.
                navController.graph.findNode(R.id.navigation_business)?.addArgument("url",
                    NavArgument.Builder().setType(NavType.StringType).setDefaultValue(url).build())
                text?.let { navView.menu.findItem(R.id.navigation_business).title = it }
            }

            navView.setupWithNavController(navController)


            // Only a reselect of the news tab does anything; it sets refreshSelected to 0 for
            // observers of the shared view model.
            navView.setOnItemReselectedListener {
                if (it.itemId == R.id.navigation_news) {
                    viewModel.refreshSelected.value = 0
                }
            }
        }
        setMainActivity(true)
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // Replaces the activity's intent so that getPushBean reads the push carried by the new
        // intent instead of the launch one.
        intent = newIntent
        redirectToActivity(getPushBean(intent))
    }

    override fun initData() {

        (application as? CZNewsApp)?.init()
        // Handle a push that launched the activity once it is resumed
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed runs this block only while the activity is resumed; it then waits
            // 700 ms before opening the target of the push in the launch intent.
            delay(700)
            redirectToActivity(getPushBean(intent))
        }

        viewModel.updateBean.observe(this) {
            // A null update bean means no update to show.
            if (it == null) return@observe
            MaterialDialog(this).apply {
                title(text = getString(R.string.update_title, it.version))
                message(text = it.intro)
                positiveButton(R.string.sure_text) { _ ->
                    Utils.launchAppDetail("")
                }
                // Storing the dismissal time lets the check at the end of initData skip the
                // request for the rest of that day.
                negativeButton(R.string.tomorrow) { dialog ->
                    sp.lastIgnore = Calendar.getInstance().timeInMillis
                }
            }.show()
        }

        val version = getVersion()
        // Fires once per upgrade because lastVersion is raised to the new value; e.g. a stored 10
        // and an installed 11 clear the login, and the next launch compares 11 with 11 and skips.
        if (version != null && version > sp.lastVersion) {
            clearLoginInfo()
            sp.lastVersion = version
            SPUtil.remove(CZNewsApp.appContext, "cznews-uuid")
        }

        // Skip the update check if it was dismissed today
        if (sp.lastIgnore != 0L &&
            (Calendar.getInstance()[Calendar.YEAR] <= Calendar.getInstance().apply {
                this.timeInMillis = sp.lastIgnore
            }[Calendar.YEAR] && Calendar.getInstance()[Calendar.DAY_OF_YEAR] <= Calendar.getInstance()
                .apply {
                    this.timeInMillis = sp.lastIgnore
                }[Calendar.DAY_OF_YEAR])
        ) {
            // Reached when lastIgnore is set and both the current year and day of year are no
            // greater than those of lastIgnore; e.g. a dismissal on day 150 stops the request on a
            // later launch that day, while day 151 falls through to getUpdateInfo.
            return
        }
        viewModel.getUpdateInfo()
    }

    override fun showError(obj: Any?) {
        // A null error object gets the generic interface error text.
        toast(obj?.toString() ?: "数据接口访问错误！", "error")
    }

    override fun onCreate(): Int {
        val data = CZNewsApp.themeData
        // The red style is applied only when the theme name is exactly "red"; a null themeData
        // keeps the default theme.
        if ("red" == data?.theme) {
            theme.applyStyle(R.style.MyTheme_Red, true)
        }
        setMemorialDay(window.decorView)
        return R.layout.activity_main
    }

    override fun initViewModel(): MainViewModel {
        return viewModels<MainViewModel>().value
    }

}
