package com.renlara.interfaces;

import java.util.Map;

/**
 * 发送Http请求 解析
 */
public interface  HttpInterface {

    /**
     * 解析响应
     */
    void parseResponse(String response);

    /**
     * 获取参数
     */
    Map<String, Object> getMap();

}
