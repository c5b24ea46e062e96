/*
 * Loads the channel configuration from an asset properties file into an SDKConfigData. Each line
 * passes through ByteDecodeUtil.decode before the lines are rejoined and parsed as properties. A
 * null context yields null; any other call returns an object, which is empty when reading fails.
 */
package com.renlara.sdk.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.meltevia.integrate.util.ByteDecodeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Properties;

/**
 * 读取配置文件，创建渠道配置数据
 */
public class ReadProperties {

    private ReadProperties() {
        // 避免该类被实例化
    }

    /**
     * 读取渠道配置文件，返回SDKConfigData的实例
     *
     * @param context 上下文
     * @return SDKConfigData实例
     */
    public static SDKConfigData createSDKConfigData(Context context) {
        // Stays null only when context is null.
        SDKConfigData sdkConfigData = null;
        Properties properteis = new Properties();
        if (context != null) {
            String configFileName = "road7_config.properties";
            InputStream inputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                AssetManager assetManager = context.getAssets();
                inputStream = assetManager.open(configFileName);
                inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                StringBuilder sb = new StringBuilder();
                while ((line = bufferedReader.readLine()) != null) {
                    // Each line is decoded on its own, so the asset holds one encoded line per
                    // property line.
                    line = ByteDecodeUtil.decode(line);
                    // readLine strips line breaks; adding "\n" back keeps the entries on separate
                    // lines for Properties.load.
                    sb.append(line).append("\n");
                }
                bufferedReader.close();
                // Parsing runs only after every line is read, so an exception while reading leaves
                // properteis empty.
                properteis.load(new StringReader(sb.toString()));
            } catch (Exception e) {
                // A missing asset or a decode failure is printed and not rethrown, so the caller
                // still gets an SDKConfigData.
                e.printStackTrace();
            } finally {
                //关闭流,防止内存泄漏
                try {
                    if (inputStream != null)
                        inputStream.close();
                    if (inputStreamReader != null)
                        inputStreamReader.close();
                    if (bufferedReader != null)
                        bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Built even after a failure, from whatever properteis holds.
            sdkConfigData = new SDKConfigData(properteis);
        }
        return sdkConfigData;
    }
}
