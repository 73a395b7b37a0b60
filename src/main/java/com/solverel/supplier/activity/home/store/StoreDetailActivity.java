/*
 * Shows a shop's detail screen: a collapsing header with the shop picture and name, a switch
 * between all products and newest products, and a paged, pull-to-refresh product list. onCreate
 * builds the presenter and grid adapter, asks for the shop preview and reads the "flag" extra.
 * onStart then calls refreshGoodList, which picks the tab from that flag and loads page 1.
 * getGoodsList sends a search with the page index and a sort chosen by isNewProduct; its callback
 * fills either the grid adapter from category-1 data or the linear type adapter from category-2
 * data. pageIndexAll and pageCount are shared by the refresh, next-page and tab handlers, and
 * endFailedLoad steps the page back after a failure.
 */
package com.solverel.supplier.activity.home.store;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.FirstProductCategoryActivity;
import com.solverel.supplier.adapter.ShopGoodsAdapter;
import com.solverel.supplier.adapter.StoreDetailTypeAdapter;
import com.solverel.supplier.events.ProductListFreshEvent;
import com.solverel.supplier.fragment.ShareDialogFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ShopPresentation;
import com.solverel.supplier.mvp.presenter.ShopPresenter;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailResponse;
import com.solverel.supplier.mvp.service.response.shop.ShopSearchResponse;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick method serves the back, share, back-to-top, category and both tab views, and tells
 * them apart by view id.
 */
public class StoreDetailActivity extends BasePresenterActivity implements View.OnClickListener {

    //折叠栏状态
    private enum CollapsingToolbarLayoutState {
        EXPANDED,   //展开
        COLLAPSED,  //折叠
        INTERNEDIATE    //中间状态
    }
    private ShopPresentation.Presenter presenter;
    private Toolbar toolbar;
    private View toolbar_back;
    private ImageView toolbar_rightTv;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    /**
     * Null until the first offset callback, so that first callback always sets a title; after that
     * the title is only set again when the header moves into a different state.
     */
    private CollapsingToolbarLayoutState state;
    private ImageView image_shop_preview;
    private TextView text_shop_all_category;
    private View dianpu_quanbu_ll;
    private View dianpu_zuixin_ll;
    private View dianpu_fenlei_ll;
    private ImageView quanbuImg;
    private ImageView zuixinImg;
    private Button bt_top;
    //store detail list
    private SwipeRecyclerViewWithStatusView recyclerview;
    private ShopGoodsAdapter shopGoodsAdapter;
    private StoreDetailTypeAdapter storeDetailTypeAdapter;
    private List<ShopSearchResponse.Cat1ListBean.ListBean> allDataList = new ArrayList<>();
    private List<ShopSearchResponse.Cat1ListBean.ListBean> newDataList = new ArrayList<>();
    /**
     * One-based page number sent to the search. Refresh, tab clicks and refreshGoodList set it
     * back to 1, the next-page listener raises it, and endFailedLoad lowers it after a failed
     * load.
     */
    private int pageIndexAll = 1;
    /**
     * Taken from getSize() of the category-1 result and used as the last page number. It stays 0
     * until a first result arrives, so no next page is asked for before then.
     */
    private int pageCount;
    /**
     * Chooses the sort in getGoodsList: false sends Sort.ALL and true sends Sort.NEW_ASC.
     */
    private boolean isNewProduct = false;
    private String name;
    /**
     * Read from the starting intent. "3" opens the newest-products tab; any other value, or no
     * extra at all, opens the all-products tab.
     */
    private String flag;
    private int indexSize = 1;
    /**
     * Height of a product tile image, set in onCreate and handed to both adapters.
     */
    private int height;
    private View noResultView;
    /**
     * The share fields stay null until initShopData runs, and the share click does nothing while
     * shareurl or sharememo is null.
     */
    private String sharepath;
    private String sharememo;
    private String shareurl;
    private String sharetitle;
    private UMImage image;

    /**
     * Puts no "flag" extra on the intent, so a screen opened this way starts on the all-products
     * tab.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_shopdetail_new);
        // The presenter must exist before getShopDataDetail, which sends its request through it.
        presenter = new ShopPresenter(this);
        shopGoodsAdapter = new ShopGoodsAdapter(this);
        getShopDataDetail();
        Intent intent = getIntent();
        // Only stored here; refreshGoodList reads it later, from onStart.
        flag = intent.getStringExtra("flag");
        initView();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        // Each of the two grid columns gets half of the screen width less 30 pixels, for example
        // (1080 - 30) / 2 = 525 on a 1080-pixel-wide screen.
        height = (width - 30) / 2;

        shopGoodsAdapter.setImageHeight(height);
    }

    /**
     * 刷新商品列表
     */
    private void refreshGoodList() {
        // Runs from every onStart, so coming back from another screen reloads page 1 and resets
        // the tab to the one the flag picks, even after the user chose the other tab.
        if (flag != null && flag.equals("3")) {
            newDataList.clear();
            isNewProduct = true;
            pageIndexAll = 1;
            getGoodsList();
            dianpu_zuixin_ll.setSelected(true);
            dianpu_quanbu_ll.setSelected(false);
            quanbuImg.setImageResource(R.drawable.dianpu_quanbushangping);
            zuixinImg.setImageResource(R.drawable.dianpu_newshangpingxuanzhong);
        } else {
            allDataList.clear();
            isNewProduct = false;
            pageIndexAll = 1;
            getGoodsList();
            dianpu_quanbu_ll.setSelected(true);
            dianpu_zuixin_ll.setSelected(false);
            quanbuImg.setImageResource(R.drawable.dianpu_quanbushangpingxuanzhong);
            zuixinImg.setImageResource(R.drawable.dianpu_newshangping);
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        toolbar_rightTv = findViewById(R.id.toolbar_rightTv);
        toolbar_rightTv.setOnClickListener(this);
        toolbar_back = findViewById(R.id.toolbar_back);
        toolbar_back.setOnClickListener(this);
        collapsingToolbarLayout = findViewById(R.id.collapsingbar);
        appBarLayout = findViewById(R.id.appbarlayout);
        // verticalOffset runs from 0 when the header is fully open down to minus the total scroll
        // range when it is fully collapsed. With a range of 400, an offset of -400 gives COLLAPSED
        // and an offset of -150 gives INTERNEDIATE.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset==0 的时候代表完全展开的状态
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        // name is still null until the shop preview has arrived; initShopData sets
                        // the title itself as well.
                        collapsingToolbarLayout.setTitle(name);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                        collapsingToolbarLayout.setTitle("店铺详情");
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        // The title is blanked while the header is part-way, so no text is shown
                        // during the scroll.
                        collapsingToolbarLayout.setTitle("");
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });
        image_shop_preview = findViewById(R.id.image_shop_preview);
        dianpu_fenlei_ll = findViewById(R.id.dianpu_fenlei_ll);
        dianpu_quanbu_ll = findViewById(R.id.dianpu_quanbu_ll);
        dianpu_zuixin_ll = findViewById(R.id.dianpu_zuixin_ll);
        text_shop_all_category = findViewById(R.id.text_shop_all_category);
        quanbuImg = findViewById(R.id.dianpu_quanbu_img);
        zuixinImg = findViewById(R.id.dianpu_zuixin_img);
        dianpu_zuixin_ll.setOnClickListener(this);
        dianpu_quanbu_ll.setOnClickListener(this);
        dianpu_fenlei_ll.setOnClickListener(this);
        // All-products is selected by default; refreshGoodList in onStart changes this when the
        // flag asks for newest.
        dianpu_quanbu_ll.setSelected(true);
        dianpu_zuixin_ll.setSelected(false);
        bt_top = (Button) findViewById(R.id.bt_top);
        bt_top.setOnClickListener(this);
        recyclerview = (SwipeRecyclerViewWithStatusView) findViewById(R.id.recyclerview);
        noResultView = findViewById(R.id.store_product_noresult);
        // A pull-to-refresh keeps the current tab and sort and reloads only from page 1.
        recyclerview.setOnRefreshListener(() -> {
            pageIndexAll = 1;
            getGoodsList();
        });
        recyclerview.setNextPageListener(view -> {
            // No next page is asked for while a refresh is running or once the last page is
            // reached. With pageCount 3, pages 2 and 3 load in turn and then scrolling stops
            // asking.
            if (!recyclerview.isSwipeLayoutRefreshing() && pageIndexAll < pageCount) {

                pageIndexAll++;
                getGoodsList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the tab icons back in line with whichever tab view is selected; if neither is
        // selected, the icons are left unchanged.
        if (dianpu_quanbu_ll.isSelected()) {
            quanbuImg.setImageResource(R.drawable.dianpu_quanbushangpingxuanzhong);
            zuixinImg.setImageResource(R.drawable.dianpu_newshangping);
        } else if (dianpu_zuixin_ll.isSelected()) {
            quanbuImg.setImageResource(R.drawable.dianpu_quanbushangping);
            zuixinImg.setImageResource(R.drawable.dianpu_newshangpingxuanzhong);
        }

    }

    private void getGoodsList() {
        recyclerview.showLoading();
        ShopPresentation.Presenter.Sort sort;
        if (!isNewProduct) {
            sort = (ShopPresentation.Presenter.Sort.ALL);

        } else {
            sort = (ShopPresentation.Presenter.Sort.NEW_ASC);
        }
        // The empty strings fill the other search parameters. Only the page and sort change from
        // call to call, and the two lambdas are the success and error callbacks.
        presenter.search("", pageIndexAll, sort, "", "", response -> {
            Log.d(TAG, "result success");
            if(response.isSuccess()) {
                // The response picks the layout. A category-1 product list gives the grid;
                // otherwise an empty category-2 list shows the no-result view, and a non-empty one
                // gives the linear type list.
                if(response.getResult().getCat1List().getList()!=null){
                    pageCount = response.getResult().getCat1List().getSize();
                    // A page count of 0 hides the list and shows both the no-result view and the
                    // list's own empty state.
                    if(pageCount==0){
                        noResultView.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                        recyclerview.showEmpty("");
                    }else {
                        recyclerview.setVisibility(View.VISIBLE);
                        noResultView.setVisibility(View.GONE);
                        // Category-1 results show in a two-column grid. The layout manager and
                        // adapter are set again on each first-page load, because the other branch may have
                        // swapped them out. Page 1 replaces the list, and later pages are added to
                        // the end.
                        if(pageIndexAll == 1){
                            recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
                            recyclerview.setAdapter(shopGoodsAdapter);
                            shopGoodsAdapter.getDataList().clear();
                        }
                        // Adds the page's items after those already in the adapter, which is why
                        // page 1 clears the adapter first.
                        shopGoodsAdapter.setDataListAll(response.getResult().getCat1List().getList());
                        recyclerview.finishLoading();
                        recyclerview.finishRefresh();
                    }

                }else if(response.getResult().getCat2List().size()==0) {
                    recyclerview.setVisibility(View.GONE);
                    noResultView.setVisibility(View.VISIBLE);
                }else {
                    recyclerview.setVisibility(View.VISIBLE);
                    noResultView.setVisibility(View.GONE);
                    // The linear layout manager is set again on every category-2 response. The
                    // type adapter is made only once, keeping the tile height from onCreate and
                    // the data it holds between loads.
                    recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    if(storeDetailTypeAdapter==null){
                        storeDetailTypeAdapter = new StoreDetailTypeAdapter(this);
                        storeDetailTypeAdapter.setImageHeight(height);
                    }
                    recyclerview.setAdapter(storeDetailTypeAdapter);
                    // In this branch the header label is replaced with the shop home-page text.
                    text_shop_all_category.setText("店铺首页");
                    if(pageIndexAll == 1){
                        // Page 1 clears the type list; later pages add to its end.
                        storeDetailTypeAdapter.getDataList().clear();
                    }
                    storeDetailTypeAdapter.setDataListAll(response.getResult().getCat2List());
                    recyclerview.finishLoading();
                    recyclerview.finishRefresh();
                }
            } else {
                // A failed response shows its message, ends loading and gives back a next page.
                ToastUtil.show(response.getMsg());
                endFailedLoad();
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
            // A network or parsing error ends loading the same way as a failed response but shows
            // no toast.
            endFailedLoad();
        });
    }

    /** Ends loading and refreshing, and gives back a next page so the next scroll asks again. */
    private void endFailedLoad() {
        // Example: a failed load of page 3 sets the index back to 2, so the next scroll asks for
        // page 3 again. Page 1 is never lowered below 1.
        if (pageIndexAll > 1) {
            pageIndexAll--;
        }
        recyclerview.finishLoading();
        recyclerview.finishRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        refreshGoodList();
    }

    private void getShopDataDetail() {
        // On failure only a toast or a log entry follows, so the header keeps no shop name or
        // picture and sharing stays unavailable.
        presenter.preview("", response -> {
            if (response.isSuccess()) {
                initShopData(response.getResult());

            } else {
                ToastUtil.show(response.getMsg());
            }
        }, throwable -> {
            Log.e(TAG, "error", throwable);
        });
    }

    private void initShopData(ShopDetailResponse result) {
        name = result.getName();
        collapsingToolbarLayout.setTitle(result.getName());
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int widths = wm.getDefaultDisplay().getWidth();
        image_shop_preview.getLayoutParams().width = widths;
        // Multiplying by 750 and dividing by 750 leaves the width unchanged, so the picture is
        // square, for example 1080 by 1080 pixels.
        image_shop_preview.getLayoutParams().height = (widths * 750 / 750);
        // Loads the shop picture from its path appended to the fixed base address, the same
        // address sharepath holds.
        ImageUtil.displayImageCache("http://files.example/" + result.getPath(), image_shop_preview);
        sharepath = "http://files.example/" + result.getPath();
        sharememo = result.getShare().getMemo();
        shareurl = result.getShare().getUrl();
        sharetitle = result.getShare().getTitle();
        // The share thumbnail is made from that same picture address.
        image = new UMImage(this, sharepath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_top://回到顶部
                recyclerview.scrollToPosition(0);
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_rightTv:
                // Both values come from the shop preview, so tapping share before the preview has
                // loaded has no effect.
                if(shareurl!=null&&sharememo!=null) {
                    ShareAction shareAction = new ShareAction(this);
                    shareAction.withText(sharememo);
                    UMWeb umWeb = new UMWeb(shareurl);
                    umWeb.setTitle(sharetitle);
                    umWeb.setDescription(sharememo);
                    umWeb.setThumb(image);
                    shareAction.withMedia(umWeb);
                    // The dialog gets the fully built share action, with its text and its web link
                    // carrying title, description and thumbnail.
                    final ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
                    shareDialogFragment.setShareAction(shareAction);
                    shareDialogFragment.show(getSupportFragmentManager(), "shareDialogFragment");
                }
                break;
            case R.id.dianpu_quanbu_ll://全部商品
                // A tab click changes the selection and reloads page 1 from the top, but flag
                // stays the same, so the next onStart can switch the tab back.
                dianpu_quanbu_ll.setSelected(true);
                dianpu_zuixin_ll.setSelected(false);
                quanbuImg.setImageResource(R.drawable.dianpu_quanbushangpingxuanzhong);
                zuixinImg.setImageResource(R.drawable.dianpu_newshangping);
                isNewProduct = false;
                recyclerview.scrollToPosition(0);
                pageIndexAll = 1;
                getGoodsList();
                break;
            case R.id.dianpu_zuixin_ll:
                dianpu_zuixin_ll.setSelected(true);
                dianpu_quanbu_ll.setSelected(false);
                zuixinImg.setImageResource(R.drawable.dianpu_newshangpingxuanzhong);
                quanbuImg.setImageResource(R.drawable.dianpu_quanbushangping);
                recyclerview.scrollToPosition(0);
                isNewProduct = true;
                pageIndexAll = 1;
                getGoodsList();
                break;
            case R.id.dianpu_fenlei_ll:
                // The category screen is started with no extras and no request code.
                Intent intent = new Intent(this, FirstProductCategoryActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result on to the share library so that it can finish a share that
        // went through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 修改商品列表状态
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductListFreshEvent productListFreshEvent) {
        refreshGoodList();
    }
}
