package com.ralnoro.svcs.cluster.httpinvoker;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Provides access to beans defined in the Spring configuration file
 * client-access-proxy-config.xml located in this class's package.
 * The context is loaded on first use.
 *
 */
public class ClientAccessProxyHelper
{
   /** Spring context - repository of bean definitions. **/
   private ClassPathXmlApplicationContext _clientAccessProxyContext;

   /**
    * This method returns an bean by name.
    *
    * @param   beanName - name of the bean to access.
    *
    * @return  the requested bean.
    */
   public synchronized Object getBean( String beanName )
   {
      // The method is synchronized, so the context is created only once even with concurrent first
      // calls. It is never closed here.
      if ( _clientAccessProxyContext == null )
      {
         String contextName = "client-access-proxy-config.xml";

         String packageName = getClass().getPackage().getName();
         int packageNameL = packageName.length();
         // This is only the initial capacity of the builder.
         int bufL = packageNameL + contextName.length() + 1;
         StringBuilder buf = new StringBuilder( bufL );

         buf.append(packageName);
         // Package dots become slashes. For this package the path is
         // "com/ralnoro/svcs/cluster/httpinvoker/client-access-proxy-config.xml".
         for ( int i = 0; i < packageNameL; i++ )
         {
            if ( buf.charAt(i) == '.' )
            {
                buf.setCharAt( i, '/' );
            }
         }
         buf.append('/').append(contextName);
         String contextPath = buf.toString();

         _clientAccessProxyContext =
            new ClassPathXmlApplicationContext( contextPath );
      }

      Object bean = _clientAccessProxyContext.getBean( beanName );
      return bean;
   }
}
