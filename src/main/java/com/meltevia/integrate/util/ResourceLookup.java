/*
 * Resolves resource ids by name within the app's own package, and each public method fixes the
 * resource type: id, layout, string, drawable or style.
 */
package com.meltevia.integrate.util;

import android.content.Context;

/**
 * 按名字查找资源 id
 */
public final class ResourceLookup {

	public static int getViewId(Context context, String name) {
		return getId(context, name, "id");
	}

	public static int getLayoutId(Context context, String name) {
		return getId(context, name, "layout");
	}

	public static int getStringId(Context context, String name) {
		return getId(context, name, "string");
	}

	public static int getDrawableId(Context context, String name) {
		return getId(context, name, "drawable");
	}

	public static int getStyleId(Context context, String name) {
		return getId(context, name, "style");
	}

	private static int getId(Context context, String name, String type) {
		// getIdentifier returns 0 when no resource matches, so callers must check for 0 before
		// using the result.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
