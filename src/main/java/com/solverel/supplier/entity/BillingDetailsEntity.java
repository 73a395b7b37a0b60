/*
 * Maps a billing-statement response into nested types. The top-level fields hold status, and
 * Result holds the period's income and expenses plus a Details page. Details pairs a total count
 * with a list of Billing rows. Each type prints itself through the same reflection-based toString,
 * so printing the root cascades down through Result, Details and each Billing in the list.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class BillingDetailsEntity implements Serializable {
	/**
	*{
     "result": {
		 "currentIncome": "本期收入",
     "currentPay": "本期支出",
     "details": {
		 "size": "总条数",
         "list": []
		
		}
	}
	 /** {	
		 "id":"流水表id",
		 "refid":"关联id,提现的话就是提现的id",
		 "orderid":"订单id",
		 "money":"金额",
		 "ctime":"时间",
		 "type":"交易方式",
		 "storeid":"商家id",
		 "countOrder":"订单数",
		 "imgPath":"商品图片地址",
		 "memo":"来源描述,比如入住开店款,xxx订单款,余额提现款等",
		 "cuserid":"系统后台id(暂时无用)",
		 "cusername":"系统后台名字(暂时无用)",
		 "cusertype":"系统用户类型,1admin,2商家",
		 "utime":"修改时间",
		 "ainmoney":"交易前可提现金额",
		 "binmoney":"交易后可提现金额",
		 "awithdrawmoney":"交易前可提现金额",
		 "bwithdrawmoney":"交易后可提现金额",
		 "typename":"交易名字"}
		
		* */
	
	public class Result implements Serializable {
		/**
		 * Amounts are kept as text exactly as sent; nothing here parses or adds them.
		 */
		public String currentIncome;//本期收入
		public String currentPay;//本期支出
		public Details details;//本期流水
		
		@Override
		public String toString() {
			String str = "";
			Field[] fields = this.getClass().getFields();
			// getFields lists every public field, in no guaranteed order. Each field is appended
			// as name=value followed by a newline and a comma, and a field whose read throws is
			// silently skipped.
			for (Field field : this.getClass().getFields()) {
				try {
					str += (field.getName() + "=" + field.get(this) + "\n");
					str += ",";
				} catch (Exception e) {
				}

			}
			// The substring drops the trailing comma. For example, a Details with size=2 and
			// list=null gives "size=2\n,list=null\n," and prints as
			// "Details[size=2\n,list=null\n]"; with no public fields, the brackets are empty.
			return getClass().getSimpleName() + "[" + (fields.length == 0 ? "" : str.substring(0, str.length() - 1)) + "]";
		}
		
		public class Details implements Serializable {
			public int size;
			public List<Billing> list;
			/**
			 * Printing list calls List.toString, which calls each Billing's toString, so a Details
			 * string contains every row.
			 */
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
	/**
	 * Billing is declared inside Details, so each instance belongs to an enclosing Details object.
	 */
	public class Billing implements Serializable {
				public String id;//流水表id
				public String refid;//关联id,提现的话就是提现的id";
				public String orderid;//订单id";
				public String money;//金额";
				public String ctime;//时间";
				public String type;//交易方式";
				public String storeid;//商家id";
				public String countOrder;//订单数";
				public String imgPath;//商品图片地址";
				public String memo;//来源描述,比如入住开店款,xxx订单款,余额提现款等";
				public String cuserid;//系统后台id(暂时无用)";
				public String cusername;//系统后台名字(暂时无用)";
				public String cusertype;//系统用户类型,1admin,2商家";
				public String utime;//修改时间";
				public String ainmoney;//交易前可提现金额";
				public String binmoney;//交易后可提现金额";
				public String awithdrawmoney;//交易前可提现金额";
				public String bwithdrawmoney;//交易后可提现金额";
				public String typename;//交易名字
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
			
			
			
		}
		
		

	}

	/**
	 * Response status fields sit beside result; login and success are boxed, so they can be null
	 * when not set.
	 */
	public String sceneId;
	public Result result;
	public String code;
	public String msg;
	public Boolean login;
	public Boolean success;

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
