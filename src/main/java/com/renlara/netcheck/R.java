package com.renlara.netcheck;

public final class R {
    private R() {
    }
}
