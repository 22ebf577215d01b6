/*
 * Told whether the player confirmed leaving the game or declined.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface SFGameExitListener
{
    public void onGameExit(boolean confirmed);
}
