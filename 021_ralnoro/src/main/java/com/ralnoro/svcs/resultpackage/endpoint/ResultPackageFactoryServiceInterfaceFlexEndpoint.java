/*
 * Exposes two result-package factory calls in a form that returns a stateful id string instead of
 * the delegate's own result. Each call clears the per-request service id and invokes the wrapped
 * ResultPackageFactoryServiceInterface. It then reads whatever id StatefulServiceResultIdHolder
 * holds afterwards and clears that holder. If StickyRandomPolicy reports a chosen server URI, the
 * id is mapped to that URI string in the session; ViewerServiceInterfaceEndpoint later reads that
 * entry back to set the selection target for follow-up calls carrying the same id.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultpackage.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ResultPackageFactoryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ResultPackageFactoryServiceInterfaceFlex;
import com.ralnoro.svcs.resultpackage.client.types.ResultPackageSpecifier;

import java.net.URI;

public class ResultPackageFactoryServiceInterfaceFlexEndpoint implements ResultPackageFactoryServiceInterfaceFlex
{

    /**
     * Delegate that does the work; it must be set through setService before any call, since both
     * methods dereference it without a check.
     */
    private ResultPackageFactoryServiceInterface service;

   public void setService(ResultPackageFactoryServiceInterface service)
   {
       this.service = service;
   }
   /**
   * @param browseResultPackage
   * @throws GeneralServiceExceptionHolder
   * @throws IllegalArgumentExceptionHolder
   * @throws ConnectionExceptionHolder
   * @throws MissingIdentityForDomainException
   */
    public java.lang.String browseResultPackage(
        ResultPackageSpecifier browseResultPackage)
        throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, ConnectionExceptionHolder, MissingIdentityForDomainException
    {
        StatefulServiceIdHolder.clear();
        // The delegate's return value is discarded; the id this method returns is read from
        // StatefulServiceResultIdHolder just after the call.
        service.browseResultPackage(browseResultPackage);
        final String retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // A null choice means there is no URI to record, so the session gets no entry and the id
        // is returned unmapped.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if (uri != null)
        {
            SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        return retArgId;
    }

   /**
   * @param dropBoxKey
   * @throws GeneralServiceExceptionHolder
   */
    public java.lang.String retrieveResultPackage(
        java.lang.String dropBoxKey)
    throws GeneralServiceExceptionHolder
    {
        StatefulServiceIdHolder.clear();
        // Same sequence as browseResultPackage, driven by the drop box key instead of a package
        // specifier.
        service.retrieveResultPackage(dropBoxKey);
        final String retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        URI uri = StickyRandomPolicy.getRandomChoice();
        if (uri != null)
        {
            SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        return retArgId;
    }


}
