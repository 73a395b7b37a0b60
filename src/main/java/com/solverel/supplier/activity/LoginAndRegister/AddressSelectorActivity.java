/*
 * Runs a three-level province, city and area picker on a single ListView, whose one adapter shows
 * whichever list the flag field selects: 0 for provinces, 1 for cities, 2 for areas. Tapping a
 * province or city records its name and id and asks the presenter for the next list; the load
 * callbacks then either show the new list or drop flag back a level. Tapping an area returns all
 * six values as string extras and finishes. The back button moves flag down one level and redraws
 * the list already held, closing the screen only at level 0.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.user.AreaBean;
import com.solverel.supplier.mvp.service.response.user.CityBean;
import com.solverel.supplier.mvp.service.response.user.ProvinceBean;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.List;

public class AddressSelectorActivity extends BasePresenterActivity {

    private List<ProvinceBean> provinceList;
    private List<CityBean> cityList;
    private List<AreaBean> areaList;
    private ListView lv_address_province;
    private int provinceId;
    private int cityId;
    private int areaId;
    private MyAdapter adapter;
    private String province 	= "";
    private String city 		= "";
    private String area 		= "";

    /**
     * Current level of the picker; the click handlers, the back button, the load callbacks and
     * MyAdapter all read or change it.
     */
    private int flag = 0;
    /**
     * Used as the result code for setResult, so the caller gets back the number it sent in the
     * "isfrom" extra.
     */
    private int isfrom;
    private RelativeLayout top_back;
    private Boolean click = true;
    private UserPresentation.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_selector);

        presenter = new UserPresenter(this);
        // Integer.parseInt throws NumberFormatException if the extra is absent or not numeric.
        isfrom = Integer.parseInt(getIntent().getStringExtra("isfrom"));
        Util.setTitleCompat(this,"选择地址");
        adapter = new MyAdapter();
        initView();
        getProvince();
    }

    private void initView() {
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        lv_address_province = (ListView) findViewById(R.id.lv_address_province);
        lv_address_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // click drops one tap per level until the next list arrives; it is set true again
                // when the city or area load ends, and a failed load returns flag to the level
                // that was tapped.
                if(click){
                    click = false;
                    if(flag == 0){

                        LoadingDialog.showDialog(AddressSelectorActivity.this);
                        province = provinceList.get(position).getName();
                        provinceId = provinceList.get(position).getId();
                        getCity(provinceId);
                    }else if(flag == 1){
                        LoadingDialog.showDialog(AddressSelectorActivity.this);

                        cityId = cityList.get(position).getId();

                        city = cityList.get(position).getName();
                        getArea(cityId);

                    }else if(flag == 2){
                        // At this level click is never reset, because the activity finishes right
                        // after setting its result.
                        areaId = areaList.get(position).getId();
                        area = areaList.get(position).getName();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Ids are sent as decimal text, so a provinceId of 11 arrives as "11".
                        bundle.putString("provinceId",""+provinceId);
                        bundle.putString("cityId",""+cityId);
                        bundle.putString("areaId",""+areaId);
                        bundle.putString("province",province);
                        bundle.putString("city",city);
                        bundle.putString("area",area);
                        intent.putExtras(bundle);
                        setResult(isfrom,intent);
                        finish();
                    }
                }
            }
        });
        top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is not gated by click and never reloads anything; at level 1 or 2 it
                // re-renders the province or city list that is still stored.
                if(flag == 0){
                    finish();
                }else if(flag == 1){
                    flag = 0;
                    adapter.notifyDataSetChanged();
                }else if(flag == 2){
                    flag = 1;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    public void getArea(int cityId) {
        // flag moves to 2 before the request is sent. Both failure paths set it back to 1 so the
        // city list reappears and the same city can be tapped again.
        flag = 2;
        LoadingDialog.showDialog(this);
        // String.format with no arguments returns the id's decimal text unchanged, so cityId 305
        // is sent as "305".
        presenter.loadAreaList(String.format(""+cityId),
                listBaseResponse -> {
                    // A successful response with a null result is handled as a failure, which
                    // keeps areaList from becoming null after it has been set.
                    if (listBaseResponse.isSuccess() && listBaseResponse.getResult() != null) {
                        areaList = listBaseResponse.getResult();
                        adapter.notifyDataSetChanged();
                        click = true;
                    } else {
                        ToastUtil.show(listBaseResponse.getMsg());
                        flag = 1;
                        adapter.notifyDataSetChanged();
                        click = true;
                    }
                    LoadingDialog.hide();
                },
                throwable -> {
                    // A thrown error gets the same level rollback as a failed response, but
                    // without a toast.
                    flag = 1;
                    adapter.notifyDataSetChanged();
                    click = true;
                    LoadingDialog.hide();
                });
    }


    public void getCity(int provinceId) {
        // Mirrors getArea one level up: a failed or thrown load returns flag to 0, so the
        // provinces show again.
        flag = 1;
        LoadingDialog.showDialog(this);
        presenter.loadCityList(String.format(""+provinceId),
                listBaseResponse -> {
                    if (listBaseResponse.isSuccess() && listBaseResponse.getResult() != null) {
                        cityList = listBaseResponse.getResult();
                        adapter.notifyDataSetChanged();
                        click = true;
                    } else {
                        ToastUtil.show(listBaseResponse.getMsg());
                        flag = 0;
                        adapter.notifyDataSetChanged();
                        click = true;
                    }
                    LoadingDialog.hide();
                },
                throwable -> {
                    flag = 0;
                    adapter.notifyDataSetChanged();
                    click = true;
                    LoadingDialog.hide();
                });
    }

    public void getProvince() {
        // Starts at the province level; this runs only from onCreate.
        flag = 0;
        LoadingDialog.showDialog(this);
        presenter.loadProvinceList(
                provinceListBaseResponse -> {
                    if (provinceListBaseResponse.isSuccess()) {
                        provinceList = provinceListBaseResponse.getResult();
                        if (provinceList != null) {
                            // The adapter is attached only after a non-null province list arrives.
                            // This is what lets getCount call provinceList.size() at level 0
                            // without a null check. If the load fails, the ListView stays empty
                            // with no adapter.
                            lv_address_province.setAdapter(adapter);
                        }
                    } else {
                        ToastUtil.show(provinceListBaseResponse.getMsg());
                    }
                    LoadingDialog.hide();
                },
                throwable -> {
                    LoadingDialog.hide();
                });
    }

    /**
     * Keeps no data of its own; it reads flag and the three lists straight from the enclosing
     * activity, so each change to those has to be followed by notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Shows an empty list at level 1 or 2 while that level's list has never loaded.
            int count = 0;
            if(flag == 0){
                count = provinceList.size();
            }else if(flag == 1){
                if(cityList != null){
                    count = cityList.size();
                }
            }else{
                if(areaList != null){
                    count = areaList. size();
                }
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // These return placeholders; the click listener indexes the lists by position itself
            // and never calls them.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, and convertView is ignored.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_province,null);
            TextView tv_item_province = (TextView) view.findViewById(R.id.tv_item_province);
            // Uses the same flag test as getCount, so the row position always falls within the
            // list being shown.
            if(flag == 0){
                tv_item_province.setText(provinceList.get(position).getName());
            }else if(flag == 1){
                tv_item_province.setText(cityList.get(position).getName());
            } else if(flag == 2){
                tv_item_province.setText(areaList.get(position).getName());
            }
            return view;
        }
    }
}
