/*
 * Center dialog asking the user to accept the user agreement and privacy policy after a one-tap
 * sign-in. The notice text carries two tappable titles, and each opens an in-app web page for its
 * document. Agreeing stores the LoginBean as the signed-in user, keeps its account and token in
 * default preferences, and closes the host activity; refusing clears the user and also closes the
 * host activity. The context must be a LeKaActivity, since both buttons cast it.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.home.presenter.HomePresenter;
import com.ixrizo.community.home.presenter.impl.HomeImpl;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.util.CustomClickUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class OneLoginDialog extends CenterPopupView {
    Context context;
    LoginBean bean;
    /**
     * Created in the constructor and used only to report the saved one-tap sign-in.
     */
    HomePresenter presenter;

    public OneLoginDialog(@NonNull Context context, LoginBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
        presenter = new HomeImpl();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_one_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        String str = "欢迎使用示例应用！\n\n在使用我们的产品和服务前，请您先阅读并了解";
        String str1 = "《用户协议》和《隐私政策》。\n\n";
        String str2 = "我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";


        // Spans are attached before str2 is appended; their offsets count from the start of str,
        // and appending at the end does not move them.
        SpannableStringBuilder spStr = new SpannableStringBuilder(str);
        spStr.append(str1);
        // The first span runs from str.length() to str.length() + 6, covering the six characters
        // of the first bracketed title at the start of str1.
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link color without an underline; super keeps the rest of the default
                // link styling.
                ds.setColor(getResources().getColor(R.color.blue_67));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Quick repeated taps are ignored, so only one web page opens.
                if (CustomClickUtil.isFastClick()) {
                    return;
                }
                //跳转用户协议
                context.startActivity(new Intent(context, PensionWebViewActivity.class).putExtra("type", 1)
                        .putExtra("title", "用户协议").putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getAgreement(ConstUrl.USER_AGREEMENT)));
            }
        }, str.length(), str.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second span starts at +7, past the one joining character, and ends at +13, covering
        // the second six-character title.
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_67));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (CustomClickUtil.isFastClick()) {
                    return;
                }
                //跳转隐私政策
                context.startActivity(new Intent(context, PensionWebViewActivity.class).putExtra("type", 1)
                        .putExtra("title", "隐私政策").putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getAgreement(ConstUrl.PRIVATE_POLICY)));
            }
        }, str.length() + 7, str.length() + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.append(str2);
        // A transparent highlight hides the tap flash on the links; LinkMovementMethod below is
        // what lets a ClickableSpan receive taps.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.append(spStr);
        // setText replaces whatever append added, so the view ends up showing spStr once.
        tvContent.setText(spStr);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.btn_open).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agree: saves the user and the auto-login flag, then writes Account,
                // Authorization (the bean's token) and updateToken to default preferences; commit
                // writes synchronously before the next steps run.
                UserManager.sharedInstance().updateLoginUser(context, bean);
                UserManager.sharedInstance().setAutoLogin(context, true);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("Account", bean.getAccount());
                edit.putString("Authorization", bean.getToken());//登录成功获取的token
                edit.putBoolean("updateToken", true);
                edit.commit();
                //保存一键登录
                presenter.saveOneLogin();

                // After dismissing, the host activity is cast and finished, so a context that is
                // not a LeKaActivity throws ClassCastException here.
                dismiss();
                UserManager.sharedInstance().setAutoLogin(context, true);
                ((LeKaActivity) context).finish();
            }
        });

        // Refuse: the host activity clears its user, this dialog closes, and the activity
        // finishes.
        findViewById(R.id.btn_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LeKaActivity) context).clearUser();
                dismiss();
                ((LeKaActivity) context).finish();
            }
        });
    }

}
