/*
 * Rethrows any exception as a new SchedulingExceptionHolder that copies only its message and stack
 * trace.
 */
package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.svcs.scheduling.client.SchedulingExceptionHolder;

public class Util {
    public static void throwSchedulingExceptionHolder(final Exception e) throws SchedulingExceptionHolder {
        final SchedulingExceptionHolder holder = new SchedulingExceptionHolder(e.getMessage());
        holder.setStackTrace(e.getStackTrace());
        throw holder;
    }
}
