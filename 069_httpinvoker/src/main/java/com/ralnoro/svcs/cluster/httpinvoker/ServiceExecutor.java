package com.ralnoro.svcs.cluster.httpinvoker;

import com.ralnoro.svcs.cluster.balance.LoadBalancePolicyInterface;
import com.ralnoro.svcs.cluster.balance.ZeroResultsException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Calls a service through a callback at a URL that the load balance policy chooses for the service's
 * key. An instance whose call fails with a {@link RetryableException} is removed from the choice and
 * another one is called, until none is left.
 */
public class ServiceExecutor
{
	private static final Logger logger = LogManager.getLogger(ServiceExecutor.class);

	private LoadBalancePolicyInterface loadBalancePolicy;

	public void setLoadBalancePolicy(LoadBalancePolicyInterface loadBalancePolicy)
	{
		this.loadBalancePolicy = loadBalancePolicy;
	}

	public void executeService(String key, String serviceName, ServiceCallback callback) throws Throwable
	{
		RetryableException lastFailure = null;
		while (true)
		{
			String url;
			try
			{
				url = (String) loadBalancePolicy.choose(key);
			}
			catch (ZeroResultsException e)
			{
				url = null;
			}
			if (url == null)
			{
				UnavailableServiceException unavailable = new UnavailableServiceException("No instance of the service "
						+ serviceName + " is available for " + key);
				if (lastFailure != null)
				{
					unavailable.initCause(lastFailure);
				}
				throw unavailable;
			}
			try
			{
				callback.callService(url);
				loadBalancePolicy.affirm(key, url);
				return;
			}
			catch (RetryableException e)
			{
				logger.warn("The call of " + serviceName + " at " + url + " failed; trying another instance", e);
				lastFailure = e;
				loadBalancePolicy.remove(key, url);
			}
		}
	}
}
