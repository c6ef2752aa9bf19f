/*
 * Decides, by policy, whether data may be sent. The static a(int) accepts the nine policy codes
 * declared at the bottom, and each nested class extends base i and overrides a(boolean isSaved) to
 * allow or refuse a send. Several subclasses compare the current time with a last-sent timestamp
 * read through com.umeng.c.c.a using com.umeng.c.c.d.a(), against a fixed or configured interval.
 * c measures from its own construction instead, d and j rely on the flag or a Context check, and h
 * and g always allow. Classes that don't override b() inherit true from i.
 */
package com.umeng.c.h.a;

import android.content.Context;

public class f {

    /**
     * The case labels resolve to the int constants below, not to the nested classes with the same
     * names, so true means one of 0, 1, 2, 3, 4, 5, 6, 8 or 11; for example 7 or 9 give false.
     */
    public static boolean a(int policy) {
        switch (policy) {
            case a_4:
            case b_3:
            case c:
            case d_3:
            case e:
            case f:
            case g:
            case h:
            case i:
                return true;

            default:
                return false;
        }
    }

    /**
     * Both checks take their interval from the strategy provider's b(), and b() reports the
     * provider's d().
     */
    public static class b extends i {
        private com.umeng.c.h.c.b b;
        private com.umeng.c.h.d.b a;

        public b(com.umeng.c.h.c.b iReadStore, com.umeng.c.h.d.b strategyProvider) {
            this.b = iReadStore;
            a = strategyProvider;
        }

        /**
         * Uses the same elapsed-time rule as a(boolean), but against the timestamp from
         * com.umeng.c.c.a.c rather than .b; with an interval of 30000 and a last send 20000 ms ago
         * it returns false.
         */
        public boolean a() {
            long currentTime = System.currentTimeMillis();
            long interval = a.b();
            long lastSentAt = com.umeng.c.c.a.c(com.umeng.c.c.d.a());
            return currentTime - lastSentAt >= interval;
        }

        /**
         * 根据配置是否允许发送
         *
         * @return true为允许发送，false为不允许发送
         */
        @Override
        public boolean a(boolean isSaved) {
            long currentTime = System.currentTimeMillis();
            long interval = a.b();
            long lastSentAt = com.umeng.c.c.a.b(com.umeng.c.c.d.a());
            return currentTime - lastSentAt >= interval;
        }

        @Override
        public boolean b() {
            return a.d();
        }
    }

    /**
     * The window starts at construction: before the interval elapses b() is true and a(boolean) is
     * false, and afterwards the reverse; with an interval of 10000, at 4000 ms a gives false and b
     * gives true.
     */
    public static class c extends i {

        private long b = 0;

        private long a;

        public c(int interval) {
            this.a = interval;
            this.b = System.currentTimeMillis();

        }

        @Override
        public boolean a(boolean isSaved) {
            return System.currentTimeMillis() - b >= a;
        }

        @Override
        public boolean b() {
            return System.currentTimeMillis() - b < a;
        }

    }

    public static class f_2 extends i {
        private long a = 1000 * 60 * 60 * 24;// 1天
        private com.umeng.c.h.c.b b;

        public f_2(com.umeng.c.h.c.b iReadStore) {
            this.b = iReadStore;
        }

        @Override
        public boolean a(boolean isSaved) {
            long currentTime = System.currentTimeMillis();
            long lastSentAt = com.umeng.c.c.a.b(com.umeng.c.c.d.a());
            return currentTime - lastSentAt >= a;
        }

    }

    public static class j extends i {
        private Context a = null;

        public j(Context c) {
            a = c;
        }

        @Override
        public boolean a(boolean isSaved) {
            // The answer is whatever b.s returns for the stored Context; isSaved is ignored.
            return com.umeng.c.h.a.b.s(a);
        }

    }

    public static class e extends i {
        private static long a = 90000;// 当前规则阈值(默认90秒)
        private static long b = 1000*60*60*24;// 1天
        private com.umeng.c.h.c.b d;
        private long c;

        public e(com.umeng.c.h.c.b iReadStore, long interval) {
            this.d = iReadStore;
            // Passes a long, so this binds to the clamping setter a(long), not to the static
            // a(int) check.
            a(interval);
        }

        /**
         * Only tests the 90-second minimum; passing an int argument selects this overload instead
         * of the setter.
         */
        public static boolean a(int interval) {
            return interval >= a;
        }

        public long a() {
            return c;
        }

        public void a(long interval) {
            // Values outside 90000..86400000 ms fall back to 90000, not to the nearer bound: 60000
            // becomes 90000, two days also becomes 90000, and 3600000 is kept.
            if (interval < a || interval > b) {
                interval = a;
            }
            this.c = interval;
        }

        @Override
        public boolean a(boolean isSaved) {
            // A saved record is sent at once, skipping the interval check.
            if(isSaved)
                return true;
            long currentTime = System.currentTimeMillis();
            long lastSentAt = com.umeng.c.c.a.b(com.umeng.c.c.d.a());
            return currentTime - lastSentAt >= c;
        }

    }

    public static class d extends i {
        @Override
        public boolean a(boolean isSaved) {
            // Sends only when the caller reports the data as saved.
            return isSaved;
        }
    }

    public static class k extends i {
        private final long a = 3 * 60 * 60 * 1000;// 三小时
        private com.umeng.c.h.c.b b;

        public k(com.umeng.c.h.c.b iReadStore) {
            this.b = iReadStore;
        }

        @Override
        public boolean a(boolean isSaved) {
            long currentTime = System.currentTimeMillis();
            long lastSentAt = com.umeng.c.c.a.b(com.umeng.c.c.d.a());
            return currentTime - lastSentAt >= a;
        }

    }

    public static class a extends i {
        private final long a = 15 * 1000;// 15秒
        private com.umeng.c.h.c.b b;

        public a(com.umeng.c.h.c.b iReadStore) {
            this.b = iReadStore;
        }

        @Override
        public boolean a(boolean isSaved) {
            long currentTime = System.currentTimeMillis();
            long lastSentAt = com.umeng.c.c.a.b(com.umeng.c.c.d.a());
            return currentTime - lastSentAt >= a;
        }

    }

    public static class h extends i {
        @Override
        public boolean a(boolean isSaved) {
            return true;
        }

    }

    /**
     * Default policy that allows everything; b and c are the only subclasses that also override
     * b().
     */
    public static class i {
        /**
         * 根据配置是否允许发送
         *
         * @return true为允许实时发送，false为不允许实时发送
         */
        public boolean a(boolean isSaved) {
            return true;
        }

        public boolean b() {
            return true;
        }

    }

    public static class g extends i {
        private static long b = 3000;
        private static long c = 90 * 1000;
        private static long a = 15 * 1000;// 15 seconds
        private long d;

        public g() {
        }

        public long a() {
            return d;
        }

        public void a(long interval) {
            // Accepts 3000..90000 ms inclusive and otherwise falls back to 15000: 2000 becomes
            // 15000, while 60000 stays; d is 0 until this is called.
            if (interval >= b && interval <= c) {
                this.d = interval;
            } else {
                this.d = a;
            }
        }

        /*
         * (non-Javadoc) allways send now;
         * 
         * @see
         * com.umeng.c.h.a.f.i#a(boolean)
         */
        @Override
        public boolean a(boolean isSaved) {
            return true;
        }
    }

    public static final int a_4 = 0;

    public static final int b_3 = 1;

    static final int c = 2;
    static final int d_3 = 3;
    public static final int e = 4;
    public static final int f = 5;
    public static final int g = 6;
    public static final int h = 8;
    public static final int i = 11;
}
