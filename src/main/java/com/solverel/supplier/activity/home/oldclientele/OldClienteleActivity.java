/*
 * Drives the member-management home screen: a badge showing how many entries await checking, a
 * collapsible three-row list of V1–V3 member levels, and links to the manager and unchecked
 * screens. onCreate binds the views, wires the clicks and sends two model requests, and onResume
 * sends them again. Each request carries an operation key, and onDataSuccess uses that key to
 * route the JSON reply to either the badge or the level list. The level rows read vipLevelEntity,
 * which is set only by a successful level reply. The close flag and the rotation of iv_Set
 * together track whether the level list is shown.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.VipLevelEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.OldClienteleSetModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class OldClienteleActivity extends BasePresenterActivity implements ViewInterFace {
    /**
     * Created with this activity when the activity is constructed; each request below also passes
     * this activity as the receiver of its reply.
     */
    OldClienteleSetModel oldClienteleSetModel = new OldClienteleSetModel(this);

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ll_old_clientele)
    LinearLayout ll_old_clientele;
    @BindView(R.id.ll_old_clientele_set)
    LinearLayout ll_old_clientele_set;
    @BindView(R.id.ll_uncheck)
    LinearLayout ll_uncheck;
    @BindView(R.id.ll_level_list)
    LinearLayout ll_level_list;
    @BindView(R.id.iv_Set)
    ImageView iv_Set;
    @BindView(R.id.lv_level_set)
    ListView lv_level_set;
    /**
     * Replaced with a new animation on every toggle; only the latest one is kept.
     */
    private RotateAnimation rotate;
    private boolean close = true;//等级列表当前是否处于收起状态

    /**
     * Set only when a getVipLevelSet reply has success true; MyLeveAdapter reads it without a
     * check, so the adapter is attached only after this is set.
     */
    private VipLevelEntity vipLevelEntity;

    /**
     * Opens the screen with a bare intent; the screen needs no extras.
     */
    public static void open(Context context) {
        Intent i = new Intent(context, OldClienteleActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_clientele);
        // Must come after setContentView, because the bindings look the views up in the content
        // that was just set.
        ButterKnife.bind(this);
        Util.setTitleCompat(this, "会员管理");
        Util.setTopLeftClick(this);

        // Each tap flips the state. When collapsed, the icon turns from 0 to -90 degrees and the
        // list is shown; when expanded, it turns back from -90 to 0 and the list is hidden, so the
        // icon angle always matches the flag.
        RxView.clicks(ll_old_clientele_set).subscribe(o -> {
            if (close) {
                startAnimation(0, -90f);
                close = false;
                ll_level_list.setVisibility(View.VISIBLE);
            } else {
                startAnimation(-90f, 0);
                close = true;
                ll_level_list.setVisibility(View.GONE);
            }
        });

        RxView.clicks(ll_old_clientele).subscribe(o -> startActivity(new Intent(this, OldClienteleManagerActivity.class)));

        RxView.clicks(ll_uncheck).subscribe(o -> UncheckActivity.open(this));
        getUnCheckedNumber();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the count and level settings each time the screen returns to the front, so
        // changes made on the setting or unchecked screens show up here.
        getUnCheckedNumber();
    }

    private void getUnCheckedNumber() {
        // These operation keys must match the case labels in onDataSuccess exactly, or the replies
        // are silently ignored.
        oldClienteleSetModel.getUnCheckedNumber("getUnCheckedNumberOldClientele", this);
        oldClienteleSetModel.getVipLevelSet("getVipLevelSet", this);
    }

    @Override
    public void onDataSuccess(String operationType, Object data) {
        // A null reply is ignored; otherwise the reply is treated as an org.json JSONObject
        // carrying a boolean success field.
        if (data != null) {
            Log.i("test", data.toString());
            JSONObject jsonObject = (JSONObject) data;
            try {
                switch (operationType) {
                    case "getUnCheckedNumberOldClientele":
                        // When success is false, the badge keeps whatever it showed before.
                        if (jsonObject.getBoolean("success")) {
                            int number = jsonObject.getInt("result");
                            // Badge rules: above 99 it shows "99+" on the wide background; from 10
                            // to 99 it shows the number on the wide background; from 1 to 9 it
                            // uses the round one; 0 hides it. For example, 150 gives "99+", 42
                            // gives "42" on yuandian_99, and 7 gives "7" on yuandian. A negative
                            // count matches no branch, so the badge stays as it was.
                            if (number > 99) {
                                tv_number.setVisibility(View.VISIBLE);
                                tv_number.setText("99+");
                                tv_number.setBackgroundResource(R.mipmap.yuandian_99);
                            }
                            if (number == 0) {
                                tv_number.setVisibility(View.GONE);
                            }
                            if (number > 0 && number <= 99) {
                                tv_number.setVisibility(View.VISIBLE);
                                if (number > 9) {
                                    tv_number.setBackgroundResource(R.mipmap.yuandian_99);
                                } else {
                                    tv_number.setBackgroundResource(R.mipmap.yuandian);
                                }
                                tv_number.setText(number + "");
                            }
                        }
                        break;

                    case "getVipLevelSet":
                        if (jsonObject.getBoolean("success")) {
                            // Reparses the whole reply text with fastjson into VipLevelEntity. A
                            // new adapter is set on each reply, so the three rows are rebuilt from
                            // the new values.
                            vipLevelEntity = JSON.parseObject(data.toString(), VipLevelEntity.class);
                            lv_level_set.setAdapter(new MyLeveAdapter());
                        }
                        break;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are not handled, so the badge and the list keep their previous state.
     */
    @Override
    public void onFailture(Throwable e) {

    }

    @Override
    public void onErrorStatus(boolean isOperationNetWork) {

    }

    /**
     * Rotates around the icon's own centre. Because fillAfter keeps the final angle after the 300
     * ms run, the icon stays at -90 or 0 until the next toggle starts from that angle.
     */
    private void startAnimation(float before, float now) {
        //相对于自身的大小。旋转点坐标为（0.5，0.5）
        rotate = new RotateAnimation(before, now,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        iv_Set.startAnimation(rotate);
    }

    //adapter
    private class MyLeveAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            // A new row is inflated on every call and convertView is not reused; with only three
            // rows this keeps each row's listener bound to its own position.
            view = LayoutInflater.from(OldClienteleActivity.this).inflate(R.layout.item_oldclientel_level_set, null);

            TextView tv_level = (TextView) view.findViewById(R.id.tv_level);
            TextView tv_set = (TextView) view.findViewById(R.id.tv_set);
            // Tapping opens the setting screen with level key "1", "2" or "3". V2 opens only when
            // vipFirst is non-empty, and V3 only when vipSecond is non-empty; so if vipFirst is
            // "", tapping the V2 row shows a toast instead.
            tv_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position) {
                        case 0:
                            OldClienteleSettingActivity.open(OldClienteleActivity.this, "1");
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(vipLevelEntity.result.vipFirst)) {
                                OldClienteleSettingActivity.open(OldClienteleActivity.this, "2");
                            } else {
                                ToastUtil.show(OldClienteleActivity.this, "您尚未设置V1会员条件");
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(vipLevelEntity.result.vipSecond)) {
                                OldClienteleSettingActivity.open(OldClienteleActivity.this, "3");
                            } else {
                                ToastUtil.show(OldClienteleActivity.this, "您尚未设置V2会员条件");
                            }
                            break;
                    }
                }
            });
            // The label comes from the level's string value: empty or null means not set, "-1"
            // means not enabled, and any number of 0 or more means set. For example, "-1" gives
            // "(未开启)" and "200" gives "(已设置)". Any other negative number matches no branch, and
            // the row keeps the layout's default text.
            switch (position) {
                case 0:
                    if (TextUtils.isEmpty(vipLevelEntity.result.vipFirst)) {
                        tv_level.setText("V1会员 (未设置)");
                    } else if ("-1".equals(vipLevelEntity.result.vipFirst)) {
                        tv_level.setText("V1会员 (未开启)");
                    } else if (Integer.parseInt(vipLevelEntity.result.vipFirst) >= 0) {
                        tv_level.setText("V1会员 (已设置)");
                    }
                    break;

                case 1:
                    if (TextUtils.isEmpty(vipLevelEntity.result.vipSecond)) {
                        tv_level.setText("V2会员 (未设置)");
                    } else if ("-1".equals(vipLevelEntity.result.vipSecond)) {
                        tv_level.setText("V2会员 (未开启)");
                    } else if (Integer.parseInt(vipLevelEntity.result.vipSecond) >= 0) {
                        tv_level.setText("V2会员 (已设置)");
                    }
                    break;

                case 2:
                    if (TextUtils.isEmpty(vipLevelEntity.result.vipThird)) {
                        tv_level.setText("V3会员 (未设置)");
                    } else if ("-1".equals(vipLevelEntity.result.vipThird)) {
                        tv_level.setText("V3会员 (未开启)");
                    } else if (Integer.parseInt(vipLevelEntity.result.vipThird) >= 0) {
                        tv_level.setText("V3会员 (已设置)");
                    }
                    break;
            }
            return view;
        }
    }
}
