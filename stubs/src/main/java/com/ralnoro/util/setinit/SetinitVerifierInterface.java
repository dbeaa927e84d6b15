/*
 * Stand-in for the platform's licence (setinit) verifier: answers the site's and the products'
 * licence questions from verified setinit data.
 */
package com.ralnoro.util.setinit;

import java.util.Date;

public interface SetinitVerifierInterface
{
    boolean isExpired() throws ProductSetinitException;

    Date getExpirationDate() throws ProductSetinitException;

    String getSiteName() throws ProductSetinitException;

    int getSiteNumber() throws ProductSetinitException;

    String getOperatingSystem() throws ProductSetinitException;

    int getWarningPeriod() throws ProductSetinitException;

    int getGracePeriod() throws ProductSetinitException;

    boolean isProductLicensed(LeasableProduct product) throws ProductSetinitException;

    Date getProductExpirationDate(LeasableProduct product) throws ProductSetinitException;

    ProductLease leaseProduct(LeasableProduct product, long duration) throws ProductSetinitException;
}
