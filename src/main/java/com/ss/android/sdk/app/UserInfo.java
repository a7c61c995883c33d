/*
 * Holder for a user profile filled by UserInfoThread; linked platforms are keyed by platform name.
 */
package com.ss.android.sdk.app;

import java.util.HashMap;
import java.util.Map;

class UserInfo {
    String avatarUrl;
    String description;
    int gender;
    boolean generated;
    String mediaAvatarUrl;
    long mediaId;
    String mediaName;
    String name;
    final Map platforms = new HashMap();
    String screenName;
    long userId;
    boolean verified;

}
