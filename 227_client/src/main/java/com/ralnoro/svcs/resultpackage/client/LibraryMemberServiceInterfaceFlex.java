/*
 * Handle-based form of the library-member operations. Each method takes a leading String handle,
 * and the return types match the stateful interface, since none of those methods returns a
 * stateful object.
 */
package com.ralnoro.svcs.resultpackage.client;

import java.math.BigInteger;

public interface LibraryMemberServiceInterfaceFlex extends PackageEntryBaseServiceInterfaceFlex
{
	public String getMemberType(String handle) throws GeneralServiceExceptionHolder;
	public String getLibname(String handle) throws GeneralServiceExceptionHolder;
	public String getMemberName(String handle) throws GeneralServiceExceptionHolder;
	public String storeDatasetEntry(String handle, BigInteger targetDatasetIndex) throws GeneralServiceExceptionHolder;
}
