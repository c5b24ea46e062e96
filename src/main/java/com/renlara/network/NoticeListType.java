/*
 * Gson type token for deserializing a JSON array into a NoticeBean list.
 */
package com.renlara.network;

import com.google.gson.reflect.TypeToken;
import com.renlara.netbeans.NoticeBean;

import java.util.List;

class NoticeListType extends TypeToken<List<NoticeBean>> {
    NoticeListType(NoticeHelper noticeHelper) {

    }
}
