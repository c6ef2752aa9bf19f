/*
 * Holds a fixed interval in milliseconds; d() treats zero or negative intervals as off.
 */
package com.umeng.c.h.d;

public class b {

    private final long a;

    public b(long interval) {
        this.a = interval;
    }

    /**
     * @return 发送间隔(毫秒)
     */
    public long b() {
        return a;
    }

    /**
     * @return 间隔大于0时开启
     */
    public boolean d() {
        return a > 0;
    }
}
