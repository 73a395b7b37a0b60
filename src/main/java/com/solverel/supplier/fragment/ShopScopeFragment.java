/*
 * Loads a list of business scopes from ShopPresenter into a ListView and broadcasts the user's
 * scope choice over EventBus as a ShopScopeEvent. onCreateView binds the list, installs the click
 * handler and starts the load. The adapter is attached only after a successful response, so the
 * list stays empty until then. Selection state lives in three fields: the last tapped position,
 * the current scope name and a flag telling whether that scope is applied.
 */
package com.solverel.supplier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.LoginAndRegister.LoginActivity;
import com.solverel.supplier.adapter.ScopeAdapter;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.events.ShopScopeEvent;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.presenter.ShopPresenter;
import com.solverel.supplier.mvp.service.response.user.MgrScopeBean;
import com.solverel.supplier.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopScopeFragment extends BasePresenterFragment {
    @BindView(R.id.lv_scope)
    ListView lvScope;
    Unbinder unbinder;

    private ScopeAdapter scopeAdapter;
    private View mView;
    private List<MgrScopeBean> mgrScopeBeenList = new ArrayList<>();

    private ShopPresenter presenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.scope_shop_list, null);
        scopeAdapter = new ScopeAdapter(getCurrentActivity());
        presenter = new ShopPresenter(this);
        unbinder = ButterKnife.bind(this, mView);
        // Example with items 0 and 2: tapping 0 posts its name, tapping 0 again posts an empty
        // string, a third tap on 0 posts the name again, and tapping 2 then posts item 2's name
        // with the flag set back to applied.
        lvScope.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // a new item selects its scope; tapping the same item again toggles the filter off and on
                if (fanweilastPosition != position) {
                    fanWei = mgrScopeBeenList.get(position).getValuename();
                    fanweiclickStatus = true;
                } else if (fanweilastPosition == position) {
                    if (fanweiclickStatus) {
                        fanWei = "";
                    } else {
                        fanWei = mgrScopeBeenList.get(position).getValuename();
                    }
                    fanweiclickStatus = !fanweiclickStatus;

                }
                // An event is posted on every tap, even when the value equals the previous one, so
                // subscribers see repeats.
                EventBus.getDefault().post(new ShopScopeEvent(fanWei));


                fanweilastPosition = position;
                click_Fanwei = 0;
            }
        });
        getScope();
        return mView;
    }

    private void getScope() {
        presenter.loadMsgScope(listBaseResponse -> {
            if (listBaseResponse.isSuccess()) {
                // The response list replaces the initial empty list, so click positions index into
                // the same list the adapter shows.
                mgrScopeBeenList = listBaseResponse.getResult();
                scopeAdapter.setMgrScopeBeenList(mgrScopeBeenList);
                lvScope.setAdapter(scopeAdapter);
            } else {
                ToastUtil.show(listBaseResponse.getMsg());
                // code R00003 sends the user back to the login screen
                if (listBaseResponse.getCode().equals(Constant.NOTLOGIN)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);

                }
            }
        }, throwable -> {
            // A failure only shows the throwable's message, and the list gets no adapter.
            ToastUtil.show(throwable.getMessage());
        });
    }

    /**
     * -1 means nothing has been tapped yet, so the first tap always takes the new-item branch.
     */
    private int fanweilastPosition = -1;
    private String fanWei = "";
    /**
     * True while fanWei holds a scope name, and false after a repeat tap has cleared it.
     */
    private boolean fanweiclickStatus = true;
    private int click_Fanwei = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
