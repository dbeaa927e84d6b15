/*
 * Checks when this server's own HTTP invoker service can be called, then runs the supplied tasks.
 * After Spring sets its properties, the bean starts a daemon thread. The thread builds a proxy to
 * the availabilityCheck endpoint under this application's own URL and polls it until the check
 * returns true. It then runs each task once, in list order, on that thread. destroy interrupts the
 * thread to end polling early.
 */
package com.ralnoro.svcs.cluster.httpinvoker;

import com.ralnoro.svcs.cluster.PublisherHelper;

import javax.servlet.ServletContext;

import java.net.UnknownHostException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.web.context.ServletContextAware;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Run the list of passed in tasks when the service is ready to be called.
 *
 */
public class AvailabilityChecker implements InitializingBean, DisposableBean, ServletContextAware, Runnable {
   private static final Logger LOGGER = LogManager.getLogger(AvailabilityChecker.class);
   private final List<Runnable> checksToRun;
   private ServletContext servletContext;
   private Thread t;

   public AvailabilityChecker(List<Runnable> checksToRun) {
      this.checksToRun = checksToRun;
   }

   public void setServletContext(ServletContext servletContext) {
      this.servletContext = servletContext;
   }

   public void afterPropertiesSet() throws Exception {
      // Daemon, so this thread does not keep the JVM alive; servletContext must already be set,
      // because getServletContext reads its context path.
      t = new Thread(this);
      t.setDaemon(true);
      t.start();
   }

   @Override
   public void run() {
      try {
         HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
         proxy.setServiceInterface(AvailabilityInterface.class);
         proxy.setServiceUrl(getServletContext() + "/availabilityCheck");
         proxy.afterPropertiesSet();
         AvailabilityInterface availability = (AvailabilityInterface)proxy.getObject();

         boolean available = false;
         while (!available) {
            // Catches an interrupt from destroy that arrives while check is running rather than
            // during the sleep.
            if (t.isInterrupted()) {
               return;
            }

            try {
               // A false result loops again at once; only a thrown exception waits ten seconds
               // before retrying.
               available = availability.check();
            } catch (Exception e) {
               // try again
               try {
                  Thread.sleep(10000);
               } catch (InterruptedException e1) {
                  return;
               }
            }
         }

         // We are ready
         for (Runnable r : checksToRun) {
            // Tasks run one after another on the checker thread, so an exception from one task
            // skips the rest.
            r.run();
         }
      } catch (UnknownHostException e) {
         LOGGER.error("Unable to resolve host. Availability check will not run.", e);
      }

   }

   public void destroy() throws Exception {
      if (null != t) {
         t.interrupt();
      }
   }


   private String getServletContext() throws UnknownHostException {
      UriComponentsBuilder builder = UriComponentsBuilder.newInstance();
      builder.scheme(PublisherHelper.getProtocol());
      builder.host(PublisherHelper.getHost());
      builder.port(Integer.parseInt(PublisherHelper.getPort()));
      builder.path(servletContext.getContextPath());
      return builder.build().toUriString();
   }
}
