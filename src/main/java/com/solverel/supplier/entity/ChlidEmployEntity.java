/*
 * Maps a paged employee response: Result holds a size and a list of Employ records, each with a
 * name, employee ID, notify flag, phone and password. Employ adds an eye flag for local use. The
 * same reflection-based toString prints every public field at each level.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class ChlidEmployEntity implements Serializable {
	/*
	* {
      "result": {
      "size": 1,
     "list": [{
    "name": "经理2",
    "employId": "经理1",
    "isnotify": false,
    "tel": "",
    "pwd": "1234567"}
  ,]}
	,"sceneId": "60832a44-2d4c-40b7-bc4c-ceca6c5571cb",
		"code": "200",
		"msg": "查询成功",
		"login": true,
		"success": true}
	* */

	public class Result implements Serializable {

		public class Employ implements Serializable {
			/**
			*
			 		"name": "经理2",
			 		"employId": "经理1",
			 		"isnotify": false,
			 		"tel": "",
			 		"pwd": "1234567"
			* */


			public String name;
			public String employId;
			/**
			 * isnotify is boxed, so it is null when the flag is not set, unlike the primitive eye
			 * below.
			 */
			public Boolean isnotify;
			public String tel;
			public String pwd;
			/**
			 * eye does not appear in the response sample; it starts false and is meant to be set
			 * locally.
			 */
			public boolean eye=false;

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

		public List<Employ> list;
		public int size;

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
	public String sceneId;
	public String code;//"200",
	public String msg;//"查询成功",
	public Boolean login;//true,
	public Boolean success;//true


	@Override
	public String toString() {
		String str = "";
		Field[] fields = this.getClass().getFields();
		// Reading a field that throws is skipped without notice, so the printed text can silently
		// lack a field.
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
