/*
 * Stand-in for the platform's UsageVersion: a version major.minor.micro read from a version
 * string such as "9.4" or "9.4.1" (missing parts are 0).
 */
package com.ralnoro.util;

import java.text.ParseException;

public final class UsageVersion
{
    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public UsageVersion(int majorVersion, int minorVersion)
    {
        this(majorVersion, minorVersion, 0);
    }

    private UsageVersion(int majorVersion, int minorVersion, int microVersion)
    {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    /** @throws ParseException if the text is no version */
    public static UsageVersion parseVersion(String text) throws ParseException
    {
        if (text == null || !text.trim().matches("\\d+(\\.\\d+){0,2}"))
        {
            throw new ParseException("Not a version: " + text, 0);
        }
        String[] parts = text.trim().split("\\.");
        int[] numbers = new int[3];
        for (int i = 0; i < parts.length; i++)
        {
            numbers[i] = Integer.parseInt(parts[i]);
        }
        return new UsageVersion(numbers[0], numbers[1], numbers[2]);
    }

    public int getMajorVersion()
    {
        return majorVersion;
    }

    public int getMinorVersion()
    {
        return minorVersion;
    }

    public int getMicroVersion()
    {
        return microVersion;
    }

    /** The version as a number: the major version in the high double word, the minor in the low one. */
    public double encode()
    {
        return (double) (((long) majorVersion << 32) | (minorVersion & 0xFFFFFFFFL));
    }

    public static UsageVersion decode(double encoded)
    {
        long value = (long) encoded;
        return new UsageVersion((int) (value >>> 32), (int) (value & 0xFFFFFFFFL));
    }

    public int compareTo(UsageVersion other)
    {
        if (majorVersion != other.majorVersion)
        {
            return Integer.compare(majorVersion, other.majorVersion);
        }
        if (minorVersion != other.minorVersion)
        {
            return Integer.compare(minorVersion, other.minorVersion);
        }
        return Integer.compare(microVersion, other.microVersion);
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof UsageVersion && compareTo((UsageVersion) other) == 0;
    }

    @Override
    public int hashCode()
    {
        return (majorVersion * 31 + minorVersion) * 31 + microVersion;
    }

    @Override
    public String toString()
    {
        return majorVersion + "." + minorVersion + (microVersion == 0 ? "" : "." + microVersion);
    }

    /** @return whether this version is from the oldest to the newest one, both included */
    public boolean isCompatible(UsageVersion oldest, UsageVersion newest)
    {
        return compareTo(oldest) >= 0 && compareTo(newest) <= 0;
    }
}
