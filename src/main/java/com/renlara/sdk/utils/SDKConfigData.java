/*
 * Holds string configuration entries in a Properties map, copied from a source or added one at a
 * time through put, and read back by key.
 */
package com.renlara.sdk.utils;

import java.util.Properties;
import java.util.Set;

/**
 * 渠道的配置数据，以键值对的方式存储，其中键是字符串类型
 */
public class SDKConfigData {

    public SDKConfigData() {
        values = new Properties();
    }

    /**
     * Copies each own key of source with its getProperty value; entries reachable only through the
     * source's defaults are not copied, since keySet lists only its own entries. A null source
     * gives an empty instance.
     */
    public SDKConfigData(Properties source) {
        // Must run first so that values exists before put is called.
        this();
        if (source != null) {
            Set keySet = source.keySet();
            for (Object keyObject : keySet) {
                String key = keyObject.toString();
                String value = source.getProperty(key);
                put(key, value);
            }
        }
    }

    private Properties values;

    /**
     * 返回配置数据的标题字符串
     *
     * @return 标题字符串
     */
    @Override
    public String toString() {
        // Returns only the heading text; no entries are listed.
        StringBuilder sb = new StringBuilder();
        sb.append("渠道配置数据为：\n");
        return sb.toString();
    }

    /**
     * 判断配置数据中是否包含某个参数
     *
     * @param key 参数名
     * @return true：包含， false：不包含
     */
    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /**
     * 获取参数的值
     *
     * @param key 参数名
     * @return 参数值
     */
    public String getValue(String key) {
        // Returns null when the key is absent.
        String result = null;
        if (values.containsKey(key)) {
            result = values.getProperty(key);
        }
        return result;
    }

    /**
     * 添加一个参数
     *
     * @param key   参数名
     * @param value 参数值
     */
    public void put(String key, String value) {
        // Properties rejects a null key or value with a NullPointerException.
        values.put(key, value);
    }
}
