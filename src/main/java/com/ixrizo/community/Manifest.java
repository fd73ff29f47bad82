/*
 * Holds the app's custom permission names as constants, each scoped under the app package so code
 * can refer to them without retyping the strings.
 */
package com.ixrizo.community;

public final class Manifest {
    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.ixrizo.community.permission.JPUSH_MESSAGE";
        public static final String C2D_MESSAGE = "com.ixrizo.community.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.ixrizo.community.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.ixrizo.community.permission.MIPUSH_RECEIVE";
    }
}
