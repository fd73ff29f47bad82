/*
 * Lets the user choose where a post is placed: no location, the stored city, or a nearby point of
 * interest from the AMap POI search. onCreate reads the stored city and coordinates from the
 * default shared preferences, starts the location service and builds an empty-keyword query. A
 * fresh fix arrives in onEvent and runs a 10 km search, and typing runs keyword searches within
 * 100 km. Every search result lands in onPoiSearched, which replaces data. Tapping an item sets
 * cityName and address, and the done button returns them to AddLiftRecordActivity.
 */
package com.ixrizo.community.entertainment.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.adapter.OnItemClickListener;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.bean.LocationBean;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.entertainment.adapter.LocationItemAdapter;
import com.ixrizo.community.util.LocationUtils;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseLocationActivity extends LeKaActivity
        implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_comment_second)
    TextView tvDone;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_search_location;
    }

    @BindView(R.id.ed_search_location)
    EditText edSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    LocationItemAdapter adapter;
    /**
     * Shared with LocationItemAdapter, so it is changed in place and then the adapter is notified.
     */
    List<PoiItem> data = new ArrayList<>();
    SharedPreferences sp;
    /**
     * These start from the stored strings and are replaced by each location event. Double.valueOf
     * throws if a stored value is not numeric.
     */
    double lon, lat;
    /**
     * Rebuilt on every text change. onEvent searches with whichever query is current at that
     * moment.
     */
    PoiSearch.Query query;
    String city;
    @BindView(R.id.item_city)
    CommonItem itemCity;
    @BindView(R.id.item_no)
    CommonItem itemNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvDone.setVisibility(View.VISIBLE);
        tvTitle.setText("所在位置");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("取消");
        sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
        // Empty when no city is stored. That hides the city item and leaves the queries with no
        // city.
        city = sp.getString("LOCATION_CITY_TRUE", "");
        query = new PoiSearch.Query("", "", city);
        query.setPageSize(20);
        LocationUtils.getInstance().startLocalService();
        showProgress();
        // With nothing stored, the default "0" gives coordinates 0,0 until onEvent supplies a real
        // location.
        lon = Double.valueOf(sp.getString("LOCATION_LON", "0"));
        lat = Double.valueOf(sp.getString("LOCATION_LAT", "0"));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);

        adapter = new LocationItemAdapter(this, data);
        rv.setAdapter(adapter);

        itemNo.titleTv.getPaint().setFakeBoldText(true);
        itemCity.titleTv.getPaint().setFakeBoldText(true);
        itemCity.setVisibility(TextUtils.isEmpty(city)?View.GONE:View.VISIBLE);
        itemCity.titleTv.setText(city);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object object, int position) {
                // All item flags are cleared and both fixed items are unchecked before the tapped
                // POI is marked. The city stored is the saved city, not the POI's own city, and
                // the address is the POI's toString.
                refresh();
                itemNo.rightImgView.setVisibility(View.GONE);
                itemCity.rightImgView.setVisibility(View.GONE);
                PoiItem poi = data.get(position);
                cityName = city;
                address = poi.toString();
                poi.setIndoorMap(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
                return false;
            }
        });
        showProgress();
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text brings back the nearby listing and the two fixed items. Any keyword
                // hides them and widens the radius to 100,000 m.
                if (TextUtils.isEmpty(s)) {
                    query = new PoiSearch.Query("", "", city);
                    query.setPageSize(20);
                    PoiSearch poiSearch = new PoiSearch(ChooseLocationActivity.this, query);
                    // Empty text searches within 10,000 m of the current point with no keyword.
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 10000));
                    poiSearch.setOnPoiSearchListener(ChooseLocationActivity.this);
                    poiSearch.searchPOIAsyn();

                    itemCity.setVisibility(!TextUtils.isEmpty(city)?View.VISIBLE:View.GONE);
                    itemNo.setVisibility(View.VISIBLE);
                } else {
                    // The page size is not set on this keyword query, unlike the empty-text query.
                    query = new PoiSearch.Query(s.toString(), "", city);
                    PoiSearch poiSearch = new PoiSearch(ChooseLocationActivity.this, query);
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 100000));
                    poiSearch.setOnPoiSearchListener(ChooseLocationActivity.this);
                    poiSearch.searchPOIAsyn();

                    itemCity.setVisibility(View.GONE);
                    itemNo.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Both stay null until a choice is made. Pressing done with nothing chosen returns nulls,
     * which the caller treats as "no location".
     */
    String cityName,address;
    @OnClick({R.id.tv_left, R.id.item_no, R.id.item_city,R.id.tv_comment_second})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment_second:
                Intent intent = new Intent();
                intent.putExtra("city", cityName);
                intent.putExtra("address", address);
                // GET_LOCATION is passed as the result code. The caller checks only the request
                // code and whether data is present.
                setResult(AddLiftRecordActivity.GET_LOCATION, intent);
                finish();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.item_no:
                // Choosing "no location" clears both values and checks only this item.
                cityName = null;
                address = null;
                itemNo.rightImgView.setVisibility(View.VISIBLE);
                itemCity.rightImgView.setVisibility(View.GONE);
                refresh();
                adapter.notifyDataSetChanged();
                break;
            case R.id.item_city:
                // Choosing the city returns the stored city with no address, which the caller then
                // uses as the address as well.
                cityName = city;
                address = null;
                itemNo.rightImgView.setVisibility(View.GONE);
                itemCity.rightImgView.setVisibility(View.VISIBLE);
                refresh();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean b) {
        hideProgress();
        // Events of any other type only hide the progress indicator.
        if (b.getTypeId() == 12292) {
            LocationBean bean = b.getLocationBean();
            // The strings are parsed to numbers; a non-numeric value throws here. LatLonPoint
            // takes latitude first.
            lat = Double.valueOf(bean.getLatitude());
            lon = Double.valueOf(bean.getLongitude());
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 10000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();

        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        hideProgress();
        // Each result replaces the whole list. refresh() then clears any leftover selection flag.
        // A failed search (rCode other than 1000, e.g. the search server can't be reached) brings
        // no result.
        ArrayList<PoiItem> list = poiResult == null ? null : poiResult.getPois();
        data.clear();
        if (!CollectionUtil.isEmpty(list)) {
            data.addAll(list);
        }
        if (CollectionUtil.isEmpty(data))
            showNullMessageLayout(null);
        refresh();

        adapter.notifyDataSetChanged();
    }

    // The indoor-map flag is used to mark the selected item; clear it on every item.
    public void refresh() {
        for (PoiItem item : data) {
            item.setIndoorMap(false);
        }
    }

    /**
     * Only list searches are started here, so the single-item callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
