package com.syvinex.memory;

public class Util {
    // Has no effect on the caller; only the local parameter is cleared
    public static void nullify(Object obj) {
        obj = null;
    }
}
