/*
 * Downloads one inclusive byte range of a URL into its place in a shared file, resuming after a
 * count of bytes already done; the owner starts it, polls its counters and flags, and can end it
 * early with stopThread.
 */
package com.meltevia.integrate.download;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadThread extends Thread {
    private URL url;
    private File file;
    private long rangeStart;
    private long rangeEnd;
    private long position;
    private long startDownloaded;
    private boolean finished = false;
    private int downloaded = 0;
    private boolean stopped = false;

    public DownloadThread(URL url, File file,
                          int rangeStart, int rangeEnd, int downloaded) {
        this.url = url;
        this.file = file;
        this.rangeStart = rangeStart;
        this.position = rangeStart;
        this.rangeEnd = rangeEnd;
        this.startDownloaded = downloaded;
        this.downloaded = downloaded;
    }

    public final void run() {
        BufferedInputStream bis = null;
        RandomAccessFile raf = null;
        byte[] buf = new byte[1024];
        try {
            // position becomes the first missing byte; if the whole range is done no request is
            // sent.
            position += startDownloaded;
            if (position > rangeEnd) {
                finished = true;
                return;
            }

            URLConnection urlConn = url.openConnection();
            urlConn.setConnectTimeout(3000);
            urlConn.setReadTimeout(30000);
            urlConn.setAllowUserInteraction(true);
            // Example: range 201-401 with 50 bytes done requests bytes=251-401 and seeks to 251,
            // so file offset and server offset agree.
            urlConn.setRequestProperty("Range", "bytes="
                    + (rangeStart + startDownloaded) + "-" + rangeEnd);
            raf = new RandomAccessFile(file, "rw");

            raf.seek(rangeStart + startDownloaded);

            bis = new BufferedInputStream(urlConn.getInputStream());
            // Exits when the range is covered, the stream ends, or stopThread was called; finished
            // is set after each of these.
            while (position <= rangeEnd && !stopped) {
                int len = bis.read(buf, 0, 1024);
                if (len == -1) {
                    break;
                }
                raf.write(buf, 0, len);
                position += len;
                if (position > rangeEnd) {
                    // Counts only bytes up to rangeEnd: position 300, len 102, rangeEnd 401 gives
                    // position 402 and adds 102 - 1 + 1 = 102.
                    downloaded = (int) (downloaded + (len - (position - rangeEnd) + 1));
                } else {
                    downloaded += len;
                }
            }
            finished = true;
            bis.close();
            raf.close();
        } catch (Exception e) {
            // Any error marks the worker stopped, which its owner treats as a failed attempt.
            stopped = true;
        } finally {
            try {
                if (bis != null)
                    bis.close();
                if (raf != null)
                    raf.close();
            } catch (IOException e) {
            }
        }
    }

    public final boolean isStopped() {
        return stopped;
    }

    public final void stopThread() {
        stopped = true;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final int getDownloaded() {
        return downloaded;
    }
}
