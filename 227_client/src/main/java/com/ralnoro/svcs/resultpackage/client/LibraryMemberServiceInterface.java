/*
 * Declares a library-member entry as the common entry operations plus String getters for the
 * member type, library name and member name, and storeDatasetEntry, which takes a BigInteger index
 * and returns a String. Unlike the file and HTML-set entries, it is not marked as a stateful
 * object factory.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.Stateful;

import java.math.BigInteger;

@Publishable
@Stateful
public interface LibraryMemberServiceInterface extends PackageEntryBaseServiceInterface
{
	public String getMemberType() throws GeneralServiceExceptionHolder;
	public String getLibname() throws GeneralServiceExceptionHolder;
	public String getMemberName() throws GeneralServiceExceptionHolder;
	public String storeDatasetEntry(BigInteger targetDatasetIndex) throws GeneralServiceExceptionHolder;
}
