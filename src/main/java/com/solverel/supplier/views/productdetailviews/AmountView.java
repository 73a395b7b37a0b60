/*
 * A quantity stepper inflated from a layout. The minus and plus buttons and typed text all end up
 * as text in the edit field, and afterTextChanged is the one place that clamps the value, stores
 * it in amount, recolors the buttons and notifies the listener. setBuyAmount only writes text, so
 * every change reaches the listener through the text watcher, including one made by
 * setMaxGoodsStorage. A goodsStorage of zero or less means there is no upper limit.
 */
package com.solverel.supplier.views.productdetailviews;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.supplier.R;

/**
 * 购买数量：− [数量] +，数量在 1 到库存之间（库存不大于 0 时不设上限），每次变化回调监听。
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    /**
     * Last accepted quantity; only afterTextChanged changes it.
     */
    private int amount = 1;
    /**
     * Upper limit; its initial value of 0, or any negative value, means unlimited.
     */
    private int goodsStorage;
    private OnAmountChangeListener listener;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private final EditText etAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_amount, this);
        btnDecrease = (TextView) findViewById(R.id.amount_decrease);
        btnIncrease = (TextView) findViewById(R.id.amount_increase);
        etAmount = (EditText) findViewById(R.id.amount_edit);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        updateButtons();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        listener = onAmountChangeListener;
    }

    /**
     * 设置库存，当前数量超过库存时降到库存
     */
    public void setMaxGoodsStorage(int maxGoodsStorage) {
        goodsStorage = maxGoodsStorage;
        if (goodsStorage > 0 && amount > goodsStorage) {
            setBuyAmount(goodsStorage);
        } else {
            updateButtons();
        }
    }

    /**
     * 设置数量（会回调监听）
     */
    public void setBuyAmount(int buyAmount) {
        String text = String.valueOf(buyAmount);
        etAmount.setText(text);
        // Puts the cursor after the last digit so further typing continues at the end.
        etAmount.setSelection(etAmount.getText().length());
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            if (amount > 1) {
                setBuyAmount(amount - 1);
            }
        } else if (v == btnIncrease) {
            // With no limit set, plus always adds one.
            if (goodsStorage <= 0 || amount < goodsStorage) {
                setBuyAmount(amount + 1);
            }
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Typed or set text is clamped to the allowed range; an empty field is left for the user
     * to finish typing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Text that is not a valid int, such as "-" alone or a number too large for int,
            // counts as the largest value: it clamps to the stock, or becomes 2147483647 when
            // there is no limit.
            value = Integer.MAX_VALUE;
        }
        int clamped = Math.max(1, goodsStorage > 0 ? Math.min(value, goodsStorage) : value);
        // The text is rewritten when clamping changed the value or when the text is not in plain
        // form; for example "007" parses to 7 and is rewritten as "7", and with stock 5 the text
        // "9" becomes "5".
        if (clamped != value || !s.toString().equals(String.valueOf(value))) {
            // Rewriting the text calls this method again with the clamped value.
            setBuyAmount(clamped);
            return;
        }
        amount = value;
        updateButtons();
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }

    private void updateButtons() {
        btnDecrease.setTextColor(amount > 1 ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        // Grey marks a button that cannot change the amount any further: minus at 1, and plus at
        // the stock limit.
        btnIncrease.setTextColor(goodsStorage <= 0 || amount < goodsStorage ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
    }
}
