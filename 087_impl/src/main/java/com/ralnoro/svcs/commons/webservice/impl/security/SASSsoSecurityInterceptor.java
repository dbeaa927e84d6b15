package com.ralnoro.svcs.commons.webservice.impl.security;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.cas.ServiceProperties;
import org.springframework.security.cas.authentication.CasAuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.util.Assert;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapHeaderElement;
import org.springframework.ws.soap.server.SoapEndpointInterceptor;
import org.springframework.ws.transport.context.TransportContextHolder;

/**
 * @deprecated
 * <p/>
 * Interceptor used to perform SOAP authentication for stateless CAS authentication.
 * <p/>
 * This interceptor uses the TransportContextHolder to obtain the URL associated with the request.
 */
@Deprecated
public class SASSsoSecurityInterceptor implements SoapEndpointInterceptor, InitializingBean
{

   /**
    * Key under which handleRequest reads the CAS ticket from the message context.
    */
   public static final String SSO_TICKET_PROPERTY = "CasTicket";

   /**
    * Required bean; afterPropertiesSet fails startup if it was not injected.
    */
   @Autowired
   @Qualifier("statelessTicketCache")
   protected CasAuthenticationProvider authProvider;

   public void afterPropertiesSet() throws Exception
   {
      Assert.notNull(authProvider, "authenticationProvider is required");
   }

   /**
    * @see org.springframework.ws.server.endpoint.interceptor.EndpointInterceptor#handleRequest(MessageContext, Object)
    */
   @Override
   public boolean handleRequest(MessageContext messageContext, Object endpoint) throws Exception
   {
      String ticket = (String)messageContext.getProperty(SSO_TICKET_PROPERTY);

      //serviceUrl lookup from TransportContext
      // to be used in authProvided ServiceProperties instances
      String serviceUrl = TransportContextHolder.getTransportContext().getConnection().getUri().toString();

      // The ticket is passed as the credentials of a stateless username/password token.
      UsernamePasswordAuthenticationToken authRequest = new UsernamePasswordAuthenticationToken("_cas_stateless_", ticket);

      // A fresh ServiceProperties is built for each request so the ticket is validated against the
      // URL of the request that carried it. Every artifact is authenticated, not only those on the
      // login path.
      ServiceProperties serviceProperties = new ServiceProperties();
      serviceProperties.setService(serviceUrl);
      serviceProperties.setAuthenticateAllArtifacts(true);
      Authentication authentication;
      synchronized (authProvider)
      {
         authProvider.setServiceProperties(serviceProperties);

         // Use the CAS provider to authenticate this ticket.
         authentication = authProvider.authenticate(authRequest);
      }

      // Authentication successful!  Store the details in the SecurityContext.
      SecurityContext securityContext = new SecurityContextImpl();
      securityContext.setAuthentication(authentication);
      // The context is bound to the current thread, and handleResponse or handleFault clear it
      // again. If authenticate throws, nothing is stored here.
      SecurityContextHolder.setContext(securityContext);

      // Returning true lets the endpoint chain continue.
      return true;
   }

   /**
    * @see org.springframework.ws.server.endpoint.interceptor.EndpointInterceptor#handleResponse(MessageContext, Object)
    */
   @Override
   public boolean handleResponse(MessageContext messageContext, Object endpoint) throws Exception
   {
      cleanUp();
      return true;
   }

   /**
    * @see org.springframework.ws.server.endpoint.interceptor.EndpointInterceptor#handleFault(MessageContext, Object)
    */
   @Override
   public boolean handleFault(MessageContext messageContext, Object endpoint) throws Exception
   {
      cleanUp();
      return true;
   }

   @Override
   public boolean understands(SoapHeaderElement header)
   {
      // Every header is accepted, so a mustUnderstand header never causes a fault at this
      // interceptor.
      return true;
   }

   /**
    * Cleanup the security context.
    */
   private void cleanUp()
   {
      SecurityContextHolder.clearContext();
   }


	public void afterCompletion(MessageContext messageContext, Object endpoint, Exception ex) {
	}
}
