/*
 * Gson type token for deserializing a JSON array into a String list.
 */
package com.renlara.network;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {
    StringListType(InitConfigHelper initConfigHelper) {

    }
}
