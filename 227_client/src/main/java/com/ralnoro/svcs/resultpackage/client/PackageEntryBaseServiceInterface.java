/*
 * Declares the operations common to every result package entry type, and the file, HTML-set,
 * library-member, reference and viewer interfaces all extend it. destroy is marked
 * DeletesStateful. getIndex and getEntryId declare no checked exception, unlike the other methods.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;

import java.math.BigInteger;
import java.util.List;

@Publishable
@Stateful
public interface PackageEntryBaseServiceInterface
{
	@DeletesStateful
	public void destroy() throws GeneralServiceExceptionHolder;

	public BigInteger getIndex();
	public String getDescription() throws GeneralServiceExceptionHolder;
	public List<NameValueMapType> getNameValues() throws GeneralServiceExceptionHolder;
	public String getEntryId();
}
