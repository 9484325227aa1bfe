/*
 * Holds the name of the app's C2D_MESSAGE permission as a string constant.
 */
package com.galmerel.hindi_learning_in_bengali;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galmerel.hindi_learning_in_bengali.permission.C2D_MESSAGE";
    }
}
