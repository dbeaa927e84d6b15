/*
 * Handle-based form of the reference entry getters, each taking a leading String handle.
 */
package com.ralnoro.svcs.resultpackage.client;

public interface ReferenceServiceInterfaceFlex extends PackageEntryBaseServiceInterfaceFlex
{
	public String getReferenceType(String handle) throws GeneralServiceExceptionHolder;
	public String getReference(String handle) throws GeneralServiceExceptionHolder;
}
