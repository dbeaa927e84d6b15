/*
 * Stand-in for the platform's utility classes (not rebuilt), used by 208's console plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.util;

/** Carries a checked exception where a method cannot throw it. */
public class UncheckedException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public UncheckedException(Throwable cause, String message) {
        super(message, cause);
    }
}
