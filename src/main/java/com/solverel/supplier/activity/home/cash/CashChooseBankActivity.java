/*
 * Shows a searchable list of banks and returns the one the user taps to the calling activity. On
 * creation it fetches the banks through the presenter and turns each one into a model holding its
 * name, icon address and pinyin. All of these models are kept in dataList. The adapter shows
 * dataNameList, which is filled from dataList after loading and rebuilt by filterBank whenever the
 * search text changes. Tapping a row puts the bank name in the result intent under "bank" and
 * closes the screen.
 */
package com.solverel.supplier.activity.home.cash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.entity.PinYinModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.user.SelectBank;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.PinYinUtil;
import com.solverel.supplier.utils.PinyinModelComparator;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CashChooseBankActivity extends BasePresenterActivity {
    private UserPresentation.Presenter presenter;
    private android.support.v7.widget.RecyclerView mRecyclerView;
    /**
     * Full bank list as loaded; filterBank reads it but never changes it.
     */
    private List<PinYinModel> dataList = new ArrayList<PinYinModel>();
    private int pageIndex = 1;
    private DataAdapter dataAdapter;
    private boolean isRefreshing;
    private EditText choose_bank_edittext;
    private View noResult;
    /**
     * List the adapter displays, always drawn from dataList and rebuilt in place so the adapter
     * keeps referencing the same list object.
     */
    private List<PinYinModel> dataNameList = new ArrayList<PinYinModel>();
    private PinyinModelComparator pinyinComparator = new PinyinModelComparator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserPresenter(this);
        setContentView(R.layout.activity_cash_choosebank);
        Util.setTitleCompat(this, "选择银行");
        View top_back = findViewById(R.id.top_back);
        top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noResult = findViewById(R.id.bank_noresult);
        mRecyclerView = (android.support.v7.widget.RecyclerView) findViewById(R.id.choose_bank_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new DataAdapter();
        mRecyclerView.setAdapter(dataAdapter);
        choose_bank_edittext = (EditText) findViewById(R.id.choose_bank_edittext);
        choose_bank_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, so the list follows the text without pressing the
                // done key.
                filterBank(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        choose_bank_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done key re-runs the same filter and consumes the event; other actions
                // return false so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    filterBank(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // Called last, after the adapter and search box exist, because the response fills the
        // adapter's list.
        getData();
    }

    /**
     * A bank matches when its name contains the query anywhere or its pinyin starts with it. For
     * example, the query "b" matches every bank whose pinyin begins with "b", even if the name has
     * no such letter. An empty or blank query shows every bank. If nothing matches, the no-result
     * view replaces the list.
     */
    private void filterBank(String bank) {
        if (!TextUtils.isEmpty(bank.trim())) {
            dataNameList.clear();
            for (PinYinModel pinYinModel : dataList) {
                String bankName = pinYinModel.text;
                if (bankName.indexOf(bank.toString()) != -1 || pinYinModel.pinyin.startsWith(bank.toString())) {
                    dataNameList.add(pinYinModel);
                }
            }

            if (dataNameList.size()==0){
                noResult.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }else{
                noResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }

        }else{
            dataNameList.clear();
            dataNameList.addAll(dataList);
            noResult.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Sorted with the same comparator used for dataList, so filtered and full lists appear in
        // the same order.
        Collections.sort(dataNameList, pinyinComparator);
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each row of dataNameList to the item layout: the bank name, an icon loaded from the
     * model's url, and a click that returns the name.
     */
    private class DataAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder0, final int position) {
            ViewHolder holder = (ViewHolder) holder0;
            holder.title.setText(dataNameList.get(position).text);
            ImageUtil.displayImage(CashChooseBankActivity.this, dataNameList.get(position).url, holder.imageView);
            holder.ll_choose_bank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The name is read at tap time by the bound position. This stays correct
                    // because every change to dataNameList is followed by notifyDataSetChanged,
                    // which rebinds the rows.
                    intent.putExtra("bank",dataNameList.get(position).text);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            return new ViewHolder(LayoutInflater.from(CashChooseBankActivity.this).inflate(R.layout.item_choose_bank, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return dataNameList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private ImageView imageView;
            private View ll_choose_bank;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.bank_icon);
                title = (TextView) itemView.findViewById(R.id.choose_bank_name);
                ll_choose_bank = itemView.findViewById(R.id.ll_choose_bank);
            }
        }
    }

    /**
     * Sorts the loaded banks and appends them to the displayed list without clearing it;
     * dataNameList is still empty when the single load in onCreate calls this.
     */
    private void handleBankAdapter() {

        Collections.sort(dataList, pinyinComparator);
        int length = dataList.size();
        for (int i = 0; i < length; i++) {
            dataNameList.add(dataList.get(i));
        }
        dataAdapter.notifyDataSetChanged();
    }

    private void getData() {
        isRefreshing = true;
        // On success this hides the loading dialog and builds one model per bank before filling
        // the list. A failed response shows its message as a toast. The error callback only hides
        // the dialog and resets isRefreshing.
        presenter.selectBank(
                selectBankBaseResponse -> {
                    LoadingDialog.hide();
                    if (selectBankBaseResponse.isSuccess()) {
                        List<SelectBank> bankNames = selectBankBaseResponse.getResult();
                        int length = bankNames.size();
                        for (int i = 0; i < length; i++) {
                            PinYinModel dataModel = new PinYinModel();
                            dataModel.text = bankNames.get(i).getValuename();
                            // The icon address is a fixed prefix followed by the path from the
                            // response.
                            dataModel.url = "http://files.example/" + bankNames.get(i).getPath();

                            String pinyin = PinYinUtil.getpinyin(dataModel.text);
                            // sortLetter is the first character of the pinyin: "abc" gives "a", a
                            // one-character pinyin is used as it is, and a null or empty pinyin
                            // leaves sortLetter unset.
                            if (pinyin != null && pinyin.length() == 1){
                                dataModel.sortLetter  = pinyin;
                            }else if (pinyin != null && pinyin.length()>1){
                                dataModel.sortLetter  = pinyin.subSequence(0,1).toString();
                            }
                            dataModel.pinyin = pinyin;
                            dataList.add(dataModel);
                        }
                        handleBankAdapter();
                    } else {
                        ToastUtil.show(this, selectBankBaseResponse.getMsg());

                    }
                },
                throwable -> {
                    LoadingDialog.hide();
                    isRefreshing = false;
                });
    }
}
