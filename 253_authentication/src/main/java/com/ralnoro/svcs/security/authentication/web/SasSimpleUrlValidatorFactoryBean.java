/*
 * Builds the CAS URL validator for Spring. The constructor prepares an optional regex-based
 * validator for the URL authority. getObject pairs a URL validator with a DomainValidator inside a
 * SasSimpleUrlValidator that carries the skip-domain flag. getUrlValidator prefers the regex
 * validator; without a regex, it creates a new SasUrlValidator on each call, with local URLs
 * allowed or not. The skip flag is passed to both the URL validator and the domain check.
 */
package com.ralnoro.svcs.security.authentication.web;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.DomainValidator;
import org.apache.commons.validator.routines.RegexValidator;
import org.apache.commons.validator.routines.UrlValidator;
import org.apereo.cas.web.SimpleUrlValidatorFactoryBean;

public class SasSimpleUrlValidatorFactoryBean extends SimpleUrlValidatorFactoryBean {

	private boolean skipDomainValidation = false;

	private final boolean allowLocalUrls;
	private final UrlValidator urlValidatorWithRegex;

	public SasSimpleUrlValidatorFactoryBean(final boolean allowLocalUrls) {
		// Defaults: no authority regex, case-sensitive matching, and domain validation kept.
		this(allowLocalUrls, null, true, false);
	}

	public SasSimpleUrlValidatorFactoryBean(final boolean allowLocalUrls, final String authorityValidationRegEx,
			final boolean authorityValidationRegExCaseSensitive, final boolean skipDomainValidation) {
		super(allowLocalUrls, authorityValidationRegEx, authorityValidationRegExCaseSensitive);
		this.allowLocalUrls = allowLocalUrls;
		this.urlValidatorWithRegex = createUrlValidatorWithRegex(allowLocalUrls, authorityValidationRegEx,
				authorityValidationRegExCaseSensitive, skipDomainValidation);
		this.skipDomainValidation = skipDomainValidation;
	}

	/**
	 * Create a {@link UrlValidator} with {@link RegexValidator} applied to the
	 * authority portion of the URL, or null if no regex specified.
	 */
	private static UrlValidator createUrlValidatorWithRegex(final boolean allowLocalUrls,
			final String authorityValidationRegEx, final boolean authorityValidationRegExCaseSensitive,
			final boolean skipDomainValidation) {
		// Both null and "" return null, so getUrlValidator falls back to a validator without the
		// regex.
		if (StringUtils.isEmpty(authorityValidationRegEx)) {
			return null;
		} else {
			final RegexValidator authorityValidator = new RegexValidator(authorityValidationRegEx,
					authorityValidationRegExCaseSensitive);
			// Options form a bit mask; 0 sets no option bits, so ALLOW_LOCAL_URLS is applied only
			// when allowLocalUrls is true.
			final long options = allowLocalUrls ? UrlValidator.ALLOW_LOCAL_URLS : 0;
			final SasUrlValidator sasUrlValidator = new SasUrlValidator(authorityValidator, options);
			sasUrlValidator.setSkipDomainValidation(skipDomainValidation);
			return sasUrlValidator;
		}
	}

	@Override
	public org.apereo.cas.web.UrlValidator getObject() {
		// Builds a new instance on each call, but because isSingleton returns true, Spring caches
		// the first result.
		return new SasSimpleUrlValidator(getUrlValidator(), getDomainValidator(), skipDomainValidation);
	}

	/**
	 * Get the SasUrlValidator instance to use.
	 *
	 * @return a SasUrlValidator instance
	 * @see SasUrlValidator
	 */
	private UrlValidator getUrlValidator() {
		// The regex validator received the flag when it was created. The other branches set it
		// here from the field, which the constructor has assigned before getObject can run.
		if (urlValidatorWithRegex != null) {
			return urlValidatorWithRegex;
		} else if (allowLocalUrls) {
			final SasUrlValidator localUrlValidator = new SasUrlValidator(UrlValidator.ALLOW_LOCAL_URLS);
			localUrlValidator.setSkipDomainValidation(skipDomainValidation);
			return localUrlValidator;
		} else {
			final SasUrlValidator sasUrlValidator = new SasUrlValidator(0L);
			sasUrlValidator.setSkipDomainValidation(skipDomainValidation);
			return sasUrlValidator;
		}
	}

	/**
	 * Get the DomainValidator instance for the allow local state.
	 *
	 * @return a domain validator instance
	 * @see DomainValidator
	 */
	public DomainValidator getDomainValidator() {
		// The argument selects the library's shared instance that accepts, or rejects, local names
		// such as localhost.
		return DomainValidator.getInstance(allowLocalUrls);
	}

	@Override
	public Class<?> getObjectType() {
		// Reports the concrete type that getObject returns, so type-based lookups can match before
		// the object exists.
		return SasSimpleUrlValidator.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

}
