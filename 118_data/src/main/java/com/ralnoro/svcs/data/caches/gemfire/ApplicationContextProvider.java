package com.ralnoro.svcs.data.caches.gemfire;

import javax.servlet.ServletContext;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.web.context.ServletContextAware;

/**
 * <p>
 * Provides a static reference to the runtime's Spring {@link ApplicationContext}, the servlet context name and the
 * registered gemfire region name.
 *
 */
public class ApplicationContextProvider implements ApplicationContextAware, ServletContextAware
{

	/**
	 * Static so code outside Spring can reach the context. It stays null until Spring calls
	 * setApplicationContext on an instance of this bean.
	 */
	private static ApplicationContext ctx = null;

	private static String servletContext = null;

	/**
	 * Used as the default when setGemfireRegionName is never called.
	 */
	private static String gemfireRegionName = "sas_gemfire_region";

	/**
	 * Returns the Spring application context.
	 *
	 * @return the Spring application context.
	 */
	public static ApplicationContext getApplicationContext()
	{
		return ctx;
	}

	/**
	 * Returns the servlet runtime name.
	 *
	 * @return The servlet runtime name.
	 */
	public static String getServletContext()
	{
		return servletContext;
	}

	/**
	 * Injected by Spring.  Use this method to obtain the servlet context name.
	 *
	 * @param ctx The servlet context information.
	 */
	@Override
	public void setServletContext(final ServletContext ctx)
	{
		// The root context has an empty path, so only strip a leading slash when there is one.
		String contextPath = ctx.getContextPath();
		// For example "/orders" becomes "orders", while the root context "" stays "".
		servletContext = contextPath.startsWith("/") ? contextPath.substring(1) : contextPath;
	}

	/**
	 * Injected by Spring.  Use this method to obtain the application context.
	 *
	 * @param ctx from Spring
	 * @throws org.springframework.beans.BeansException Thrown when the object cannot be found or cannot be created.
	 */
	@Override
	public void setApplicationContext(final ApplicationContext ctx) throws BeansException
	{
		ApplicationContextProvider.ctx = ctx;
	}

  /**
   * Returns the registered gemfire region name
   *
   * @return the registered gemfire region name
   */
  public static String getGemfireRegionName()
  {
      return gemfireRegionName;
  }

  /**
   * Called by Spring to set the registered gemfire region name.
   * @param regionName the gemfire region name
   * @throws org.springframework.beans.BeansException Thrown when the object cannot be found or cannot be created.
   */
  public void setGemfireRegionName(final String regionName) throws BeansException
  {
    // The field is static, so the last instance to set it decides the name for every caller of
    // getGemfireRegionName.
    this.gemfireRegionName = regionName;
  }

}
