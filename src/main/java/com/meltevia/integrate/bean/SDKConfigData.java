/*
 * Wraps a Properties table of string settings, filled by put or copied from a Properties object,
 * then read by key.
 */
package com.meltevia.integrate.bean;

import java.util.Properties;

public class SDKConfigData {
	private Properties configs;

	public SDKConfigData() {
		configs = new Properties();
	}

	public SDKConfigData(Properties config) {
		this();
		if (config != null) {
			for (Object key : config.keySet()) {
				put(key.toString(), config.getProperty(key.toString()));
			}
		}
	}

	public void put(String key, String value) {
		configs.put(key, value);
	}

	public boolean contains(String key) {
		return configs.containsKey(key);
	}

	public String getValue(String key) {
		// Absent keys give null; LoginResult parses some results as integers, so those keys must
		// exist.
		if(contains(key))
			return configs.getProperty(key);
		return null;
	}

	public String toString() {
		StringBuilder b = new StringBuilder("渠道配置数据为：\n");
		if (configs != null) {
			for (Object key : configs.keySet()) {
				b.append(key.toString()).append(":").append(getValue(key.toString())).append("\n");
			}
		}
		return b.toString();
	}
}
