/*
 * Builds the personal page: a circular app icon, a login label and a grid of entries, each entry a
 * pair of a string resource id and a drawable id. initData reads the login state from shared
 * preferences, fills the grid and trims it to two entries when logged out. onItemClick dispatches
 * on an entry's string id to open screens, sign in for the day, clear the cache or log out.
 * Actions that can change the login state set isNeedCheck, and onResume then rebuilds the grid.
 * Sign-in and logout results arrive on the main thread and update preferences, the dialog and the
 * grid; clearWork closes the dialog and cancels the cache job.
 */
package com.talvolix.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.talvolix.app.R;
import com.talvolix.app.activity.ChangePwordActivity;
import com.talvolix.app.activity.FavouriteHistoryActivity;
import com.talvolix.app.activity.IntegrationActivity;
import com.talvolix.app.activity.LoginActivity;
import com.talvolix.app.activity.PrivacyActivity;
import com.talvolix.app.activity.UnRegisterActivity;
import com.talvolix.app.adapter.MyGridAdapter;
import com.talvolix.app.bean.errorbean.CommonMessage;
import com.talvolix.app.bean.errorbean.CommonResult;
import com.talvolix.app.customclass.AlertDialog;
import com.talvolix.app.customclass.MyGridView;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.RetrofitErrorUtils;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.MyPublicUtil;
import com.talvolix.app.util.SPUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.coroutines.Job;

public class PersonalFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "PersonalFragment";
    /**
     * Request code for the unregister screen; onActivityResult acts only when this code comes back
     * with result code 100.
     */
    private static final int REQUEST_UNREGISTER=0;

    /**
     * Backs the grid by position: onItemClick reads items.get(position).first, so the adapter must
     * always hold this same list.
     */
    private ArrayList<Pair<Integer, Integer>> items;
    private TextView mobileTv;
    private MyGridAdapter myGridAdapter;
    private AlertDialog dialog;
    /**
     * Indexed in parallel with imgs, so both arrays must keep the same length (nine) and order.
     * Slot 0 is overwritten with already_signText once today's sign-in is recorded.
     */
    private int[] img_text = {R.string.signText,
            R.string.collectionText, R.string.readListText,
            R.string.integralHistoryText, R.string.modifyPasswordText,
            R.string.privacyText, R.string.clearCacheText,
            R.string.logoutText,R.string.unregister_title};
    private int[] imgs = {R.drawable.personal_iv_sign,
            R.drawable.personal_iv_collection,
            R.drawable.personal_iv_readlist,
            R.drawable.personal_iv_integralhistory,
            R.drawable.personal_iv_modifypassword,
            R.drawable.personal_iv_privacy,
            R.drawable.personal_iv_clearcache,
            R.drawable.personal_iv_logout,
            R.drawable.personal_iv_unregister};

    /**
     * Set before any action that may change login state; onResume then reruns initData once and
     * clears it.
     */
    private boolean isNeedCheck = false;

    /**
     * Cache-clearing job, kept only so clearWork can cancel it.
     */
    private Job job;

    @NonNull
    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the inflated root's layout_* attributes are not applied.
        View view = inflater.inflate(R.layout.activity_personal, null);
        mobileTv = view.findViewById(R.id.personalTop3NameTv);
        // 初始化我的服务
        MyGridView gv_bottom = view.findViewById(R.id.gv_bottom);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        // The icon is decoded and wrapped as a circular drawable so it is shown round.
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(
                getResources(), b);
        rbd.setCircular(true);
        iv_icon.setImageDrawable(rbd);
        myGridAdapter = new MyGridAdapter(getActivity());
        gv_bottom.setAdapter(myGridAdapter);
        gv_bottom.setOnItemClickListener(this);
        // Must run last, because initData uses both mobileTv and myGridAdapter, which are set
        // above.
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //判断是否已经签到
        if (DateUtils.isToday((long) SPUtil.get(getContext(),"lastSign",-1l))){
            // The default of -1 stands for a never-recorded sign-in; that instant is not today, so
            // the label stays signText.
            img_text[0]=R.string.already_signText;
        }
        // 初始化图标和文字列表
        items = new ArrayList<Pair<Integer, Integer>>();
        // Zips the two arrays by index, e.g. index 6 gives (clearCacheText,
        // personal_iv_clearcache).
        for (int i = 0; i < img_text.length; i++) {
            items.add(new Pair<Integer, Integer>(img_text[i], imgs[i]));
        }

        // Entries kept when logged out; retainAll compares whole pairs, so both ids must match
        // those in img_text and imgs.
        ArrayList<Pair<Integer, Integer>> noLoginList = new ArrayList<Pair<Integer, Integer>>(Arrays.asList(
                new Pair<>(R.string.clearCacheText, R.drawable.personal_iv_clearcache),
                new Pair<>(R.string.privacyText, R.drawable.personal_iv_privacy)));
        SharedPreferences sp = SharedPreferencesUtil.getInstance(getActivity());
        boolean isLogin = SharedPreferencesUtil.getLoginTag(sp);
        String mobile = SharedPreferencesUtil.getMobile(sp);
        String pword = SharedPreferencesUtil.getPword(sp);
        // Counts as logged in only when the flag is set and both stored mobile and password are
        // non-empty.
        if (isLogin && !mobile.equals("") && !pword.equals("")) {
            String shownMobile = SharedPreferencesUtil.getMobile(sp);
            // replace removes every "mb_", not just the prefix; e.g. "mb_abc" is shown as "abc".
            if (shownMobile.startsWith("mb_")){
                shownMobile=shownMobile.replace("mb_","");}
            mobileTv.setText(shownMobile);
            // Drops the login click handler left from an earlier logged-out build.
            mobileTv.setOnClickListener(null);
        } else {
            mobileTv.setText("点此登录/注册");
            mobileTv.setOnClickListener(v -> {
                // Makes onResume rebuild the page after returning from the login screen.
                isNeedCheck = true;
                Intent intent = new Intent();
                intent.setClass(getContext(), LoginActivity.class);
                startActivity(intent);
            });
            // Keeps the full list's order, so a logged-out grid shows privacy first, then clear
            // cache.
            items.retainAll(noLoginList);
        }
        myGridAdapter.setItems(items);
        myGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Dispatches on the entry's string id, not its position, so it still works after items was
        // trimmed by retainAll.
        switch (items.get(position).first) {
            case R.string.signText:
                dailySign();
                // Marks the entry as signed before the server answers. already_signText has no
                // case, so later taps fall through to default and do nothing.
                items.set(position, new Pair<>(R.string.already_signText,R.drawable.personal_iv_sign));
                myGridAdapter.notifyDataSetInvalidated();
                break;
            case R.string.collectionText:
                Intent collectIntent = new Intent();
                // The same activity is opened with extra "to" set to 0 here and 1 for the reading
                // list below.
                collectIntent.putExtra("to",0);
                collectIntent.setClass(getActivity(), FavouriteHistoryActivity.class);
                startActivity(collectIntent);
                break;
            case R.string.readListText:
                Intent history = new Intent();
                history.putExtra("to",1);
                history.setClass(getActivity(), FavouriteHistoryActivity.class);
                startActivity(history);
                break;
            case R.string.integralHistoryText:
                Intent integral = new Intent();
                integral.setClass(getActivity(), IntegrationActivity.class);
                startActivity(integral);
                break;
            case R.string.modifyPasswordText:
                // The password change may end the login, so the page is rebuilt on return.
                isNeedCheck = true;
                Intent pw = new Intent();
                pw.setClass(getActivity(), ChangePwordActivity.class);
                getActivity().startActivity(pw);
                break;
            case R.string.privacyText:
                Intent pv = new Intent();
                pv.setClass(getActivity(), PrivacyActivity.class);
                getActivity().startActivity(pv);
                break;
            case R.string.unregister_title:
                Intent it = new Intent();
                it.setClass(getActivity(), UnRegisterActivity.class);
                // Started for a result so onActivityResult can react to a completed unregister.
                startActivityForResult(it,REQUEST_UNREGISTER);
                break;
            case R.string.clearCacheText:
                // Kept so that detaching or hiding the fragment can cancel an unfinished clear.
                job =MyPublicUtil.INSTANCE.clearLocalCache(getContext());
                break;
            case R.string.logoutText:
                isNeedCheck = true;
                postLogout();
                break;
            default:
                break;
        }
    }

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Clears stored login. isNeedCheck makes the onResume that follows rebuild the page as logged
    // out.
    if (requestCode==REQUEST_UNREGISTER&&resultCode==100){
        isNeedCheck = true;
        SharedPreferencesUtil.removeLoginInfo();
    }
}

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds only after a flagged action, not on every resume.
        if (isNeedCheck) {
            //刷新数据
            initData();
            isNeedCheck = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearWork();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        clearWork();
    }

    /**
     * Called on detach and on every visibility change, shown or hidden, since the hidden flag is
     * not checked.
     */
    private void clearWork(){
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        // Cancels only a job that is still running.
        if (job!=null&&job.isActive()&&!job.isCompleted()){
            job.cancel(null);
        }
    }


    private void postLogout() {

        // The request runs on the io scheduler and its callbacks on the main thread, so they may
        // touch views.
        Api.getInstance()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {
                    @Override
                    public void onSuccess(CommonResult data) {
                        // A null body or null result leaves the stored login unchanged.
                        if (data == null || data.getResult() == null) {
                            return;
                        }
                        // Both "0" and "1" count as a finished logout; any other result keeps the
                        // user logged in.
                        if (data.getResult().equals("0")||data.getResult().equals("1")) {
                            MobclickAgent.onProfileSignOff();
                            SharedPreferencesUtil.removeLoginInfo();
                            // Once the screen is left, the stored login still goes but nothing is shown.
                            if (isAdded()) {
                                Toast.makeText(getActivity(), "退出成功！", Toast.LENGTH_SHORT).show();
                                initData();
                            }
                        }

                    }

                    @Override
                    public void onErrored(Throwable throwable, Boolean isNet) {
                        throwable.printStackTrace();
                        // A failed request still clears the local login; the page is rebuilt only
                        // while attached.
                        SharedPreferencesUtil.removeLoginInfo();
                        if (isAdded()) initData();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     * 签到
     */
    private void dailySign() {
        // Runs on the io scheduler with callbacks on the main thread. The grid was already marked
        // signed by the caller.
        Api.getInstance()
                .dailySign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonMessage>() {
                    @Override
                    public void onSuccess(CommonMessage data) {
                        // Stores the sign time and shows the dialog only when data is non-null,
                        // getResult() is true and the screen has not been left.
                        if (data == null || !data.getResult() || !isAdded()) {
                            return;
                        }
                        // The stored time makes initData label the entry as signed for the rest of
                        // the day.
                        SPUtil.put(getContext(),"lastSign",System.currentTimeMillis());
                        // Closes any earlier dialog so only one is showing and the field holds the
                        // current one.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.cancel();
                            dialog = null;
                        }
                        dialog = new AlertDialog(getContext())
                                .builder()
                                .setTitle(getContext().getString(R.string.prompt_text))
                                .setMsg(getContext().getString(R.string.sign_success_text))
                                .setPositiveButton(getContext().getString(R.string.know_text),
                                        v -> {


                                        });
                        dialog.show();
                    }

                    @Override
                    public void onErrored(Throwable throwable, Boolean isNet) {
                        // Nothing is stored or shown once the screen has been left.
                        if (!isAdded()) return;
                        // The error is turned into a CommonMessage and then into the message text
                        // shown in the dialog.
                        CommonMessage o=RetrofitErrorUtils.INSTANCE.commonMessageHandle(throwable);
                        String msg = RetrofitErrorUtils.INSTANCE.dailySignError(o);
                        // A message containing "已经" is treated as already signed, so the time is
                        // stored as on success.
                        if (msg.contains("已经")){
                            SPUtil.put(getContext(),"lastSign",System.currentTimeMillis());
                        }
                        // Same one-dialog rule as on success; the error text is shown instead of
                        // the success text.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.cancel();
                            dialog = null;
                        }
                        dialog = new AlertDialog(getContext())
                                .builder()
                                .setTitle(getContext().getString(R.string.prompt_text))
                                .setMsg(msg)
                                .setPositiveButton(getContext().getString(R.string.know_text),
                                        v -> {


                                        });
                        dialog.show();
                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }
}
