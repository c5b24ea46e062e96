/*
 * Lists the login channel choices: Facebook only, or all channels.
 */
package com.renlara.util;

public enum ChannelType {

    /**facebook登录*/
    CHANNEL_FACEBOOK,

    /**所有渠道*/
    CHANNEL_ALL

}
