/*
 * Holds one permission name constant, scoped to this package, for code to reference.
 */
package com.BelmeTor.acdc2020;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.BelmeTor.acdc2020.permission.C2D_MESSAGE";
    }
}
