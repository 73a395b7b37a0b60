/*
 * Two-level area picker: a province list and a city list, both filled from the tree that
 * presenter.areaTreeList returns. A province click moves the highlights and posts nothing. A city
 * click posts an AreaListEvent with the chosen area id and name. Clicking the same city again
 * toggles that selection off and back on. Both adapters get the whole province list, and
 * setSelectIndex passes them the current provinceIndex and cityIndex.
 */
package com.solverel.supplier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.adapter.CityAdapter;
import com.solverel.supplier.adapter.ProvinceAdapter;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.events.AreaListEvent;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.presenter.ShopPresenter;
import com.solverel.supplier.mvp.service.response.shop.AreaTreeBean;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaListFragment extends BasePresenterFragment {

    @BindView(R.id.lv_province)
    ListView lvProvince;
    @BindView(R.id.lv_city)
    ListView lvCity;
    private List<AreaTreeBean> provinceList = new ArrayList<>();
    Unbinder unbinder;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * provinceIndex and cityIndex are the selected rows; -1 means nothing is selected.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int cityclickPosition = -1;//上一次点击的二级菜单位置
    private boolean cityclickStatus = true;//二级菜单出现状态（选中）
    private ShopPresenter presenter;
    private int click_Area = 0;
    private View mView;
    /**
     * Last posted selection; after a toggle-off, areaId is empty and areaName holds the
     * placeholder label.
     */
    private String areaId = "";
    private String areaName = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root layout params are not applied.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.area_list_shop, null);
        unbinder = ButterKnife.bind(this, mView);
        // Must exist before getProvinceCity runs at the end of this method.
        presenter = new ShopPresenter(this);
        provinceAdapter = new ProvinceAdapter(getCurrentActivity());
        cityAdapter = new CityAdapter(getCurrentActivity());
        lvProvince.setOnItemClickListener((parent, view, position, id) -> {
            //判断当前的参数是否改变
            if (provinceIndex != position) {
                // Switching province forgets the last clicked city, so the next city click counts
                // as a new choice rather than a repeat.
                cityclickPosition = -1;
            }
            provinceIndex = position;
            // A province click only moves the city highlight to row 0 and scrolls up; it posts no
            // event, so areaId keeps the last city choice.
            cityIndex = 0;
            provinceAdapter.setSelectIndex(provinceIndex);
            provinceAdapter.setDataList(provinceList);
            cityAdapter.setSelectIndex(provinceIndex, cityIndex);
            lvCity.smoothScrollToPosition(0);
        });

        lvCity.setOnItemClickListener((parent, view, position, id) -> {
            // With no province chosen yet, the first province, index 0, is taken before its child
            // is read.
            if (provinceIndex == -1) {
                provinceIndex = 0;
                provinceAdapter.setSelectIndex(provinceIndex);
                provinceAdapter.setDataList(provinceList);
                cityAdapter.setSelectIndex(provinceIndex, cityIndex);
            }
            cityIndex = position;
            // Example: a first click on row 2 stores that city's id and name and sets
            // cityclickStatus true. A second click on row 2 clears to the placeholder, sets both
            // indices to -1 and flips status to false. A third click selects row 2 again, under
            // province 0, because the guard above replaces the -1.
            if (cityclickPosition != position) {
                // Requires position to be a valid index into the children of the province at
                // provinceIndex.
                areaId = provinceList.get(provinceIndex).getChilds().get(cityIndex).getId();
                areaName = provinceList.get(provinceIndex).getChilds().get(cityIndex).getName();
                cityclickStatus = true;
            } else if (cityclickPosition == position) {
                if (cityclickStatus) {
                    areaName = "区域选择";
                    areaId = "";
                    provinceIndex = -1;
                    cityIndex = -1;
                } else {
                    areaId = provinceList.get(provinceIndex).getChilds().get(cityIndex).getId();
                    areaName = provinceList.get(provinceIndex).getChilds().get(cityIndex).getName();
                }
                cityclickStatus = !cityclickStatus;
            }
            // Posted on every city click, including toggle-off, where receivers get an empty
            // areaId.
            EventBus.getDefault().post(new AreaListEvent(areaId, areaName));
            // Remembered so that a repeat click on this row takes the toggle branch.
            cityclickPosition = position;
            cityAdapter.setSelectIndex(provinceIndex, cityIndex);
            provinceAdapter.setSelectIndex(provinceIndex);
            click_Area = 0;
        });
        // Adapters are attached only after a successful, non-empty response, so no item clicks can
        // occur before provinceList is filled.
        getProvinceCity();
        return mView;
    }

    //获取地址数据
    private void getProvinceCity() {
        presenter.areaTreeList(listBaseResponse -> {
            LoadingDialog.hide();
            if (listBaseResponse.isSuccess()) {
                if (listBaseResponse != null) {
                    // An empty result leaves the lists and the old provinceList untouched.
                    if (listBaseResponse.getResult().size() > 0) {
                        provinceList = listBaseResponse.getResult();
                        provinceAdapter.setDataList(provinceList);
                        cityAdapter.setDataList(provinceList);
                        lvProvince.setAdapter(provinceAdapter);
                        lvCity.setAdapter(cityAdapter);
                    }
                }
            } else {
                ToastUtil.show(listBaseResponse.getMsg());
                // The not-logged-in code also opens LoginActivity after the toast; this fragment
                // itself stays in place.
                if (listBaseResponse.getCode().equals(Constant.NOTLOGIN)) {
                    // 登录过期
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        }, throwable -> {
            // A thrown error only hides the loading dialog and logs, so the lists stay empty.
            LoadingDialog.hide();
            Log.e(TAG, "error", throwable);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references; a second unbind throws.
        unbinder.unbind();
    }
}
