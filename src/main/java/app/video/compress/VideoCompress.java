/*
 * Runs the copy on a named background thread and posts every listener call after onStart to the
 * main looper through one Handler. remux selects all tracks, mirrors each into the muxer, then
 * copies samples in the extractor's order while reporting progress from sample timestamps; the
 * output path or the exception message ends up in onFinish.
 */
package app.video.compress;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes a video into a new MP4 file in the cache folder by copying its tracks (MediaExtractor → MediaMuxer).
 * With no codec library at hand nothing is re-encoded, so hd and fps are not applied. Callbacks arrive on the main thread.
 */
public class VideoCompress {
    public interface CompressListener {
        void onStart();

        /** 0–100 */
        void onProgress(float percent);

        /** path: the new file, or the error message when success is false */
        void onFinish(boolean success, String path);
    }

    public static void compress(String path, int hd, int fps, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Called on the caller's thread, before the worker starts.
        listener.onStart();
        new Thread(() -> {
            try {
                String out = remux(path, listener, main);
                main.post(() -> listener.onFinish(true, out));
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onFinish(false, "视频处理失败：" + e.getMessage()));
            }
        }, "VideoCompress").start();
    }

    private static String remux(String path, CompressListener listener, Handler main) throws IOException {
        // Created in the default temp folder under a unique name; the path is returned only after
        // the muxer stops.
        File out = File.createTempFile("VID_", ".mp4");
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(path);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            long duration = 0;
            // Buffer floor of 1 MiB, raised to the largest max input size any track reports, so
            // every sample fits.
            int maxSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                // tracks maps an extractor track index to its muxer track, used when writing each
                // sample.
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int reported = -1;
            // readSampleData returns a negative size once all selected tracks are exhausted, which
            // ends the loop.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                // MediaExtractor's sync flag has the value of MediaCodec's key-frame flag
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                // Share of the longest track duration: a sample at 2,500,000 µs of 10,000,000 µs
                // gives 25; with no duration known it stays 0.
                int percent = duration > 0 ? (int) (info.presentationTimeUs * 100 / duration) : 0;
                // Posts only when the whole percent changes, not once per sample.
                if (percent != reported) {
                    reported = percent;
                    main.post(() -> listener.onProgress(percent));
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            // Released on success and failure alike; a muxer whose construction failed is still
            // null here.
            extractor.release();
            if (muxer != null) muxer.release();
        }
        return out.getPath();
    }
}
