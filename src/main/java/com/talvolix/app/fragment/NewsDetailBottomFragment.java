/*
 * Bottom action bar of a news detail page: it opens the comment editor or the comment list,
 * toggles a favourite through the API, and shares the article through the Umeng share board. The
 * host pushes pid, tid and thread URL in through setNewsData, and every click reads those fields
 * when it fires, so values set after the view exists are still used. A bus event named HasComment
 * switches the comment icon, and that subscription is dropped in onDestroy. The favourite state
 * lives only in the label text, which postFavorite flips after a success reply.
 */
package com.talvolix.app.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvolix.app.R;
import com.talvolix.app.activity.CommentActivity;
import com.talvolix.app.activity.CommentPageActivity;
import com.talvolix.app.constants.Constants;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.RetrofitErrorUtils;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.http.errorbean.CommonError;
import com.talvolix.app.util.TopUtilKt;
import com.talvolix.app.util.PermissionUtils;
import com.talvolix.app.util.SHWAnalyticsHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class NewsDetailBottomFragment extends Fragment {
    /**
     * These keys serve both as Intent extra names for the two comment screens and as the key
     * argument of setNewsData.
     */
    public static final String PID = "pid";
    public static final String TID = "tid";
    public static final String THREAD_URL = "thread_url";

    public TextView newsdetailFavouriteTv;
    public ImageView favourite_iv;
    public ImageView iv_comment;
    /**
     * All three stay null until setNewsData supplies them; a click before that sends null extras,
     * and postFavorite passes a null pid to the API.
     */
    private String mPid;
    private String mTid;
    private String mThreadUrl;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsdetailbottom, null);
        LinearLayout newsdetailWritecommentRl = view.findViewById(R.id.newsdetailWritecommentRl);
        LinearLayout ly_comment = view.findViewById(R.id.ly_comment);
        LinearLayout rl_share = view.findViewById(R.id.rlyt_share);
        LinearLayout rl_favourite = view.findViewById(R.id.rlyt_favourite);
        newsdetailFavouriteTv = view.findViewById(R.id.newsdetailFavouriteTv);
        iv_comment = view.findViewById(R.id.iv_comment);
        favourite_iv = view.findViewById(R.id.newsdetailFavouriteIv);

        // Opens the comment editor with all three ids; when offline it only shows a toast, and the
        // same check guards the comment list and share buttons.
        newsdetailWritecommentRl.setOnClickListener(v -> {
            if (TopUtilKt.isNetworkAvailable(getActivity())) {
                Intent intent = new Intent();
                intent.putExtra(PID, mPid);
                intent.putExtra(TID, mTid);
                intent.putExtra(THREAD_URL, mThreadUrl);
                intent.setClass(getActivity(), CommentActivity.class);
                startActivity(intent);
            } else
                Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();

        });

        ly_comment.setOnClickListener(v -> {
            if (TopUtilKt.isNetworkAvailable(getActivity())) {
                Intent intent = new Intent();
                intent.putExtra(THREAD_URL, mThreadUrl);
                intent.putExtra(TID, mTid);
                intent.putExtra(PID, mPid);
                intent.setClass(getActivity(), CommentPageActivity.class);
                startActivity(intent);
            } else
                Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
        });

        rl_favourite.setOnClickListener(v -> {
            // The label text is the only favourite state: while it reads 收藏 a tap adds, and any
            // other text removes. Unlike the other buttons, no network check runs here; failures
            // arrive in postFavorite's onErrored instead.
            if(newsdetailFavouriteTv.getText().equals("收藏")){
                postFavorite("favorite/add.php");
            }else {
                postFavorite("favorite/del.php");
            }
        });


        rl_share.setOnClickListener(v -> {
            if (TopUtilKt.isNetworkAvailable(getActivity())) {
                // Both storage permissions must already be granted; if either is missing, this tap
                // only requests them and does not open the share board.
                if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setShareboardclickCallback((snsPlatform, share_media) -> {
                                    // QQ gets a downloaded bitmap as its thumbnail through
                                    // shareToQQ, while the other platforms get the image URL
                                    // directly.
                                    if (share_media == SHARE_MEDIA.QQ){
                                        shareToQQ();
                                    }
                                    else {
                                        UMImage image = new UMImage(getActivity(), Constants.imageurl.replace("https", "http"));
                                        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩
                                        umengShare(image,share_media);
                                    }
                                }).open();



                } else {
                    checkPublishPermission();
                }
            } else
                Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
        });

        // Subscribes with this fragment as the owner, the same object onDestroy passes to
        // unregister.
        acceptCommentChange();
        return view;
    }

    /**
     * Requests whichever storage permissions are missing, with request code 100, and returns false
     * in that case. Below API 23 permissions are granted at install time, so it returns true
     * without asking. The share click ignores the returned value.
     */
    private boolean checkPublishPermission() {
        boolean permission = true;
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            }
            if (permissions.size() == 0) {
                permission = true;
            } else {
                ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[]{}), 100); //请求权限方法
                permission = false;
            }
        }
        return permission;
    }


    /**
     * Stores one value per call: an unknown key is ignored, and a repeated key overwrites the
     * earlier value.
     */
    public void setNewsData(String key, String data) {
        switch (key) {
            case TID:
                mTid = data;
                break;
            case PID:
                mPid = data;
                break;
            case THREAD_URL:
                mThreadUrl = data;
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Sets the comment icon to its active drawable when a HasComment event carries true, and back
     * to the default drawable on false.
     */
    private void acceptCommentChange() {
        RxBus.getDefault().subscribe(this, "HasComment", new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean has) {
                if (has) {
                    iv_comment.setBackgroundResource(R.drawable.newsdetail_iv_comment_active);
                } else
                    iv_comment.setBackgroundResource(R.drawable.newsdetail_iv_comment);
            }
        });
    }

    /**
     * path is relative. onSuccess compares it, ignoring case, against the two favourite
     * paths, so any other path changes nothing in the UI.
     */
    public void postFavorite(String path) {
        // path goes both to the API and to the check in onSuccess. The request runs on the io
        // scheduler, and its result is handled on the main thread, where the views are touched.
        Api.getInstance().postFavorite(path, mPid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CommonError>() {
            @Override
            public void onSuccess(CommonError data) {
                // Only a reply whose error field is the string 0 counts as success; a null reply
                // or any other code leaves label and icon unchanged and shows no message.
                if (data != null && data.getError() != null && data.getError().equals("0")) {
                    if(path.equalsIgnoreCase("favorite/add.php")){
                        Toast.makeText(getActivity(), "收藏成功！", Toast.LENGTH_SHORT).show();
                        newsdetailFavouriteTv.setText("取消");
                        favourite_iv.setBackgroundResource(R.drawable.newsdetail_iv_favourite_select);
                    } else if (path.equalsIgnoreCase("favorite/del.php")) {
                        Toast.makeText(getActivity(), "取消收藏成功！", Toast.LENGTH_SHORT).show();
                        newsdetailFavouriteTv.setText("收藏");
                        favourite_iv.setBackgroundResource(R.drawable.newsdetail_iv_favourite_default);
                    }

                }
            }

            @Override
            public void onFinished() {

            }

            // Every exception, network failures included, is turned into a CommonError and handed
            // to the shared vote and favourite error handler.
            @Override
            public void onErrored(Throwable e, Boolean isNetWorkError) {
                CommonError error = RetrofitErrorUtils.INSTANCE.commonErrorHandle(e);
                RetrofitErrorUtils.INSTANCE.voteAndFavouriteError(getActivity(), error);
                e.printStackTrace();
            }
        });
    }

    /**
     * Receives the outcome of every umengShare call and turns it into a toast, plus analytics on
     * success.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A WEIXIN_FAVORITE result counts as saving rather than sharing, so it shows its own
            // message and records no forward.
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(getActivity(), " 收藏成功啦", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getActivity(), " 分享成功啦", Toast.LENGTH_SHORT).show();
                // The article is registered only once under its pid with its thread URL, and then
                // each successful share counts one forward.
                if (!SHWAnalyticsHelper.checkMapHasCreate(mPid)) {
                    SHWAnalyticsHelper.registerNewsMap(mPid, mThreadUrl);
                }
                SHWAnalyticsHelper.recordForward();

            }
        }

        // A failure shows a toast and also logs the throwable's message when one is given.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Loads the image as a Bitmap through Glide and shares only once it is ready, so nothing is
     * shared if loading never completes. Glide.with(this) ties the load to this fragment's
     * lifecycle.
     */
    private void shareToQQ(){
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                UMImage image = new UMImage(getActivity(), resource);
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩
                umengShare(image,SHARE_MEDIA.QQ);
            }
        };
        Glide.with(this).asBitmap().load(Constants.imageurl.replace("https", "http")).into(target);
    }
    /**
     * Wraps the article link, title, description and thumbnail in a UMWeb and shares straight to
     * one platform without the board; results go to umShareListener.
     */
    private void umengShare(UMImage image,SHARE_MEDIA shareMedia){
        UMWeb  web = new UMWeb(Constants.url);
        web.setTitle(Constants.title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(Constants.text);//描述
        new ShareAction(getActivity())
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();
    }
}
