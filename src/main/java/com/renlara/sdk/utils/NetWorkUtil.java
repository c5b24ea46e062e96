package com.renlara.sdk.utils;

/**
 * 网络状态工具: the same class as com.renlara.sdk.data.tools.NetWorkUtil under this package's name
 * (isWifiConnect and the other statics are inherited).
 */
public class NetWorkUtil extends com.renlara.sdk.data.tools.NetWorkUtil {
}
