/*
 * Plain data holder for one share request. The type code picks which helper and which path handle
 * it, and that path reads only the fields it needs.
 */
package com.renlara.share.bean;

import java.util.List;

public class SocialBean {
    /**
     *  save other info
     */
    private String exInfo;

    /**
     * social object id
     */
    private String objectId;

    /**
     * social type
     */
    private int type;
    /**
     * title
     */
    private String title;

    /**
     * desc
     */
    private String desc;

    /**
     * url
     */
    private String url;

    /**
     * Passed as the recipients of a Facebook game request when the type is TYPE_FB_INVITE_FRIENDS.
     */
    private List<String> friendList;

    private String mediaTag;
    private String mediaUrl;

    /**
     * Read as a local file path for Facebook photo and VK shares, but parsed as an image URL in
     * the Messenger template share.
     */
    private String photoPath;
    /**
     * Title of the URL button in the Messenger template share; an empty or null value makes that
     * share fail before any dialog is shown.
     */
    private String messengerButton;


    /**
     * An unset type keeps the int default 0, which equals TYPE_UI, so neither the Facebook switch
     * nor the Messenger switch acts on it.
     */
    public final static int TYPE_UI = 0;

    /**
     * Types 4, 6 and 8 are dispatched by FBWallShareHelper, which also routes type 12 to its VK
     * path.
     */
    public final static int TYPE_FB_LINK = 4;
    public final static int TYPE_FB_PHOTO = 6;
    public final static int TYPE_FB_INVITE_FRIENDS = 8;

    /**
     * Types 9 and 10 are dispatched by MessengerHelper; no other type reaches its share paths.
     */
    public final static int TYPE_MESSENGER_LINK = 9;
    public final static int TYPE_MESSENGER_PHOTO = 10;

    public final static int TYPE_VK_PHOTO = 12;


    public final static int TYPE_UI_TEXT = 13;
    public final static int TYPE_UI_PHOTO = 14;
    public final static int TYPE_UI_PHOTO_LIST = 15;

    public String getMessengerButton() {
        return messengerButton;
    }

    public void setMessengerButton(String messengerButton) {
        this.messengerButton = messengerButton;
    }

    public String getExInfo() {
        return exInfo;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<String> friendList) {
        this.friendList = friendList;
    }

    public String getMediaTag() {
        return mediaTag;
    }

    public void setMediaTag(String mediaTag) {
        this.mediaTag = mediaTag;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
