package com.ralnoro.svcs.webapp.taglib;

import com.ralnoro.framework.services.PlatformServiceResolverInterface;
import com.ralnoro.services.session.SessionServiceInterface;

import java.rmi.RemoteException;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Finds the session service interface in the application context, and checks to
 * see if the middle tier system is in a quiesced state.
 */
public class SystemQuiescedTag extends com.ralnoro.framework.webapp.taglib.SystemQuiescedTag {
   private static final long serialVersionUID = 1L;

   /** Check to see if the system is quiesced */
   protected boolean isQuiesced() {
      ApplicationContext ac = WebApplicationContextUtils.getWebApplicationContext(pageContext.getServletContext());
      SessionServiceInterface ssi = ac.containsBean("remoteSessionService")
            ? (SessionServiceInterface) ac.getBean("remoteSessionService") : null;
      
      /* Try to find an alternate */
      if (null == ssi) {
         // This fallback is reached only when there is no bean of that name. The resolver is
         // looked up by type.
         PlatformServiceResolverInterface psri = ac.getBean(PlatformServiceResolverInterface.class);
         if (null != psri) {
            ssi = psri.getSessionService();
         }
      }
      
      if (null == ssi) {
         // Neither the named bean nor a resolver gave a session service, so fail instead of
         // reporting the system as not quiesced.
         throw new IllegalStateException(
               "No SessionServiceInterface was available directly or through a PlatformServiceResolver instance in the application context.");
      }

      try {
         return ssi.isQuiesced();
      } catch (RemoteException e) {
         // The remote failure is rethrown unchecked, keeping its message and cause, so the
         // overriding method declares no throws clause.
         throw new RuntimeException(e.getMessage(), e);
      }
   }
}
