package com.solverel.supplier.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Banner list response; result is a list of Result items, each optionally with share content.
 */
public class BannerEntity implements Serializable {

	/**
	 * {
		"sceneId": "5cba4600-e643-4192-8038-c32b319a7affqq",
		"result": [
		{
			"storeid": 1,
			"event": "home",
			"refid": 0,
			"memo": "首页广告图111",
			"sort": "0",
			"ctime": "2017-06-03 15:27:07",
			"isshow": "1",
			"share": true,
			"id": 133,
			"type": 1,
			"utime": "2017-06-03 15:27:07",
			"shareDto": {
				"title": "要分享的标题",
				"url": "要分享的url",
				"path": "要分享的path",
				"memo": "要分享的说明",
			}
		}],
		"code": "200",
		"msg": "获取成功",
		"login": true,
		"success": true
	}
	 * */
	
	
	public class Result implements Serializable {

		/**
		 * "result": [
		{
			"storeid": 1,
			"event": "home",
			"refid": 0,
			"memo": "首页广告图111",
			"sort": "0",
			"ctime": "2017-06-03 15:27:07",
			"isshow": "1",
			"share": true,
			"id": 133,
			"type": 1,
			"utime": "2017-06-03 15:27:07",
			"shareDto": {
				"title": "要分享的标题",
				"url": "要分享的url",
				"path": "要分享的path",
				"memo": "要分享的说明",
			}
		}
		
		 * */
		public String mainpic;//图片
		public String memo;//备注
		public String event;//跳转对象
		public String refid;//跳转目标id
		public String type;//页面类型
		public String h5url;//链接地址
		public String sort;//排序
		public String isshow;//是否显示
		/**
		 * Boxed Boolean, so a banner whose share flag is absent keeps null instead of false.
		 */
		public Boolean share;//是否可以分享
		public String id;//链接主键id
		
		/**
		 * ShareDto is an inner class, so each instance is tied to a Result instance.
		 */
		public class ShareDto implements Serializable {
			
			public String title;//分享标题
			public String url;//分享url地址
			public String path;//分享图片地址
			public String memo;//分享说明
			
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
				// The trailing comma of the last entry is removed; an object with no public fields
				// prints as "ShareDto[]".
				return getClass().getSimpleName() + "[" + (fields.length == 0 ? "" : str.substring(0, str.length() - 1)) + "]";
			}
		}
		
		public ShareDto shareDto;//分享内容
		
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
	 * Declared after the nested classes, but getFields order is not guaranteed, so toString field
	 * order can differ from declaration order.
	 */
	public List<Result> result;
	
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
