package com.fenrenix.golf;

public final class R {
    public R() {}
}
