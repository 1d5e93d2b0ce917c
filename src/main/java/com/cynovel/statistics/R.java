package com.cynovel.statistics;

public final class R {
    private R() {}
}
