/*
 * Lets a signed-in user change their password and then signs them out. A button click reads the
 * three fields, validates them in checkPwd, encodes the old and new passwords and sends them with
 * the stored uid through changePwd. Only a "0" reply leads on: LoginActivity opens, this screen
 * finishes and postLogout is called. Both requests run on the io scheduler and call back on the
 * main thread, where the Toasts and the navigation happen.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvolix.app.R;
import com.talvolix.app.bean.errorbean.CommonResult;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.RetrofitErrorUtils;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.http.errorbean.CommonError;
import com.talvolix.app.util.Base64Convert;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChangePwordActivity extends BaseActivity {
    private EditText originEt,  newEt, sureEt;
    /**
     * Filled on each click from the input fields and the preferences; nothing reads them before
     * the button handler has set them.
     */
    private String originPwd, newPwd, surePwd, uid, base64Origin, base64New;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepword);
        //初始化
        originEt = findViewById(R.id.changepwordOEt);
        newEt = findViewById(R.id.changepwordNewEt);
        sureEt = findViewById(R.id.changepwordSureEt);
        TextView changePwordBtn = findViewById(R.id.changepwordBtn);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setStatusBar(this);
        titleBar.titlebar_left_iv.setOnClickListener(view -> finish());
        changePwordBtn.setOnClickListener(view -> {
            //获取输入框内容
            originPwd = originEt.getText().toString();
            newPwd = newEt.getText().toString();
            surePwd = sureEt.getText().toString();
            //检查密码输入框内容是否为空或位数是否够
            if (checkPwd()) {
                uid = SharedPreferencesUtil.getUid(SharedPreferencesUtil.getInstance(this));
                //转base64编码
                base64Origin = Base64Convert.encode(originPwd);
                base64New = Base64Convert.encode(newPwd);
                changePwd(uid, base64Origin, base64New);
            }
        });
    }

    //检查密码
    private boolean checkPwd() {
        // The checks run in a fixed order and stop at the first failure, each with its own Toast:
        // empty old, empty new, empty confirmation, new length, then match. Only the new
        // password's length is limited, to 6 through 16 characters inclusive. A five-character new
        // password fails here even when the confirmation differs, so the length message wins over
        // the mismatch message.
        if (TextUtils.isEmpty(originPwd)) {
            Toast.makeText(this, "原始密码不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(this, "新密码不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(surePwd)) {
            Toast.makeText(this, "确认密码不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (newPwd.length() < 6 || newPwd.length() > 16) {
            Toast.makeText(this, "请输入6-16位密码！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!newPwd.equals(surePwd)) {
            Toast.makeText(this, "两次输入的密码不一致！", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    //修改密码接口
    public void changePwd(String uid, String pwordOld, String pwordNew) {
        // The reply code decides the outcome: "0" means changed and "1" means refused. A null
        // reply, a null code or any other code is ignored with no message.
        Api.getInstance()
                .changePwd(uid, pwordOld, pwordNew)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonError>() {
                    @Override
                    public void onSuccess(CommonError commonError) {
                        if (commonError == null || commonError.getError() == null) {
                            return;
                        } else {
                            if (commonError.getError().equals("0")) {
                                Toast.makeText(ChangePwordActivity.this, "修改密码成功,请重新登录", Toast.LENGTH_SHORT).show();
                                // Navigation to login comes before postLogout, so the logout
                                // request is sent while this activity is already finishing. Its
                                // callbacks touch no views, only the analytics profile and the
                                // stored login info.
                                Intent intent = new Intent(ChangePwordActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                postLogout();
                            } else if (commonError.getError().equals("1")) {
                                Toast.makeText(ChangePwordActivity.this, "修改密码失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onErrored(Throwable e, Boolean error) {
                        // A failed request is turned into a CommonError and handed to the
                        // change-password handler, with this activity as context.
                        CommonError errorHandle = RetrofitErrorUtils.INSTANCE.commonErrorHandle(e);
                        RetrofitErrorUtils.INSTANCE.changePwdError(ChangePwordActivity.this, errorHandle);
                        e.printStackTrace();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
    /**
     * Local login info is dropped when the reply code is "0" or "1", or when the request fails, so
     * the user is also signed out locally when offline. A null reply or any other code leaves the
     * stored info in place.
     */
    private void postLogout() {
         Api.getInstance()
                .logout()
                 .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {
                    @Override
                    public void onSuccess(CommonResult result) {
                        if (result == null || result.getResult() == null) {
                            return;
                        } else {
                            if (result.getResult().equals("0") || result.getResult().equals("1")) {
                                MobclickAgent.onProfileSignOff();
                                SharedPreferencesUtil.removeLoginInfo();
                            }
                        }
                    }

                    @Override
                    public void onErrored(Throwable e, Boolean error) {
                        e.printStackTrace();
                        SharedPreferencesUtil.removeLoginInfo();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
