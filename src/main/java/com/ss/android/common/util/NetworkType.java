package com.ss.android.common.util;

/**
 * The kind of the active connection; the value is what the stats logs report, 0 for none.
 */
public enum NetworkType {
    NONE(0),
    MOBILE(1),
    MOBILE_2G(2),
    MOBILE_3G(3),
    /**
     * Ethernet is reported as WIFI too. The values are not in speed order: 4G is 5.
     */
    WIFI(4),
    MOBILE_4G(5);

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
