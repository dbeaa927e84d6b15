package com.ralnoro.svcs.authentication.client;

/**
 * Checked exception saying that the caller has no identity for an authentication domain that a
 * service needs: its MissingIdentityForDomainInfo travels as the SOAP fault detail.
 */
public class MissingIdentityForDomainException extends Exception
{
    private static final long serialVersionUID = 1L;

    private final MissingIdentityForDomainInfo missingIdentityForDomainInfo;

    public MissingIdentityForDomainException(MissingIdentityForDomainInfo missingIdentityForDomainInfo)
    {
        super(missingIdentityForDomainInfo.getMessage());
        this.missingIdentityForDomainInfo = missingIdentityForDomainInfo;
    }

    public MissingIdentityForDomainInfo getMissingIdentityForDomainInfo()
    {
        return missingIdentityForDomainInfo;
    }
}
