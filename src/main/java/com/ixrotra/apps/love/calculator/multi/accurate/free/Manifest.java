/*
 * Holds the app's C2D_MESSAGE permission name as a constant for code to reference.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixrotra.apps.love.calculator.multi.accurate.free.permission.C2D_MESSAGE";
    }
}
