/*
 * Edits the payout bank account used for withdrawals: it loads the saved account, lets the user
 * switch between company and personal account types, pick a bank, and type the account number and
 * holder name, and for personal accounts collect one authorization image and two ID card images.
 * Saved data arrives through the presenter's accountNumber call and fills the form. Submitting
 * validates the fields and then calls saveCompanyReceiveAccount or saveAccountReceive, posts a
 * CashRefreshEvent and finishes on success. The two image lists and delImageList are shared by
 * both adapters, onActivityResult and the EventBus subscribers. The add-photo handlers set from
 * and maxImgCount before opening the photo dialog, and result code 1001 reads from to decide which
 * list gets the picked images.
 */
package com.solverel.supplier.activity.home.cash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import com.solverel.supplier.activity.WebViewActivity;
import com.solverel.supplier.adapter.CashAddAttorneyAdapter;
import com.solverel.supplier.adapter.CashAddIdAdapter;
import com.solverel.supplier.events.CashRefreshEvent;
import com.solverel.supplier.fragment.ChoosePhotoDialogFragment;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.user.AccountNumber;
import com.solverel.supplier.photo.ImagePicker;
import com.solverel.supplier.photo.bean.CaseAuthImage;
import com.solverel.supplier.photo.bean.CaseIDCardImage;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.TProgressDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashBankActivity extends BasePresenterActivity implements View.OnClickListener, IEventBus {

    @BindView(R.id.company_IDCard_img)
    ImageView company_IDCard_img;
    @BindView(R.id.person_IDCard_img)
    ImageView person_IDCard_img;
    @BindView(R.id.tv_personal_authorize_link)
    TextView tv_personal_authorize_link;
    @BindView(R.id.tv_bank_choose)
    TextView tv_bank_choose;
    @BindView(R.id.et_fill_banknumber)
    EditText et_fill_banknumber;
    @BindView(R.id.et_fill_companyname)
    EditText et_fill_companyname;
    @BindView(R.id.tixian_sure_btn)
    Button tixian_sure_btn;
    @BindView(R.id.ll_bankaccount_select)
    RelativeLayout ll_bankaccount_select;

    @BindView(R.id.crash_add_IDCard_image_one)
    ImageView crash_add_IDCard_image_one;
    @BindView(R.id.crash_add_IDCard_image_two)
    ImageView crash_add_IDCard_image_two;
    @BindView(R.id.crash_add_IDCard_reccyclerview)
    RecyclerView cashAddIDCardReccyclerview;
    @BindView(R.id.crash_add_attorney_image)
    ImageView crash_add_attorney_image;
    @BindView(R.id.crash_add_attorney_recyclerview)
    RecyclerView crashAddAttorneyRecyclerview;
    @BindView(R.id.del_crash_add_IDCard_image_one)
    ImageView del_crash_add_IDCard_image_one;
    @BindView(R.id.del_crash_add_attorney_image)
    ImageView del_crash_add_attorney_image;
    @BindView(R.id.del_crash_add_IDCard_image_two)
    ImageView del_crash_add_IDCard_image_two;

    @BindView(R.id.ll_tixian_bank)
    View ll_tixian_bank;
    @BindView(R.id.ll_company_IDCard)
    LinearLayout ll_company_IDCard;
    @BindView(R.id.ll_person_IDCard)
    LinearLayout ll_person_IDCard;
    @BindView(R.id.personal_authorize_hint_one)
    TextView personal_authorize_hint_one;
    @BindView(R.id.personal_authorize_hint_two)
    TextView personal_authorize_hint_two;
    @BindView(R.id.personal_authorize_hint_three)
    TextView personal_authorize_hint_three;
    @BindView(R.id.show_personal_view)
    LinearLayout show_personal_view;
    @BindView(R.id.ll_crash_add_IDCard_image_two)
    RelativeLayout ll_crash_add_IDCard_image_two;


    /**
     * Drives isCompanyOrPerson. It starts true, so the company layout shows until getData reports
     * a saved account of type 1 or the user taps the personal option.
     */
    private boolean isCompany = true;
    private UserPresentation.Presenter presenter;
    /**
     * Both adapters are given these same list objects. Every add, remove and clear here is
     * therefore what the adapters display once they are refreshed.
     */
    public ArrayList<ImageItem> selAuthImageList = new ArrayList<>();
    public ArrayList<ImageItem> selIDImageList = new ArrayList<>();
    /**
     * Collects image items reported as removed, both from result intents and from the
     * CaseIDCardImage and CaseAuthImage events. It is passed unchanged to saveAccountReceive, and
     * no shown code empties it before then.
     */
    private List<ImageItem> delImageList = new ArrayList<>();
    private ChoosePhotoDialogFragment choosePhotoDialogFragment;
    private CashAddAttorneyAdapter adapter;
    private CashAddIdAdapter cashAddIdAdapter;

    /**
     * 0 means company and 1 means personal. getData sets it from the server, and isCompanyOrPerson
     * overwrites it on every tab switch, so at submit it reflects the tab on screen.
     */
    private int type;
    private String bank;
    private String name;
    private String cardno;
    /**
     * Account type as returned by the server. It is kept apart from type so that switching tabs
     * can tell whether the saved bank, number and name belong to the newly chosen tab.
     */
    private int oldType;
    /**
     * Set by the add-photo handlers just before the photo dialog opens. It becomes the ImagePicker
     * selection limit for that pick only.
     */
    private int maxImgCount = 1;
    /**
     * 0 routes picked images to the authorization list and 1 routes them to the ID list when
     * result code 1001 arrives.
     */
    private int from = 0;
    /**
     * REQUESTCODEATTORNEY and REQUESTCODEID are handled in onActivityResult as results carrying
     * both a removed-image list and a full replacement list.
     */
    public static final int REQUESTCODEATTORNEY = 1;
    public static final int REQUESTCODEID = 2;
    private static final int TAKE_PICTURE = 0;
    private static final int CHOOSE_BIG_PICTURE = 100;
    /**
     * Request code for CashChooseBankActivity. Its result replaces the bank text.
     */
    private static final int REQUESRCODE = 0x67;
    /**
     * One instance is created with the activity and reused for every personal save. saveUserInfo
     * dismisses it first if it is still added.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");
    /**
     * The four share fields come from the account response's share bean. The authorization link
     * hands them to WebViewActivity.
     */
    private String shareUrl;
    private String shareMemo;
    private String sharePath;
    private String shareTitle;
    /**
     * Server-side image paths for a saved personal account. userCardPath may hold two paths joined
     * by a comma.
     */
    private String userAuth;
    private String userCardPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before initView, because initView
        // uses the bound views immediately.
        setContentView(R.layout.activity_casebank);
        ButterKnife.bind(this);
        Util.requestPermissions(this);
        choosePhotoDialogFragment = new ChoosePhotoDialogFragment();

        // The presenter must exist before getData, which calls it at once.
        presenter = new UserPresenter(this);
        initView();
        getData();
    }

    /**
     * Sets the title, the coloured hint texts and the click routing, then applies the default
     * company layout before the adapters are built.
     */
    private void initView() {
        Util.setTitleCompat(this, "天天钱包");
        View top_back = findViewById(R.id.top_back);
        // Html.fromHtml turns the font tags into coloured spans inside a single TextView.
        personal_authorize_hint_one.setText(Html.fromHtml("<font  color=\"#ff434e\">个人账户</font>" + "<font color=\"#8e8e8e\">" + "需要上传委托" + "</font>" + "<font  color=\"#ff434e\">" + "收款授权书" + "</font>"));
        personal_authorize_hint_two.setText(Html.fromHtml("<font  color=\"#666666\">个人账户上传委托收款授权书</font>" + "<font color=\"#999999\">(上传一张)</font>"));
        personal_authorize_hint_three.setText(Html.fromHtml("<font  color=\"#666666\">被委托人身份证照片</font>" + "<font color=\"#999999\">(上传正反两面各一张)</font>"));

        tv_bank_choose.setHint("请选择银行");
        top_back.setOnClickListener(this);
        ll_company_IDCard.setOnClickListener(this);
        ll_person_IDCard.setOnClickListener(this);
        tv_personal_authorize_link.setOnClickListener(this);
        tixian_sure_btn.setOnClickListener(this);
        ll_bankaccount_select.setOnClickListener(this);
        del_crash_add_attorney_image.setOnClickListener(this);
        crash_add_attorney_image.setOnClickListener(this);
        del_crash_add_attorney_image.setOnClickListener(this);
        del_crash_add_IDCard_image_two.setOnClickListener(this);
        crash_add_IDCard_image_two.setOnClickListener(this);
        del_crash_add_IDCard_image_one.setOnClickListener(this);
        crash_add_IDCard_image_one.setOnClickListener(this);
        // Runs before any server data arrives, so the company layout and type 0 are the starting
        // state.
        isCompanyOrPerson();
        initRecyclerView();

    }

    /**
     * Builds two horizontal image strips. Each adapter is wired to one of the shared image lists,
     * with its own add and delete callbacks.
     */
    private void initRecyclerView() {
        crashAddAttorneyRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CashAddAttorneyAdapter(this);

        adapter.setDataList(selAuthImageList);
        // Opens the picker only while the authorization list is empty, with a limit of one. A
        // second image can therefore never be added through this button.
        adapter.setOnSelectPhoto(v -> {
            from = 0;//添加到授权书里面
            maxImgCount = 1; //通过这个控制委托书图片为1
            if (selAuthImageList.size() == 0) {
                ImagePicker.getInstance().setSelectLimit(maxImgCount);
                choosePhotoDialogFragment.setHead(false);
                choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoFragment");
            }
        });
        adapter.setOnItemClickListener(new CashAddAttorneyAdapter.OnItemClickListener() {

            @Override
            public void ItemClickListent(int positon) {
                // The whole list is cleared regardless of position, since the authorization list
                // holds at most one image.
                selAuthImageList.clear();
                adapter.setDataList(selAuthImageList);
            }
        });
        crashAddAttorneyRecyclerview.setAdapter(adapter);
        crashAddAttorneyRecyclerview.setItemAnimator(new DefaultItemAnimator());

        cashAddIDCardReccyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cashAddIdAdapter = new CashAddIdAdapter(this);
        cashAddIdAdapter.setDataList(selIDImageList);
        cashAddIdAdapter.setOnSelectPhoto(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                from = 1;//添加到身份证

                // The limit is however many ID slots remain. With 0 images up to 2 may be picked,
                // with 1 only 1 more, and with 2 the dialog does not open at all.
                if (selIDImageList.size() > 0) {
                    maxImgCount = 1;
                } else {
                    maxImgCount = 2;//最多只能选择两个
                }
                if (selIDImageList.size() < 2) {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    choosePhotoDialogFragment.setHead(false);
                    choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoFragment");
                }
            }
        });

        cashAddIdAdapter.setOnItemClickListener(new CashAddIdAdapter.OnItemClickListener() {

            @Override
            public void ItemClickListent(int positon) {
                // Removes only the tapped image. The position must be a valid index into
                // selIDImageList.
                selIDImageList.remove(positon);
                cashAddIdAdapter.setDataList(selIDImageList);
            }
        });
        cashAddIDCardReccyclerview.setAdapter(cashAddIdAdapter);
        cashAddIDCardReccyclerview.setItemAnimator(new DefaultItemAnimator());

    }


    /**
     * Fetches the saved account and fills the form. Both the success and error callbacks hide
     * LoadingDialog. A failed response only shows its message, and a thrown error is only logged.
     */
    private void getData() {
        presenter.accountNumber(accountNumberBaseResponse -> {
            LoadingDialog.hide();
            if (accountNumberBaseResponse.isSuccess()) {
                AccountNumber result = accountNumberBaseResponse.getResult();
                cardno = result.getCardno();
                bank = result.getBank();
                name = result.getName();
                // The type string from the server is parsed with Integer.parseInt, so it must be
                // numeric text.
                type = Integer.parseInt(result.getType());
                oldType = type;//保存原来的账户类型
                if (!TextUtils.isEmpty(bank)) {
                    tv_bank_choose.setText(bank);
                }
                et_fill_banknumber.setText(cardno);
                if ((cardno != null) && !TextUtils.isEmpty(cardno))
                    et_fill_banknumber.setSelection(cardno.length());
                et_fill_companyname.setText(name);
                // A saved personal account switches the layout to personal and loads the server's
                // existing authorization and ID images into the strips.
                if (type == 1) {
                    isCompany = false;
                    isCompanyOrPerson();
                    userAuth = result.getUserAuth();
                    userCardPath = result.getUserCardPath();
                    loadOssPath();
                }
                AccountNumber.ShareBean share = result.getShare();
                shareUrl = share.getUrl();
                shareMemo = share.getMemo();
                sharePath = share.getPath();
                shareTitle = share.getTitle();

            } else {
                ToastUtil.show(this,accountNumberBaseResponse.getMsg());
            }
        }, throwable -> {
            LoadingDialog.hide();
            Log.e(TAG, "error", throwable);
        });
    }

    /**
     * Turns the stored server paths into ImageItems marked with status oldgoodsphoto and appends
     * them to the lists. For example, "a,b" adds two ID items and "a" adds one. A value such as
     * "a,b,c" splits into three parts and adds none, but the adapter is still reset.
     */
    private void loadOssPath() {
        //如果接口返回了之前的授权书
        if (!TextUtils.isEmpty(userAuth)) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = userAuth;
            imageItem.status = "oldgoodsphoto";
            selAuthImageList.add(imageItem);
            adapter.setDataList(selAuthImageList);
            adapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(userCardPath)) {
            if (userCardPath.contains(",")) {
                String[] string = null;
                string = userCardPath.split(",");
                if (string != null) {
                    if (string.length == 2) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = string[0];
                        imageItem.status = "oldgoodsphoto";
                        ImageItem imageItem2 = new ImageItem();
                        imageItem2.path = string[1];
                        imageItem2.status = "oldgoodsphoto";
                        selIDImageList.add(imageItem);
                        selIDImageList.add(imageItem2);
                    }
                    cashAddIdAdapter.setDataList(selIDImageList);
                }
            } else {
                ImageItem imageItem = new ImageItem();
                imageItem.path = userCardPath;
                imageItem.status = "oldgoodsphoto";
                selIDImageList.add(imageItem);
                cashAddIdAdapter.setDataList(selIDImageList);
            }
            cashAddIdAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Toggles the personal upload section, the two radio-style images and the input hints. It also
     * sets type, so the chosen tab always decides which save path runs.
     */
    private void isCompanyOrPerson() {
        if (isCompany) {
            show_personal_view.setVisibility(View.GONE);
            company_IDCard_img.setImageResource(R.drawable.bank_xuanzhong);
            person_IDCard_img.setImageResource(R.drawable.bank_weixuanzhong);
            et_fill_banknumber.setHint("请填写企业开户号");
            et_fill_companyname.setHint("请填写企业名称");
            type = 0;
        } else {
            show_personal_view.setVisibility(View.VISIBLE);
            company_IDCard_img.setImageResource(R.drawable.bank_weixuanzhong);
            person_IDCard_img.setImageResource(R.drawable.bank_xuanzhong);
            et_fill_banknumber.setHint("请填写个人卡号");
            et_fill_companyname.setHint("请填写开户人姓名");
            type = 1;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the current bank so the chooser can show it. The choice comes back under
            // REQUESRCODE.
            case R.id.ll_bankaccount_select:
                Intent intent = new Intent(this, CashChooseBankActivity.class);
                intent.putExtra("bank", bank);
                startActivityForResult(intent, REQUESRCODE);
                break;
            case R.id.ll_company_IDCard:
                // Restores the saved bank, number and name only when the saved account is a
                // company account. Otherwise the fields are blanked, so details saved for the
                // other type are not reused.
                if (oldType == 0) {
                    if (!TextUtils.isEmpty(bank)) {
                        tv_bank_choose.setText(bank);
                    }
                    et_fill_banknumber.setText(cardno);
                    et_fill_companyname.setText(name);
                } else {
                    tv_bank_choose.setText("");
                    et_fill_banknumber.setText("");
                    et_fill_companyname.setText("");
                }
                isCompany = true;
                isCompanyOrPerson();
                break;
            case R.id.ll_person_IDCard:
                // Same rule as the company branch: saved values return only when the saved account
                // type is personal.
                if (oldType == 1) {
                    if (!TextUtils.isEmpty(bank)) {
                        tv_bank_choose.setText(bank);
                    }
                    et_fill_banknumber.setText(cardno);
                    et_fill_companyname.setText(name);
                } else {
                    tv_bank_choose.setText("");
                    et_fill_banknumber.setText("");
                    et_fill_companyname.setText("");
                }
                isCompany = false;
                isCompanyOrPerson();
                break;
            case R.id.tv_personal_authorize_link:
                // Opens the authorization page in WebViewActivity, with sharing turned on and the
                // share fields from the account response.
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("h5", shareUrl);
                intent1.putExtra("shareUrl", shareUrl);
                intent1.putExtra("sharePath", "http://cdn.example/" + sharePath);
                intent1.putExtra("shareTitle", shareTitle);
                intent1.putExtra("shareMemo", shareMemo);
                intent1.putExtra("isShare", true);
                intent1.putExtra("from", "天天钱包");
                startActivity(intent1);
                break;
            case R.id.tixian_sure_btn: {
                // Checks run in order: the bank text is non-empty and not the hint text, then the
                // number is non-empty, then it has at least 15 characters, then the trimmed name
                // is non-empty. The first failure shows a toast and stops. For example, a 14-digit
                // number is rejected.
                String s = tv_bank_choose.getText().toString();
                if (TextUtils.isEmpty(s) || "请选择银行".equals(s)) {
                    ToastUtil.show(this, "请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(et_fill_banknumber.getText().toString())) {
                    ToastUtil.show(this, "请输入账号");
                    return;
                } else if (et_fill_banknumber.getText().length() < 15) {
                    ToastUtil.show(this, "请输入正确银行账号");
                    return;
                }
                if (TextUtils.isEmpty(et_fill_companyname.getText().toString().trim()) || et_fill_companyname.getText().toString().trim().startsWith("\n")) {
                    ToastUtil.show(this, "请输入户名");
                    return;
                }
                // Company accounts need no images. Personal accounts need at least one
                // authorization image and at least two ID images before saveUserInfo runs.
                if (type == 0) {
                    saveCompanyInfo();
                } else if (type == 1) {
                    int size = selAuthImageList.size();
                    int size1 = selIDImageList.size();
                    if (size == 0) {
                        ToastUtil.show("请添加委托书照片");
                    } else if (size1 < 2) {
                        ToastUtil.show("请添加身份证照片");
                    } else {
                        saveUserInfo();
                    }
                }
            }
            break;
            case R.id.top_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 保存个人信息
     */
    private void saveUserInfo() {
        // Util.hasOnlyAllowedChars decides whether the untrimmed name is accepted. Only then is
        // the progress dialog shown and the request sent.
        if (!Util.hasOnlyAllowedChars(et_fill_companyname.getText().toString())) {
            ToastUtil.show(this, "户名不能包含特殊字符！");
        } else {
            // Dismissing first keeps the single reused dialog instance from being shown while it
            // is still attached.
            if (progressDialogFragment.isAdded()) {
                progressDialogFragment.dismiss();
            }
            progressDialogFragment.show(CashBankActivity.this);
            String bankName = tv_bank_choose.getText().toString();
            String personName = et_fill_companyname.getText().toString();
            String cardNumber = et_fill_banknumber.getText().toString();
            // Only the first authorization image's path is sent, together with the full ID list
            // and every image collected in delImageList. The name is sent untrimmed here.
            presenter.saveAccountReceive(
                    selAuthImageList.get(0).path,
                    selIDImageList,
                    delImageList,
                    bankName,
                    personName,
                    cardNumber,
                    type,
                    bankBaseResponse -> {
                // The dialog is dismissed before the result is checked. On success a
                // CashRefreshEvent is posted and the activity closes; otherwise the server message
                // is shown and the user stays on the form.
                progressDialogFragment.dismiss();
                        if (bankBaseResponse.isSuccess()) {
                            ToastUtil.show("保存成功");
                            EventBus.getDefault().post(new CashRefreshEvent());//通知刷新
                            finish();
                        } else {
                            ToastUtil.show(bankBaseResponse.getMsg());
                        }
            }, throwable -> {
                        progressDialogFragment.dismiss();
                Log.e(TAG, "error",throwable);
            });
        }
    }

    /**
     * Company save path. It applies the same name character check, sends bank, number and the
     * trimmed name, and uses LoadingDialog rather than the progress fragment.
     */
    private void saveCompanyInfo() {
        if (!Util.hasOnlyAllowedChars(et_fill_companyname.getText().toString())) {
            ToastUtil.show(this, "户名不能包含特殊字符！");
        } else {
            LoadingDialog.showDialog(CashBankActivity.this);
            presenter.saveCompanyReceiveAccount(
                    tv_bank_choose.getText().toString(),
                    et_fill_banknumber.getText().toString(),
                    et_fill_companyname.getText().toString().trim(),
                    bankBaseResponse -> {
                        if (bankBaseResponse.isSuccess()) {
                            ToastUtil.show("保存成功");
                            EventBus.getDefault().post(new CashRefreshEvent());//通知刷新
                            finish();
                        } else {
                            ToastUtil.show(bankBaseResponse.getMsg());
                        }
                // Hidden after the result is handled, on both success and failure. The error
                // callback hides it as well.
                LoadingDialog.hide();
            }, throwable -> {
                LoadingDialog.hide();
                Log.e(TAG, "error",throwable);
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The adapters share these list objects, so clearing them here empties what they hold.
        selIDImageList.clear();
        selAuthImageList.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result with data replaces the authorization list with the returned items, and the
            // returned removed items are added to delImageList. Both extras are expected whenever
            // data is non-null, because addAll is called on each.
            case REQUESTCODEATTORNEY:
                if (data != null) {
                    delImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("delimagelist"));
                    selAuthImageList.clear();
                    selAuthImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
                    adapter.setDataList(selAuthImageList);
                }
                break;
            case REQUESTCODEID:
                // Same replace-and-record handling as the authorization case, applied to the ID
                // list. The adapter is then refreshed.
                if (data != null) {//选中了的图片放到我的列表当中
                    delImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("delimagelist"));
                    selIDImageList.clear();
                    selIDImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
                    cashAddIdAdapter.setDataList(selIDImageList);

                    cashAddIdAdapter.notifyDataSetChanged();
                }
                break;
            case REQUESRCODE:
                if (data != null) {
                    // A new bank clears the number and name, because they belonged to the previous
                    // bank.
                    tv_bank_choose.setText(data.getStringExtra("bank"));
                    et_fill_companyname.setText("");
                    et_fill_banknumber.setText("");
                }
                break;
            // Photo picker result. Images are appended, not replaced, to the list chosen by from.
            // A null list from the intent is ignored.
            case 1001: {
                if (data != null) {
                    ArrayList<ImageItem> taimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (taimages != null) {
                        if (from == 0) {
                            selAuthImageList.addAll(taimages);
                            adapter.setDataList(selAuthImageList);
                            adapter.notifyDataSetChanged();
                        } else if (from == 1) {
                            selIDImageList.addAll(taimages);
                            cashAddIdAdapter.setDataList(selIDImageList);
                            cashAddIdAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Receives on the main thread an ID card image reported as removed and records it for the next
     * personal save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CaseIDCardImage imageEventBus) {
        delImageList.add(imageEventBus.getImageItem());
    }

    /**
     * Same handling for a removed authorization image: it is added to delImageList and later
     * passed to saveAccountReceive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CaseAuthImage imageEventBus) {
        delImageList.add(imageEventBus.getImageItem());
    }
}
