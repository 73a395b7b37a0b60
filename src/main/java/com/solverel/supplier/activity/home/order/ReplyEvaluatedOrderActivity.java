/*
 * Shows one store evaluation and lets the supplier post a reply to it. open puts the ListBean into
 * the intent under BEAN, and onCreate reads it back to fill the header views and a fixed
 * three-column picture grid. A throttled tap on the top-right button checks the typed text and
 * sends it through the presenter, using ids taken from the same bean. On success it posts
 * UpdateEvaluateListEvent so listening screens can reload, then closes; otherwise it toasts the
 * server's message and stays open.
 */
package com.solverel.supplier.activity.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.ItemEvaluatePictureAdapter;
import com.solverel.supplier.events.UpdateEvaluateListEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.mvp.service.response.order.EvaluateOrderListBean;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ReplyEvaluatedOrderActivity extends BasePresenterActivity {

    /**
     * Extra key shared by open and onCreate; both must use it, or getSerializableExtra returns
     * null.
     */
    public static final String BEAN = "listBean";

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.evaluate_time)
    TextView evaluateTime;
    @BindView(R.id.evaluate_content)
    TextView evaluateContent;
    @BindView(R.id.evaluate_product_sku)
    TextView evaluateProductSku;
    @BindView(R.id.evaluate_image_recycler)
    RecyclerView evaluateImageRecycler;
    @BindView(R.id.reply_order_text)
    AppCompatEditText replyOrderText;

    /**
     * The bean travels as a Serializable extra, so the receiving side gets it back through
     * getSerializableExtra and a cast.
     */
    public static void open(Context context, EvaluateOrderListBean.ListBean listBean) {
        Intent intent = new Intent(context, ReplyEvaluatedOrderActivity.class);
        intent.putExtra(BEAN, listBean);
        context.startActivity(intent);
    }

    private OrderPresentation.Presenter presenter;

    private EvaluateOrderListBean.ListBean listBean;

    private String goodid;
    private String orderid;
    private String commentsid;
    private String parentid;
    private String skuname;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_reply_evalute_layout);
        Util.setTitleCompat(this, "回复门店");
        Util.setTopLeftClick(this);
        TextView rightTextView = ((TextView) findViewById(R.id.top_right));
        rightTextView.setText("发布");
        // Binding must come before any bound field is used below; the title and right button are
        // looked up by hand because they are not among the bound fields.
        ButterKnife.bind(this);

        presenter = new OrderPresenter(this);

        // Null when the activity was started without the extra; in that case the header and grid
        // are left unfilled.
        listBean = (EvaluateOrderListBean.ListBean) (getIntent().getSerializableExtra(BEAN));
        if (listBean != null) {
            // The bean holds only a relative picture path, which is appended to a fixed host
            // prefix.
            ImageUtil.displayImageCache("http://f.cdn.example/" + listBean.getPicturePath(), imgHead);
            shopName.setText(listBean.getStoreName());
            evaluateTime.setText(listBean.getCtime());
            evaluateContent.setText(listBean.getMemo());
            evaluateProductSku.setText(listBean.getSkuname());

            // Both scroll directions are disabled so the grid lays out every picture inside the
            // page instead of scrolling on its own; seven pictures, for example, take three rows
            // of three.
            evaluateImageRecycler.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            ItemEvaluatePictureAdapter adapter = new ItemEvaluatePictureAdapter(this);
            adapter.setList(listBean.getPath());
            evaluateImageRecycler.setAdapter(adapter);
        }
        // throttleFirst lets the first tap through and drops further taps for 2 seconds, so a
        // quick double tap sends one reply, not two.
        RxView.clicks(rightTextView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Only a completely empty field is rejected; text made only of spaces is sent.
                    if (TextUtils.isEmpty(replyOrderText.getText().toString())) {
                        ToastUtil.show(this, "请输入回复内容");
                    } else {
                        // Every id and the sku name come from the bean, not from the string fields
                        // above; the reply text is read from the field again at send time.
                        presenter.replyEvaluateOrder(listBean.getCommentsid(), listBean.getGoodsid(), listBean.getOrderid(), listBean.getParentid(), replyOrderText.getText().toString(), listBean.getSkuname(), baseResponse -> {
                            if (baseResponse.isSuccess()) {
                                ToastUtil.show(this, "回复成功");
                                // Posted before finish so the evaluation list can refresh while
                                // this screen closes.
                                EventBus.getDefault().post(new UpdateEvaluateListEvent());
                                finish();
                            }else {
                                ToastUtil.show(this,baseResponse.getMsg());
                            }
                        }, throwable -> {
                            Log.e(TAG, throwable.toString());
                            ToastUtil.show(this, "回复失败，请重试");
                        });

                    }
                });
    }


}
