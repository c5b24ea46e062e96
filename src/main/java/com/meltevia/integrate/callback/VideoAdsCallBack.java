/*
 * Reports a rewarded video's events: reward, no reward with an order id, displayed, clicked and
 * closed.
 */
package com.meltevia.integrate.callback;

/**
 * 激励视频回调
 */
public interface VideoAdsCallBack {
    void onVideoAdReward();
    void onVideoAdDontReward(String orderId);
    void onVideoAdDisplayed();
    void VideoAdClicked();
    void onVideoAdClosed();
}
