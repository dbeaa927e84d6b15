/*
 * Handle-based form of the common entry operations, extended by each entry Flex interface. Each
 * method takes a leading String handle and keeps the stateful form's return and exception types.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;

import java.math.BigInteger;
import java.util.List;

public interface PackageEntryBaseServiceInterfaceFlex
{
	public void destroy(String handle) throws GeneralServiceExceptionHolder;

	public BigInteger getIndex(String handle);
	public String getDescription(String handle) throws GeneralServiceExceptionHolder;
	public List<NameValueMapType> getNameValues(String handle) throws GeneralServiceExceptionHolder;
	public String getEntryId(String handle);
}
