/*
 * handleMsg accepts a map of extras, and its body takes no action.
 */
package com.meltevia.achive;

import java.util.Map;

public class MSGHandle {
	public static void handleMsg(final Map<String, Object> extra) {
	}

}
