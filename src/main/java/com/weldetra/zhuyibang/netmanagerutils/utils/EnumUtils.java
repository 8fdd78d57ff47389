package com.weldetra.zhuyibang.netmanagerutils.utils;

/**
 * Enum constants by ordinal.
 */
public class EnumUtils {

    /**
     * The constant of enumClass whose ordinal is ordinal, or null when there is none.
     */
    public static <E extends Enum<E>> E valueOf(Class<E> enumClass, int ordinal) {
        E[] values = enumClass.getEnumConstants();
        if (ordinal < 0 || ordinal >= values.length) {
            return null;
        }
        return values[ordinal];
    }
}
