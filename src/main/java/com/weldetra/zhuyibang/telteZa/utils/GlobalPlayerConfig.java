package com.weldetra.zhuyibang.telteZa.utils;

import com.aliyun.player.IPlayer;

/**
 * Player settings shared by the Aliyun video screens: the kind of source last played, its url,
 * the render settings and the buffer options applied to each new player.
 */
public class GlobalPlayerConfig {

    /** Kind of play source: a plain url, or a vid with an auth, STS or MPS credential. */
    public enum PLAYTYPE {
        URL, AUTH, STS, MPS
    }

    public static PLAYTYPE currentPlayType = PLAYTYPE.URL;
    public static String playUrl;
    public static boolean enableHardwareDecoder = true;
    public static IPlayer.MirrorMode mirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    public static IPlayer.RotateMode rotateMode = IPlayer.RotateMode.ROTATE_0;

    /** Buffer, network and background options, in milliseconds where they are times. */
    public static class PlayerOptions {
        public static boolean configured = false;
        public static boolean playInBackground = false;
        public static int startBufferDuration = 500;
        public static int highBufferDuration = 3000;
        public static int maxBufferDuration = 50000;
        public static int maxDelayTime = 5000;
        public static int networkTimeout = 15000;
        public static int maxProbeSize = -1;
        public static String referrer = "";
        public static String httpProxy = "";
        public static int networkRetryCount = 2;
        public static boolean enableSei = false;
        public static boolean clearFrameWhenStop = false;
    }
}
