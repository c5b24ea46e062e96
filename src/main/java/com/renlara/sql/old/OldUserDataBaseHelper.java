package com.renlara.sql.old;

import android.content.Context;
import android.os.Environment;

import com.renlara.sql.UserDataBaseHelper;

import java.io.File;

/**
 * 老版本 SD 卡数据库: the same store as UserDataBaseHelper, kept by older SDK versions in the root of
 * external storage under the same names (needs the storage permissions).
 */
public class OldUserDataBaseHelper extends UserDataBaseHelper {

    public OldUserDataBaseHelper(Context context, String dbName) {
        super(context, new File(Environment.getExternalStorageDirectory(), dbName).getPath());
    }
}
