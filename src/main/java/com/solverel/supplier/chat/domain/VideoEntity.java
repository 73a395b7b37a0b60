/*
 * Plain holder for one video's ID, title, file path, size and duration.
 */
package com.solverel.supplier.chat.domain;

//视频实体
public class VideoEntity {
	public int ID;
	public String title;

	public String filePath;
	public int size;
	public int duration;
}
