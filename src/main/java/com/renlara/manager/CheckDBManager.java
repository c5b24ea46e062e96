/*
 * Gives one shared object that owns two UserDataBaseHelper instances, opened under the names
 * road7_live_v1 and road7_sdk_v2, and passes lookups to UserQueryHelper. queryLastLogin reads
 * through the first helper and queryUser through the second, and each passes the caller's
 * app id or user id on unchanged.
 */
package com.renlara.manager;

import android.content.Context;

import com.renlara.helper.UserQueryHelper;
import com.renlara.localbeans.CheckLoginInfo;
import com.renlara.localbeans.UserInfo;
import com.renlara.sql.UserDataBaseHelper;

public class CheckDBManager {

    private static CheckDBManager instance = null;

    private Context context;
    private UserDataBaseHelper loginBaseHelper;
    private UserDataBaseHelper userDataBaseHelper;

    private CheckDBManager(Context context){
        this.context = context;
        loginBaseHelper = new UserDataBaseHelper(context, "road7_live_v1");
        userDataBaseHelper = new UserDataBaseHelper(context, "road7_sdk_v2");
    }

    /**
     * Only the first call's context is kept; once the object exists, later calls return it and
     * ignore their argument.
     */
    public static CheckDBManager getInstance(Context context){
        if (instance == null){
            synchronized (CheckDBManager.class){
                if (instance == null) instance = new CheckDBManager(context);
            }
        }
        return instance;
    }


    public CheckLoginInfo queryLastLogin(int appId){
        return UserQueryHelper.queryLoginInfo(loginBaseHelper,appId);
    }

    public UserInfo queryUser(int userId){
        return UserQueryHelper.queryUserInfo(userDataBaseHelper, userId);
    }

}
