/*
 * Edit field that acts as its own InputFilter to keep input in a money format: digits with an
 * optional point, up to 8 integer digits and 2 decimals. getValue parses the text as a float, and
 * setMoneyText shows zero-like values as an empty field.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solverel.supplier.utils.Log;

public class MoneyEditText extends AppCompatEditText implements InputFilter {

    private static final String TAG = "MoneyEditText";

    public MoneyEditText(Context context) {
        super(context);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Replaces the whole filter array, so any filter given in XML (such as maxLength) is
        // dropped.
        setFilters(new InputFilter[]{this});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A point typed into an empty field becomes "0.".
        if(source.equals(".") && dest.toString().length() == 0){
            return "0.";
        }
        if("0".equals(dest.toString()) && "0".equals(source.toString())){
            return "";
        }

        // When the text is exactly "0", the typed input replaces it: the field is set to the
        // input, the cursor moves to the end, and the original edit is discarded by returning "".
        // For example, "0" then "5" gives "5".
        if(dest.length() > 0 && dest.charAt(0) == '0' && dest.length() == 1){
            setText(source);
            if(getText().length() > 0){
                setSelection(getText().length());
            }
            return "";
        }
        // Once two decimals exist, such as "12.34", any insertion is refused. A deletion has an
        // empty source, so returning "" still lets it through.
        if (dest.toString().matches("^\\d{0,8}\\.\\d{2}$")) {
            return "";
        }

        // With a dot present, at most 8 integer digits are accepted before it.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (dest.toString().indexOf('.') >= 0 && result.indexOf('.') > 8) {
            return "";
        }

        // Once there are eight integer digits and no point, only "." may be added.
        if (dest.toString().matches("^\\d{8}$") && !source.equals(".")) {
            return "";
        }
        return source;
    }

    public float getValue() {
        String value = getText().toString();
        // Zero-like text returns 0 without parsing. A parse failure is logged and also yields 0.
        if (TextUtils.isEmpty(value) || "0".equals(value) || "0.".equals(value) || "0.0".equals(value)) {
            return 0;
        }

        try {
            return Float.valueOf(value);
        } catch (Throwable throwable) {
            Log.e(TAG, "error", throwable);
        }
        return 0;
    }

    public void setMoneyText(CharSequence value) {
        // Empty text and the zero forms "0", "0.", "0.0" and "0.00" all leave the field empty.
        if (TextUtils.isEmpty(value)) {
            setText("");
        } else if("0".equals(value) || "0.".equals(value) || "0.0".equals(value)
                || "0.00".equals(value)) {
            setText("");
        } else {
            setText(value);
        }

    }
}
