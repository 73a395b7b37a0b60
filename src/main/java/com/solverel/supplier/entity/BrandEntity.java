/*
 * Maps a brand lookup response: a list of id/text pairs with a message and a success flag. Both
 * types print every public field through the shared reflection-based toString.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class BrandEntity implements Serializable {
	/*
	*
{
  "sceneId": "c33af805-7ef1-4530-a1cf-1be754b53376",
  "result": [
    {
      "id": 3,
	     "text": "Apple苹果"},
	    {
	       "id": 4,
		"text": "Apple苹果",
		 }
	 ],
	  "msg": "查询成功",
	   "success": true}

	* */
	public class Result implements Serializable {

		/*
		* "result": [
	    {
	      "id": 2,
		      "text": "Apple苹果"
    }
  ]*/
		public String id;
		public String text;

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

	/**
	 * Only result, msg and success are mapped at the top level; there is no code or sceneId field
	 * here.
	 */
	public List<Result> result;
	/*
	*"msg": "查询成功",
    "success": true*/
	public String msg;
	public Boolean success;


	@Override
	public String toString() {
		String str = "";
		Field[] fields = this.getClass().getFields();
		// Each public field is written as name=value plus a newline and comma; the last comma is
		// cut, and the result is wrapped as BrandEntity[...].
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
