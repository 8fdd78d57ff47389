/*
 * Runs one pipeline per call. A MediaExtractor feeds compressed video samples to a decoder, each
 * decoded frame is copied plane by plane into an AVC encoder's input image, and the encoded output
 * goes to a MediaMuxer that writes an MP4. The muxer gets its tracks only when the encoder reports
 * its output format, and audio samples are copied from a second extractor only after all the video
 * is written. A failure, an exception or a missing video track deletes the destination file before
 * onFail.
 */
package com.weldetra.zhuyibang.videocompressor;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Re-encodes the video track of a local file to H.264 at a lower bit rate, keeping its size and
 * rotation, and copies the audio track as it is. The work runs on its own thread; the listener is
 * called on the main thread, with progress in percent (0 to 100).
 */
public class VideoCompressor {

    /**
     * All four methods run on the main thread; onStart comes first, as it is posted before the
     * thread starts.
     */
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * Ten milliseconds per dequeue, so a stage with nothing ready does not stall the other stages
     * in the loop.
     */
    private static final long TIMEOUT_US = 10000;

    public static void compress(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean ok;
            try {
                // Each progress value is posted on its own, in order, to the main thread.
                ok = transcode(srcPath, destPath, percent -> main.post(() -> listener.onProgress(percent)));
            } catch (Exception e) {
                e.printStackTrace();
                ok = false;
            }
            if (!ok) {
                // Removes a partial or empty output; the result of delete is not checked.
                new File(destPath).delete();
            }
            final boolean success = ok;
            main.post(() -> {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }, "VideoCompressor").start();
    }

    private interface Progress {
        void update(float percent);
    }

    /**
     * Returns the first track whose MIME type starts with the prefix, or -1 when none does.
     */
    private static int findTrack(MediaExtractor extractor, String prefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean transcode(String srcPath, String destPath, Progress progress) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(srcPath);
        // A file without video fails at once; audio is optional.
        int videoTrack = findTrack(extractor, "video/");
        if (videoTrack < 0) {
            extractor.release();
            return false;
        }
        int audioTrack = findTrack(extractor, "audio/");
        MediaFormat inFormat = extractor.getTrackFormat(videoTrack);
        extractor.selectTrack(videoTrack);
        int width = inFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = inFormat.getInteger(MediaFormat.KEY_HEIGHT);
        // Without a duration, no progress is reported until the final 100.
        long durationUs = inFormat.containsKey(MediaFormat.KEY_DURATION) ? inFormat.getLong(MediaFormat.KEY_DURATION) : 0;
        // Rotation is not applied to the pixels; it is kept as an orientation hint on the output.
        int rotation = inFormat.containsKey("rotation-degrees") ? inFormat.getInteger("rotation-degrees") : 0;

        MediaFormat outFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        // Two bits per pixel per second, e.g. 1280x720 gives 1,843,200 bits per second; the frame
        // rate and a 2 s key-frame interval are set for the encoder.
        outFormat.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 2);
        outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);

        // Asks the decoder for flexible YUV 4:2:0 output, which getOutputImage and copyImage rely
        // on.
        inFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        MediaCodec decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
        decoder.configure(inFormat, null, null, 0);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The destination file is created here, so any failure after this leaves a file for
        // compress to delete.
        MediaMuxer muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxer.setOrientationHint(rotation);
        decoder.start();
        encoder.start();

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        MediaCodec.BufferInfo decoded = new MediaCodec.BufferInfo();
        // Index of a decoded buffer waiting for an encoder input, or negative when there is none;
        // it is kept across loop turns.
        int pending = -1;
        boolean inputDone = false;
        boolean decodeDone = false;
        boolean encodeDone = false;
        int muxVideo = -1;
        int muxAudio = -1;
        try {
            // Each turn feeds the decoder, hands on at most one decoded frame and drains at most
            // one encoder output, until the encoder emits end of stream.
            while (!encodeDone) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        if (size < 0) {
                            // End of input is signalled by an empty buffer carrying the
                            // end-of-stream flag.
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decodeDone && pending < 0) {
                    // Negative results, such as the try-later and format-changed codes, leave
                    // pending negative, so nothing is handed on this turn.
                    pending = decoder.dequeueOutputBuffer(decoded, TIMEOUT_US);
                }
                if (!decodeDone && pending >= 0) {
                    // A decoded frame waits here until the encoder has a free input buffer.
                    int encIn = encoder.dequeueInputBuffer(TIMEOUT_US);
                    if (encIn >= 0) {
                        boolean end = (decoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        int size = 0;
                        if (decoded.size > 0) {
                            copyImage(decoder.getOutputImage(pending), encoder.getInputImage(encIn));
                            // Byte size of one 4:2:0 frame: 1280x720 gives 1,382,400 bytes.
                            size = width * height * 3 / 2;
                            if (durationUs > 0) {
                                // Percent is timestamp over duration: a frame at 5 s of a 20 s
                                // video gives 25, capped at 100.
                                progress.update(Math.min(100f, decoded.presentationTimeUs * 100f / durationUs));
                            }
                        }
                        // The end-of-stream frame is queued with its flag even when its size is 0,
                        // so the encoder ends too.
                        encoder.queueInputBuffer(encIn, 0, size, decoded.presentationTimeUs,
                                end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        decoder.releaseOutputBuffer(pending, false);
                        pending = -1;
                        decodeDone = end;
                    }
                }
                int encOut = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // Comes before the first encoded sample. Every track must be added before the
                // muxer starts, so the audio track is added here as well.
                if (encOut == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxVideo = muxer.addTrack(encoder.getOutputFormat());
                    if (audioTrack >= 0) {
                        muxAudio = muxer.addTrack(extractor.getTrackFormat(audioTrack));
                    }
                    muxer.start();
                } else if (encOut >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(encOut);
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    // Codec config data is dropped because the output format added above carries
                    // it; nothing is written before the muxer has a video track.
                    if (info.size > 0 && !config && muxVideo >= 0) {
                        muxer.writeSampleData(muxVideo, data, info);
                    }
                    encodeDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(encOut, false);
                }
            }
            if (muxAudio >= 0) {
                copyAudio(srcPath, audioTrack, muxer, muxAudio);
            }
            // Makes the last progress value 100 even when timestamps stop short of the duration.
            progress.update(100f);
            // Success means the muxer got a video track and was started.
            return muxVideo >= 0;
        } finally {
            extractor.release();
            decoder.stop();
            decoder.release();
            encoder.stop();
            encoder.release();
            // Only a started muxer may be stopped; stopping one that never started throws.
            if (muxVideo >= 0) {
                muxer.stop();
            }
            muxer.release();
        }
    }

    /**
     * Copies the three YUV 4:2:0 planes, whatever the row and pixel strides of either side; a
     * decoder frame padded beyond the encoder's size is cut to it.
     */
    private static void copyImage(Image src, Image dst) {
        // Uses the smaller of the two sizes, so neither buffer is read or written past its frame.
        int width = Math.min(src.getWidth(), dst.getWidth());
        int height = Math.min(src.getHeight(), dst.getHeight());
        Image.Plane[] from = src.getPlanes();
        Image.Plane[] to = dst.getPlanes();
        for (int p = 0; p < 3; p++) {
            // Chroma planes are half size in each direction: a 1280x720 frame copies 640x360 bytes
            // for planes 1 and 2.
            int w = p == 0 ? width : width / 2;
            int h = p == 0 ? height : height / 2;
            ByteBuffer in = from[p].getBuffer();
            ByteBuffer out = to[p].getBuffer();
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Absolute get and put leave the buffer positions alone. The strides place
                    // each byte, so an interleaved chroma plane with a pixel stride of 2 is copied
                    // the same way.
                    out.put(y * to[p].getRowStride() + x * to[p].getPixelStride(),
                            in.get(y * from[p].getRowStride() + x * from[p].getPixelStride()));
                }
            }
        }
    }

    private static void copyAudio(String srcPath, int track, MediaMuxer muxer, int muxTrack) throws Exception {
        // A second extractor reads the audio from the start, independent of the video extractor.
        MediaExtractor audio = new MediaExtractor();
        audio.setDataSource(srcPath);
        audio.selectTrack(track);
        MediaFormat format = audio.getTrackFormat(track);
        // Buffer sized to the track's largest sample, or 256 KiB when the format does not give
        // one.
        int max = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
        ByteBuffer buffer = ByteBuffer.allocate(max);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int size;
        while ((size = audio.readSampleData(buffer, 0)) >= 0) {
            // Each sample keeps its own timestamp and extractor flags.
            info.set(0, size, audio.getSampleTime(), audio.getSampleFlags());
            muxer.writeSampleData(muxTrack, buffer, info);
            audio.advance();
        }
        audio.release();
    }
}
