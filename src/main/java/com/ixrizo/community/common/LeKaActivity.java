/*
 * Base activity for the app's screens: onCreate applies density, transparent system bars and
 * status icon colour, loads the environment, registers the activity with AppManager and EventBus,
 * and checks the network. Event-bus notices about logout, exit and reward dialogs are handled only
 * while the activity is in the foreground, tracked by isFront in onResume and onPause. Navigation
 * back home goes through an intent to HomeActivity with CLEAR_TOP and an optional "task" extra,
 * which only an instance marked with setHome(true) acts on in onNewIntent. EventBus registration
 * made in onCreate is undone in onDestroy.
 */
package com.ixrizo.community.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.AppManager;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.login.LoginActivity;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.widget.LoginOutDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.mvp.activity.BaseActivity;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.utils.DensityUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.immersion.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LeKaActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and translucent flags are set before super.onCreate, because a window
        // feature must be requested before any content view is set.
        DensityUtil.getInstance().setCustomDensity(this, getApplication());
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明导航栏

        super.onCreate(savedInstanceState);


        // Below API 23 the status bar icons cannot be switched to dark, so the bar is painted
        // white instead; from 23 on the helper changes the icon colour.
        if (Build.VERSION.SDK_INT < 23) {
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.white));
        } else {
            StatusBarUtil.changStatusIconCollor(activity, true);
        }


        LekaUtils.getInstance().loadEnvironment(activity);
        AppManager.getAppManager().addActivity(activity);


        // A new dialog is created on each onCreate and kept in the field declared further down.
        dialog = new CommonNoticeDialog(this);
        checkNetWork();
        setStatusBar();
        EventBusUtil.register(activity);

        // Set here as well as in onResume, so notices that arrive between create and resume are
        // still handled.
        isFront = true;


    }

    @Override
    protected void setStatusBar() {
        // Clears the translucent flags added in onCreate and instead draws the layout under a
        // transparent status bar; the light-status-bar flag only takes effect on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }


    private ConnectivityManager cm;

    /**
     * Marks this instance as the home screen, which enables the two-press back exit and the task
     * handling in onNewIntent.
     */
    public void setHome(boolean home) {
        isHome = home;
    }

    private boolean isHome = false;


    @SuppressLint("MissingPermission")
    public void checkNetWork() {
        NetworkInfo netIntfo = null;
        try {
            cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            netIntfo = cm.getActiveNetworkInfo();

        } catch (Exception e) {
            Toast.makeText(this, "没有网络权限，请给予相关权限", Toast.LENGTH_LONG).show();
        }
        if (netIntfo == null) {
            toast("暂时没有网络，请是否连接检查网络");
        }
    }



    /**
     * Shows a fresh reward dialog whose body is str_get_ledou formatted with num; title must not
     * be null, because the close handler compares it and posts notice 16425 only when it equals
     * the text for the UPGRADE_MEMBER type.
     */
    public void showLegDialog(String title, int num) {
        final CommonNoticeDialog loginDialog = new CommonNoticeDialog(activity);

        View loginView = LayoutInflater.from(activity).inflate(R.layout.dialog_to_login, null);
        loginDialog.setContentView(loginView);
        TextView tvTitle = (TextView) loginView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = (TextView) loginView.findViewById(R.id.tv_content);
        tvContent.setText(getString(R.string.str_get_ledou, num));

        View close = loginView.findViewById(R.id.img_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
                if (title.equals(Const.getLeDouType("UPGRADE_MEMBER"))) {
                    EventBusUtil.post(new EventNoticeBean(16425));
                }

            }
        });
        if (!loginDialog.isShowing()) {
            loginDialog.show();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotify(EventNoticeBean event) {
        if (event != null) {
            switch (event.getTypeId()) {
                case 12289:
                    if (isFront) {
                        exitLogin();
                    }
                    break;
                case 12290:
                    if (isFront) {
                        exitAPP();

                    }
                    break;
                case 20481:
                    if (isFront) {
                        // The stored user is cleared before the logout popup appears, which slides
                        // up from the bottom and cannot be dragged away.
                        clearUser();
                        new XPopup.Builder(this)
                                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                                .enableDrag(false)
                                .asCustom(new LoginOutDialog(this))
                                .show();

                    }
                    break;
                case 20482:
                    if (isFront) {
                        String type = event.getMsg();

                        // The message is turned into the dialog title through Const.getLeDouType,
                        // and no dialog is shown when the amount is zero.
                        String typeKey = Const.getLeDouType(type);

                        int num = event.getNum();
                        if (num != 0) {
                            showLegDialog(typeKey, num);

                        }


                    }
                    break;
            }
        }
    }


    /**
     * Clears the session and opens LoginActivity without finishing this activity.
     */
    public void exitLogin() {
        clearUser();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    public void clearUser() {
        // Logs out through UserManager, then removes the session keys from the default
        // preferences; commit writes them synchronously before the method returns.
        UserManager.sharedInstance().logout(this);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
        SharedPreferences.Editor spe = sharedPreferences.edit();
        spe.remove("isJpush");
        spe.remove("Account");
        spe.remove("Authorization");
        spe.remove("isShow");//清除用户跳过验证标识
        spe.remove("updateToken");
        spe.commit();


    }


    /**
     * Returns true and redirects to login when there is no current user or its id is empty, so
     * callers should stop their action on true.
     */
    public boolean toLogin() {
        LoginBean curr_user = LekaUtils.getInstance().CURR_USER;
        if (curr_user == null || TextUtils.isEmpty(curr_user.getUserId())) {
            exitLogin();
            return true;
        } else {
            return false;
        }
    }


    protected void restart() {
        backHomeWithTask("restart");
    }

    protected void exitAPP() {
        backHomeWithTask("exit");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.e("---","onNewIntent== "+isHome);
        // Only the home instance handles the task; for "exit" the code finishes, removes the extra
        // and then falls through into "selectTab", posting notice 16391 with the index, which
        // defaults to 0 when absent.
        if (isHome && !StringUtil.isEmpty(intent.getStringExtra("task"))) {
            String task = intent.getStringExtra("task");
            switch (task) {

                case "restart":
                    //重启
                    finish();
                    intent.removeExtra("task");
                    break;
                case "exit":
                    //主页退出
                    finish();
                    intent.removeExtra("task");
                    // 继续执行下面的切换标签
                case "selectTab":
                    //跳转
                    int index = intent.getIntExtra("index", 0);
                    EventBusUtil.post(new EventNoticeBean(16391, String.valueOf(index)));
                    break;
                default:

                    break;
            }

        }


    }

    CommonNoticeDialog dialog;

    /**
     * Used by restart and exitAPP to tell the home instance what to do through the "task" extra.
     */
    protected void backHomeWithTask(String task) {
        startActivity(getBackHomeIntent().putExtra("task", task));
    }

    protected void backHome() {
        startActivity(getBackHomeIntent());
    }

    /**
     * CLEAR_TOP removes the activities above an existing HomeActivity in the task; setFlags
     * replaces any flags already on the intent.
     */
    protected Intent getBackHomeIntent() {
        Intent homeIntent = new Intent();
        homeIntent.setClass(activity, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return homeIntent;
    }


    @Override
    protected void createPresenter() {
        // Unchecked cast of the default presenter, so a subclass whose P is a specific presenter
        // class has to override this.
        this.presenter = (P) new DefaultPresenterImpl();
    }


    /**
     * Time of the last back press that showed the exit warning; starting at 0 makes the first
     * press always warn.
     */
    private long firstClickTime = 0;
    private boolean isFront = false;

    @Override
    public void onResume() {
        super.onResume();
        Log.e("---","onResume");
        isFront = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("---","onPause");
        isFront = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the home screen a back press more than 2,000 ms after the last warning warns again
        // and is consumed; e.g. a warning at 10,000 ms and a press at 11,500 ms gives 1,500, so
        // super handles it and the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isHome) {
                if (System.currentTimeMillis() - firstClickTime > 2 * 1000) {
                    firstClickTime = System.currentTimeMillis();
                    toast(R.string.common_exit_warn);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is being
        // torn down.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

}
