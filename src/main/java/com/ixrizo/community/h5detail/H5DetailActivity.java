/*
 * Shows one property activity and lets the user sign up for it. onCreate reads the two extras,
 * sets the header title and the sign-up click, then asks the presenter for the detail. The
 * presenter answers through h5DetailContent, which fills in the picture, the title and the HTML
 * body.
 */
package com.ixrizo.community.h5detail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.h5detail.presenter.impl.H5DetailPresenterImpl;
import com.ixrizo.community.h5detail.view.H5DetailView;
import com.ixrizo.community.property.bean.HuoDongListBean;
import com.jalsarex.rootlibs.image.GlideApp;

/**
 * Property activity detail: picture, title and text of the activity, and a sign-up button. Extras: titleName (title
 * text) and h5Type (the activity id).
 */
public class H5DetailActivity extends LeKaActivity<H5DetailView, H5DetailPresenterImpl> implements H5DetailView {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.iv_h5_detail)
    ImageView ivDetail;
    @BindView(R.id.tv_h5_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_h5_content)
    TextView tvContent;
    @BindView(R.id.tv_h5_sign_up)
    TextView tvSignUp;

    /**
     * The activity id from the h5Type extra, used both for the detail request and for sign-up.
     */
    private String id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_h5_detail;
    }

    @Override
    protected void createPresenter() {
        presenter = new H5DetailPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvTitle.setText(getIntent().getStringExtra("titleName"));
        // id is read before the click listener and the request are set up, so both use the same
        // value; a missing extra leaves it null.
        id = getIntent().getStringExtra("h5Type");
        tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.signUp(id);
            }
        });
        presenter.getH5DetailData(id);
    }

    @Override
    public void h5DetailContent(HuoDongListBean bean) {
        if (bean == null) {
            return;
        }
        GlideApp.with(this).load(bean.getImageUrl()).into(ivDetail);
        tvDetailTitle.setText(bean.getTitle());
        // An empty body leaves the text view as the layout set it; otherwise contextStr is parsed
        // as HTML.
        if (!TextUtils.isEmpty(bean.getContextStr())) {
            tvContent.setText(Html.fromHtml(bean.getContextStr()));
        }
    }
}
