/*
 * Lets the user pick brands from a server-loaded list shown in a grid and returns the chosen names
 * to the caller. onCreate reads the caller's mode (250 or 200) and any earlier selection, then
 * getManageScope fetches the brands and builds colorList, a list parallel to manageBrandEntityList
 * in which "red" marks a selected entry and "white" an unselected one. Taps flip those flags and
 * redraw the grid, while checkTotalNum keeps the joined selection near a 127-character limit.
 * Confirming runs closeActivity, which trims, deduplicates and joins the names into the "ms"
 * result before the screen finishes.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.user.GoodsBrand;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManageBrandActivity extends BasePresenterActivity implements View.OnClickListener {

    /**
     * Earlier selected brand names split from the incoming comma-separated string; each loaded
     * brand is compared against them to pre-mark it.
     */
    private String[] fw;
    /**
     * Caller mode parsed from the "from" extra; it picks which extra holds the earlier selection
     * and is sent back as the result code.
     */
    private int key;
    private String fanwei = "";

    private RelativeLayout rl_blacktop_left;
    private TextView tv_blacktop_title, tv_blacktop_right;

    private GridView gv_manage_scope;
    private MyAdapter adapter;

    /**
     * Parallel to manageBrandEntityList: index i holds "red" when brand i is selected and "white"
     * otherwise. It stays null until a load succeeds.
     */
    private List<String> colorList = null;
    private List<GoodsBrand> manageBrandEntityList = null;

    private UserPresentation.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_scope);

        presenter = new UserPresenter(this);

        Intent intent = getIntent();
        // Integer.parseInt throws if the "from" extra is missing or not a decimal number; only 250
        // and 200 read an earlier selection.
        key = Integer.parseInt(intent.getStringExtra("from"));
        if (key == 250) {
            fanwei = intent.getStringExtra("fanwei");
            // fw is split on the calling thread before the load is requested, so the load
            // callback always sees it.
            fw = fanwei.split(",");
        } else if (key == 200) {
            fanwei = intent.getStringExtra("pinpai_huixian");
            // In mode 200 an empty string leaves fw null, and the load callback checks fanwei
            // again before it touches fw.
            if (!"".equals(fanwei)) {
                fw = fanwei.split(",");
            }
        }

        // initView runs first so gv_manage_scope and adapter are set before the load callback uses
        // them.
        initView();
        getManageScope();
        initEvent();

    }

    public void getManageScope() {
        LoadingDialog.showDialog(this);
        // On success every brand starts white, then each brand whose text equals one of the fw
        // names turns red; for example fw = [A, C] over brands A, B, C gives red, white, red. A
        // failure response leaves the lists and grid unchanged, and an error hides the dialog and
        // shows a toast.
        presenter.loadGoodsBrands(listBaseResponse -> {
            if (listBaseResponse.isSuccess()) {
                manageBrandEntityList = listBaseResponse.getResult();
                colorList = new ArrayList<String>();
                for (int i = 0; i < manageBrandEntityList.size(); i++) {
                    colorList.add("white");//初始化为白色
                }
                if (key == 250) {//回显已选的品牌
                    for (int i = 0; i < manageBrandEntityList.size(); i++) {
                        for (int j = 0; j < fw.length; j++) {
                            if (manageBrandEntityList.get(i).getText().equals(fw[j])) {
                                colorList.set(i, "red");//已选的标为红色
                            }
                        }
                    }
                } else if (key == 200) {
                    if (!"".equals(fanwei)) {
                        for (int i = 0; i < manageBrandEntityList.size(); i++) {
                            for (int j = 0; j < fw.length; j++) {
                                if (manageBrandEntityList.get(i).getText().equals(fw[j])) {
                                    colorList.set(i, "red");//已选的标为红色
                                }
                            }
                        }
                    }
                }
                // The adapter reads both lists on each redraw, so it is attached only after they
                // are filled.
                gv_manage_scope.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                listBaseResponse.getMsg();
            }
            LoadingDialog.hide();
        }, throwable -> {
            LoadingDialog.hide();
            ToastUtil.show(this, "加载失败，请重试");
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishes on release of the back key without calling closeActivity, so this path sets no
        // selection; every key release is reported as handled.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * Grid adapter over manageBrandEntityList; getItem returns null and getItemId returns 0, so
     * item clicks work only by position.
     */
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return manageBrandEntityList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call, ignoring convertView, and the layout follows
            // the colorList flag at that position.
            LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
            View view = null;
            if ("white".equals(colorList.get(position))) {
                view = layoutInflater.inflate(R.layout.item_gv_manage_scope_white, null);
            } else {
                view = layoutInflater.inflate(R.layout.item_gv_manage_scope_red, null);
            }
            TextView tv_manage_scope = (TextView) view.findViewById(R.id.tv_manage_scope_text);
            tv_manage_scope.setText(manageBrandEntityList.get(position).getText());
            return view;
        }
    }

    private void initView() {
        rl_blacktop_left = (RelativeLayout) findViewById(R.id.rl_whitetop_left);
        // initEvent later replaces this listener with the activity itself; both end in finish().
        rl_blacktop_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_blacktop_title = (TextView) findViewById(R.id.tv_whitetop_title);
        tv_blacktop_right = (TextView) findViewById(R.id.tv_whitetop_right);
        gv_manage_scope = (GridView) findViewById(R.id.gv_manage_scope);

        adapter = new MyAdapter();

        //设置屏幕显示内容
        tv_blacktop_title.setText("经营品牌");
        tv_blacktop_right.setText("确定");

        gv_manage_scope.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ms is the current comma-joined selection. Above 127 characters a tap can only
                // deselect: a white cell stays white, and a red cell turns white, with a toast if
                // the text is still above 127. Otherwise the tap flips the flag, so one more
                // selection can push the text past 127, which closeActivity trims.
                String ms = checkTotalNum();
                // 已超长时只允许取消选中
                if (ms.length() > 127) {
                    String color = colorList.get(position);
                    if ("red".equals(color)) {
                        colorList.set(position, "white");
                    }
                    adapter.notifyDataSetChanged();
                    if (checkTotalNum().length() > 127) {
                        ToastUtil.show("不能超过128个字");
                    }
                } else {
                    String color = colorList.get(position);
                    if ("white".equals(color)) {
                        colorList.set(position, "red");
                    } else if ("red".equals(color)) {
                        colorList.set(position, "white");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initEvent() {
        // Makes the activity handle both the back area, replacing the listener from initView, and
        // the confirm text.
        rl_blacktop_left.setOnClickListener(this);
        tv_blacktop_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_whitetop_left://---------------返回按钮
                finish();
                break;
            case R.id.tv_whitetop_right:

                // closeActivity sets the result before finish(), because a result set after
                // finishing is not delivered to the caller.
                closeActivity();
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back press so the default handling does not close the screen; onKeyUp
        // finishes it on release. Repeated back events fall through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Joins the text of every red brand in list order with commas and drops the trailing comma;
     * for example, red at 0 and 2 with texts A and C gives "A,C". Returns an empty string before a
     * load or when nothing is selected.
     */
    private String checkTotalNum() {
        String ms = "";
        if (colorList != null) {
            for (int i = 0; i < colorList.size(); i++) {
                if ("red".equals(colorList.get(i))) {
                    ms += manageBrandEntityList.get(i).getText() + ",";
                }
            }
            if (ms.length() > 0) {
                ms = ms.substring(0, ms.length() - 1);
            }
        }
        return ms;
    }

    private void closeActivity() {
        String ms = checkTotalNum();
        // 超长时从末尾逐个去掉，直到不超过127个字
        while (ms.length() > 127) {
            ms = "";
            if (colorList != null) {
                colorList.remove(colorList.size() - 1);
                for (int i = 0; i < colorList.size(); i++) {
                    if ("red".equals(colorList.get(i))) {
                        ms += manageBrandEntityList.get(i).getText() + ",";
                    }
                }
                if (ms.length() > 0) {
                    ms = ms.substring(0, ms.length() - 1);
                }
            }
        }
        StringBuilder sb = new StringBuilder("");
        if (!TextUtils.isEmpty(ms)) {
            String[] strNames = ms.split(",");
            // The map keys drop repeated names; the joined output then follows the HashMap's key
            // iteration order, not grid order.
            Map<String, String> namesMap = new HashMap<String, String>();
            for (int i = 0; i < strNames.length; i++) {
                if (!namesMap.containsKey(strNames[i])) {
                    namesMap.put(strNames[i], "");
                }
            }
            Set<String> nameKeyes = namesMap.keySet();
            List<String> names = new ArrayList<>();
            names.addAll(nameKeyes);
            if (names.size() == 1) {
                sb.append(names.get(0));
            } else {
                for (int i = 0; i < names.size(); i++) {
                    sb.append(names.get(i));
                    if (i < names.size() - 1) {
                        sb.append(",");
                    }
                }
            }
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ms", sb.toString());
        intent.putExtras(bundle);
        // The result code is the caller's mode, 250 or 200, and the names travel in the "ms"
        // extra, which is empty when nothing is selected.
        setResult(key, intent);

    }

}
