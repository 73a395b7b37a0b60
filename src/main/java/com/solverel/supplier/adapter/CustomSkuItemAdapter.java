/*
 * Edits a list of custom spec strings in a RecyclerView. Each stored string gets an editable row
 * with a delete icon, and one extra trailing row serves as the input for a new value. A
 * TextWatcher on each row writes typed text back into dataList, appending when the trailing row is
 * typed into and replacing a stored value otherwise. The added flag records that a stored value
 * was edited. getSelectDataList hands out the live list that the rows edit.
 */
package com.solverel.supplier.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solverel.supplier.R;
import com.solverel.supplier.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomSkuItemAdapter extends RecyclerView.Adapter {
    private List<String> dataList = new ArrayList<>();
    private String hintName;


    /**
     * Set when a row's text differs from its stored value and cleared on delete; it gates
     * replacing stored values and refocusing the last stored row.
     */
    private boolean added = false;

    private Context mContext;

    public CustomSkuItemAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<String> list) {
        if (list == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
        notifyDataSetChanged();
    }

    public void setData(String name) {
        if (name == null) {
            return;
        }
        dataList.add(name);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so the caller sees later edits, and changes the caller makes
     * alter what the adapter holds.
     */
    public List<String> getSelectDataList() {
        return dataList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_custom_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Keeps this holder out of the recycled view pool, because each bind adds another
        // TextWatcher that refers to this bind's position.
        viewHolder.setIsRecyclable(false);

        // position equals dataList.size() only for the trailing input row, which starts empty and
        // unselected.
        if (position == dataList.size()) {
            viewHolder.delItemImage.setVisibility(View.GONE);
            viewHolder.productSkuItemCustom.setText("");
            viewHolder.productSkuItemCustomView.setSelected(false);
        } else {
            viewHolder.delItemImage.setVisibility(View.VISIBLE);
        }

        if (dataList.size() > 0) {
            if (position < dataList.size()) {
                viewHolder.productSkuItemCustom.setText(dataList.get(position));
                viewHolder.productSkuItemCustomView.setSelected(true);
                // Puts the cursor after the restored text.
                viewHolder.productSkuItemCustom.setSelection(dataList.get(position).length());
            }
        }
        if (hintName != null && !TextUtils.isEmpty(hintName)) {
            viewHolder.productSkuItemCustom.setHint("自定义" + hintName);
        }


        //删除自定义规格
        viewHolder.delItemImage.setOnClickListener(v -> {
            // Removal is by value, so when two rows hold the same text the earlier one is removed.
            String temp = dataList.get(position);
            dataList.remove(temp);
            viewHolder.productSkuItemCustomView.setSelected(false);
            added = false;
            notifyDataSetChanged();
        });

        //添加自定义规格
        if (position == (dataList.size() - 1)) {
            // After an edit, the last stored row takes focus again when the list is redrawn.
            if (added) {
                viewHolder.productSkuItemCustom.requestFocus();
            }

        }

        //输入框 获取输入的文本
        viewHolder.productSkuItemCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("before s", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("on s", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with ["a"] stored, typing "b" in the trailing row (position 1) appends
                // it; typing "c" next finds that "b" differs from "bc", sets added and replaces
                // entry 1 with "bc".
                String temp = s.toString().trim();

                if (dataList.size() > position) {
                    String data = dataList.get(position);
                    if (!temp.equals(data)) {
                        added = true;
                    }
                }

                // Empty or whitespace-only text is never written, so clearing a field keeps its
                // previous value in the list.
                if (!TextUtils.isEmpty(temp)) {
                    viewHolder.productSkuItemCustomView.setSelected(true);
                    viewHolder.delItemImage.setVisibility(View.VISIBLE);
                    if (dataList.size() == position) {
                        dataList.add(temp);
                    } else if (dataList.size() > position && added) {
                        dataList.set(position, temp);
                    }
                }
            }
        });

    }

    // 特殊字符检测
    public static boolean isSpecialChar(String str) {
        // find() reports a match anywhere, so true means str contains at least one of the listed
        // ASCII or full-width punctuation characters.
        String regEx = "[_`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    @Override
    public int getItemCount() {
        // One more than the stored strings, for the trailing input row.
        return dataList.size() + 1;
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView delItemImage;
        private AppCompatEditText productSkuItemCustom;
        private LinearLayout productSkuItemCustomView;

        public ViewHolder(View itemView) {
            super(itemView);
            delItemImage = (ImageView) itemView.findViewById(R.id.del_item_image);
            productSkuItemCustom = (AppCompatEditText) itemView.findViewById(R.id.product_sku_item_custom);
            productSkuItemCustomView = (LinearLayout) itemView.findViewById(R.id.product_sku_item_custom_view);
        }
    }
}
