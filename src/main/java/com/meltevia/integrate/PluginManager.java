/*
 * Maps integer plugin types to class names and creates plugin objects from those names by
 * reflection. loadPlugins fills pluginClassNames from plugin entries in the plugin_config.xml
 * asset, or fills defaultPluginClassNames if reading fails. createPlugin resolves a type through
 * getPluginClassName, which uses the parsed map when it has entries and falls back to the default
 * map only while the parsed map is empty. Until loadPlugins runs, both maps are empty and
 * createPlugin returns null. loadDeveloperConfig is independent: it builds an SDKConfigData from a
 * line-decoded properties asset, using built-in values when that fails.
 */
package com.meltevia.integrate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.util.Xml;

import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.util.ByteDecodeUtil;
import com.meltevia.integrate.util.LogUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;

public final class PluginManager {

    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls share
     * one object.
     */
    private static PluginManager instance;
    /**
     * Set before parsing starts, so every later loadPlugins call returns early, even when the
     * first load failed.
     */
    private boolean loadFlag;
    private Map<Integer, String> pluginClassNames;
    /**
     * Filled only from the catch block in loadPlugins, and read only while pluginClassNames is
     * empty.
     */
    private Map<Integer, String> defaultPluginClassNames;

    @SuppressLint("UseSparseArrays")
    private PluginManager() {
        this.loadFlag = false;
        this.pluginClassNames = new HashMap<>();
        this.defaultPluginClassNames = new HashMap<>();
    }

    public synchronized static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /**
     * 加载plugin_config.xml文件 解析数据
     */
    public final void loadPlugins(Context context) {

        if (this.loadFlag) {
            return;
        }
        this.loadFlag = true;

        LogUtil.logDebug("loadComponentInfo");
        XmlPullParser xmlParser = Xml.newPullParser();
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;

        try {
            inputStream = assetManager.open("plugin_config.xml");

            // 为Pull解析器设置要解析的XML数据
            xmlParser.setInput(inputStream, "utf-8");
            int event = xmlParser.getEventType();
            LogUtil.logDebug("began pull");
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String tag = xmlParser.getName();
                        LogUtil.logDebug("tag === >" + tag);
                        if ("plugin".equals(tag)) {
                            // Attributes are read by position, not by name: index 0 must be the
                            // class name and index 1 the numeric type. For example, the values
                            // ("a.B", "2") map type 2 to a.B, and a repeated type overwrites the
                            // earlier entry. A non-numeric type throws NumberFormatException,
                            // which lands in the catch below.
                            String className = xmlParser.getAttributeValue(0);
                            int sdkType = Integer.parseInt(xmlParser.getAttributeValue(1));
                            LogUtil.logDebug(sdkType + "====>" + className);
                            this.pluginClassNames.put(sdkType, className);
                        }
                        break;
                }
                event = xmlParser.next();
            }
        } catch (Exception e) {
            // Any failure here, such as a missing asset, malformed XML or a bad number, keeps the
            // entries already parsed. The defaults take effect only if pluginClassNames stayed
            // empty.
            LogUtil.logDebug("Exception ===> " + e);
            //手动生成plugin数据
            this.defaultPluginClassNames.put(0, "com.meltevia.achive.SimulateUser");
            this.defaultPluginClassNames.put(1, "com.meltevia.achive.SimulatePay");
            this.defaultPluginClassNames.put(2, "com.meltevia.achive.SimulateShare");
            this.defaultPluginClassNames.put(3, "com.meltevia.achive.SimulateLifecycle");
            this.defaultPluginClassNames.put(4, "com.meltevia.achive.SimulatePush");
            this.defaultPluginClassNames.put(5, "com.meltevia.achive.SimulateShareLifecycle");
            this.defaultPluginClassNames.put(6, "com.meltevia.achive.SimulateScreenShot");
            this.defaultPluginClassNames.put(7, "com.meltevia.achive.SimulateVoice");
            this.defaultPluginClassNames.put(8, "com.meltevia.achive.SimulateAds");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    //ignore exception
                }
            }
        }
    }

    /**
     * 检查渠道是否支持对应的插件
     *
     * @param type 插件类型
     * @return true 支持，false 不支持
     */
    private boolean isChannelSupported(int type) {
        // An empty parsed map means there is no channel restriction, so every type passes and the
        // lookup falls through to the defaults.
        return this.pluginClassNames.isEmpty() || this.pluginClassNames.containsKey(type);
    }

    /**
     * 读取 developer_config.properties 中的配置信息（逐行解码后再加载），
     * 读取失败时使用默认配置。
     */
    public static SDKConfigData loadDeveloperConfig(Context context) {
        // Stays null when context is null, so callers get null rather than the fallback values.
        SDKConfigData configData = null;
        Properties properties = new Properties();

        if (null != context) {
            InputStream fis = null; 
            InputStreamReader isr = null;
            InputStream decodedStream = null;
            BufferedReader reader = null;
            try {
                fis = context.getAssets().open("developer_config.properties");
                isr = new InputStreamReader(fis, "UTF-8");
                reader = new BufferedReader(isr);

                StringBuilder decodedContent = new StringBuilder();
                String line;

                // Each line is decoded on its own and re-joined with newlines, so the result keeps
                // the one-entry-per-line layout that Properties.load reads.
                while ((line = reader.readLine()) != null)
                    decodedContent.append(ByteDecodeUtil.decode(line)).append("\n");

                reader.close();
                fis.close();

                decodedStream = new ByteArrayInputStream(decodedContent.toString().getBytes("UTF-8"));
                // No charset is given here, so the UTF-8 bytes built above are read back with the
                // platform default charset.
                properties.load(new InputStreamReader(decodedStream));
            } catch (Exception e) {
                Log.e("TAG", "get developer_config.properties wrong");
                // Any failure while opening, decoding or loading leads to these fixed fallback
                // values.
                properties.setProperty("appId", "-1");
                properties.setProperty("isDebug", "1");
                properties.setProperty("logOpen", "0");
                properties.setProperty("sdkVersion", "2.0.0");
                properties.setProperty("packageId", "-1");
                properties.setProperty("channelName", "google");
                properties.setProperty("testLogOpen", "0");
            } finally {
                try {
                    if (fis != null)
                        fis.close();
                    if (isr != null)
                        isr.close();
                    if (decodedStream!= null)
                        decodedStream.close();
                    if (reader != null)
                        reader.close();
                } catch (IOException e) {
                    Log.e("TAG", "get developer_config.properties wrong");
                }
            }
            configData = new SDKConfigData(properties);
        }
        return configData;
    }

    /**
     * 根据插件类型创建对应的插件对象。
     *
     * @param type 插件类型
     * @return 插件对象
     */
    public final Object createPlugin(int type) {
        Object result = null;
        try {
            // Rejects types missing from a non-empty parsed map, and types with no class name at
            // all. For example, type 9 fails when only the defaults 0 to 8 exist.
            if (!isChannelSupported(type) || getPluginClassName(type) == null) {
                LogUtil.logDebug("The config of channel is not support plugin type:" + type);
                return null;
            }

            // Uses the class's no-argument constructor. The checked reflection failures caught
            // below are printed and leave result null.
            result = Class.forName(getPluginClassName(type)).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return result;
    }

    private String getPluginClassName(int type) {
        // Trace: with the parsed map empty, type 3 gives defaults.get(3); with the parsed map
        // holding only type 1, type 1 gives its entry and type 3 gives null.
        return isChannelSupported(type) ? this.pluginClassNames.isEmpty() ?
                this.defaultPluginClassNames.get(type) : this.pluginClassNames.get(type) : null;
    }
}
