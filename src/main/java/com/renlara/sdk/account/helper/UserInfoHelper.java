/*
 * Looks up saved accounts, first in the app's own user store and then in a legacy database reached
 * through OldUserDataBaseHelper, which is opened only when the SD-card read and write permission
 * is granted. getUserInfoList returns the whole account list and copies legacy users into the
 * store when the store is empty. getCurrentUserInfo and getUserInfoByUserType each fetch one user,
 * and only when LocalLoginHelper has saved login info. The three legacy queries read the same
 * user_table columns and build each row through UserInfoFactory.fromCursor.
 */
package com.renlara.sdk.account.helper;

import android.content.Context;
import android.database.Cursor;

import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.db.UserInfoStore;
import com.renlara.sdk.account.bean.LoginInfo;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sql.old.OldUserDataBaseHelper;
import com.renlara.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息查询：应用内部数据库与老版本SD卡数据库
 */
public class UserInfoHelper {
    /**
     * Chooses which column queryOldUserInfo filters the legacy table by: userId or userType.
     */
    enum  CheckType{
        USER_ID,USER_TYPE
    }

    private static UserInfoHelper instance;

    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static UserInfoHelper getInstance() {
        if (instance == null) {
            instance = new UserInfoHelper();
        }
        return instance;
    }

    /**
     * 获取数据库和Sd卡共存的所有用户
     */
    public List<UserInfo> getUserInfoList(Context context){
        List<UserInfo> userInfoList=null;//存放用户列表
        List<UserInfo> userDbList= UserInfoStore.getInstance(context).queryAllUsers();//数据库查询的用户
        List<UserInfo> userSDList=null;//sd卡查询用户
        // The legacy database is consulted only when the store has no users; a non-empty store
        // result is returned as is.
        if(userDbList==null || userDbList.isEmpty()){
            //查询SD列表
            if(PermissionUtils.getInstance().hasSDCardReadAndWritePermission(context)) {
                userSDList = queryAllOldUsers(new OldUserDataBaseHelper(context, "road7_sdk_v2"));
                // Each legacy user is inserted into the store, so later calls can find them there.
                if(!userSDList.isEmpty()){
                    for(UserInfo userInfo:userSDList){
                        //写入数据库
                        UserInfoStore.getInstance(context).insertUser(userInfo);
                    }
                }
                // The returned list may be empty when the legacy table has no rows.
                userInfoList=userSDList;
            }
        }else{
            userInfoList=userDbList;
        }
        return userInfoList;
    }

    /**
     * 根据用户类型获取指定用户信息
     */
    public UserInfo getUserInfoByUserType(Context context, int userType) {
        UserInfo foundUser = null;
        // Saved login info acts only as a gate here; its contents are not used in the type lookup.
        LoginInfo loginInfo = LocalLoginHelper.getInstance().getLoginInfo(context);
        //存在登录过用户
        if (loginInfo != null) {
            UserInfo userInfo= UserInfoStore.getInstance(context).queryByUserType(userType);
            if(userInfo!=null){
                foundUser=userInfo;
                LogUtils.d("应用内部用户信息--"+foundUser.getUserId());
            }else{
                // Falls back to the legacy table only when the store has no user of this type.
                UserInfo oldUserInfo = queryOldUserInfo(context, CheckType.USER_TYPE, userType);
                if(oldUserInfo!=null){
                    foundUser=oldUserInfo;
                    LogUtils.d("老版本SD卡用户信息--"+foundUser.getUserId());
                }
            }
        }
        // Null when there is no saved login info, or when neither source has a user of this type.
        return foundUser;
    }


    /**
     * 根据用户ID从老版本SD卡数据库获取用户信息
     */
    private UserInfo queryOldUserById(OldUserDataBaseHelper oldUserDataBaseHelper, int userId) {
        // 外部sd卡数据库
        Cursor cursor = oldUserDataBaseHelper.query("user_table", null, "userId=?",
                new String[]{String.valueOf(userId)});
        // 获取字段下标
        int columnIndexOfUserId = cursor.getColumnIndex("userId");
        // Cursor.getColumnIndex gives -1 for a column the table lacks; these indexes are passed
        // straight to the factory.
        int columnIndexOfUserName = cursor.getColumnIndex("userName");
        int columnIndexOfPassword = cursor.getColumnIndex("password");
        int columnIndexOfAccountType = cursor.getColumnIndex("accountType");
        int columnIndexOfUserType = cursor.getColumnIndex("userType");
        int columnIndexOfThirdPartyId = cursor.getColumnIndex("thirdPartyId");
        int columnIndexOfEmail = cursor.getColumnIndex("email");
        int columnIndexOfPhone = cursor.getColumnIndex("phone");
        int columnIndexOfNickName = cursor.getColumnIndex("nickName");
        int columnIndexOfDate = cursor.getColumnIndex("clientDate");
        int columnIndexOfGameUserId = cursor.getColumnIndex("gameUserId");
        int columnIndexOfEmailvalid = cursor.getColumnIndex("emailvalid");
        int columnIndexOfBindState = cursor.getColumnIndex("bindState");

        UserInfo userInfo = null;

        // Every matching row is read, but each overwrites the previous one, so the last row the
        // cursor returns wins; with no rows the result stays null.
        while (cursor.moveToNext()) {
            userInfo = UserInfoFactory.fromCursor(cursor, columnIndexOfUserId, columnIndexOfUserName, columnIndexOfPassword,
                    columnIndexOfAccountType, columnIndexOfUserType, columnIndexOfThirdPartyId,
                    columnIndexOfEmail, columnIndexOfPhone, columnIndexOfNickName, columnIndexOfDate, columnIndexOfGameUserId,
                    columnIndexOfEmailvalid, columnIndexOfBindState);
        }
        cursor.close();
        LogUtils.d("外部sd卡用户id:" + userId);
        LogUtils.d("用户信息:" + (userInfo != null ? userInfo.getUserId() : ""));
        return userInfo;
    }

    /**
     * 获取当前用户
     */
    public UserInfo getCurrentUserInfo(Context context) {
        UserInfo foundUser = null;
        LoginInfo loginInfo = LocalLoginHelper.getInstance().getLoginInfo(context);
        if (loginInfo != null) {
            // The store is searched by the user id saved in the login info; with no saved login
            // info there is no current user and null is returned.
            UserInfo userInfo = UserInfoStore.getInstance(context).findById(loginInfo.getUserId());
            if(userInfo!=null){
                foundUser=userInfo;
                LogUtils.d("应用内部用户信息--"+foundUser.getUserId());
            }else{
                // Falls back to the legacy table by the same id when the store has no such user.
                UserInfo oldUserInfo= queryOldUserInfo(context, CheckType.USER_ID,loginInfo.getUserId());
                if (oldUserInfo != null) {
                    foundUser=oldUserInfo;
                    LogUtils.d("老版本SD卡用户信息--"+foundUser.getUserId());
                }
            }
        }
        return foundUser;
    }

    /**
     * Returns null without the SD-card permission. Otherwise it opens the legacy database under
     * the same name getUserInfoList uses and queries it by type or by id.
     */
    private UserInfo queryOldUserInfo(Context context,CheckType checkType,int id){
        UserInfo foundUser = null;
        if (PermissionUtils.getInstance().hasSDCardReadAndWritePermission(context)) {
            OldUserDataBaseHelper oldUserDataBaseHelper =
                    new OldUserDataBaseHelper(context, "road7_sdk_v2");
            if(checkType==CheckType.USER_TYPE){
                foundUser = queryUserByType(oldUserDataBaseHelper, id);
            }else{
                foundUser = queryOldUserById(oldUserDataBaseHelper,id);
            }
        }
        return foundUser;
    }


    /**
     * 根据用户类型查询用户信息
     */
    public static UserInfo queryUserByType(OldUserDataBaseHelper oldUserDataBaseHelper, int userType) {
        // 外部sd卡数据库
        Cursor cursor = oldUserDataBaseHelper.query("user_table", null, "userType=?",
                new String[]{String.valueOf(userType)});
        // 获取字段下标
        int columnIndexOfUserId = cursor.getColumnIndex("userId");
        int columnIndexOfUserName = cursor.getColumnIndex("userName");
        int columnIndexOfPassword = cursor.getColumnIndex("password");
        int columnIndexOfAccountType = cursor.getColumnIndex("accountType");
        int columnIndexOfUserType = cursor.getColumnIndex("userType");
        int columnIndexOfThirdPartyId = cursor.getColumnIndex("thirdPartyId");
        int columnIndexOfEmail = cursor.getColumnIndex("email");
        int columnIndexOfPhone = cursor.getColumnIndex("phone");
        int columnIndexOfNickName = cursor.getColumnIndex("nickName");
        int columnIndexOfDate = cursor.getColumnIndex("clientDate");
        int columnIndexOfGameUserId = cursor.getColumnIndex("gameUserId");
        int columnIndexOfEmailvalid = cursor.getColumnIndex("emailvalid");
        int columnIndexOfBindState = cursor.getColumnIndex("bindState");

        UserInfo userInfo  = null;

        // As in the id lookup, the last matching row wins, so with several users of one type the
        // one the cursor returns last is chosen.
        while (cursor.moveToNext()) {
            userInfo = UserInfoFactory.fromCursor(cursor, columnIndexOfUserId, columnIndexOfUserName, columnIndexOfPassword,
                    columnIndexOfAccountType, columnIndexOfUserType, columnIndexOfThirdPartyId,
                    columnIndexOfEmail, columnIndexOfPhone, columnIndexOfNickName, columnIndexOfDate, columnIndexOfGameUserId,
                    columnIndexOfEmailvalid, columnIndexOfBindState);
        }
        cursor.close();
        LogUtils.d("外部sd卡用户类型:" + userType);
        LogUtils.d("用户信息:" + (userInfo != null ? userInfo.getUserId() : ""));
        return userInfo;
    }

    /**
     * Reads every legacy user, newest clientDate first; an empty table yields an empty list rather
     * than null.
     */
    private static ArrayList<UserInfo> queryAllOldUsers(OldUserDataBaseHelper oldUserDataBaseHelper) {
        // 外部sd卡数据库
        Cursor cursor = oldUserDataBaseHelper.query("user_table", null,  null, null
                , "clientDate desc");
        // 获取字段下标
        int columnIndexOfUserId = cursor.getColumnIndex("userId");
        int columnIndexOfUserName = cursor.getColumnIndex("userName");
        int columnIndexOfPassword = cursor.getColumnIndex("password");
        int columnIndexOfAccountType = cursor.getColumnIndex("accountType");
        int columnIndexOfUserType = cursor.getColumnIndex("userType");
        int columnIndexOfThirdPartyId = cursor.getColumnIndex("thirdPartyId");
        int columnIndexOfEmail = cursor.getColumnIndex("email");
        int columnIndexOfPhone = cursor.getColumnIndex("phone");
        int columnIndexOfNickName = cursor.getColumnIndex("nickName");
        int columnIndexOfDate = cursor.getColumnIndex("clientDate");
        int columnIndexOfGameUserId = cursor.getColumnIndex("gameUserId");
        int columnIndexOfEmailvalid = cursor.getColumnIndex("emailvalid");
        int columnIndexOfBindState = cursor.getColumnIndex("bindState");

        ArrayList<UserInfo> userList =new ArrayList<>();

        // Each row becomes one list entry in cursor order, so the descending date order is kept.
        while (cursor.moveToNext()) {
            userList.add( UserInfoFactory.fromCursor(cursor, columnIndexOfUserId, columnIndexOfUserName, columnIndexOfPassword,
                    columnIndexOfAccountType, columnIndexOfUserType, columnIndexOfThirdPartyId,
                    columnIndexOfEmail, columnIndexOfPhone, columnIndexOfNickName, columnIndexOfDate, columnIndexOfGameUserId,
                    columnIndexOfEmailvalid, columnIndexOfBindState));
        }
        cursor.close();

        return userList;
    }

}
