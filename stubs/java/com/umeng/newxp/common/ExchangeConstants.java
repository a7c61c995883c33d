// Stand-in for the Umeng XP "exchange" ad-wall SDK: the settings class, with only the member this app sets.
package com.umeng.newxp.common;

public class ExchangeConstants {
    /** When true the SDK serves only Chinese-language entries. */
    public static boolean ONLY_CHINESE = true;
}
