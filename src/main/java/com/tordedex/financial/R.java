package com.tordedex.financial;

public final class R {
    private R() {}
}
