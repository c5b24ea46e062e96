/*
 * Decodes an image file into a Bitmap, returning null when the file is missing or BitmapFactory
 * cannot decode it.
 */
package com.renlara.share.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class FileUtils {
    public static Bitmap getBitMapFormPath(String path) {
        File file = new File(path);
        return  file.exists() ? BitmapFactory.decodeFile(path) : null;
    }
}
