/*
 * Tells the game whether the player exited or cancelled the exit.
 */
package com.meltevia.integrate.callback;

/**
 * 退出游戏回调
 */
public interface GameExitCallBack {
    void didExit();
    void cancelExit();
}
