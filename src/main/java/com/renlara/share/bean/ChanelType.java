/*
 * String constants naming the Facebook and Messenger share channels.
 */
package com.renlara.share.bean;

public class ChanelType {
    public static final String CHANEL_FACEBOOK_MESSENGER = "chanel_facebook_messenger";
    public static final String CHANEL_FACEBOOK = "chanel_facebook";
}
