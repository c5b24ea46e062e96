/*
 * Carries social-feature parameters, built by hand through setters or from a JSON string by parse.
 * parse fills the named fields from matching keys and copies every other top-level key into an
 * extra map that get can read; toString flattens both into one text for logging. The extra map is
 * created lazily by put, so it stays null until a value is added.
 */
package com.meltevia.integrate.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocialParams {
	private int code;

	private String title;
	private String desc;
	private String mediaTag;
	private String exInfo;
	private String photoPath;
	private String url;
	private String mediaUrl;
	private String objectId;
	private Bitmap bitmap;
	private List<String> friendList;

	private Map<String, Object> extraParamsMap;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public List<String> getFriendList() {
		return friendList;
	}

	public void setFriendList(List<String> friendList) {
		this.friendList = friendList;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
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

	public String getMediaTag() {
		return mediaTag;
	}

	public void setMediaTag(String mediaTag) {
		this.mediaTag = mediaTag;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public static SocialParams parse(String json) {
		SocialParams params = null;
		try {
			// Any exception, including one from null or malformed input, is caught below, its
			// stack trace printed and null returned, so callers must check the result.
			JSONObject jsonObject = new JSONObject(json);
			params = new SocialParams();
			// code is read only when present, so otherwise it keeps the default 0.
			if (jsonObject.has("code")) {
				params.setCode(jsonObject.optInt("code"));
			}
			// optString returns "" for a missing key, so these text fields are never null after
			// parse, unlike on a hand-built instance.
			params.setTitle(jsonObject.optString("title"));
			params.setDesc(jsonObject.optString("desc"));
			params.setMediaTag(jsonObject.optString("mediaTag"));
			params.setExInfo(jsonObject.optString("exInfo"));
			params.setPhotoPath(jsonObject.optString("photoPath"));
			params.setUrl(jsonObject.optString("url"));
			params.setMediaUrl(jsonObject.optString("mediaUrl"));
			params.setObjectId(jsonObject.optString("objectId"));
			// friendList is always set to a list, empty when the key is missing or the array is
			// empty; each element is read with optString, so non-string items become their text
			// form.
			List<String> friendList = new ArrayList<>();
			JSONArray list = jsonObject.optJSONArray("friendList");
			if (list != null && list.length() != 0) {
				for (int i = 0; i < list.length(); i++) {
					friendList.add(list.optString(i));
				}
			}
			params.setFriendList(friendList);
			Iterator it = jsonObject.keys();
			// Keys already mapped to fields above; any other key, such as "score" in
			// {"title":"t","score":5}, is stored in the extra map as its raw JSON value, here 5.
			String[] cardKeys = { "code", "title", "desc", "mediaTag", "exInfo", "photoPath", "url", "mediaUrl", "objectId", "friendList" };
			while (it.hasNext()) {
				String key = (String) it.next();
				if (!Arrays.asList(cardKeys).contains(key)) {
					params.put(key, jsonObject.get(key));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			params = null;
        }
        return params;
	}

	public String toString() {
		String friends = "";
		if (friendList != null && friendList.size() != 0) {
			for (String friend : friendList) {
				// Friends are joined with no separator, so ["a","b"] prints as "ab".
				friends += friend;
			}
		}
		return "code:" + code + "/title:" + title + "/desc:" + desc +
				"/mediaTag:" + mediaTag + "/exInfo:" + exInfo + "/photoPath:" + photoPath +
				"/url:" + url + "/mediaUrl:" + mediaUrl + "/objectId:" + objectId +
				"/friendList" + friends + toMapString();
	}

	public void put(String name, Object value) {
		if (extraParamsMap == null) {
			extraParamsMap = new HashMap<>();
		}
		// A repeated name overwrites the earlier value, including a key stored by parse.
		extraParamsMap.put(name, value);
	}

	public Object get(String name) {
		// Returns null both for an absent name and for a stored null.
		return extraParamsMap == null ? null : extraParamsMap.get(name);
	}

	private String toMapString() {
		if (extraParamsMap == null) {
			return "";
		}

		StringBuilder b = new StringBuilder();
		// Entries are appended as "key==value" lines in HashMap order, which is unspecified.
		for (Map.Entry<String, Object> entry : extraParamsMap.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			b.append(key).append("==").append(value).append("\n");
		}
		return b.toString();
	}
}
