/*
 * Handles JPush broadcasts. Registration is only logged. A custom message, or a notification
 * without alert text, is rebuilt as a local notification. An opened notification becomes an
 * activity launch chosen by the payload's type. initChannel and the open handler share one
 * contract: the cn.jpush.android.EXTRA string must be a JSON object with a type field. The
 * notification initChannel builds rebroadcasts its original bundle to this receiver as
 * NOTIFICATION_OPENED, so tapping it follows the same routing. Any exception, such as a missing
 * type, is caught and logged in onReceive.
 */
package com.ixrizo.community.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixrizo.community.R;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.AppManager;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.entertainment.activity.LifeRecordTextActivity;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.health.activity.ChatActivity;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.member_center.activity.MemberCenterActivity;
import com.ixrizo.community.owner.OwnerPayDetailActivity;
import com.ixrizo.community.repairorder.RepairOrderDetailActivity;
import com.hyphenate.EMMessageListener;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    protected EMMessageListener messageListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "[MyReceiver] onReceive - " + context);
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before the action is checked, so a null extras bundle throws here
            // and ends in the catch block.
            Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.i(TAG, "JPush用户注册成功");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.i(TAG, "接受到推送下来的自定义消息");
                // Custom messages are rebuilt whatever screen is in front.
                initChannel(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.i(TAG, "接受到推送下来的通知");
                String content = (String) bundle.get("cn.jpush.android.ALERT");
                // A notification that already has alert text is not rebuilt here; an empty one is
                // rebuilt only while ChatActivity is not the top activity.
                if (TextUtils.isEmpty(content)&&!AppManager.getTopActivityName(context).equals(ChatActivity.class.getName())) {
                    initChannel(context, bundle);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.i(TAG, "消息");
                String s = (String) bundle.get("cn.jpush.android.EXTRA");
                // fastjson returns a JSONObject, which implements Map, for an object payload; any
                // other JSON shape makes this cast throw.
                Map<String, String> stringMap = (Map<String, String>) JSON.parse(s);
                // A payload without type leaves this null, and the first equals call below throws,
                // so no page is opened.
                String type = stringMap.get("type");
                //3 缴费
                //1 报修
                //11/12 生活记录
                Intent intent1 = new Intent();
                if (type.equals("3")) {
                    intent1.setClass(context, OwnerPayDetailActivity.class);
                    intent1.putExtra("typeId", stringMap.get("id"));
                } else if (type.equals("1")) {
                    intent1.setClass(context, RepairOrderDetailActivity.class);
                    intent1.putExtra("id", stringMap.get("id"));
                } else if (type.equals("11") || type.equals("12")) {
                    intent1.setClass(context, LifeRecordTextActivity.class);
                    intent1.putExtra("id", stringMap.get("id"));
                } else if (type.equals("10")) {
                    intent1.setClass(context, MemberCenterActivity.class);
                    intent1.putExtra("id", stringMap.get("id"));
                    // MemberCenterActivity reads imgUrl, time and nick, as MineFragment puts them; the
                    // push carries none of them.
                    LoginBean user = LekaUtils.getInstance().CURR_USER;
                    if (user != null) {
                        // time is an empty string for members and the no-VIP text otherwise.
                        intent1.putExtra("imgUrl", user.getHeadUrl()).putExtra("nick", user.getNick())
                                .putExtra("time", "YES".equals(user.getIsMember()) ? "" : context.getString(R.string.str_no_vip));
                    }
                } else if (type.equals("7")) {
                    intent1.setClass(context, ChatActivity.class);
                    intent1.putExtra("userId", stringMap.get("friendName"));
                } else if (type.equals("15")) {
                    // Type 15 starts no activity, only posts event code 20481, the same code
                    // initChannel posts when such a push arrives.
                    EventBusUtil.post(new EventNoticeBean(20481));
                } else {
                    // Every type not listed above opens the web view with the payload's url, which
                    // is null if the payload has none.
                    intent1.setClass(context, PensionWebViewActivity.class);
                    intent1.putExtra(ConstUrl.getIntance().PENSION_KEY, stringMap.get("url"));
                }
                if (!type.equals("15")) {
                    // NEW_TASK is needed because a receiver's context is not an Activity;
                    // CLEAR_TOP closes the activities above an existing instance of the target in
                    // its task.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Builds a log-only dump of the extras, one line per key. The notification id and connection
     * flag are read with their typed getters, and a JSON EXTRA is expanded into one line per inner
     * key.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and left out of the dump.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA only loses its lines in the dump; the loop goes on with
                    // the remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * 展示根据type跳转不同页面的通知
     *
     * @param context
     * @param bundle
     */
    private void initChannel(Context context, Bundle bundle) {
        String s1 = (String) bundle.get("cn.jpush.android.EXTRA");
        String title = (String) bundle.get("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Map<String, String> stringMap = (Map<String, String>) JSON.parse(s1);
        String type = stringMap.get("type");
        Intent intent = new Intent();
        intent.setClass(context, MyReceiver.class);
        intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        //附加Key-Value
        intent.putExtras(bundle);
        // The EXTRA string's hash serves as the request code here and as the notification id
        // below, so the same payload posts under the same id and replaces the earlier
        // notification; FLAG_ONE_SHOT lets the tap fire only once.
        PendingIntent pendingIntentClick = PendingIntent.getBroadcast(context, s1.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);
        String content = stringMap.get("content");
        // Type 15 replaces the pushed title and content with the app name and a
        // logged-in-elsewhere notice, and posts event 20481 when the push arrives rather than on
        // tap.
        if (type.equals("15")) {
            title = context.getString(R.string.app_name);
            content = "您的账号已在别处登陆";
            EventBusUtil.post(new EventNoticeBean(20481));
        }
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                //用户点击后自己移除通知栏
                .setAutoCancel(true)
                .setContentIntent(pendingIntentClick)
                .setSmallIcon(R.mipmap.ic_launcher);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification needs a channel before it can appear; the channel id is
        // fixed, and the group it is put in takes the push type as its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                NotificationChannelGroup channelGroup = new NotificationChannelGroup(type, "cn.jpush.android.TITLE");
                notificationManager.createNotificationChannelGroup(channelGroup);
                NotificationChannel channel = new NotificationChannel("MyChannelId", "自定义通知", NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup(type);
                channel.enableLights(true);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId("MyChannelId");
            }
        }
        Notification notification = builder.build();
        notificationManager.notify(s1.hashCode(), notification);

    }
}
