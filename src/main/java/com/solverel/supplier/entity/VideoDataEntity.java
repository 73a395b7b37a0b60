/*
 * Holds a video's path, cover image path, status code and duration as strings.
 */
package com.solverel.supplier.entity;

public class VideoDataEntity {
    public String videoPath;//视频路径
    public String coverPath;//视频封面路径
    public String status;//0成功，1因为无数据，2，因为视频时间还没到最小时间
    public String videoDuration;//视频时间
}
