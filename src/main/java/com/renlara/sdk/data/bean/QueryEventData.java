/*
 * Pairs the ids of cached records with a JSON string, both fixed at construction and read back
 * unchanged through the getters.
 */
package com.renlara.sdk.data.bean;

import java.util.List;

/**
 * @Description: 查询的静默数据
 */

public class QueryEventData {
    private List<String> idList;  //缓存数据ids
    private String jsonStr;
    public QueryEventData(List<String> idList, String jsonStr) {
        this.idList = idList;
        this.jsonStr = jsonStr;
    }

    public List<String> getIdList() {
        return idList;
    }
    public String getJsonStr(){
        return jsonStr;
    }
}
