/*
 * Hooks for forwarding an activity's stop, start, activity-result and saved-state events to an
 * implementer.
 */
package com.renlara.sdk.account.interfaces;

import android.content.Intent;
import android.os.Bundle;

public interface IGoogleAct {
    void onStop();

    void onStart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);
}
