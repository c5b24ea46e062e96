package com.renlara.net.img;

/**
 * 图片加载器的设置: how many loader threads, and which queued request is served first (LIFO: the
 * newest).
 */
public class ImageLoader {
    public enum Type {
        LIFO
    }

    private static ImageLoader instance;
    private final int threadCount;
    private final Type type;

    private ImageLoader(int threadCount, Type type) {
        this.threadCount = threadCount;
        this.type = type;
    }

    public static synchronized ImageLoader getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new ImageLoader(threadCount, type);
        }
        return instance;
    }
}
