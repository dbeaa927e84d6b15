/*
 * Counterpart of the factory with no handle parameter. Its methods take the same arguments and
 * declare the same exceptions as the stateful form, and they return a String in place of the
 * result package object.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.resultpackage.client.types.ResultPackageSpecifier;

public interface ResultPackageFactoryServiceInterfaceFlex
{
	public String browseResultPackage(ResultPackageSpecifier specifier)  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, ConnectionExceptionHolder, MissingIdentityForDomainException;
	public String retrieveResultPackage(String resultPackageURI)  throws GeneralServiceExceptionHolder;
}
