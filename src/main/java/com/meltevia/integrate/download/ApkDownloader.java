/*
 * Downloads one file over HTTP with several parallel ranged requests, resumes partial work,
 * reports progress on the main thread and can launch the package installer on the result. download
 * opens a preferences store named after the file and starts a DownloadMonitor thread. The monitor
 * splits the content length into byte ranges and runs one DownloadThread per range. Once a second
 * it saves each worker's byte count, sums the counts into the shared counters and posts a message
 * that the handler turns into a progress and speed callback. Saved counts let a later run, or the
 * monitor's own retry, continue where each range stopped.
 */
package com.meltevia.integrate.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import androidx.core.content.FileProvider;

import com.meltevia.integrate.callback.DownloadCallBack;
import com.meltevia.integrate.util.DeviceInfoUtil;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class ApkDownloader {
    /**
     * Number of ranges and workers per download; with the value 5 the saved counts live under keys
     * Thread0 to Thread4.
     */
    private static int threadCount = 5;
    /**
     * A retry happens only while the incremented failure count stays below this, giving three
     * attempts in all.
     */
    private static final int MAX_TRIES = 3;
    /**
     * Failure count for this object; nothing here resets it, so it caps retries across every
     * download call on the same instance.
     */
    private int tries;
    private String url;
    private String fileName;
    private DownloadCallBack callback;

    private boolean finished;
    /**
     * Bytes written by all workers, rebuilt from zero on each monitor pass and read by the handler
     * on the main thread.
     */
    private int downloadedTotal;
    private int totalSize;
    /**
     * Byte total at the previous speed sample; seeded with the resumed counts so the first sample
     * measures only new bytes.
     */
    private int lastDownloaded;
    private double speed;
    private int progress;
    private Activity activity;
    private String saveDir;
    /**
     * Per-file store of each worker's completed byte count, which is what makes resuming possible.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public ApkDownloader(Activity context) {
        this.downloadedTotal = 0;
        this.totalSize = 0;
        this.lastDownloaded = 0;
        this.speed = 0.0;
        this.progress = 0;
        this.activity = context;
    }

    public final void download(String url, String fileName, DownloadCallBack callback) {
        this.url = url;
        this.fileName = fileName;
        this.callback = callback;
        // The preference file is named after the download file, so each file keeps its own resume
        // state.
        this.prefs = this.activity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        this.saveDir = DeviceInfoUtil.getStoragePath() + "/MelteviaIntegrateSDK/download/";
        File dir = new File(this.saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File downloadedFile = new File(this.saveDir, fileName);
        // Without the file on disk the saved counts would point into data that is gone, so they
        // are wiped and every range restarts from its beginning.
        if (!downloadedFile.exists()) {
            this.editor.clear().commit();
        }
        new DownloadMonitor(url, threadCount, downloadedFile).start();
    }

    /**
     * Bound to the main looper, so the callback is delivered on the UI thread whichever thread
     * sent the message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            // Example: 512000 of 1024000 bytes gives 50. While totalSize is 0 the division yields
            // NaN (int value 0) or infinity (int value far above 100).
            int percent = Double.valueOf((double) downloadedTotal * 1.0 / (double) totalSize * 100.0).intValue();
            // A percentage outside 0..100 keeps the last reported value.
            progress = (percent < 0 || percent > 100) ? progress : percent;
            // Speed is reported as 0 once the download reaches 100 percent.
            speed = (speed < 0 || percent >= 100) ? 0.0 : speed;
            callback.onProgress(progress, speed);
        }
    };

    /**
     * commit writes synchronously; the monitor thread calls this once per worker per second.
     */
    public final void saveProgress(String key, int size) {
        this.editor.putInt(key, size);
        this.editor.commit();
    }

    public final boolean isFinished() {
        return finished;
    }


    /**
     * Does nothing if the file is absent.
     */
    public final void install() {
        File file = new File(this.saveDir, this.fileName);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // the installer reads the file through the app's FileProvider (share_file_paths.xml)
                intent.setDataAndType(FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".FileProvider", file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            }
            this.activity.startActivity(intent);
            // The app's own process ends right after the installer is started.
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Coordinator thread for one attempt: sizes the ranges, starts the workers, polls them and
     * decides whether to retry.
     */
    public final class DownloadMonitor extends Thread {
        private String url;
        private File file;
        private int threadCount = 5;
        private int blockSize;

        public DownloadMonitor(String url, int threadCount, File file) {
            this.url = url;
            this.threadCount = threadCount;
            this.file = file;
        }

        public final void run() {
            int i;
            DownloadThread[] threads = new DownloadThread[this.threadCount];
            try {
                URL downloadUrl = new URL(url);
                URLConnection urlConn = downloadUrl.openConnection();
                urlConn.setConnectTimeout(3000);
                urlConn.setReadTimeout(30000);

                // getContentLength returns -1 when the server sends no length; ranges cannot be
                // computed then, so the attempt fails after a one second pause.
                totalSize = urlConn.getContentLength();
                if (totalSize == -1) {
                    sleep(1000L);
                    throw new Exception("下载失败!");
                }
                // 块大小
                blockSize = ((totalSize % threadCount) == 0) ? (totalSize / threadCount) : (totalSize / threadCount + 1);

                // 开启线程
                for (i = 0; i < threadCount; i++) {
                    String threadKey = "Thread" + i;
                    int downloadedLength = prefs.getInt(threadKey, 0);
                    lastDownloaded += downloadedLength;
                    // Ranges are blockSize bytes, the ceiling of totalSize / threadCount, and the
                    // last one ends at totalSize - 1. Example: 1003 bytes over 5 threads gives
                    // blockSize 201 and ranges 0-200, 201-401, 402-602, 603-803, 804-1002.
                    int rangeEnd = ((i + 1) != threadCount) ? ((i + 1) * blockSize - 1) : totalSize - 1;
                    threads[i] = new DownloadThread(downloadUrl, file, i * blockSize, rangeEnd, downloadedLength);
                    threads[i].setName(threadKey);
                    threads[i].start();
                }

                long time = System.currentTimeMillis();
                long timeDif;
                boolean finished = false;
                // The local finished shadows the outer field; the loop ends when every worker
                // reports finished or the outer flag is set.
                while (!finished && !isFinished()) {
                    finished = true;
                    downloadedTotal = 0;
                    for (i = 0; i < threads.length; i++) {
                        // Counts are saved before the failure check so bytes written before an
                        // error are kept for the retry.
                        saveProgress("Thread" + i, threads[i].getDownloaded());
                        downloadedTotal += threads[i].getDownloaded();
                        // One stopped worker fails the whole attempt.
                        if (threads[i].isStopped()) {//下载失败
                            throw new Exception("下载失败!");
                        }
                        if (!threads[i].isFinished()) {
                            finished = false;
                        }
                    }

                    timeDif = System.currentTimeMillis() - time;
                    // Whole seconds since the last sample, at least 1 to avoid dividing by zero.
                    int timeDifT = (int) (timeDif / 1000);
                    if (timeDifT == 0) {
                        timeDifT = 1;
                    }
                    DecimalFormat df = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));//格式化小数
                    // Bytes gained over whole seconds, then over 1024, rounded to one decimal:
                    // 307200 new bytes in 1 second give 300.0 KB/s. The US locale keeps a dot
                    // separator so Double.valueOf can parse the text.
                    speed = Double.valueOf(df.format(((downloadedTotal - lastDownloaded) / timeDifT) / 1024.0));
                    lastDownloaded = downloadedTotal;
                    handler.sendEmptyMessage(0);
                    time = System.currentTimeMillis();
                    sleep(1000L);
                }

                // 下载已标记结束时,停止所有线程
                if (isFinished()) {
                    for (DownloadThread thread : threads) {
                        thread.stopThread();
                    }
                }
            } catch (Exception e) {
                // 失败时停止本轮线程, 最多重试 MAX_TRIES 次
                for (DownloadThread thread : threads) {
                    // Slots not yet filled when the failure hit are null.
                    if (thread != null) {
                        thread.stopThread();
                    }
                }
                if (++tries < MAX_TRIES) {
                    // Calls download again; the file now exists, so saved counts survive and
                    // workers resume their ranges.
                    download(ApkDownloader.this.url, fileName, callback);
                }
            }
        }
    }
}
