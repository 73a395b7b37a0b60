package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Negotiation record list for an after-sales case; result is a list of Item entries.
 */
public class ConsultEntity  implements Serializable {
	/*
	* {
	*	"result": [
		{
        "id": 6,
        "operator": "操作人",
        "ctime": "2017-05-19 21:25:21",
        "reason": "协商记录",
        "statustext": "已处理",
        "moneytext": "已退款金额",
        "typetext": "仅退款",
		     "imgs": "url1;url2"
         }],
  "sceneId": "ab70453a-08c8-47a7-91bf-f2f1095b1518",
  "code": "200",
  "msg": "查询成功",
  "login": true,
  "success": true
}*/
	public class Item  implements Serializable{
		/**
		"result": [
		{
			 "id": 6,
			 "operator": "操作人",
			 "ctime": "2017-05-19 21:25:21",
			 "reason": "协商记录",
			 "statustext": "已处理",
			 "moneytext": "已退款金额",
			 "typetext": "仅退款"
		}]
		*/

		public String ctime;//操作时间,
		public String reason;//": "协商记录",
		public String statustext;//": "已处理",
		public String moneytext;//": "已退款金额",
		public String typetext;//": "仅退款",
		public String operator;// ": "操作人",
		public String id;//6,
		/**
		 * returnsid is not present in the sample payload and may stay null.
		 */
		public String returnsid;//售后单号
		/**
		 * Sample value is several addresses joined by ';', e.g. "url1;url2", so callers must split
		 * it.
		 */
		public String imgs;//图片地址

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

	public List<Item> result;

	public String sceneId;
	public String code;//"200",
	public String msg;//"查询成功",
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
