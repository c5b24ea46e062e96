package com.renlara.net.img;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * 图片压缩尺寸
 */
public class ImageSizeUtil {

    public static class ImageSize {
        int width;
        int height;
    }

    // ImageView 的显示尺寸; 尚未布局时用最大宽高, 再不行用屏幕尺寸
    public static ImageSize getImageViewSize(ImageView imageView) {
        ImageSize size = new ImageSize();
        DisplayMetrics metrics = imageView.getContext().getResources().getDisplayMetrics();
        size.width = imageView.getWidth() > 0 ? imageView.getWidth() : imageView.getMaxWidth();
        size.height = imageView.getHeight() > 0 ? imageView.getHeight() : imageView.getMaxHeight();
        if (size.width <= 0 || size.width == Integer.MAX_VALUE) {
            size.width = metrics.widthPixels;
        }
        if (size.height <= 0 || size.height == Integer.MAX_VALUE) {
            size.height = metrics.heightPixels;
        }
        return size;
    }

    // 图片宽高都不小于要求宽高的最大 2 的幂
    public static int caculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
