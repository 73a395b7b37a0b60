/*
 * Runs a product search screen whose boolean "type" extra picks the result fragment and event
 * type: true uses ProductDownFragmentV2 with SearchDown, false uses ProductUPFragmentV2 with
 * SearchUp. The search button, the keyboard search key and each text edit feed the trimmed query
 * through the same steps. A blank query hides the result fragment; otherwise show() and add() make
 * it visible and the query is posted on the default EventBus. Leaving through the back row or the
 * back key posts an empty query of the same type.
 */
package com.solverel.supplier.activity.home.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.events.SearchDown;
import com.solverel.supplier.events.SearchUp;
import com.solverel.supplier.fragment.ProductDownFragmentV2;
import com.solverel.supplier.fragment.ProductUPFragmentV2;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SearchProductManagerActivity extends BasePresenterActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_btn)
    LinearLayout searchBtn;
    /**
     * Null until add() creates it or onCreate finds it in the container; once set it is never
     * cleared here, so add() creates it at most once per activity instance.
     */
    private ProductDownFragmentV2 productDownFragmentV2;
    private ProductUPFragmentV2 productUPFragmentV2;
    /**
     * Read from the launching intent; true selects the Down fragment and SearchDown events, false
     * the UP fragment and SearchUp events.
     */
    private boolean type;

    /**
     * The flag travels as the "type" extra, which onCreate reads with false as the default.
     */
    public static void open(Context context, boolean type) {
        Intent intent = new Intent(context, SearchProductManagerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product_manager);
        ButterKnife.bind(this);

        // After a recreation the fragment manager has already restored the earlier result fragment
        // into its container, so it is picked up here; without this, add() would put a second
        // fragment on top of it.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.et_search_product);
        if (restored instanceof ProductDownFragmentV2) {
            productDownFragmentV2 = (ProductDownFragmentV2) restored;
        } else if (restored instanceof ProductUPFragmentV2) {
            productUPFragmentV2 = (ProductUPFragmentV2) restored;
        }

        type=getIntent().getBooleanExtra("type", false);

        // Posts an empty query of the matching type, as onKeyDown does for the back key; finish()
        // only schedules the close, so the post after it still runs.
        llBack.setOnClickListener(o -> {
            finish();
            if(type){
                EventBus.getDefault().post(new SearchDown(""));
            }else{
                EventBus.getDefault().post(new SearchUp(""));
            }
        });
        // A blank field shows a toast and hides the results. A non-blank field is posted trimmed,
        // like the keyboard and typing paths.
        searchBtn.setOnClickListener(o -> {
            InputMethodManager immv = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            immv.showSoftInput(searchBtn,0);
            String etString = etSearch.getText().toString().trim();
            if(!TextUtils.isEmpty(etString)){
                // Unless one was restored, no fragment exists on the first search, so show() does
                // nothing and add() creates and shows it. After that, add() does nothing and
                // show() reveals the hidden fragment.
                show();
                add();
                if(type){
                    EventBus.getDefault().post(new SearchDown(etString));
                }else{
                    EventBus.getDefault().post(new SearchUp(etString));
                }
            }else{
                ToastUtil.show(this, "请输入商品名称");
                hide();
            }
        });

        // The search key hides the soft keyboard before searching; returning true consumes the
        // action, while any other action returns false and keeps its default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }

                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtil.show("请输入商品名称");
                    hide();
                } else {
                    show();
                    add();
                    if(type){
                        EventBus.getDefault().post(new SearchDown(etSearch.getText().toString().trim()));
                    }else{
                        EventBus.getDefault().post(new SearchUp(etSearch.getText().toString().trim()));
                    }
                }
                return true;
            }
            return false;
        });
        // Only afterTextChanged acts, so the search is posted again on every edit, each typed or
        // deleted character included; clearing the field hides the results instead of posting.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    hide();
                } else {
                    show();
                    add();
                    if(type){
                        EventBus.getDefault().post(new SearchDown(etSearch.getText().toString().trim()));
                    }else{
                        EventBus.getDefault().post(new SearchUp(etSearch.getText().toString().trim()));
                    }
                }


            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts the empty query; every key, back included, still goes on to
        // super, which handles the close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if(type){
                EventBus.getDefault().post(new SearchDown(""));
            }else{
                EventBus.getDefault().post(new SearchUp(""));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //显示fragment
    public void add() {
        if(type){
            if (productDownFragmentV2 == null) {
                productDownFragmentV2 = new ProductDownFragmentV2();
                Bundle bundle = new Bundle();
                bundle.putString("name", etSearch.getText().toString().trim());
                productDownFragmentV2.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.et_search_product, productDownFragmentV2).
                        show(productDownFragmentV2).commit();
            }
        }else{
            if (productUPFragmentV2 == null) {
                productUPFragmentV2 = new ProductUPFragmentV2();
                Bundle bundle = new Bundle();
                bundle.putString("name", etSearch.getText().toString().trim());
                productUPFragmentV2.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.et_search_product, productUPFragmentV2).
                        show(productUPFragmentV2).commit();
            }
        }


    }

    //隐藏fragment
    public void hide() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (productDownFragmentV2 != null) {
            fragmentTransaction.hide(productDownFragmentV2);
        } else if (productUPFragmentV2 != null) {
            fragmentTransaction.hide(productUPFragmentV2);
        }
        fragmentTransaction.commit();
    }

    //显示fragment
    public void show() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (productDownFragmentV2 != null) {
            fragmentTransaction.show(productDownFragmentV2);
        } else if (productUPFragmentV2 != null) {
            fragmentTransaction.show(productUPFragmentV2);
        }
        fragmentTransaction.commit();
    }


}
