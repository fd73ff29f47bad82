/*
 * Hosts the app's main tabbed screen: five fragments are added to one container at creation and
 * switched by showing one and hiding the rest, driven by radio-button clicks routed to
 * ClickTabContainer. On creation it builds the tabs, requests runtime permissions, registers for
 * EventBus events and asks the presenter for agreements. On each resume it logs into the chat
 * client when a current user exists but the chat session does not, sends the push registration id
 * to the presenter and shows the bottom bar. EventBus events can hide or show that bar, and
 * returning from the settings screen re-runs the permission request.
 */
package com.ixrizo.community.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.home.fragment.EntertainmentFragment;
import com.ixrizo.community.home.fragment.OnKeyDoorFragment;
import com.ixrizo.community.home.fragment.PensionFragment;
import com.ixrizo.community.home.fragment.PropertyFragment;
import com.ixrizo.community.home.fragment.ShopFragment;
import com.ixrizo.community.home.presenter.impl.HomeImpl;
import com.ixrizo.community.mine.fragment.MineFragment;
import com.ixrizo.community.util.LocationUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoApplication;
import com.hyphenate.chatuidemo.DemoHelper;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends LeKaActivity<IBaseView, HomeImpl> implements IBaseView {

    private Fragment pensionFragment;
    private Fragment shopFragment;
    private Fragment oneKeyFragment;
    private Fragment propertyFragment;
    private Fragment mineFragment;
    private Fragment entertainmentFragment;
    /**
     * Reused for each tab switch; a FragmentTransaction can be committed only once, so
     * setIndexSelected begins a new one every time.
     */
    private FragmentTransaction trx;
    /**
     * Tab order that setIndexSelected and ClickTabContainer rely on: 0 entertainment, 1 pension, 2
     * shop, 3 property, 4 mine.
     */
    private Fragment[] fragments;
    /**
     * Index into fragments of the tab now shown; it starts at 0 to match the fragment that
     * initFragment shows.
     */
    private int currentTabIndex = 0;
    @BindView(R.id.rb_znsh)
    RadioButton rbZnsh;
    /**
     * Bottom tab bar whose visibility bottomBar and onEvent toggle.
     */
    @BindView(R.id.main_bottom_driver)
    LinearLayout mainBottomDriver;
    /**
     * Request code for the app settings screen, matched in onActivityResult to retry the
     * permission request.
     */
    private final int SETTING_CODE = 0x1211;
    private boolean isDirectEnter = false;

    /**
     * Starts the location service and assigns the presenter; onCreate and onResume call presenter
     * methods, so it must be set before they run.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        LocationUtils.getInstance().startLocalService();
        presenter = new HomeImpl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs into chat only when a current user with a non-empty id exists and the chat helper
        // reports no session, so repeated resumes do not log in again.
        if (LekaUtils.getInstance().CURR_USER != null && !TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId()) && !DemoHelper.getInstance().isLoggedIn()) {
            loginHx(LekaUtils.getInstance().CURR_USER.getHxUsername());
        }
        // The push registration id is sent to the presenter on every resume, not just once.
        String rid = JPushInterface.getRegistrationID(this);
        presenter.jpushRegister(rid);
        // Shows the bar on every resume, which undoes any hide caused by an event of type 16393.
        bottomBar(true);
    }


    /**
     * Logs into the chat client with the given name, and an empty name returns without trying.
     * Results arrive only through the callback, and failures are logged and nothing else.
     */
    private void loginHx(String username) {
        if (TextUtils.isEmpty(username)) {
            return;
        }
        final String pwd = username;

        EMClient.getInstance().login(username, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // update current user's display name for push
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        DemoApplication.currentUserNick.trim());
                // A failed nickname update is only logged; the profile fetch below still runs.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                // get current user's info
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("EMClient", "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.e("EMClient", "login: onError " + code + " " + message);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHome(true);
        initFragment();
        initData();
        EventBusUtil.register(this);
        // Push may be stopped when this screen is created; resuming here turns notifications back
        // on.
        boolean s = JPushInterface.isPushStopped(HomeActivity.this);
        if (s) {
            JPushInterface.resumePush(this);
        }
        presenter.getAgreements();
    }

    /**
     * Creates the fragments and adds five of them to the container in one transaction, showing the
     * entertainment tab and hiding the other four, so later switches only need show and hide.
     */
    private void initFragment() {
        pensionFragment = new PensionFragment();
        shopFragment = new ShopFragment();
        oneKeyFragment = new OnKeyDoorFragment();
        propertyFragment = new PropertyFragment();
        mineFragment = new MineFragment();
        entertainmentFragment = new EntertainmentFragment();

        fragments = new Fragment[]{entertainmentFragment, pensionFragment, shopFragment, propertyFragment, mineFragment};

        FragmentTransaction t = getSupportFragmentManager()
                .beginTransaction();

        t.add(R.id.fragment_container_driver, entertainmentFragment)
                .add(R.id.fragment_container_driver, pensionFragment)
                .add(R.id.fragment_container_driver, shopFragment)
                .add(R.id.fragment_container_driver, propertyFragment)
                .add(R.id.fragment_container_driver, mineFragment)
                .show(entertainmentFragment)
                .hide(propertyFragment)
                .hide(shopFragment)
                .hide(mineFragment)
                .hide(pensionFragment)
                .commit();

        // currentTabIndex is already 0, so this returns at once; the transaction above has already
        // shown index 0.
        setIndexSelected(0);
    }

    private void initData() {
        initAuthority();
    }


    /**
     * Maps each tab button to a fragment index, so rbShop selects 2, the shop fragment. A click on
     * the tab already shown changes nothing because setIndexSelected returns early.
     */
    @OnClick({R.id.rbYangLao, R.id.rbYuLe, R.id.rbShop, R.id.rbWuYe, R.id.rb_znsh})
    public void ClickTabContainer(View btn) {
        switch (btn.getId()) {
            case R.id.rbYangLao:
                setIndexSelected(1);
                break;
            case R.id.rbYuLe:
                setIndexSelected(0);
                break;
            case R.id.rbShop:
                setIndexSelected(2);
                break;
            case R.id.rbWuYe:
                setIndexSelected(3);
                break;
            case R.id.rb_znsh:
                setIndexSelected(4);
                break;
        }
    }

    /**
     * Switches tabs by hiding the current fragment and showing the one at index. For example, from
     * tab 0 an index of 3 hides fragments[0], shows fragments[3] and sets currentTabIndex to 3.
     * Selecting the current index returns without a transaction.
     */
    private void setIndexSelected(int index) {

        if (currentTabIndex == index) {
            return;
        }
        trx = getSupportFragmentManager().beginTransaction();
        trx.hide(fragments[currentTabIndex]);
        // Adding a fragment that the manager already holds throws, so it is added only when
        // isAdded is false.
        if (!fragments[index].isAdded()) {
            trx.add(R.id.fragment_container_driver, fragments[index]).show(fragments[index]);
        } else {
            trx.show(fragments[index]);
        }
        trx.commit();
        // Updated after the commit so the next switch hides the fragment that is actually showing.
        currentTabIndex = index;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home;
    }

    /**
     * Requests seven runtime permissions under request code 4616. Any denial shows a prompt: its
     * open button leads to the app settings screen and its cancel button closes this activity.
     */
    private void initAuthority() {
        requestPermission(4616,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                        Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION},
                new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] sPas) {
                        // LekaUtils.init runs only when READ_PHONE_STATE is among the granted
                        // permissions; without that grant it is not initialized here.
                        for (int i = 0; i < sPas.length; i++) {
                            if (sPas[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                                LekaUtils.getInstance().init(activity);
                            }
                        }
                    }

                    @Override
                    public void onUnPass(String[] uPas) {
                        if (uPas == null || uPas.length == 0) {
                            Handler handler = new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    return true;
                                }
                            });
                            int delay;
                            if (isDirectEnter) {
                                delay = 100;
                            } else {
                                delay = 2000;
                            }
                            handler.sendEmptyMessageDelayed(0, delay);
                        } else {
                            // A non-empty denied list shows the prompt; settings is opened for
                            // result so onActivityResult can ask again.
                            dialogShowRemind(0, getString(R.string.common_prompt), getString(R.string.common_authority_warn),
                                    getString(R.string.common_open), getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivityForResult(getAppDetailSettingIntent(), SETTING_CODE);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Refusing to open settings closes the home screen.
                                            finish();
                                        }
                                    });
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from settings re-runs the whole permission request, so the prompt repeats
        // until the permissions pass or the user cancels.
        if (requestCode == SETTING_CODE) {
            initAuthority();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * GONE, unlike INVISIBLE, also frees the bar's space in the layout.
     */
    public void bottomBar(boolean isShow) {
        if (isShow) {
            mainBottomDriver.setVisibility(View.VISIBLE);
        } else {
            mainBottomDriver.setVisibility(View.GONE);
        }
    }


    /**
     * Receives EventBus notices on the main thread, so the view can be changed directly. Type
     * 16393 hides the bottom bar, 16400 shows it, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        switch (event.getTypeId()) {
            case 16393:
                bottomBar(false);
                return;
            case 16400:
                bottomBar(true);
                return;
        }
    }


}
