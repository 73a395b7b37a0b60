/*
 * Shows entries in a grid, either for selection or read-only, and returns the chosen names to the
 * caller. The "from" extra sets the mode: 25 and 20 load the entries through the presenter and
 * pre-mark names passed in by the caller, while 26 only displays names from the "mgrscope" extra
 * and sends no request. In the selectable modes colorList runs parallel to manageScopeEntityList,
 * and a tap flips an entry between "white" and "red". closeActivity joins the red names into the
 * "ms" result, and both the confirm button and the back key set that result before the screen
 * closes.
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
import com.solverel.supplier.mvp.service.response.user.MgrScopeBean;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageScopeActivity extends BasePresenterActivity implements View.OnClickListener {

    private String[] fw;
    private int key;
    private String fanwei = "";

    private RelativeLayout rl_blacktop_left;
    private TextView tv_blacktop_title, tv_blacktop_right;

    private GridView gv_manage_scope;
    private MyAdapter adapter;

    private List<String> colorList = null;
    private List<MgrScopeBean> manageScopeEntityList = null;
    /**
     * Names shown in read-only mode 26, one per cell.
     */
    private List<String> chakanlist = new ArrayList<>();

    private UserPresentation.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_scope);

        presenter = new UserPresenter(this);

        Intent intent = getIntent();
        key = Integer.parseInt(intent.getStringExtra("from"));
        // Mode 25 reads "fanwei" and always splits it. Mode 20 reads "fanwei_huixian" and leaves
        // fw null when it is empty, which the load callback checks before using fw.
        if (key == 25) {
            fanwei = intent.getStringExtra("fanwei");
            // fw is split on the calling thread before the load is requested, so the load
            // callback always sees it.
            fw = fanwei.split(",");
        } else if (key == 20) {
            fanwei = intent.getStringExtra("fanwei_huixian");
            if (!"".equals(fanwei)) {
                fw = fanwei.split(",");
            }
        }
        //根据传过来的值决定是否去调取接口请求数据
        if (key == 25 || key == 20) {
            getManageScope();
        }
        initView();
        //26 为只读查看模式
        if (key == 26) {
            chakanlist.clear();
            String mgrscope = getIntent().getStringExtra("mgrscope");
            /*字符串按逗号拆分成数组*/
            if (mgrscope != null && !TextUtils.isEmpty(mgrscope)) {
                fw = mgrscope.split(",");
            }
            if (fw != null) {
                int size = fw.length;
                for (int i = 0; i < size; i++) {
                    chakanlist.add(fw[i]);
                }
            } else {
                chakanlist.add(mgrscope);
            }
            // In mode 26 the adapter is attached here, since no load callback runs to do it.
            adapter = new MyAdapter();
            gv_manage_scope.setAdapter(adapter);
        }
    }

    /**
     * 请求经营范围的接口，初始化好数据
     */
    public void getManageScope() {
        LoadingDialog.showDialog(this);
        // Marks red each entry whose valuename equals any fw name, so fw = [A] over A, B gives
        // red, white, then attaches a fresh adapter. A failure response leaves the grid without
        // data, and an error hides the dialog and shows a toast.
        presenter.loadMgrScope(listBaseResponse -> {
            if (listBaseResponse.isSuccess()) {
                manageScopeEntityList = listBaseResponse.getResult();
                colorList = new ArrayList<String>();
                for (int i = 0; i < manageScopeEntityList.size(); i++) {
                    colorList.add("white");//初始化为白色
                }
                if (key == 25) {//回显已选的经营范围
                    for (int i = 0; i < manageScopeEntityList.size(); i++) {
                        for (int j = 0; j < fw.length; j++) {
                            if (manageScopeEntityList.get(i).getValuename().equals(fw[j])) {
                                colorList.set(i, "red");//初始化为红色
                            }
                        }
                    }
                } else if (key == 20) {
                    if (!"".equals(fanwei)) {
                        for (int i = 0; i < manageScopeEntityList.size(); i++) {
                            for (int j = 0; j < fw.length; j++) {
                                if (manageScopeEntityList.get(i).getValuename().equals(fw[j])) {
                                    colorList.set(i, "red");//初始化为红色
                                }
                            }
                        }
                    }
                }
                adapter = new MyAdapter();
                gv_manage_scope.setAdapter(adapter);
            } else {
                listBaseResponse.getMsg();
            }
            LoadingDialog.hide();
        }, throwable -> {
            LoadingDialog.hide();
            ToastUtil.show(this, "加载失败，请重试");
        });
    }

    private void initView() {
        rl_blacktop_left = (RelativeLayout) findViewById(R.id.rl_whitetop_left);
        tv_blacktop_title = (TextView) findViewById(R.id.tv_whitetop_title);
        tv_blacktop_right = (TextView) findViewById(R.id.tv_whitetop_right);
        gv_manage_scope = (GridView) findViewById(R.id.gv_manage_scope);

        tv_blacktop_title.setText("经营范围");
        // Read-only mode hides the confirm text and removes item clicks, so colorList, which stays
        // null in this mode, is never read by a tap.
        if (key == 26) {//只读查看，不可选择
            tv_blacktop_right.setVisibility(View.GONE);
            gv_manage_scope.setOnItemClickListener(null);
        } else {
            tv_blacktop_right.setText("确定");
            tv_blacktop_right.setOnClickListener(this);
            gv_manage_scope.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unlike brand selection, no length limit applies here; each tap only flips
                    // the flag.
                    String color = colorList.get(position);
                    if ("white".equals(color)) {
                        colorList.set(position, "red");
                    } else if ("red".equals(color)) {
                        colorList.set(position, "white");
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        rl_blacktop_left.setOnClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishes on back release, after onKeyDown has already set the result through
        // closeActivity; every key release is reported as handled.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_whitetop_left://---------------返回按钮
                finish();
                break;
            case R.id.tv_whitetop_right:
                /**点击确定按钮，关闭页面，拿到选中的数据*/
                closeActivity();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press sets the result through closeActivity and is consumed, so the
        // screen closes on key-up with the current selection, just as with the confirm button.
        boolean isDownSuccess = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            /**点击返回键，关闭页面，拿到选中的数据*/
            closeActivity();
            isDownSuccess = true;
        } else {
            isDownSuccess = super.onKeyDown(keyCode, event);
        }
        return isDownSuccess;
    }

    /**
     * 点击关闭，拿到选中的数据
     */
    private void closeActivity() {
        // Joins the valuename of each red entry in list order, with no deduplication or length
        // cap; red A and C give "A,C". In mode 26 colorList is null, so the result is empty.
        String ms = "";
        if (colorList != null) {
            for (int i = 0; i < colorList.size(); i++) {
                if ("red".equals(colorList.get(i))) {
                    ms += manageScopeEntityList.get(i).getValuename() + ",";
                }
            }
            if (ms.length() > 0) {
                ms = ms.substring(0, ms.length() - 1);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ms", ms);
        intent.putExtras(bundle);
        // The result code is the mode from the intent, so the caller can tell 25, 20 and 26 apart.
        setResult(key, intent);
    }

    /**
     * Serves chakanlist in mode 26 and manageScopeEntityList otherwise; getItem returns the shown
     * name and the id is the position.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return key == 26 ? chakanlist.size() : manageScopeEntityList.size();
        }

        @Override
        public Object getItem(int position) {
            return key == 26 ? chakanlist.get(position) : manageScopeEntityList.get(position).getValuename();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new cell over convertView. Mode 26 always uses the white
            // layout, and the other modes pick white or red from colorList.
            LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
            if (key == 26) {
                convertView = layoutInflater.inflate(R.layout.item_gv_manage_scope_white, null);
                TextView tv_manage_scopess = (TextView) convertView.findViewById(R.id.tv_manage_scope_text);
                tv_manage_scopess.setText(chakanlist.get(position));
            } else {
                if ("white".equals(colorList.get(position))) {
                    convertView = layoutInflater.inflate(R.layout.item_gv_manage_scope_white, null);
                    TextView tv_manage_scope = (TextView) convertView.findViewById(R.id.tv_manage_scope_text);
                    tv_manage_scope.setText(manageScopeEntityList.get(position).getValuename());
                } else {
                    convertView = layoutInflater.inflate(R.layout.item_gv_manage_scope_red, null);
                    TextView tv_manage_scope = (TextView) convertView.findViewById(R.id.tv_manage_scope_text);
                    tv_manage_scope.setText(manageScopeEntityList.get(position).getValuename());
                }
            }
            return convertView;
        }
    }

}
