/*
 * Declares an empty class with no fields or methods.
 */
package com.umeng.c.h.c;

public class b {
}
