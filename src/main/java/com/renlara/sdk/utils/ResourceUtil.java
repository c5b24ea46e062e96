/*
 * Resolves SDK resources by name at run time, so this code needs no generated R ids.
 */
package com.renlara.sdk.utils;

import android.content.Context;

import com.meltevia.integrate.util.ResourceLookup;

/**
 * 按名字查找资源 (the lookups of com.meltevia.integrate.util.ResourceLookup); an unknown name gives
 * id 0, as Resources.getIdentifier does.
 */
public class ResourceUtil {

    public static int getId(Context context, String name) {
        return ResourceLookup.getViewId(context, name);
    }

    public static int getLayoutId(Context context, String name) {
        return ResourceLookup.getLayoutId(context, name);
    }

    public static int getStringId(Context context, String name) {
        return ResourceLookup.getStringId(context, name);
    }

    public static int getDrawableId(Context context, String name) {
        return ResourceLookup.getDrawableId(context, name);
    }

    public static int getAnimId(Context context, String name) {
        // Unlike the other lookups, this calls Resources.getIdentifier itself, with type "anim".
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }

    public static String getString(Context context, String name) {
        // An unknown name yields id 0, which context.getString cannot resolve, so it throws
        // Resources.NotFoundException.
        return context.getString(getStringId(context, name));
    }
}
