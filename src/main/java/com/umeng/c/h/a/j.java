/*
 * Declares two callbacks, a() and b(), that take and return nothing.
 */
package com.umeng.c.h.a;

public interface j {

    void a();

    void b();

}
