package com.baidu.tiebasdk;

import android.content.Context;

/**
 * Resource lookups by name: the SDK's resources live in the host application's package.
 */
public class TiebaSDK {
    /**
     * 0 when the host has no string of that name.
     */
    public static int getStringIdByName(Context context, String name) {
        // Looks only in the host's package, so the name must exist in the host's own resources.
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
