/*
 * Shared constants: log tag, SDK version string, heartbeat setting keys, event key names and the
 * upload base URL.
 */
package com.renlara.sdk.data.interfaces;

public interface Constants {
    String LOGTAG = "RData";
    String CLIENT_SDK_VERSION = "android1.0.0";
    String HEARTBEAT_SWITCH = "heartbeat_switch";
    String HEARTBEAT_INTERVAL = "heartbeat_interval";
    String HEARTBEAT_INFO = "heartbeat_info";
    String appKey = "appKey";
    String logId = "logId";
    String BASE_URL = "https://log-upload.example/";
}
