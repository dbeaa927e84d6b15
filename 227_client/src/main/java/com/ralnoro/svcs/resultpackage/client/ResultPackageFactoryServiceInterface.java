/*
 * Declares two ways to obtain a result package object: browseResultPackage from a
 * ResultPackageSpecifier and retrieveResultPackage from a URI String. Both return a stateful
 * ResultPackageServiceInterface.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.resultpackage.client.types.ResultPackageSpecifier;

@Publishable
@StatefulObjectFactory
public interface ResultPackageFactoryServiceInterface
{
	/**
	 * Only browsing declares argument and connection failures. MissingIdentityForDomainException
	 * is thrown as is, not wrapped in a holder like the others.
	 */
	@ReturnsStateful
	public ResultPackageServiceInterface browseResultPackage(ResultPackageSpecifier specifier)  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, ConnectionExceptionHolder, MissingIdentityForDomainException;
	@ReturnsStateful
	public ResultPackageServiceInterface retrieveResultPackage(String resultPackageURI)  throws GeneralServiceExceptionHolder;
}
