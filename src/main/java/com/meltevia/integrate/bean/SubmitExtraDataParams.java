/*
 * Carries a role, a numeric code, an extra info string and an open key-value map; toString renders
 * the code, the role and the map entries line by line.
 */
package com.meltevia.integrate.bean;

import java.util.HashMap;
import java.util.Map;

public class SubmitExtraDataParams {
	private RoleParams roleParams;
	private int code;
	private String exInfo;

	private Map<String, Object> extraParamsMap;

	public RoleParams getRoleParams() {
		return roleParams;
	}

	public void setRoleParams(RoleParams roleParams) {
		this.roleParams = roleParams;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getExInfo() {
		return exInfo;
	}

	public void setExInfo(String exInfo) {
		this.exInfo = exInfo;
	}

	public String toString() {
		// exInfo is not printed, and an unset roleParams prints as "null".
		return "code == " + code + "\n" + roleParams + "\n" + toMapString();
	}

	public void put(String name, Object value) {
		// The map is created on the first put, so get returns null until then.
		if (extraParamsMap == null) {
			extraParamsMap = new HashMap<>();
		}
		extraParamsMap.put(name, value);
	}

	public Object get(String name) {
		return extraParamsMap == null ? null : extraParamsMap.get(name);
	}

	private String toMapString() {
		if (extraParamsMap == null) {
			return "";
		}

		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, Object> entry : extraParamsMap.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			b.append(key).append("==").append(value).append("\n");
		}
		return b.toString();
	}
}
