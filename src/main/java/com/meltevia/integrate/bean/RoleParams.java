/*
 * Holds a game role's server, identity, level and VIP data as a mutable bean, with a getter and
 * setter for each field except platformServerId, which has only a setter and can be seen only
 * through toString.
 */
package com.meltevia.integrate.bean;

/**
 * 角色参数（字段名即 Unity 传入的 JSON 键）
 */
public class RoleParams {
	private String serverId;
	private String serverName;
	private String platformServerId;
	private String roleId;
	private String roleName;
	/**
	 * Role level is kept as text, while vipLevel below is an int that stays 0 if it is never set.
	 */
	private String roleLevel;
	private int vipLevel;
	private String rExInfo;

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setPlatformServerId(String platformServerId) {
		this.platformServerId = platformServerId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getrExInfo() {
		return rExInfo;
	}

	public void setrExInfo(String rExInfo) {
		this.rExInfo = rExInfo;
	}

	/**
	 * Puts each field on its own line as name == value, and unset strings print as the word null,
	 * e.g. an unset roleName gives "roleName == null".
	 */
	public String toString() {
		return "serverId == " + serverId + "\nserverName == " + serverName + "\nplatformServerId == " + platformServerId
				+ "\nroleId == " + roleId + "\nroleName == " + roleName + "\nroleLevel == " + roleLevel
				+ "\nvipLevel == " + vipLevel + "\nrExInfo == " + rExInfo;
	}
}
