package com.ralnoro.svcs.validation.client;

/**
 * Validates the system: whether an application is licensed, and the site's and products'
 * licence information.
 */
public interface SystemValidationServiceInterface {

	/**
	 * @param key
	 *            the application's name
	 * @return true if the application is licensed
	 */
	boolean check(String key);

	SASSite getSiteInformation();

	SASProduct getProductInformation(String product);

	/**
	 * Forgets the results of earlier checks, so that the next ones are made again.
	 */
	void clear();
}
