/*
 * Keeps a table from integer plugin type IDs to class names, read once from an XML asset, and
 * builds plugin objects from it by reflection. init triggers the one-time load. initComponent then
 * checks the type, looks up its class name and calls the no-argument constructor. While the table
 * is empty, any type counts as supported and names are looked up in supportedTest instead.
 * Failures are logged and turn into a null result rather than an exception.
 */
package com.renlara.pluginlibs;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ComponentFactory {

    private static final String TAG = "ComponentFactory";

    /**
     * The flag is set before the asset is opened, so a missing or broken config is not re-read by
     * later init calls.
     */
    private boolean isComponentFactoryInit = false;

    // 存放支持的组件ID
    private Map<Integer, String> supportedComponents = new HashMap<Integer, String>();

    // 单元测试数据
    private Map<Integer, String> supportedTest = new HashMap<>();

    // 声明一个单例变量
    private static volatile ComponentFactory instance = null;

    /**
     * 单例 构造函数私有化
     */
    private ComponentFactory() {
    }

    /**
     * 获取单例的实例
     */
    public static ComponentFactory getInstance() {
        // Uses double-checked locking; the volatile field makes the fully built instance visible
        // to other threads.
        if (instance == null) {
            synchronized (ComponentFactory.class) {
                if (instance == null) {
                    instance = new ComponentFactory();
                }
            }
        }

        return instance;
    }

    /**
     * 插件初始化
     *
     * @param context         上下文
     * @param componentConfig xml文件名
     */
    public void init(Context context, String componentConfig) {
        if (!isComponentFactoryInit) {
            loadComponentInfo(context, componentConfig);
        }
    }

    /**
     * 插件工厂通过type获取SDK外部工厂实例
     *
     * @param type SDK插件类型
     * @return 返回对应插件实例
     */
    public Object initComponent(int type) {
        // Callers must handle null, which is returned for unsupported types and for any lookup or
        // construction failure.
        Object component = null;
        try {
            if (!isSupportComponent(type)) {
                Log.e(TAG, "The config of channel is not support plugin type:" + type);
            } else {
                String name = getComponentName(type);
                Class cls = Class.forName(name);
                // The plugin class needs an accessible no-argument constructor. A null name from
                // getComponentName makes Class.forName throw, and the catch turns that into a null
                // result.
                component = cls.newInstance();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return component;
    }

    /**
     * 通过类型Id获取类实例
     *
     * @param type 类型Id
     * @return 执行类的完整路径名
     */
    private String getComponentName(int type) {
        String clsName = null;
        if (isSupportComponent(type)) {
            if (supportedComponents.isEmpty()) {
                // 单元测试情况，返回测试数据
                clsName = supportedTest.get(type);
            } else {
                clsName = supportedComponents.get(type);
            }
        }
        return clsName;
    }

    /**
     * 判断是否支持指定插件
     */
    private boolean isSupportComponent(int type) {
        // An empty table answers true for every type, e.g. type 7 before init or after a failed
        // load.
        return supportedComponents.isEmpty() ? true :
                supportedComponents.containsKey(type);
    }

    /**
     * 加载组件位置信息
     */
    private void loadComponentInfo(Context context, String componentConfig) {
        isComponentFactoryInit = true;

        XmlPullParser xmlPullParser = Xml.newPullParser();
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(componentConfig);
            xmlPullParser.setInput(inputStream, "utf-8");
            // 获取节点事件
            int eventType = xmlPullParser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String ele = xmlPullParser.getName();
                        if ("plugin".equals(ele)) {
                            // Attributes are read by position, not by name: the first is the class
                            // name and the second the type ID. So <plugin name="a.B" type="3"/>
                            // maps 3 to a.B, and a repeated ID keeps the later class.
                            String name = xmlPullParser.getAttributeValue(0);
                            int typeId = Integer.parseInt(xmlPullParser.getAttributeValue(1));
                            supportedComponents.put(typeId, name);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            // A non-numeric type ID or a parse error stops the load here, keeping only the entries
            // read before it.
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
