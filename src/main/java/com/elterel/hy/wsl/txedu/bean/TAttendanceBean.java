package com.elterel.hy.wsl.txedu.bean;

/**
 * One arrival or leaving: its time ("yyyy-MM-ddTHH:mm:ss..."), photo and video.
 */
public class TAttendanceBean {
    public String addtime;
    public String picurl;
    public String videourl;
}
