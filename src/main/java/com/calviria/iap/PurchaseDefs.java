/*
 * Shared constants: the log tag and debug switch, version modes, and value sets for background,
 * about, more-games and exit options, where each DEFAULT equals one member of its set.
 */
package com.calviria.iap;

public class PurchaseDefs
{
	public static final boolean DEBUG_LOG = false;
	public static final String TAG = "cocos2d-x debug info";
	
	public static final int VERSION_DEFAULT = 1;			// 默认版本 -- 分渠道版
	public static final int VERSION_SERVICE = 0;			// 分服务商版
	public static final int VERSION_CHANNEL = 1;			// 分渠道版
	
	//---------------------------------------
	public static final int BG_DEFAULT = 2;
	public static final int BG_DISABLE = 0;
	public static final int BG_ENABLE = 1;
	public static final int BG_AUTO = 2;
	
	//---------------------------------------
	public static final int ABOUT_DEFAULT = 0;
	public static final int ABOUT_DISABLE = 0;
	public static final int ABOUT_ENABLE = 1;	
	
	//---------------------------------------
	public static final int MG_DEFAULT = 0;
	public static final int MG_DISABLE = 0;
	public static final int MG_ENABLE = 1;
	
	//---------------------------------------
    public static final int EXIT_DEFAULT = 3;
	public static final int EXIT_CONFIRM = 0;
	public static final int EXIT_CANCEL = 1;
	public static final int EXIT_UNKNOWN = 2;
    /**
     * EXIT_QUERY, also EXIT_DEFAULT, is what Channel and ChannelManager return from gameQueryExit
     * unless a channel answers otherwise.
     */
    public static final int EXIT_QUERY = 3;    
}
