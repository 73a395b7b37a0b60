/*
 * Edits a promotion in one of two forms: type "1" is free-text content, and type "2" is an order
 * amount with a reduction amount. open() passes any existing values as intent extras. onCreate
 * keeps only the extras that match the type, and initViews shows the matching input group,
 * prefills it and wires the listeners. A form picked in ActivityTypeDialogFragment arrives as an
 * ActivityTypeEvent, which switches the visible group and clears every input. Submit checks the
 * visible group, and saveActivity sends it with the stored id through the presenter, closing the
 * screen on success.
 */
package com.solverel.supplier.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.events.ActivityTypeEvent;
import com.solverel.supplier.fragment.ActivityTypeDialogFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.ActivityPresentation;
import com.solverel.supplier.mvp.presenter.ActivityPresenter;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddNewActivityActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.search_top)
    ImageView searchTop;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tv_exercise_type)
    TextView tvExerviseType;
    @BindView(R.id.image_type)
    ImageView imageType;
    @BindView(R.id.tv_exercise_type_view)
    LinearLayout tvExerciseTypeView;
    @BindView(R.id.btn_exercise)
    RelativeLayout btnExercise;
    @BindView(R.id.edit_count)
    EditText editCount;
    @BindView(R.id.edit_count_num)
    TextView editCountNum;
    @BindView(R.id.btn_exercise_submit)
    Button btnExerciseSubmit;
    @BindView(R.id.type_give_view)
    LinearLayout typeGiveView;
    @BindView(R.id.input_order_num)
    AppCompatEditText inputOrderNum;
    @BindView(R.id.input_reduce_num)
    AppCompatEditText inputReduceNum;
    @BindView(R.id.type_reduce_view)
    LinearLayout typeReduceView;

    //活动内容
    private String content;
    //活动id
    private String id;
    //活动形式
    private String type;
    //订单额度
    private String orderNum;
    //减免金额
    private String reduceNum;
    /**
     * Created in onCreate before initViews, because the submit listener set up there reaches it
     * through saveActivity.
     */
    private ActivityPresentation.Presenter presenter;


    /**
     * All five extras are always put, even when null or not relevant. The receiving onCreate
     * discards what does not fit the type, so content is ignored when type is "2".
     */
    public static void open(Context context, String id, String type, String content, String orderNum, String reduceNum) {
        Intent intent = new Intent(context, AddNewActivityActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("reduceNum", reduceNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_activity);
        ButterKnife.bind(this);
        Util.setTitleCompat(this, "新增促销");

        // Gives the character counter its neutral colour before any text is known.
        editCountNum.setTextColor(Color.parseColor("#333333"));

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        // Only the extras of the given form are copied, so the other form's fields stay null and
        // initViews prefills a single group.
        if (type != null && !TextUtils.isEmpty(type)) {
            if ("1".equals(type)) {
                content = getIntent().getStringExtra("content");
            } else if ("2".equals(type)) {
                orderNum = getIntent().getStringExtra("orderNum");
                reduceNum = getIntent().getStringExtra("reduceNum");
            }
        }

        presenter = new ActivityPresenter(this);

        initViews();
    }


    private void initViews() {

        // A missing or empty type falls back to "1", so after this type is always "1" or "2" and a
        // form is always shown.
        if (type == null || TextUtils.isEmpty(type))
            type = "1";

        if ("1".equals(type)) {
            tvExerviseType.setText("满赠");
            tvExerviseType.setTextColor(Color.parseColor("#54a9dd"));

            typeGiveView.setVisibility(View.VISIBLE);
            typeReduceView.setVisibility(View.GONE);
            editCountNum.setTextColor(Color.parseColor("#333333"));

            // Prefilled content also sets the counter and puts the cursor at the end. For example,
            // "abc" gives a count of 3, shown as "3" in the highlight colour.
            if (content != null && !TextUtils.isEmpty(content)) {
                editCount.setText(content);
                int count = content.toString().length();
                editCount.setSelection(count);
                if (count == 0) {
                    editCountNum.setTextColor(Color.parseColor("#333333"));
                } else {
                    editCountNum.setTextColor(Color.parseColor("#54a9dd"));
                }

                editCountNum.setText("" + count);
            }
        } else if ("2".equals(type)) {
            tvExerviseType.setText("满减");
            tvExerviseType.setTextColor(Color.parseColor("#54a9dd"));

            typeGiveView.setVisibility(View.GONE);
            typeReduceView.setVisibility(View.VISIBLE);

            if (orderNum != null && !TextUtils.isEmpty(orderNum)) {
                inputOrderNum.setText(orderNum);

                // Moves the cursor after the prefilled amount so that typing appends to it.
                inputOrderNum.setSelection(inputOrderNum.getText().toString().length());
            }

            if (reduceNum != null && !TextUtils.isEmpty(reduceNum)) {
                inputReduceNum.setText(reduceNum);

                inputReduceNum.setSelection(inputReduceNum.getText().toString().length());
            }
        }

        // The dialog returns its choice as an ActivityTypeEvent to onEventMainThread rather than
        // through a callback.
        tvExerciseTypeView.setOnClickListener(o -> {
            ActivityTypeDialogFragment.newInstance().show(this);
        });

        // Keeps the counter in step with editCount. afterTextChanged reads the whole text length,
        // so typing up to 12 characters shows "12" highlighted, and deleting back to 0 restores
        // the neutral colour. It also fires when onEventMainThread clears the field, which resets
        // the counter.
        editCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                return;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = editCount.getText().toString().length();
                editCountNum.setText("" + count);

                if (count == 0) {
                    editCountNum.setTextColor(Color.parseColor("#333333"));
                } else {
                    editCountNum.setTextColor(Color.parseColor("#54a9dd"));
                }

            }
        });

        topBack.setOnClickListener(v -> finish());

        // Checks run in order: the type, then the order amount, then the reduction amount. The
        // reduction must be strictly smaller than the order amount, so 100 and 100 is rejected
        // while 100 and 20 passes. The typed strings, not the parsed floats, are what gets saved.
        btnExerciseSubmit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(type)) {
                ToastUtil.show("请选择活动类型");
            } else {
                if ("2".equals(type)) {
                    if (TextUtils.isEmpty(inputOrderNum.getText().toString())) {
                        ToastUtil.show("请输入订单额度");
                    } else if (TextUtils.isEmpty(inputReduceNum.getText().toString())) {
                        ToastUtil.show("请输入满减额度");
                    } else {
                        Float orderNum;
                        Float reduceNum;
                        try {
                            orderNum = Float.valueOf(inputOrderNum.getText().toString());
                            reduceNum = Float.valueOf(inputReduceNum.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtil.show("请输入正确的金额");
                            return;
                        }
                        if (reduceNum >= orderNum) {
                            ToastUtil.show("满减额度不能大于订单额度");
                        } else {

                            // Form "2" sends null content together with both amounts as typed.
                            saveActivity(null, inputOrderNum.getText().toString(), inputReduceNum.getText().toString());
                        }
                    }
                } else if ("1".equals(type)) {
                    // This local shadows the content field, so the current text is sent rather
                    // than the value passed in through the intent.
                    String content = editCount.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.show("请输入内容");
                    } else {

                        saveActivity(content, null, null);
                    }
                }
            }
        });
    }

    // 新增营销活动
    private void saveActivity(String content, String orderNum, String reduceNum) {
        // The loading dialog stays up until either callback hides it. The request carries the id
        // from the intent, the current type and the values, with null for fields of the other
        // form. Success shows a toast and closes the screen, and a failed response shows the
        // server's message.
        LoadingDialog.showDialog(this);
        presenter.editActivity(id, type, content, orderNum, reduceNum, (baseResponse) -> {
            LoadingDialog.hide();
            if (baseResponse.isSuccess()) {
                ToastUtil.show(AddNewActivityActivity.this, "保存成功");
                finish();
            } else {
                ToastUtil.show(AddNewActivityActivity.this, baseResponse.getMsg());
            }
        }, throwable -> {
            LoadingDialog.hide();

        });
    }


    /**
     * Runs on the main thread. Any type other than 2 selects form "1". All three inputs are
     * cleared so that values from the previous form are not submitted, and clearing editCount also
     * resets the counter through the watcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityTypeEvent event) {
        int type = event.getType();
        if (2 == type) {
            tvExerviseType.setText("满减");
            this.type = "2";
            typeGiveView.setVisibility(View.GONE);
            typeReduceView.setVisibility(View.VISIBLE);
        } else {
            tvExerviseType.setText("满赠");
            this.type = "1";
            typeGiveView.setVisibility(View.VISIBLE);
            typeReduceView.setVisibility(View.GONE);
        }
        tvExerviseType.setTextColor(Color.parseColor("#54a9dd"));
        inputOrderNum.setText("");
        inputReduceNum.setText("");
        editCount.setText("");
    }
}
