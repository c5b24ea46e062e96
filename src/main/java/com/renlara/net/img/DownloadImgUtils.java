/*
 * Fetches an image over HttpURLConnection in one of two ways. The File overload streams the raw
 * bytes into a file and reports success as a boolean. The ImageView overload decodes the response
 * into a Bitmap, scaled down by a sample size that ImageSizeUtil works out from the view's size.
 * Both catch every exception, print it, and report failure as false or null.
 */
package com.renlara.net.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DownloadImgUtils {
    /**
     * Any failure returns false, including a malformed URL, an error thrown by getInputStream or a
     * write error, and a partly written file may then remain on disk.
     */
    public static boolean downloadImgByUrl(String url, File file) {
        //FileOutPutStream  是文件输出流，用于将教据写入文件
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            //URL提供了对URI的友好表示。
            URL imgUrl = new URL(url);
            //使用此URL的URL连接对象执行openconnection()
            //返回一个URLConnection实例，它表示到URL引用的远程对象的连接
            URLConnection connection = imgUrl.openConnection();
            //强制转换为HttpURLConnection对象
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            //URLConnection.getInputStream（）获取要读取数据的流
            is = httpURLConnection.getInputStream();//开启数据流（连接网络）
            // Opening the stream creates the file or empties an existing one, so the old contents
            // are lost even if a later read fails.
            fos = new FileOutputStream(file);//创建文件输出流 ，关联文件
            //文件的写入，先写入字节缓存
            //bs[]字节数组，就是字节缓存
            byte[] bs = new byte[512];
            // Each read copies at most 512 bytes; for example, a 1300-byte body may arrive as 512,
            // 512 and 276 bytes before read returns -1.
            int len = 0;
            //循环读取，read()读取到文件末尾返回-1
            //read(b)一次读取b字节大小的数据到数组b中
            while ((len = is.read(bs)) != -1) {
                //fos.write（bs，0，len）指的是将bs这个数组里面从0位置开始的len个数据写入到fos文件中
                fos.write(bs, 0, len);
            }
            fos.flush();
            // The finally block still closes both streams after this return.
            return true;
        } catch (Exception e) {
            //printStackTrace()在命令行打印异常信息在程序中出错的位置及原因
            e.printStackTrace();
            return false;
        } finally {
            //如果输入流存在，就关闭
            if (is != null) {
                try {
                    //关闭输入流
                    is.close();
                } catch (IOException e) {
                }
            }
            //如果输出流存在，就关闭
            if (fos != null) {
                try {
                    //关闭输出流
                    fos.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Returns null when any step throws; the view is used only to size the decode.
     */
    public static Bitmap downloadImgByUrl(String urlStr, ImageView imageView) {
        BufferedInputStream bis = null;
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            bis = new BufferedInputStream(connection.getInputStream());

            // Marking the start lets the reset below rewind the stream, so decoding begins at the
            // first byte.
            bis.mark(bis.available());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bis, null, options);
            ImageSizeUtil.ImageSize imageViewSize = ImageSizeUtil.getImageViewSize(imageView);
            // A larger sample size shrinks the bitmap; a value of 2 keeps every second pixel in
            // each dimension, which leaves a quarter of the pixels.
            options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options, imageViewSize.width, imageViewSize.height);
            // Turned off again so decodeStream returns real pixels instead of only the bounds.
            options.inJustDecodeBounds = false;
            bis.reset();

            bitmap = BitmapFactory.decodeStream(bis, null, options);
            // The connection is disconnected only on success; on an exception only the stream is
            // closed.
            connection.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {

                }
            }
        }

        // May still be null when the response cannot be decoded as an image.
        return bitmap;
    }

}
