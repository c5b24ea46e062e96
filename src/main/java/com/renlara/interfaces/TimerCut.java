/*
 * Callback that receives an int time value through onCut.
 */
package com.renlara.interfaces;

public interface TimerCut {

    void onCut(int time);
}
