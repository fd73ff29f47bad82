/*
 * Shows a tabbed list of doctors grouped by type. onCreate asks the presenter for the types.
 * getDocType turns them into a name-to-id map, builds a TabAdapter of doctor pages over it, and
 * links the tabs to the pager. Pages report back through onCallBack, which can show a patient
 * agreement dialog; agreeing tells the presenter, while declining closes the screen.
 */
package com.ixrizo.community.health.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.health.fragment.DocListFragment;
import com.ixrizo.community.health.iview.HealthView;
import com.ixrizo.community.health.presenter.HealthImpl;
import com.ixrizo.community.mine.adapter.TabAdapter;
import com.ixrizo.community.widget.PatientAgreementDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HealthIndexActivity extends LeKaActivity<HealthView, HealthImpl> implements HealthView, DocListFragment.FragmentCallBack, PatientAgreementDialog.AgreementListener {


    @BindView(R.id.tab_doc)
    TabLayout tabApp;

    @BindView(R.id.vp_doc)
    ViewPager vpApp;

    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    /**
     * Maps each tab title to its type id, in insertion order, so tabs appear in the order the
     * types arrive.
     */
    Map<String, String > data;
    TabAdapter adapter;

    /**
     * The agreement popup last shown, kept so that a new one is built only when none is open.
     */
    BasePopupView show;

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new HealthImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvCommentTitle.setText("智慧医疗");

        data = new LinkedHashMap<>();

        presenter.getDocTypes();

    }



    /**
     * The doctor detail, doctor list and other view callbacks are not used here and do nothing.
     */
    @Override
    public void getDocIndex(DocBean docBean) {

    }

    @Override
    public void getDocType(List<DocTypeBean> types) {
        // A repeated type name overwrites the earlier id but keeps the earlier position, so it
        // yields a single tab.
        for (DocTypeBean tab : types) {
            data.put(tab.getName(), tab.getId());
        }

        adapter = new TabAdapter(getSupportFragmentManager(), data, TabAdapter.DOCTOR);
        vpApp.setAdapter(adapter);

        // Selected tab text is trimmed and redrawn in bold, and unselected text in normal weight;
        // tabs with no text are left alone.
        tabApp.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab == null || TextUtils.isEmpty(tab.getText())) {
                    return;
                }
                String title = tab.getText().toString().trim();
                SpannableString spStr = new SpannableString(title);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spStr.setSpan(styleSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spStr);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || TextUtils.isEmpty(tab.getText())) {
                    return;
                }
                String title = tab.getText().toString().trim();
                SpannableString spStr = new SpannableString(title);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spStr.setSpan(styleSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spStr);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Creates one tab per page of the pager's adapter, using its page titles.
        tabApp.setupWithViewPager(vpApp);

        // Keeps one page on each side of the current one alive.
        vpApp.setOffscreenPageLimit(1);



        // Posting defers the indicator change until the tab strip has been laid out; both sizes
        // passed are 3 dp converted to pixels.
        tabApp.post(new Runnable() {
            @Override
            public void run() {
                LekaUtils.setIndicator(tabApp, DisplayUtil.dp2px(HealthIndexActivity.this, 3),
                        DisplayUtil.dp2px(HealthIndexActivity.this, 3));
            }
        });
    }

    @Override
    public void getDocs(String hxUserName, String HxDzUserName, List<DocBean> data, String isMedical) {

    }

    @Override
    public void diseaseAndAllergy(DiseaseAndAllergyBean diseaseAndAllergyBean) {

    }

    @Override
    public void getPatients(List<PatientBean> patients) {

    }

    @Override
    public void onSuc(int type, String message) {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_health_index;
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onCallBack(boolean show) {

        if (!show) {
            return;
        }

        // A new dialog is built only if none exists or the last one was dismissed, so repeated
        // callbacks do not stack dialogs. Dragging is disabled, and the choice comes back through
        // getState.
        if (this.show == null || this.show.isDismiss()) {
            this.show = new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .enableDrag(false)
                    .autoDismiss(false)
                    .asCustom(PatientAgreementDialog.getInstance(this, this::getState));
            this.show.show();
        }
    }

    @Override
    public void getState(boolean isAgree) {

        // Agreeing asks the presenter to record it; declining finishes the activity.
        if (isAgree) {
            presenter.agreeMedical();
        } else {
            finish();
        }

    }
}
