/*
 * Builds and shows modal AlertDialogs on the activity returned by SdkManager, and reports the
 * user's choice through small callback interfaces. Each public method fetches that activity and
 * then does the builder work inside runOnUiThread, so callers need not be on the UI thread, and
 * callbacks run later on the UI thread when a button or item is tapped. The dialogs are a
 * one-button message, a two-button message, a three-item list, and input forms whose fields come
 * from createLogin and createEdit and are found again by the view ids 1, 2 and 3. Nothing is
 * returned: results arrive only through the callbacks.
 */
package com.meltevia.achive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meltevia.integrate.core.SdkManager;

public class DialogFactory {
	/**
	 * One-button message: tapping the positive button calls callback.confirm. No cancel listener
	 * is set, so closing the dialog with back or an outside touch produces no callback.
	 */
	public static void showDialog(String msg, final MsgCallback callback) {
		final Activity context = SdkManager.getInstance().getActivity();
		// Views must be built on the UI thread. runOnUiThread runs the Runnable at once if already
		// on that thread, and otherwise posts it.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("提示");
				builder.setMessage(msg);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.confirm();
					}
				});
				builder.create().show();
			}
		});
	}

	/**
	 * Two-button message: the positive button maps to confirm and the negative button maps to
	 * cancel. The dialog stays cancelable, so back closes it without calling either.
	 */
	public static void showDoubleBtnDialog(String msg, final MsgDoubleCallback callback) {
		final Activity context = SdkManager.getInstance().getActivity();
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("提示");
				builder.setMessage(msg);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.confirm();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.cancel();
					}
				});
				builder.create().show();
			}
		});
	}

	/**
	 * msg is used as the title here, not as the message, because the item list fills the dialog's
	 * content area.
	 */
	public static void showThirdBtnDialog(String msg, final MsgThirdCallback callback) {
		final Activity context = SdkManager.getInstance().getActivity();
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				CharSequence[] items = new String[]{"模拟渠道切换账号（登录新账号之后）", "模拟渠道切换账号（登录新账号之前）", "退出"};
				builder.setTitle(msg);
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index of the tapped entry in items, so 0, 1 and 2 call
						// btn1confirm, btn2confirm and btn3confirm. Any other value is ignored.
						// Tapping an item also closes the dialog.
						switch (which) {
							case 0:
								callback.btn1confirm();
								break;
							case 1:
								callback.btn2confirm();
								break;
							case 2:
								callback.btn3confirm();
								break;
						}
					}
				});
				builder.create().show();
			}
		});
	}

	/**
	 * Account and password form. Confirm passes both texts trimmed, so "  bob " arrives as "bob".
	 * Cancel only closes the dialog, because EditCallback has no cancel method.
	 */
	public static void showDialog(String title, final EditCallback callback) {
		final Activity context = SdkManager.getInstance().getActivity();

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(title);
				LinearLayout content = createLogin(context);
				// Ids 1 and 2 were assigned by createEdit inside createLogin. The lookup searches
				// only this content layout.
				final EditText txtName = (EditText) content.findViewById(1);
				final EditText txtPass = (EditText) content.findViewById(2);
				builder.setView(content);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						callback.confirm(txtName.getText().toString().trim(), txtPass.getText().toString().trim());
						dialogInterface.dismiss();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				builder.create().show();
			}
		});
	}

	/**
	 * Same form with a third field for age. The age is passed as a trimmed string and is never
	 * parsed, so it may be empty or non-numeric.
	 */
	public static void showDialog(String title, final EditWithAgeCallback callback) {
		final Activity context = SdkManager.getInstance().getActivity();
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(title);
				LinearLayout content = createLogin(context);
				// This is appended after the account and password fields, so age shows third in
				// the vertical layout. Its id 3 is what the lookup below relies on.
				content.addView(createEdit(context, 3, "请输入年龄"));
				final EditText txtName = (EditText) content.findViewById(1);
				final EditText txtPass = (EditText) content.findViewById(2);
				final EditText txtAge = (EditText) content.findViewById(3);
				builder.setView(content);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						callback.confirm(txtName.getText().toString().trim(), txtPass.getText().toString().trim(), txtAge.getText().toString().trim());
						dialogInterface.dismiss();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						callback.cancel();
						dialogInterface.dismiss();
					}
				});
				// Blocking back and outside-touch dismissal means the dialog closes only through
				// confirm or cancel, so exactly one callback fires.
				builder.setCancelable(false);
				builder.create().show();
			}
		});
	}

	/**
	 * Vertical container holding the account field (id 1) and then the password field (id 2).
	 * Callers may append more fields to it.
	 */
	private static LinearLayout createLogin(Context context) {
		LinearLayout mainLayout = new LinearLayout(context);
		LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mainLayout.setLayoutParams(mlp);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.addView(createEdit(context, 1, "请输入账号"));
		mainLayout.addView(createEdit(context, 2, "请输入密码"));
		return mainLayout;
	}

	private static EditText createEdit(Context context, int id, String hint) {
		EditText editText = new EditText(context);
		editText.setId(id);
		// IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to its full-screen extracted
		// editor in landscape.
		editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		editText.setSingleLine(true);
		editText.setHint(hint);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		editText.setLayoutParams(lp);
		return editText;
	}

	public interface EditCallback {
		void confirm(String account, String pass);
	}

	public interface EditWithAgeCallback {
		void confirm(String account, String pass, String age);

		void cancel();
	}

	public interface MsgCallback {
		void confirm();
	}

	public interface MsgDoubleCallback {
		void confirm();

		void cancel();
	}

	/**
	 * The three methods match list positions 0, 1 and 2 in showThirdBtnDialog.
	 */
	public interface MsgThirdCallback {
		void btn1confirm();

		void btn2confirm();

		void btn3confirm();
	}

}
