/*
 * Builds an argument array for RxFFmpeg that re-encodes a video with libx264 at 3000k using the
 * medium preset. When a logo is given, it also rescales the video and overlays two images. The
 * output path is appended last, after all options.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

/**
 * description：视频压缩工具类
 */
public class VideoPressUtils {

    private static final String TAG = VideoPressUtils.class.getSimpleName();

    /**
     * 创建压缩命令
     *
     * @param input  -- 输入路径
     * @param output -- 输出路径
     * @param logo   -- logo图片或者其他图片
     * @param logo2  -- 第二张叠加图片
     * @return 命令参数，输入或输出路径为空时返回 null
     */
    public static String[] getBoxblur(String input, String output, String logo, String logo2) {

        // Both paths are required; otherwise null is returned instead of a command.
        if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(output)) {

            RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
            //输入视频路径
            cmdList.append("-i");
            cmdList.append(input);
            if (!TextUtils.isEmpty(logo)) {
                //输入图片路径
                cmdList.append("-i");
                cmdList.append(logo);

                //输入图片路径
                cmdList.append("-i");
                cmdList.append(logo2);

                //视频缩放到1080，两张图片依次叠加在左下角
                cmdList.append("-filter_complex");
                // For portrait input (ih>=iw) the width becomes 1080. Otherwise the height becomes
                // 1080. The other side follows the aspect ratio, so a 1920x1080 source stays at
                // 1920x1080. logo2 is drawn first at 2700 pixels wide, then logo at 500 wide on
                // top of it, both anchored at x=0, y=H-h.
                cmdList.append("[0:v]scale='if(gte(ih,iw),1080,1080*a)':'if(gte(ih,iw),1080/a,1080)'[video];[1:v]scale=500:500/a[logo];[2:v]scale=1080*2.5:500/a[logo2];[video][logo2]overlay=0:H-h[01];[01][logo]overlay=0:H-h");

            }

            //比特率
            cmdList.append("-b");
            cmdList.append("3000k");

            //编码方式
            cmdList.append("-vcodec");
            cmdList.append("libx264");

            //编码预设，有效的是 ultrafast,superfast, veryfast, faster, fast,medium, slow, slower, veryslow and placebo.
            //ultrafast编码速度最快，但编码出来的文件体积很大，placebo则正好相反。
            cmdList.append("-preset");
            cmdList.append("medium");

            cmdList.append(output);

            // Returns the arguments in the order they were appended.
            return cmdList.build();

        }
        return null;
    }


}
