/*
 * Maps a flat record list, each record holding code, id, marker, memo, name, parentId, sort and
 * status as text. Both levels print their public fields through the shared reflection-based
 * toString.
 */
package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class NewAddressEntity  implements Serializable {
	/*
	*{
       "RECORDS": [{
  "code": "331",
    "id": 1,
    "marker": 1,
    "memo": "",
    "name": "浙江",
    "parentId": 0,
    "sort": 1,
    "status": 0
}
  ]}
	* */
	public class RECORDS  implements Serializable{
		/**
		{
		 "code": "331",
		 "id": 1,
		 "marker": 1,
		 "memo": "",
		 "name": "浙江",
		 "parentId": 0,
		 "sort": 1,
		 "status": 0
		}
		* */

		public String code;
		/**
		 * All record values are strings, even those given as numbers in the sample, so callers
		 * must parse them before doing arithmetic.
		 */
		public String id;
		public String marker;
		public String memo;
		public String name;
		public String parentId;
		public String sort;
		public String status;
		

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
	 * The field and the inner type are both named RECORDS; Java keeps type and field names apart,
	 * so the declaration compiles.
	 */
	public List<RECORDS> RECORDS;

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
