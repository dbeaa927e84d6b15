/*
 * Stand-in for the in-process scheduler's application IDs: the ID the scheduler knows an
 * application's jobs by, from the application's product and component numbers.
 */
package com.ralnoro.scheduler.api.servers.ip;

public final class IPScheduler
{
    private IPScheduler()
    {
    }

    public static String getApplicationID(int product, int component)
    {
        return "IP-" + product + '-' + component;
    }
}
