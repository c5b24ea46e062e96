/*
 * Drives the once-per-second label on BindFragmentOne's get-code button. While countdown is above
 * zero, it shows the seconds left and reposts itself on the fragment's handler; otherwise it calls
 * stopCountdown.
 */
package com.renlara.sdk.account.ui.fragment;

class CountdownRunnable implements Runnable {

    final BindFragmentOne fragment;

    CountdownRunnable(BindFragmentOne bindFragmentOne) {
        this.fragment = bindFragmentOne;
    }

    @Override
    public void run() {
        // Starting from 3, the button shows (3s), (2s) and (1s), and the fourth run stops the
        // countdown.
        if (this.fragment.countdown > 0) {
            fragment.getCodeButton.setText("(" + fragment.countdown + "s)");
            this.fragment.handler.postDelayed(this, 1000);
        } else {
            this.fragment.stopCountdown();
        }
        this.fragment.countdown --;
    }
}
