/*
 * Keeps one static flag for the whole process; ip reads it and sp sets it.
 */
package com.belsanex.cn.ganga.offline.basic;

public class SFUtilsInterface
{
    // True while a payment is under way.
    private static boolean paying = false;

    public static boolean ip() {
        return paying;
    }

    public static void sp(boolean bool) {
        paying = bool;
    }
}
