package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Response to adding a brand; every numeric value in result is held as a String.
 */
public class AddBrandEntity implements Serializable {

	/**
	* {
  "sceneId": "c1b4db90-6e72-4aad-b9a3-beb10c327897",
  "result": {
    "storeid": 1,
    "logo": "http://pic2/tets/123.jpg",
    "ctime": "2017-05-24 08:14:35",
    "namespell": "name",
    "name": "测试",
    "memo": "说明",
    "id": 21,
    "level": "0",
    "parentid": 1
  },
  "code": 200,
  "msg": "添加成功",
  "success": true
}
	* */

	public String sceneId;
	public Result result;
	
	public class Result implements Serializable {

		/**
		* "result": {
    "storeid": 1,
    "logo": "http://pic2/tets/123.jpg",
    "ctime": "2017-05-24 08:14:35",
    "namespell": "name",
    "name": "测试",
    "memo": "说明",
    "id": 21,
    "level": "0",
    "parentid": 1
  }
		* */
		public String storeid;//1,
		public String logo;//"http": //pic2/tets/123.jpg",
		public String ctime;// "2017-05-24 08": //14": //35",
		public String namespell;//"name",
		public String name;//"测试",
		public String memo;//"说明",
		public String id;//21,
		public String level;// "0",
		public String parentid;//1
		public String utime;
		
		
		@Override
		public String toString() {
			String str = "";
			// getFields returns public fields only, including those inherited, so the
			// enclosing-instance reference is not printed.
			Field[] fields = this.getClass().getFields();
			for (Field field : this.getClass().getFields()) {
				try {
					// Each entry ends with a newline followed by a comma, e.g.
					// "id=21\n,name=x\n,"; only the last comma is cut off below.
					str += (field.getName() + "=" + field.get(this) + "\n");
					str += ",";
				} catch (Exception e) {
				}

			}
			// With no public fields nothing is appended, so the substring is skipped to avoid a
			// negative end index.
			return getClass().getSimpleName() + "[" + (fields.length == 0 ? "" : str.substring(0, str.length() - 1)) + "]";
		}
	}
	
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
