/*
 * Holds one mutable public static string with a video file address.
 */
package com.weldetra.zhuyibang.telteZa.utils;

public class MediaConstants {
    public static   String videoUrl="http://player.alicdn.com/video/aliyunmedia.mp4";
}
