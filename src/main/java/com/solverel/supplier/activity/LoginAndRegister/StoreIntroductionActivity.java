/*
 * Lets the user pick several entries from a list of store options, in mode 101 or 102 as set by
 * the "from" extra, and hands the picks back to the caller as comma-joined strings. The list comes
 * from the "totalList" extra or, when that is absent, from a presenter request, and each arrival
 * builds a fresh adapter. Earlier picks arrive as comma-separated name and value extras and are
 * split into selectNameList and selectValueList. getView ticks each row whose value is in
 * selectValueList, and row taps add or remove entries there. The confirm button joins the lists
 * and returns them through setResult with the mode as result code.
 */
package com.solverel.supplier.activity.LoginAndRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ShopPresentation;
import com.solverel.supplier.mvp.presenter.ShopPresenter;
import com.solverel.supplier.mvp.service.response.shop.StoreCommetBean;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreIntroductionActivity extends BasePresenterActivity implements View.OnClickListener{

	class ViewHolder
	{
		ImageView mCheckBox ;
		TextView mShuoMingTitle ;
	}
	private RelativeLayout rl_blacktop_left ;
	private TextView tv_blacktop_title ;
	private TextView tv_blacktop_right ;
	private List<StoreCommetBean> list = null;
	private ListView mListView ;
	private ShuoMingAdapter mAdapter ;
	/**
	 * Comma-separated on entry; on confirm, rebuilt by closeActivity from selectNameList.
	 */
	private String mSelectName = ""; 				// 获取选中项的文字
	private String mSelectValue = "" ;				// 获取选中项的ID
	/**
	 * Mode from the "from" extra (101 or 102); it also becomes the result code in closeActivity.
	 */
	private int key ;
	private int position ;
	private ShopPresentation.Presenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopshuoming);
		presenter = new ShopPresenter(this);
		rl_blacktop_left = findViewById(R.id.rl_whitetop_left) ;
		rl_blacktop_left.setOnClickListener(this);
		tv_blacktop_title = findViewById(R.id.tv_whitetop_title);
		tv_blacktop_right = findViewById(R.id.tv_whitetop_right);
		tv_blacktop_right.setText("确定");
		tv_blacktop_right.setOnClickListener(this);
		// Integer.parseInt throws NumberFormatException when the extra is missing or not a number,
		// so callers must always pass "from" and "position" as numeric strings.
		key = Integer.parseInt(getIntent().getStringExtra("from"));
		position = Integer.parseInt(getIntent().getStringExtra("position"));
		mListView = (ListView) findViewById(R.id.list_shopshuoming) ;
		mListView.setCacheColorHint(0);
		// Mode 101 uses the comment/commentValue extras and storeCommet, and mode 102 uses the
		// preferential extras and storePreferential; any other key leaves the list empty and sets
		// no adapter.
		if (101 == key)
		{
			tv_blacktop_title.setText("店内说明");
			mSelectValue = getIntent().getStringExtra("commentValue");
			mSelectName = getIntent().getStringExtra("comment");
			// When a list is passed in, it is shown at once with no network request.
			list = (List<StoreCommetBean>) getIntent().getSerializableExtra("totalList");
			if (list == null) {
				getStoreCommet();
			} else {
				mAdapter = new ShuoMingAdapter();
				mAdapter.updataSelectStatusList();
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
			}
		}
		if (102 == key)
		{
			tv_blacktop_title.setText("优惠政策");
			mSelectValue = getIntent().getStringExtra("preferentialValue");
			mSelectName = getIntent().getStringExtra("preferential");
			list = (List<StoreCommetBean>) getIntent().getSerializableExtra("totalList");
			if (list == null) {
				getStorePreferential();
			} else {
				mAdapter = new ShuoMingAdapter();
				mAdapter.updataSelectStatusList();
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
			}
		}

		// The selection lists are filled here, on the main thread, before any row is drawn, since
		// getView reads selectValueList.
		new Runnable()
		{
			@Override
			public void run()
			{
				selectNameList.clear();
				selectValueList.clear();
				// Both strings must be non-empty; for example, mSelectValue "3,7" gives
				// selectValueList ["3","7"]. Names and values are split separately, so the two
				// lists only line up if the caller's strings do.
				if (TextUtils.isEmpty(mSelectName) == false && TextUtils.isEmpty(mSelectValue) == false)
				{
					nameArrary = mSelectName.split(",");
					valueArrary = mSelectValue.split(",");

					int size = nameArrary.length;
					for (int i=0; i<size; i++)
					{
						selectNameList.add(nameArrary[i]);
					}

					int lll = valueArrary.length;
					for (int i=0; i<lll; i++)
					{
						selectValueList.add(valueArrary[i]);
					}
				}
			}
		}.run();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ImageView view1 = view.findViewById(R.id.checkbox_shuoming);
				// Flips this row's flag; updataSelectStatusList has put an entry for every
				// position, so the unboxed get has a value to read.
				boolean isSelect = mAdapter.isSelected.get(position) ? false : true;
				mAdapter.isSelected.put(position, isSelect);
				mAdapter.notifyDataSetChanged();
				// The tick image in getView is driven by selectValueList, not by isSelected, so
				// this update is what makes the tick appear or vanish on redraw.
				updateCheckedItem(isSelect, list.get(position).getValue(), list.get(position).getValuename());
			}
		});
	}

	/**
	 * On a failed response the server message is shown; on an error only the dialog is hidden,
	 * list stays null and no adapter is set, so the screen stays empty.
	 */
	private void getStoreCommet()
	{
		LoadingDialog.showDialog(this);
		presenter.storeCommet(listBaseResponse -> {
			LoadingDialog.hide();
			if (listBaseResponse.isSuccess()) {
				list = listBaseResponse.getResult() ;
				mAdapter = new ShuoMingAdapter();
				mAdapter.updataSelectStatusList();
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(listBaseResponse.getMsg());
			}
		}, throwable -> {
			LoadingDialog.hide();
		});
	}
	private void getStorePreferential()
	{
		LoadingDialog.showDialog(this);
		presenter.storePreferential(listBaseResponse -> {
			LoadingDialog.hide();
			if (listBaseResponse.isSuccess()) {
				list = listBaseResponse.getResult();
				mAdapter = new ShuoMingAdapter();
				mAdapter.updataSelectStatusList();
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(listBaseResponse.getMsg());
			}
		}, throwable -> {
			LoadingDialog.hide();
		});
	}

	class ShuoMingAdapter extends BaseAdapter
	{
		/**
		 * Per-position flags, keyed by row index; getView also sets a flag to true when it draws a
		 * preselected row.
		 */
		public HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

		/**
		 * Reads list.size(), so it must run only after list has been assigned.
		 */
		public void updataSelectStatusList()
		{
			int size = list.size();
			for (int i=0; i<size; i++)
			{
				isSelected.put(i, false);
			}
		}

		@Override
		public int getCount()
		{
			return list.size() ;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public Object getItem(int position)
		{
			return list.get(position);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent1)
		{
			ViewHolder holder = null ;
			if (convertView == null)
			{
				convertView = LayoutInflater.from(StoreIntroductionActivity.this).inflate(R.layout.adapter_shopshuoming, null) ;
				holder = new ViewHolder();
				convertView.setTag(holder) ;
				holder.mCheckBox = (ImageView) convertView.findViewById(R.id.checkbox_shuoming) ;
				holder.mShuoMingTitle = (TextView) convertView.findViewById(R.id.text_shuoming) ;
			}
			else
			{
				holder = (ViewHolder) convertView.getTag() ;
			}

			// A recycled convertView may still show another row's tick, so the default image is
			// set before the match check.
			holder.mCheckBox.setImageResource(R.drawable.classifyparticulars_pdefault);
			holder.mShuoMingTitle.setText(list.get(position).getValuename());

			if (selectValueList != null)
			{
				for (int i=0; i<selectValueList.size(); i++)
				{
					Log.i("test", "position="+position);
					Log.i("test", "value="+list.get(position).getValue());
					Log.i("test", selectValueList.get(i));
					// On a match the row gets the tick and its flag becomes true, so the first tap
					// on a preselected row unticks it.
					if (list.get(position).getValue().equals(selectValueList.get(i)))
					{
						holder.mCheckBox.setImageResource(R.drawable.classifyparticulars_right_pitch);
						isSelected.put(position, true);
					}
				}
			}


			return convertView;
		}
	}



	private List<String> selectNameList = new ArrayList<String>();
	private List<String> selectValueList = new ArrayList<String>();
	private String [] nameArrary ;
	private String [] valueArrary ;
	/**
	 * Adds without duplicates and removes by equal string. Names and values are kept separately,
	 * so unticking one of two rows that share a name also drops that name for the other row.
	 */
	private void updateCheckedItem(boolean isChecked, String value, String valueName)
	{
		if (isChecked)
		{
			if (selectValueList.contains(value) == false)
			{
				selectValueList.add(value);
			}

			if (selectNameList.contains(valueName) == false)
			{
				selectNameList.add(valueName);
			}
		}
		else
		{
			if (selectValueList.contains(value))
			{
				selectValueList.remove(value);
			}

			if (selectNameList.contains(valueName))
			{
				selectNameList.remove(valueName);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.rl_whitetop_left:
			finish() ;
			break ;
		case R.id.tv_whitetop_right:
			closeActivity();
			finish() ;
			break ;
		default:
			break ;
		}
	}

	/**
	 * Each entry is joined with a trailing comma, which is then cut off. For example, ["A","B"]
	 * becomes "A,B," and then "A,B". The size check is on names only, so with no names both
	 * results stay "".
	 */
	private void closeActivity()
	{
		mSelectName = "" ;
		mSelectValue = "" ;
		int size = selectNameList.size() ;
		if (size>0)
		{
			for (int i=0; i<size; i++)
			{
				mSelectName += selectNameList.get(i)+"," ;
			}
			int lll = selectValueList.size();
			for (int i=0; i<lll; i++)
			{
				mSelectValue += selectValueList.get(i)+"," ;
			}

			// This guard ensures there is a trailing character to strip before substring runs.
			if (TextUtils.isEmpty(mSelectName)==false
					&& TextUtils.isEmpty(mSelectValue)==false
					&& mSelectName.equals(",")==false
					&& mSelectValue.equals(",")==false)
			{
				mSelectName.trim() ;
				mSelectValue.trim() ;
				mSelectName = mSelectName.substring(0, mSelectName.length()-1) ;
				mSelectValue = mSelectValue.substring(0, mSelectValue.length()-1) ;
			}

		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("ms", mSelectName);
		bundle.putString("ms1", mSelectValue);
		intent.putExtras(bundle);
		// The result code is the mode, not RESULT_OK, so the caller tells 101 and 102 apart by it.
		// The bundle keys are "ms" for names and "ms1" for values.
		setResult(key, intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
