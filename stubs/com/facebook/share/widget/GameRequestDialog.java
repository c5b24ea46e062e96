/*
 * A sent request reports exactly the content's recipients, empty when null, not the ones a user
 * picks in the SDK's dialog.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's GameRequestDialog (see FacebookDialogBase); it can always show,
 * and a sent request answers with the recipients the content names.
 */
public class GameRequestDialog extends FacebookDialogBase<GameRequestContent, GameRequestDialog.Result> {
    public static class Result {
        private final List<String> recipients;

        Result(List<String> recipients) {
            this.recipients = recipients;
        }

        public List<String> getRequestRecipients() {
            return recipients;
        }
    }

    public GameRequestDialog(Activity activity) {
        super(activity, CallbackManagerImpl.RequestCodeOffset.GameRequest.toRequestCode());
    }

    public static boolean canShow() {
        return true;
    }

    public static void show(Activity activity, GameRequestContent content) {
        new GameRequestDialog(activity).show(content);
    }

    @Override
    protected Intent answer(GameRequestContent content) {
        return super.answer(content).putStringArrayListExtra("to",
                content.recipients == null ? new ArrayList<>() : new ArrayList<>(content.recipients));
    }

    @Override
    protected Result result(Intent data) {
        return new Result(data.getStringArrayListExtra("to"));
    }
}
