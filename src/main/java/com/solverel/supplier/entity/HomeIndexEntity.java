package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Home page summary response; counts and red-spot flags are mostly held as Strings.
 */
public class HomeIndexEntity implements Serializable {

	/**
	*{"sceneId": "",
	 * 	 "result":result,
	 * 	  "code": "",
	 *         "msg": "",
	 *         "login": true,
	 *         "success": true}
	 * */

	/**
	{
 "result": {
    "msgCount": 222,//未读消息数量
     "msgNew": true,//是否有未读消息
         "orderRedSpot": true,//待处理订单是否标红
         "indexCategoryResponseList": [],
     "orderCount": 5,//待处理订单数量
         "earnedBalance": "已结算金额",
         "earnedBalanceRedSpot": true, //已结算金额是否标红
         "enableWithDrawMoney": "可提现金额!",
         "vistorCount": "访客数量",
         "disableWithDrawMoney": "冻结金额!",
         "vistorRedSpot": true //访客数量是否标红*
	 */
	public class Result implements Serializable {

	/**

	"result": {
		 "msgCount": 222,//未读消息数量
		 "msgNew": true,//是否有未读消息
		 "orderRedSpot": true,//待处理订单是否标红
		 "indexCategoryResponseList": [],
		 "orderCount": 5,//待处理订单数量
		 "earnedBalance": "已结算金额",
		 "earnedBalanceRedSpot": true, //已结算金额是否标红
		 "enableWithDrawMoney": "可提现金额!",
		 "vistorCount": "访客数量",
		 "disableWithDrawMoney": "冻结金额!",
		 "vistorRedSpot": true //访客数量是否标红
	}

	*
	* */

		public String msgCount;
		public Boolean msgNew;
		/**
		 * Only msgNew is Boolean; the other red-spot flags are Strings such as "true".
		 */
		public String orderRedSpot;
		/**
		 * Each Item describes one order category tile with its count and icon paths.
		 */
		public List<Item> indexCategoryResponseList;
		public String orderCount;
		public String earnedBalance;
		public String earnedBalanceRedSpot;
		public String enableWithDrawMoney;
		public String vistorCount;
		public String disableWithDrawMoney;
		public String vistorRedSpot;


	/**
		"indexCategoryResponseList": [
			{
				"categoryName": "未评价",
				"h5Path": "appuser/views/main/order/Order.html",
				"imgHigh": "images/order/wait-high-evaluate.png",
				"count": 0,
				"imgUrl": "images/order/wait-normal-evaluate.png",
				"imgWeight": "images/order/wait-weight-evaluate.png",
				"categoryValue": "4"
			}
		]
	*
	* */
		public class Item implements Serializable {

			public String categoryName;
			public String h5Path;
			public String imgHigh;
			/**
			 * Primitive int, so a missing count reads as 0.
			 */
			public int count;
			public String imgUrl;
			public String imgWeight;
			/**
			 * categoryValue is a String in the sample, e.g. "4".
			 */
			public String categoryValue;


			@Override
			public String toString() {
				String str = "";
				Field[] fields = this.getClass().getFields();
				for (Field field : this.getClass().getFields()) {
					try {
						str += (field.getName() + "=" + field.get(this) + "\n");
						str += ",";
					} catch (Exception e) {
					}

				}
				return getClass().getSimpleName() + "[" + (fields.length == 0 ? "" : str.substring(0, str.length() - 1)) + "]";
			}
		}


		@Override
		public String toString() {
			String str = "";
			Field[] fields = this.getClass().getFields();
			for (Field field : this.getClass().getFields()) {
				try {
					str += (field.getName() + "=" + field.get(this) + "\n");
					str += ",";
				} catch (Exception e) {
				}

			}
			return getClass().getSimpleName() + "[" + (fields.length == 0 ? "" : str.substring(0, str.length() - 1)) + "]";
		}
	}

	public Result result;
	
	public String sceneId;//"5cba4600-e643-4192-8038-c32b319a7affqq",
	public String code; //"200",
	public String msg;//"获取成功",
	public Boolean login;//true,
	public Boolean success;//true
	
	@Override
	public String toString() {
		String str = "";
		Field[] fields = this.getClass().getFields();
		for (Field field : this.getClass().getFields()) {
			try {
				str += (field.getName() + "=" + field.get(this) + "\n");
				str += ",";
			} catch (Exception e) {
			}

		}
		return getClass().getSimpleName() + "[" + (fields.length == 0 ? "" : str.substring(0, str.length() - 1)) + "]";
	}
}
