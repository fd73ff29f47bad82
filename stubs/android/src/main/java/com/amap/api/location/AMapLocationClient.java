// Stand-in for AMap location's AMapLocationClient: one fix from the platform LocationManager (newest last-known location
// of the enabled providers), address from android.location.Geocoder, delivered once on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    static final int ERROR_NO_PERMISSION = 12;
    static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    /** Bumped by stop/destroy so a pending answer of an earlier start is dropped. */
    private volatile int generation;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final int gen = ++generation;
        Location fix;
        try {
            fix = lastKnown();
        } catch (SecurityException e) {
            deliver(gen, new AMapLocation(ERROR_NO_PERMISSION, "缺少定位权限", "请在设置中允许应用获取位置信息"));
            return;
        }
        if (fix == null) {
            deliver(gen, new AMapLocation(ERROR_NO_FIX, "定位失败，未获取到位置", "没有可用的位置来源"));
            return;
        }
        final AMapLocation location = new AMapLocation(fix);
        if (!option.needAddress || !Geocoder.isPresent()) {
            deliver(gen, location);
            return;
        }
        // The geocoder may go to the network, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> list = new Geocoder(context, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        String district = a.getSubLocality() != null ? a.getSubLocality() : a.getSubAdminArea();
                        String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                        location.setAddress(a.getAdminArea(), city, district);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // The fix stays valid without an address.
                }
                deliver(gen, location);
            }
        }, "AMapLocationClient").start();
    }

    public void stopLocation() {
        generation++;
    }

    public void onDestroy() {
        generation++;
        listener = null;
    }

    private Location lastKnown() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    private void deliver(final int gen, final AMapLocation location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                AMapLocationListener l = listener;
                if (gen == generation && l != null) {
                    l.onLocationChanged(location);
                }
            }
        });
    }
}
