// Stand-in for AMap location's AMapLocationListener: receives the result of a location request.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
