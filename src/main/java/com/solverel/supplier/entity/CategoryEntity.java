/*
 * Maps a paged category-group response: Result carries a size count and a list of id/groupName
 * entries, beside the usual status fields. All three levels share the reflection-based toString,
 * so printing the root prints the whole tree of groups.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class CategoryEntity implements Serializable {
	/*
	* {
	"sceneId": "25cecec0-5e99-4a08-a785-4963732e5c9a",
		"result": {
"size": 3,
		"list": [
		{
			"id": "58c5cb120cf2cf1b50098",
				"groupName": "配置"
	},
		{
			"id": "asdvad985fhnt90sgvasv",
				"groupName": "标签"
	},
		{
			"id": "97hfwouefhkuwe9485fe72",
				"groupName": "df"
	}
		]
  },
		"code": "200",
		"msg": "查询成功",
		"login": true,
		"success": true
}
	* */
	public class Result implements Serializable {
		/**
		 * Category is an inner class of Result, so each group object belongs to an enclosing
		 * Result instance.
		 */
		public class Category implements Serializable {

			public String id;
			public String groupName;// 分组名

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

		public List<Category> list;
		/**
		 * size is read from the response on its own, so nothing here makes it equal list.size().
		 */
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
		// A nested value prints through its own toString; for example, result yields "Result[...]"
		// inside the outer brackets, and each field ends with a newline before its comma.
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
