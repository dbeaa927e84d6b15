/*
 * Stand-in for the platform's licence (setinit) verifier. The maker's verification is not
 * rebuilt: this verifier ALWAYS refuses. Whatever setinit data, URL, date or setting it is
 * given, the site reads as expired, no product is licensed or leased, and the site's details
 * cannot be read. Nothing passes it.
 */
package com.ralnoro.util.setinit;

import java.io.IOException;
import java.net.URL;
import java.util.Date;

public final class Setinit
{
    private Setinit()
    {
    }

    /** A verifier of the given setinit text; it refuses. */
    public static SetinitVerifierInterface getSetinitValidator(String setinit)
    {
        return new RefusingVerifier();
    }

    /** A verifier of the setinit at the URL; it refuses. */
    public static SetinitVerifierInterface getSetinitValidator(URL setinit) throws IOException, ClassNotFoundException
    {
        return new RefusingVerifier();
    }

    private static final class RefusingVerifier implements SetinitVerifierInterface
    {
        private static final String REFUSED = "The setinit data could not be verified.";

        @Override
        public boolean isExpired()
        {
            return true;
        }

        @Override
        public Date getExpirationDate()
        {
            return null;
        }

        @Override
        public String getSiteName() throws ProductSetinitException
        {
            throw new ProductSetinitException(REFUSED);
        }

        @Override
        public int getSiteNumber() throws ProductSetinitException
        {
            throw new ProductSetinitException(REFUSED);
        }

        @Override
        public String getOperatingSystem() throws ProductSetinitException
        {
            throw new ProductSetinitException(REFUSED);
        }

        @Override
        public int getWarningPeriod() throws ProductSetinitException
        {
            throw new ProductSetinitException(REFUSED);
        }

        @Override
        public int getGracePeriod() throws ProductSetinitException
        {
            throw new ProductSetinitException(REFUSED);
        }

        @Override
        public boolean isProductLicensed(LeasableProduct product)
        {
            return false;
        }

        @Override
        public Date getProductExpirationDate(LeasableProduct product)
        {
            return null;
        }

        @Override
        public ProductLease leaseProduct(LeasableProduct product, long duration) throws ProductSetinitException
        {
            throw new ProductSetinitException(REFUSED);
        }
    }
}
