package io.microshow.rxffmpeg;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Stand-in for RxFFmpeg's RxFFmpegInvoke. The native ffmpeg library cannot be had here, so no
 * command runs: each command ends at once with an error that says so, which the subscriber
 * gets through onError (callers fall back to the unprocessed file there).
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private boolean mDebug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.create(emitter -> emitter.onError(new UnsupportedOperationException(
                "ffmpeg is not available: " + (command == null ? "no command" : String.join(" ", command)))),
                BackpressureStrategy.BUFFER);
    }

    public void exit() {
    }
}
