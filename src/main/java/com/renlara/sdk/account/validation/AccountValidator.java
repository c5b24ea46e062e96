/*
 * Validates account and password input from a form. For the first rule that fails, it shows a
 * short toast with a string resource and returns false. The public checks chain the private ones
 * with &&, so later checks, and their toasts, run only after earlier ones pass.
 */
package com.renlara.sdk.account.validation;

import android.content.Context;
import android.widget.Toast;

import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.ResourceUtil;

/**
 * 帐号与密码验证
 */
public class AccountValidator {

    /**
     * 验证帐号与密码是否有效
     *
     * @param accountCharSequence  帐号
     * @param passwordCharSequence 密码
     * @return boolean 正确返回true;错误返回false
     */
    public static boolean checkAccountAndPassword(Context context, CharSequence accountCharSequence, CharSequence passwordCharSequence) {
        // The account is checked first; when it fails, the password is not examined and only one
        // toast appears.
        return checkAccount(context, accountCharSequence) && checkPassword(context, passwordCharSequence);
    }


    /**
     * 验证确认密码格式，以及两次输入的密码是否一致
     *
     * @param passwordCharSequence   密码
     * @param rePasswordCharSequence 确认密码
     * @return boolean 正确返回true;错误返回false
     */
    public static boolean checkPasswordAndConfirm(Context context, CharSequence passwordCharSequence, CharSequence rePasswordCharSequence) {
        // 验证密码格式是否正确
        return checkPassword(context, rePasswordCharSequence) && checkPasswordsMatch(context, passwordCharSequence, rePasswordCharSequence);
    }

    /**
     * Runs after the confirmation entry has passed the length rule, so an exact match means the
     * first entry meets it too. The comparison uses the untrimmed text, so a difference in
     * surrounding spaces fails.
     */
    private static boolean checkPasswordsMatch(Context context, CharSequence passwordCharSequence, CharSequence rePasswordCharSequence) {
        // 验证两次输入的密码是否一致
        if (!passwordCharSequence.toString().equals(rePasswordCharSequence.toString())) {
            Toast.makeText(context, ResourceUtil.getStringId(context, "two_psw_unlike"), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private static boolean checkAccount(Context context, CharSequence accountCharSequence) {
        // A null or empty account shows the empty-field hint instead of the format error.
        if (accountCharSequence == null || accountCharSequence.equals("")) {
            // 为空提示用户，返回
            Toast.makeText(context, ResourceUtil.getStringId(context, "txt_hint_account"), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Length counts the trimmed text, while the first-character rule looks at the untrimmed
        // first character.
        int length = accountCharSequence.toString().trim().length();
        if (length > 0 && !CommonUtil.firstCharAccount(accountCharSequence.subSequence(0, 1).toString())) {
            Toast.makeText(context, ResourceUtil.getStringId(context, "txt_account_err_first"), Toast.LENGTH_SHORT).show();
            return false;
        } else if (length < 6 || length > 50 || !CommonUtil.accountFormat(accountCharSequence.toString())) {
            Toast.makeText(context, ResourceUtil.getStringId(context, "txt_account_err"), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private static boolean checkPassword(Context context, CharSequence passwordCharSequence) {
        if (passwordCharSequence == null || passwordCharSequence.equals("")) {
            // 为空提示用户，返回
            Toast.makeText(context, ResourceUtil.getStringId(context, "txt_hint_password"), Toast.LENGTH_SHORT).show();
            return false;
        }

        int length = passwordCharSequence.toString().trim().length();
        // Passwords must be 6 to 20 characters after trimming: "abc12" (5) fails with
        // txt_password_err, while "abc123" (6) passes.
        if (length < 6 || length > 20) {
            Toast.makeText(context, ResourceUtil.getStringId(context, "txt_password_err"), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }
}
