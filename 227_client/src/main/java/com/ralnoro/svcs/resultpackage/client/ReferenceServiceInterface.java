/*
 * Declares a reference entry as the common entry operations plus two String getters, one for the
 * reference type and one for the reference itself.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.Stateful;

@Publishable
@Stateful
public interface ReferenceServiceInterface extends PackageEntryBaseServiceInterface
{
	public String getReferenceType() throws GeneralServiceExceptionHolder;
	public String getReference() throws GeneralServiceExceptionHolder;
}
