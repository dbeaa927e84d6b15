package com.ralnoro.svcs.validation.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationNotFoundException;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.svcs.validation.client.SASProduct;
import com.ralnoro.svcs.validation.client.SASSite;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;
import com.ralnoro.svcs.validation.i18n.RB;
import com.ralnoro.util.setinit.LeasableProduct;
import com.ralnoro.util.setinit.ProductLease;
import com.ralnoro.util.setinit.ProductSetinitException;
import com.ralnoro.util.setinit.SetinitProducts;
import com.ralnoro.util.setinit.SetinitVerifierInterface;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.stereotype.Service;

/**
 * Service implementation for validating a system.
 */
@Service
@Publishable
@ManagedResource
public class SystemValidationService implements SystemValidationServiceInterface {
	/**
	 * The message resource bundle prefix.
	 */
	private static final String RB_KEY = "SystemValidationService.";

	/**
	 * The file-less key prefix used to retrieve the warning period message.
	 */
	private static final String WARN_KEY = RB_KEY + "warning.";

	/**
	 * The file-less key prefix used to retrieve the expired message.
	 */
	private static final String EXPIRE_KEY = RB_KEY + "expired.";

	/**
	 * The file-less key prefix used to retrieve the no license message.
	 */
	private static final String NOLICENSE_KEY = RB_KEY + "nolicense.";

	/**
	 * The file-less key prefix used to retrieve the errors message.
	 */
	private static final String ERROR_KEY = RB_KEY + "error.";

	/**
	 * The map to maintain the checked areas.
	 */
	private final Map<String, Check> map = Collections.synchronizedMap(new HashMap<String, Check>());

	/**
	 * The logger for this class.
	 */
	private static final Logger LOGGER = Logger.getLogger(SystemValidationService.class);

	/**
	 * The Config Client to contact the Configuration Manager.
	 */
	private ConfigurationServiceInterface config;

	/**
	 * The Mail Client to contact the Mail Server.
	 */
	private MailServiceInterface mailService;

	/**
	 * The setinit verifier provider.
	 */
	private SetinitVerifierProviderInterface svpi;

	/**
	 * Sets the configuration service.
	 *
	 * @param c
	 *            the configuration service.
	 */
	@Autowired
	public void setConfigurationService(final ConfigurationServiceInterface c) {
		this.config = c;
	}

	/**
	 * Sets the mail service.
	 *
	 * @param msi
	 *            the mail service.
	 */
	@Autowired
	public void setMailService(final MailServiceInterface msi) {
		this.mailService = msi;
	}

	/**
	 * Sets the setinit verifier provider.
	 *
	 * @param s
	 *            the setinit verifier provider.
	 */
	@Autowired
	public void setSetinitVerifierProvider(final SetinitVerifierProviderInterface s) {
		this.svpi = s;
	}

	/**
	 * Removes all checked entries from the internal map.
	 */
	@ManagedOperation
	public void clear() {
		// Forces the next check of every key to query the configuration and setinits again instead
		// of reusing a cached valid result.
		map.clear();
	}

	/**
	 * Checks the license for the specified application.
	 *
	 * @param key
	 *            the application key.
	 * @return true if the license is valid, false otherwise.
	 */
	@Override
	public boolean check(final String key) {
		// The whole check runs under a lock on the key object, including any mail sent. The map is
		// a synchronized map, so each get and put is safe on its own.
		synchronized (key) {
			Check obj = map.get(key);
			// A cached entry is reused only within its one-day lifetime. A missing or stale entry
			// leads to a full check.
			if (null == obj || !obj.upToDate()) {
				boolean valid = false;
				Application app = null;
				try {
					app = config.getApplication(key);
				} catch (ApplicationNotFoundException e) {
					// the configuration service reports an unknown application this way
				}
				// An unknown application is reported invalid without caching or mailing.
				if (null == app) {
					return false;
				}
				final ApplicationConfiguration appConfig = app.getConfiguration();
				final ApplicationRegistration appReg = app.getRegistration();
				final String appHost = getApplicationHost(appReg);
				final String id = appConfig.getProductId();
				// A null or blank product id means no license is required, so the application is
				// valid and the result is cached.
				if (null == id || 0 >= id.trim().length()) {
					valid = true;
				} else {
					// validate the product
					final String siteLocaleSetting = app.getSetting("Locale.DefaultLocale");
					// Falls back to the JVM default locale when the setting is absent or cannot be
					// parsed.
					Locale locale = Locale.getDefault();
					if (null != siteLocaleSetting) {
						locale = LocaleUtil.getLocaleFromString(siteLocaleSetting);
						if (null == locale) {
							locale = Locale.getDefault();
						}
					}
					try {
						// Site expiry is checked first, so an expired site fails every product
						// without product data being read.
						final SASSite site = getSiteInfo();
						if (site.isExpired()) {
							valid = false;
							final String message = RB.formatString(EXPIRE_KEY + "message.fmt.txt", locale, key, appHost);
							notify(message, EXPIRE_KEY, locale, app.getSettings());
						} else {
							final SASProduct product = getProductInformation(id);
							if (!product.isLicensed()) {
								valid = false;
								// A product with no expiration date was never licensed and gets
								// the no-license message. Otherwise it gets the expired message.
								String msgKey = EXPIRE_KEY;
								if (null == product.getExpireDate()) {
									msgKey = NOLICENSE_KEY;
								}
								final String message = RB.formatString(msgKey + "message.fmt.txt", locale, key, appHost);
								notify(message, msgKey, locale, app.getSettings());
							} else {
								valid = true;
								final int warning = product.getWarning();
								final long daysTilExpiration = product.getDaysTilExpiration();
								// Example: warning 30 and 10 days left sends a warning mail, but
								// the result stays valid. Valid results are cached, so this mail
								// goes out at most once per key per cached day unless clear() is
								// called.
								if (warning > daysTilExpiration) {
									final Date expire = product.getExpireDate();
									final DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
									final String message = RB.formatString(WARN_KEY + "message.fmt.txt", locale, key,
											formatter.format(expire), Long.valueOf(daysTilExpiration), appHost);
									notify(message, WARN_KEY, locale, app.getSettings());
								}
							}
						}
					} catch (VerifierDataAccessException dataAccessException) {
						// The setinits could not be read, so the result is invalid and an error
						// mail goes out.
						LOGGER.error(dataAccessException.getMessage(), dataAccessException);
						valid = false;
						final String message = RB.formatString(ERROR_KEY + "message.fmt.txt", locale, key, appHost);
						notify(message, WARN_KEY, locale, app.getSettings());
					}

				}
				// The new entry is good for one day from now. Invalid results are never cached, so
				// every later call repeats the lookup and may mail again.
				obj = new Check(System.currentTimeMillis(), valid);
				if (valid) {
					// only save valid checks so that if they acquire a license later on, they don't have to wait a day
					// to get licensed.
					map.put(key, obj);
				}
			}
			return obj.isValid();
		}
	}

	/**
	 * Returns the host associate with the provided application's registration or an empty string if the registration
	 * is null.
	 * 
	 * @param appReg
	 *            The application registration to get the host of.
	 * @return the host.
	 */
	private String getApplicationHost(final ApplicationRegistration appReg) {
		return appReg != null ? appReg.getHost() : "";
	}

	/**
	 * Returns the SAS site information, preferring a setinit that has not expired.
	 *
	 * @return the SAS site information or a new SASSite() if an error occurs.
	 */
	public SASSite getSiteInformation() {
		SASSite site = null;
		try {
			// Unlike getSiteInfo, this picks the non-expired setinit with the latest expiration
			// and never throws on provider errors.
			final List<SetinitVerifierInterface> verifiers = svpi.getVerifiers();
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Checking " + verifiers.size() + " available setinit values for site information.");
			}
			SetinitVerifierInterface savedExpiredVerifier = null;
			SetinitVerifierInterface savedNotExpiredVerifier = null;

			for (SetinitVerifierInterface verifier : verifiers) {
				// first get some site info
				boolean expired = true;
				try {
					expired = verifier.isExpired();
				} catch (ProductSetinitException e) {
					// treat a setinit whose expiry cannot be read as expired
					LOGGER.info(e.getMessage(), e);
				}
				if (expired) {
					// expired setinits only matter while no valid one has been found
					if (null != savedNotExpiredVerifier) {
						// Once any non-expired setinit has been seen, expired ones are ignored.
						continue;
					}
					if (null == savedExpiredVerifier) {
						savedExpiredVerifier = verifier;
					} else {
						// check new verifier against current verifier using compareTo
						try {
							final Date savedDate = savedExpiredVerifier.getExpirationDate();
							final Date newDate = verifier.getExpirationDate();
							// Null or equal dates keep the saved verifier, so ties go to the one
							// earlier in the list.
							if (savedDate != null && newDate != null && savedDate.compareTo(newDate) < 0) {
								savedExpiredVerifier = verifier;
							}
						} catch (ProductSetinitException e) {
							if (LOGGER.isDebugEnabled()) {
								LOGGER.debug("Received exception processing date comparison of expired setinits: "
										+ e.getMessage());
							}
						}
					}
				} else {
					// keep the valid setinit with the latest expiration date
					if (null == savedNotExpiredVerifier) {
						savedNotExpiredVerifier = verifier;
					} else {
						// check new verifier against current verifier using compareTo
						try {
							final Date savedDate = savedNotExpiredVerifier.getExpirationDate();
							final Date newDate = verifier.getExpirationDate();
							if (savedDate != null && newDate != null && savedDate.compareTo(newDate) < 0) {
								savedNotExpiredVerifier = verifier;
							}
						} catch (ProductSetinitException e) {
							if (LOGGER.isDebugEnabled()) {
								LOGGER.debug("Received exception processing date comparison of setinits: "
										+ e.getMessage());
							}
						}
					}
				}
			}
			// Fallback order is non-expired, then the latest expired, then an empty SASSite.
			if (null != savedNotExpiredVerifier) {
				site = getSiteFromVerifier(savedNotExpiredVerifier);
			} else {
				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Site is not licensed for any available setinits, using the first one to retrieve "
							+ "information.");
				}
				if (null != savedExpiredVerifier) {
					site = getSiteFromVerifier(savedExpiredVerifier);
				} else if (!verifiers.isEmpty()) {
					site = getSiteFromVerifier(verifiers.get(0));
				}
			}
		} catch (VerifierDataAccessException ex) {
			// If the provider fails, an empty SASSite is returned.
			LOGGER.error(ex.getMessage(), ex);
			// the verifiers could not be retrieved from the provider.
		}
		// need to handle this state so the caller doesn't get a null pointer.
		return null == site ? new SASSite() : site;
	}

	/**
	 * Returns the site information for the SAS config. Because we get an exception if anything fails, we need to split
	 * this method from the getSiteInformation() method above.
	 * 
	 * @return the site information for the SAS configuration.
	 * @throws VerifierDataAccessException
	 *             an exception if there is an issue in accessing the verifiers.
	 */
	private SASSite getSiteInfo() throws VerifierDataAccessException {
		// Provider errors are passed on so that check() can report them as an invalid result.
		final List<SetinitVerifierInterface> verifiers = svpi.getVerifiers();
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Checking " + verifiers.size() + " available setinit values for site information.");
		}
		SASSite site = null;
		SetinitVerifierInterface savedVerifier = null;
		for (SetinitVerifierInterface verifier : verifiers) {
			// first get some site info
			boolean expired = true;
			try {
				expired = verifier.isExpired();
			} catch (ProductSetinitException e) {
				// treat a setinit whose expiry cannot be read as expired
				LOGGER.info(e.getMessage(), e);
			}
			if (expired) {
				// check if we have an expired one to update
				if (null == savedVerifier) {
					savedVerifier = verifier;
				} else {
					// check new verifier against current verifier using compareTo
					try {
						final Date savedDate = savedVerifier.getExpirationDate();
						final Date newDate = verifier.getExpirationDate();
						if (savedDate != null && newDate != null && savedDate.compareTo(newDate) < 0) {
							savedVerifier = verifier;
						}
					} catch (ProductSetinitException e) {
						if (LOGGER.isDebugEnabled()) {
							LOGGER.debug("Received exception processing date comparison of expired setinits: "
									+ e.getMessage());
						}
					}
				}
			} else {
				// get the site information and break as we have found a suitably valid one
				site = getSiteFromVerifier(verifier);
				break;
			}
		}
		if (null == site) {
			if (LOGGER.isInfoEnabled()) {
				LOGGER.info("Site is not licensed for any available setinits, using the first one to retrieve "
						+ "information.");
			}
			if (null != savedVerifier) {
				site = getSiteFromVerifier(savedVerifier);
			} else if (!verifiers.isEmpty()) {
				site = getSiteFromVerifier(verifiers.get(0));
			}
		}
		// need to handle this state so the caller doesn't get a null pointer.
		return null == site ? new SASSite() : site;
	}

	/**
	 * Returns a new SASSite with information retrieved from a provided verifier.
	 *
	 * @param verifier
	 *            the verifier to create the site from.
	 * @return a new SASSite with information retrieved from a provided verifier, or a new SASSite() if an error occurs.
	 */
	private SASSite getSiteFromVerifier(final SetinitVerifierInterface verifier) {
		// Every getter must succeed; any ProductSetinitException yields an empty SASSite.
		SASSite site = null;
		try {
			final String name = verifier.getSiteName();
			final int number = verifier.getSiteNumber();
			final boolean expired = verifier.isExpired();
			final String os = verifier.getOperatingSystem();
			final Date expires = verifier.getExpirationDate();
			final int warning = verifier.getWarningPeriod();
			final int grace = verifier.getGracePeriod();
			site = new SASSite(name, number, expired, os, expires, warning, grace);
		} catch (ProductSetinitException e) {
			LOGGER.error(e.getMessage(), e);
		}
		// need to handle this state so the caller doesn't get a null pointer.
		return null == site ? new SASSite() : site;
	}

	/**
	 * Returns information about the specified product.
	 *
	 * @param product
	 *            the product to get information about.
	 * @return information about the specified product.
	 */
	public SASProduct getProductInformation(String product) {
		// get the site information
		final SASSite site = getSiteInformation();
		// Pads ids to three digits, e.g. "7" becomes "007". Integer.valueOf reads both as 7, so
		// the padding shows only in the log lines.
		if (1 == product.length()) {
			product = "00" + product;
		} else if (2 == product.length()) {
			product = "0" + product;
		}
		String productNumber = null;
		try {
			// A non-numeric id throws NumberFormatException, which is an IllegalArgumentException.
			// It is logged and productNumber stays null.
			productNumber = SetinitProducts.getProduct(Integer.valueOf(product));
		} catch (IllegalArgumentException e) {
			LOGGER.error(e.getMessage(), e);
		}
		SASProduct dto = null;
		// get all required information for the specified product from the specified verifiers
		final LeasableProduct leased = new LeasableProduct(productNumber);
		List<SetinitVerifierInterface> verifiers = null;
		try {
			verifiers = svpi.getVerifiers();
		} catch (VerifierDataAccessException ex) {
			LOGGER.error(ex.getMessage(), ex);
			// need to ensure this isn't null to avoid a null pointer
			verifiers = new ArrayList<SetinitVerifierInterface>();
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Checking " + verifiers.size() + " available setinit values for " + productNumber + ".");
		}
		SetinitVerifierInterface savedVerifier = null;
		SASProduct savedDto = null;
		for (SetinitVerifierInterface verifier : verifiers) {
			try {
				dto = getProductFromVerifier(verifier, leased, site);
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Current dto for product number=" + product + " name=" + dto.getName()
							+ " expirationDate=" + dto.getExpireDate() + " warning=" + dto.getWarning());
				}
				// Returns at once only for a licensed product with more days left than the site
				// warning period. Example: with warning 30, 45 days returns immediately, while 20
				// days is saved.
				if (!dto.isLicensed() || 0 >= dto.getDaysTilExpiration()
						|| dto.getDaysTilExpiration() <= site.getWarning()) {
					if (dto.isLicensed()) {
						// save this one
						if (null == savedDto) {
							savedVerifier = verifier;
							savedDto = dto;
						} else {
							// check which is more valid using the expiry time
							if (savedDto.getDaysTilExpiration() > dto.getDaysTilExpiration()) {
								savedVerifier = verifier;
								savedDto = dto;
							}
						}
					} else {
						// The first unusable verifier becomes the fallback unless a licensed one
						// already did.
						if (null == savedVerifier) {
							savedVerifier = verifier;
						} else {
							// don't save these ones if we have an unlicensed one as we don't want to overwrite it with
							// expired trial products
							// we only save a trial product if we haven't seen an unlicensed but used up trial product.
							if (null != savedDto) {
								// don't check this verifier against the current verifier as we already have a saved
								// verifier
								dto = null;
							} else {
								// check new verifier against current verifier using compareTo
								final Date savedDate = savedVerifier.getProductExpirationDate(leased);
								// A ProductSetinitException here skips this verifier through the
								// outer catch.
								final Date newDate = verifier.getProductExpirationDate(leased);
								if (savedDate != null && newDate != null && savedDate.compareTo(newDate) < 0) {
									savedVerifier = verifier;
								}
							}
						}
					}
					// keep going to the next file as this product doesn't match what we can use (leasable and
					// applicable)
				} else {
					// a licensed product outside the warning period was found
					return dto;
				}
			} catch (ProductSetinitException e) {
				// A verifier that throws is skipped, and dto keeps its previous value.
				if (LOGGER.isInfoEnabled()) {
					LOGGER.info(e.getMessage(), e);
				}
			}
		}
		// dto still holds whatever the loop left in it. savedDto replaces it only when it is null.
		if (null == dto && null != savedDto) {
			dto = savedDto;
		}
		if (null == dto) {
			// we didn't find anything relevant, try to find a saved verifier
			LOGGER.error(productNumber + " is not licensed for any available setinits.");
			if (null != savedVerifier) {
				// Rebuilds the product from the fallback verifier, or from the first one if none
				// was saved.
				dto = getProductFromVerifier(savedVerifier, leased, site);
			} else if (!verifiers.isEmpty()) {
				dto = getProductFromVerifier(verifiers.get(0), leased, site);
			}
		}
		// just ensure that we always return a non-null result.
		if (null == dto) {
			// An empty product tied to the site, so callers never receive null.
			dto = new SASProduct(site);
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Product number=" + product + " name=" + dto.getName() + " expirationDate="
					+ dto.getExpireDate() + " warning=" + dto.getWarning());
		}
		return dto;
	}

	/**
	 * Returns the product information of the provided product from the provided verifier.
	 *
	 * @param verifier
	 *            the verifier to get the product information from.
	 * @param leased
	 *            the leasable product to get the information of.
	 * @param site
	 *            the SAS site that requested this information.
	 * @return the product information of the provided product from the provided verifier.
	 */
	private SASProduct getProductFromVerifier(final SetinitVerifierInterface verifier, final LeasableProduct leased,
			final SASSite site) {
		SASProduct dto = null;
		try {
			final boolean licensed = verifier.isProductLicensed(leased);
			final Date expires = verifier.getProductExpirationDate(leased);
			final String name = leased.getProductName();
			// Unlicensed products keep -1, which the 0 >= check in getProductInformation treats as
			// unusable.
			long daysTilExpiration = -1;
			if (licensed) {
				// The lease with duration 0 is taken only to read the remaining lease time in
				// days.
				final ProductLease lease = verifier.leaseProduct(leased, 0L);
				daysTilExpiration = lease.getLeaseExpirationDuration();
			}
			dto = new SASProduct(site, name, licensed, expires, daysTilExpiration);
		} catch (ProductSetinitException e) {
			if (LOGGER.isInfoEnabled()) {
				LOGGER.info(e.getMessage(), e);
			}
			// any exception to this means that the product wasn't found
		}
		// need to handle this state so the caller doesn't get a null pointer.
		return null == dto ? new SASProduct(site) : dto;
	}

	/**
	 * Sends the specific message to the system administrator.
	 *
	 * @param message
	 *            the message to send to the system administrator.
	 * @param msgKey
	 *            the message key of the mail properties to use.
	 * @param locale
	 *            the locale to use to retrieve the message.
	 * @param settings
	 *            the SAS application settings to use with the mail.
	 */
	protected void notify(final String message, final String msgKey, final Locale locale, final Properties settings) {
		try {
			// Throwable is caught so that any mail failure, including null settings, never changes
			// the license result.
			final Mail email = new Mail();
			email.setFrom(settings.getProperty("Email.DefaultFrom"));
			email.setSubject(RB.getString(msgKey + "subject.txt", locale));
			email.setTo(settings.getProperty("Email.AdminEmailAddress"));
			email.setHtmlMessage(message);
			email.setTextMessage(message);
			mailService.send(email);
		} catch (Throwable t) {
			// a failure to send the mail is only logged
			LOGGER.error("Unable to send mail to administrator for license check failure: " + message, t);
		}
	}

	/**
	 * A class to maintain a validity check on an item.
	 */
	class Check {
		/**
		 * The time in milliseconds at which this check expires.
		 */
		private final long expireMillis;

		/**
		 * The result of the check.
		 */
		private final boolean checked;

		/**
		 * The number of milliseconds in a day.
		 */
		private static final long MILLIS_IN_DAY = 1000 * 60 * 60 * 24;

		/**
		 * Creates a new check.
		 *
		 * @param milliseconds
		 *            the time of the check in milliseconds.
		 * @param checked
		 *            the result of the check.
		 */
		public Check(final long milliseconds, final boolean checked) {
			// Example: a check made at 1,000 ms expires at 86,401,000 ms.
			this.expireMillis = milliseconds + MILLIS_IN_DAY;
			this.checked = checked;
		}

		/**
		 * Returns true if the check has not expired, false otherwise.
		 *
		 * @return true if the check has not expired, false otherwise.
		 */
		public boolean upToDate() {
			final long nowMillis = System.currentTimeMillis();
			// The comparison is strict, so a check is stale at exactly its expiry time.
			return nowMillis < expireMillis;
		}

		/**
		 * Returns true if the check is valid, false otherwise.
		 *
		 * @return true if the check is valid, false otherwise.
		 */
		public boolean isValid() {
			return checked;
		}
	}
}
