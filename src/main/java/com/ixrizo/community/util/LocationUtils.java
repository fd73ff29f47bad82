/*
 * Gets one position fix from the AMap location client, then sends it out on the event bus and
 * caches it in default shared preferences. getInstance hands out a single lazily built instance.
 * startLocalService configures a new client with getDefaultOption, registers a listener and starts
 * it, and stopLocalService tears the client down. A good fix fills the LOCATION_* keys; an error
 * or a null result blanks most of them and shows a toast.
 */
package com.ixrizo.community.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.bean.LocationBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.jalsarex.rootlibs.utils.CToast;

public class LocationUtils {
    /**
     * Static, so one client reference is shared by every caller; stopLocalService sets it back to
     * null, and its null check relies on that.
     */
    private static AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Built when the single instance is constructed, so MApplication.getContext() must already
     * return a context before the first getInstance call; this one editor is reused for every
     * write.
     */
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
    SharedPreferences.Editor edit = sp.edit();

    /**
     * Holder idiom: the JVM builds INSTANCE only when getInstance first touches this class, and
     * class initialisation runs once even across threads.
     */
    private static class LocationHolder {
        private static final LocationUtils INSTANCE = new LocationUtils();
    }

    public static LocationUtils getInstance() {
        return LocationHolder.INSTANCE;
    }

    public void startLocalService() {
        mLocationClient = new AMapLocationClient(MApplication.getInstance());
        mLocationOption = getDefaultOption();
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(location -> {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    LocationBean locationBean = new LocationBean();
                    locationBean.setLongitude(String.valueOf(location.getLongitude()));
                    locationBean.setLatitude(String.valueOf(location.getLatitude()));
                    locationBean.setCity(location.getCity());
                    locationBean.setDistrict(location.getDistrict());
                    locationBean.setProvince(location.getProvince());
                    // The bean is posted with code 12292 before the preferences are written, so
                    // subscribers get the fix whatever the later commit returns.
                    EventBusUtil.post(new EventNoticeBean(12292, locationBean));
                    edit.putString("LOCATION_LON", String.valueOf(location.getLongitude()));
                    edit.putString("LOCATION_LAT", String.valueOf(location.getLatitude()));
                    edit.putString("LOCATION_PROVINCE", location.getProvince());
                    edit.putString("LOCATION_CITY", location.getCity());
                    // LOCATION_CITY_TRUE is written only here, so the failure branches below keep
                    // its previous value while the other keys are set to empty strings.
                    edit.putString("LOCATION_CITY_TRUE",location.getCity());
                    edit.putString("LOCATION_AREA",location.getDistrict());
                    edit.commit();
                } else {
                    Log.e("location<<<failed", "定位失败\n"
                            + "错误码：" + location.getErrorCode() + "\n"
                            + "错误信息:" + location.getErrorInfo()
                            + "\n" + "错误描述:" + location.getLocationDetail());
                    edit.putString("LOCATION_LON", "");
                    edit.putString("LOCATION_LAT", "");
                    edit.putString("LOCATION_PROVINCE", "");
                    edit.putString("LOCATION_CITY", "");
                    edit.putString("LOCATION_AREA",""); edit.commit();
                    CToast.showShort(MApplication.getInstance(), location.getErrorInfo());
                }
            } else {
                CToast.showShort(MApplication.getInstance(), "定位失败，loc is null");
                edit.putString("LOCATION_LON", "");
                edit.putString("LOCATION_LAT", "");
                edit.putString("LOCATION_PROVINCE", "");
                edit.putString("LOCATION_CITY", "");
                edit.putString("LOCATION_AREA","");
                edit.commit();
            }
        });
        mLocationClient.startLocation();
    }

    public void stopLocalService() {
        if (mLocationClient != null) {
            // Clears both references after releasing the client, so a later startLocalService
            // starts from scratch and a repeated stop call does nothing.
            mLocationClient.onDestroy();
            mLocationClient.stopLocation();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * Sets the options for every start: high-accuracy mode with address lookup, a single fix that
     * waits for the latest Wi-Fi scan, a 30000 ms network timeout, and cached fixes allowed.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(true);//设置是否等待wifi刷新
        // setLocationProtocol is a static setter, so HTTP applies to every client, not just to
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);// 设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }
}
