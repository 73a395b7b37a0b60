/*
 * Shows the negotiation history of one return as a list. open puts the returnsId into the intent,
 * and onCreate binds the views and wraps the list adapter in HeaderAndFooterRecyclerViewAdapter.
 * It then at once asks BillingModel.consult for the history under the tag "consult". The reply
 * comes back through the ViewInterFace callbacks, where onDataSuccess parses it with fastjson into
 * ConsultEntity and appends the items to dataList, which DataAdapter reads by position. Every
 * callback path hides the loading dialog that getData showed.
 */
package com.solverel.supplier.activity.home.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.ConsultEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.BillingModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 协商历史.
 */

public class ConsultActivity extends BasePresenterActivity implements ViewInterFace {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_back)
    RelativeLayout top_back;

    /**
     * Holds the binding returned in onCreate.
     */
    Unbinder unbinder;
    private DataAdapter mDataAdapter = null;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Shared by onDataSuccess, which only appends to it, and DataAdapter, which reads it by
     * position; nothing here clears it, so each successful load adds to what is already shown.
     */
    private ArrayList<ConsultEntity.Item> dataList = new ArrayList<>();
    private ConsultEntity consultEntity;
    /**
     * Built during field initialisation with this activity as listener, so its replies arrive at
     * onDataSuccess, onFailture and onErrorStatus below.
     */
    BillingModel billingModel = new BillingModel(this);

    /**
     * Set before the request and handed back in onDataSuccess so replies can be told apart; only
     * "consult" is handled there.
     */
    private String tag;

    /**
     * Starts as an empty string, but onCreate overwrites it with the intent extra, which is null
     * if the activity was started without one.
     */
    private String returnsId="";

    /**
     * 启动器
     */
    public static void open(Context context, String returnsId) {
        Intent intent = new Intent(context, ConsultActivity.class);
        // The key "returnsId" must match the one onCreate reads back.
        intent.putExtra("returnsId", returnsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        unbinder = ButterKnife.bind(this);
        Util.setTitleCompat(this, "协商历史");
        returnsId = getIntent().getStringExtra("returnsId");
        top_back.setOnClickListener(e -> finish());

        mDataAdapter = new DataAdapter();
        // The RecyclerView gets the wrapper, while change notifications are sent on the inner
        // mDataAdapter.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Loading starts as soon as the views exist; nothing here refreshes or pages the list
        // later.
        getData();
    }

    private void getData() {
        // Every callback below hides this dialog, including the exception path, so the screen does
        // not stay blocked.
        LoadingDialog.showDialog(this);
        tag = "consult";
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("returnsId", returnsId);
        billingModel.consult(tag, this, parmas);
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        try {
            Log.i("test", data.toString());
            // Assumes the model delivers an org.json JSONObject; any other type throws
            // ClassCastException, and the catch below hides the dialog and logs the error.
            JSONObject object = (JSONObject) data;
            switch (tag) {
                case "consult":
                    LoadingDialog.hide();
                    // getBoolean throws when "success" is missing, and that case also ends in the
                    // catch.
                    if (object.getBoolean("success")) {
                        // The same text is parsed a second time, this time with fastjson, to get
                        // typed items.
                        consultEntity = JSON.parseObject(data.toString(), ConsultEntity.class);
                        // A missing or empty result leaves the list as it was and shows no
                        // message.
                        if (consultEntity.result != null && consultEntity.result.size() > 0) {
                            dataList.addAll(consultEntity.result);
                            mDataAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // optString gives an empty string when "msg" is absent, so the toast can
                        // be blank.
                        ToastUtil.show(this, object.optString("msg"));
                    }
                    break;
            }
        } catch (Exception e) {
            LoadingDialog.hide();
            String msg = e.getMessage();
            Log.e("test", "consult reply could not be read: " + msg, e);
        }
    }

    @Override
    public void onFailture(Throwable e) {
        // On a request failure only the dialog is closed; nothing is shown to the user.
        LoadingDialog.hide();
    }

    @Override
    public void onErrorStatus(boolean status) {
        // The status flag is not read; the dialog is simply closed.
        LoadingDialog.hide();
    }


    /**
     * Renders each dataList entry with the item_consult layout.
     */
    private class DataAdapter extends RecyclerView.Adapter {
        private LayoutInflater mLayoutInflater = null;

        public DataAdapter() {
            mLayoutInflater = LayoutInflater.from(ConsultActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_consult, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The last entry shows type, money and reason with the shop icon, and all other
            // entries hide those fields and show icon_kefu. With three items, position 2 is the
            // full row and positions 0 and 1 are short rows. Rows are recycled, so both branches
            // must set visibility explicitly.
            if (position == dataList.size() - 1) {
                viewHolder.tv_type.setVisibility(View.VISIBLE);
                viewHolder.tv_money.setVisibility(View.VISIBLE);
                viewHolder.tv_cause.setVisibility(View.VISIBLE);
                viewHolder.iv_image.setImageResource(R.mipmap.icon_solverel_shop);
                viewHolder.tv_type.setText(dataList.get(position).typetext);
                viewHolder.tv_money.setText(dataList.get(position).moneytext);
                viewHolder.tv_cause.setText(dataList.get(position).reason);
            } else {
                viewHolder.tv_type.setVisibility(View.GONE);
                viewHolder.tv_money.setVisibility(View.GONE);
                viewHolder.tv_cause.setVisibility(View.GONE);
                viewHolder.iv_image.setImageResource(R.mipmap.icon_kefu);
            }
            // These three fields are filled for every row, whichever branch ran above.
            viewHolder.tv_name.setText(dataList.get(position).operator);
            viewHolder.tv_time.setText(dataList.get(position).ctime);
            viewHolder.tv_state.setText(dataList.get(position).statustext);
        }

        @Override
        public int getItemCount() {
            // Reads dataList live, so calling notifyDataSetChanged after an append is enough to
            // show the new items.
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView iv_image;
            private TextView tv_name;
            private TextView tv_time;
            private TextView tv_state;
            private TextView tv_type;
            private TextView tv_money;
            private TextView tv_cause;

            public ViewHolder(View itemView) {
                super(itemView);
                // The views are found once per holder, so binding a row does not search the view
                // tree again.
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_time = itemView.findViewById(R.id.tv_time);
                tv_state = itemView.findViewById(R.id.tv_state);
                tv_type = itemView.findViewById(R.id.tv_type);
                tv_money = itemView.findViewById(R.id.tv_money);
                tv_cause = itemView.findViewById(R.id.tv_cause);
            }
        }
    }

}
