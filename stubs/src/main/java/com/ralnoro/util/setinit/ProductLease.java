/*
 * Stand-in for the platform's ProductLease: a granted lease of a licensed product. The licence
 * verifier stand-in grants none.
 */
package com.ralnoro.util.setinit;

public interface ProductLease
{
    /** The days left until the lease expires. */
    long getLeaseExpirationDuration();
}
