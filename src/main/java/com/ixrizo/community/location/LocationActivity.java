/*
 * Runs a two-level list on one RecyclerView. The province level and the city level share one
 * adapter and one items list, which is cleared and refilled on each switch. The province field
 * decides the level, and clicks, the back arrow and the back key all read it. Rows are built as
 * DetailCommentBean for the shared LocationAdapter, with the check flag set on the row that
 * matches the stored name. Picking a city writes the preferences and finishes the screen.
 */
package com.ixrizo.community.location;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.community.R;
import com.ixrizo.community.common.DefaultPresenterImpl;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.JsonBean;
import com.ixrizo.community.location.adapter.LocationAdapter;
import com.ixrizo.community.mine.bean.DetailCommentBean;
import com.ixrizo.community.util.GetJsonDataUtil;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker: provinces from the bundled area JSON, then the cities of the tapped province. The
 * picked city is stored under the LOCATION_* preferences that MApplication reads, and the screen
 * closes with RESULT_OK.
 */
public class LocationActivity extends LeKaActivity<IBaseView, DefaultPresenterImpl> {

    @BindView(R.id.iv_common_back)
    ImageView ivBack;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_location_current)
    TextView tvCurrent;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;

    private LocationAdapter adapter;
    /**
     * Backing list handed to the adapter. It is mutated in place and followed by
     * notifyDataSetChanged and never reassigned, so the adapter keeps seeing the same list.
     */
    private List<DetailCommentBean> items = new ArrayList<>();
    /**
     * Loaded once in onCreate. At the province level a row position indexes straight into this
     * list, so its order must match the order of items.
     */
    private List<JsonBean> provinces = new ArrayList<>();
    /**
     * The province whose cities are listed, or null while provinces are listed.
     */
    private JsonBean province;
    private SharedPreferences sp;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_location;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        String city = sp.getString("LOCATION_CITY", "");
        // An empty stored city shows the none text instead of a blank.
        tvCurrent.setText(getString(R.string.screen_location_current, city.length() == 0 ? getString(R.string.screen_location_none) : city));
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationAdapter(R.layout.item_location_city, items);
        rvLocation.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // This index is valid because showProvinces built items from provinces in the same
                // order.
                if (province == null) {
                    showCities(provinces.get(position));
                } else {
                    adapter.updateListData(position);
                    // The province name comes from the field, not from the row, because rows at
                    // the city level hold only city names.
                    saveCity(province.getPickerViewText(), items.get(position).getName());
                }
            }
        });
        // A null result leaves provinces empty, so the screen shows an empty list instead of
        // failing.
        List<JsonBean> data = new GetJsonDataUtil().initAreaData(this);
        if (data != null) {
            provinces.addAll(data);
        }
        showProvinces();
    }

    private void showProvinces() {
        province = null;
        tvTitle.setText(R.string.screen_location_title);
        // The check mark matches by name, so two provinces with identical text would both be
        // checked.
        String stored = sp.getString("LOCATION_PROVINCE", "");
        items.clear();
        for (JsonBean bean : provinces) {
            items.add(item(bean.getPickerViewText(), stored));
        }
        adapter.notifyDataSetChanged();
    }

    private void showCities(JsonBean bean) {
        province = bean;
        tvTitle.setText(bean.getPickerViewText());
        String stored = sp.getString("LOCATION_CITY", "");
        items.clear();
        // A province without a city list shows an empty city level, and back still returns to the
        // provinces.
        if (bean.getCityList() != null) {
            for (JsonBean.CityBean city : bean.getCityList()) {
                items.add(item(city.getName(), stored));
            }
        }
        adapter.notifyDataSetChanged();
        // The city list reuses the RecyclerView that was scrolled at the province level, so it is
        // reset to the top.
        rvLocation.scrollToPosition(0);
    }

    private DetailCommentBean item(String name, String stored) {
        DetailCommentBean bean = new DetailCommentBean();
        bean.setName(name);
        bean.setCommunityName(name);
        // A null name never matches; otherwise equality is exact, so only the row whose text
        // equals the stored value is checked.
        bean.setCheck(name != null && name.equals(stored));
        return bean;
    }

    private void saveCity(String provinceName, String cityName) {
        sp.edit()
                .putString("LOCATION_PROVINCE", provinceName)
                .putString("LOCATION_CITY", cityName)
                .putString("LOCATION_AREA", "全境")
                .commit();
        setResult(RESULT_OK);
        finish();
    }

    private void back() {
        // Same rule as the back key, applied to the arrow in the title bar.
        if (province != null) {
            showProvinces();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first leaves the city level. Only at the province level does it fall
        // through to the default handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && province != null) {
            showProvinces();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
