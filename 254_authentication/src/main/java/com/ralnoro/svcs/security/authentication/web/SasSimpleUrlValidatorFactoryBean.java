package com.ralnoro.svcs.security.authentication.web;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.DomainValidator;
import org.apache.commons.validator.routines.RegexValidator;
import org.apache.commons.validator.routines.UrlValidator;
import org.apereo.cas.web.SimpleUrlValidatorFactoryBean;

/**
 * Builds SasSimpleUrlValidator instances that pass the skip-domain-validation flag to both the URL
 * validator and the domain check.
 */
public class SasSimpleUrlValidatorFactoryBean extends SimpleUrlValidatorFactoryBean {

	/**
	 * Shared validator allowing local URLs; its domain validation can be skipped.
	 */
	private static final SasUrlValidator URL_VALIDATOR_ALLOW_LOCAL_URLS = new SasUrlValidator(UrlValidator.ALLOW_LOCAL_URLS);
	private final boolean allowLocalUrls;
	private final UrlValidator urlValidatorWithRegex;
	private boolean skipDomainValidation = false;

	public SasSimpleUrlValidatorFactoryBean(final boolean allowLocalUrls) {
		// Defaults are no authority regex, case-sensitive matching and domain validation left on.
		this(allowLocalUrls, null, true, false);
	}

	public SasSimpleUrlValidatorFactoryBean(final boolean allowLocalUrls, final String authorityValidationRegEx,
			final boolean authorityValidationRegExCaseSensitive,
			final boolean skipDomainValidation) {
		super(allowLocalUrls, authorityValidationRegEx, authorityValidationRegExCaseSensitive);
		this.allowLocalUrls = allowLocalUrls;
		// Null when the regex is empty, and getUrlValidator then falls back to the non-regex
		// validators.
		this.urlValidatorWithRegex = createUrlValidatorWithRegex(allowLocalUrls,
				authorityValidationRegEx,
				authorityValidationRegExCaseSensitive,
				skipDomainValidation);
		this.skipDomainValidation = skipDomainValidation;
	}

	private static UrlValidator createUrlValidatorWithRegex(final boolean allowLocalUrls,
			final String authorityValidationRegEx,
			final boolean authorityValidationRegExCaseSensitive,
			final boolean skipDomainValidation) {
		if (StringUtils.isEmpty(authorityValidationRegEx)) {
			return null;
		}

		final RegexValidator authorityValidator = new RegexValidator(authorityValidationRegEx, authorityValidationRegExCaseSensitive);
		// ALLOW_LOCAL_URLS is the only option used here; 0 sets none.
		final long options = allowLocalUrls ? UrlValidator.ALLOW_LOCAL_URLS : 0L;
		final SasUrlValidator sasUrlValidator = new SasUrlValidator(authorityValidator, options);
		sasUrlValidator.setSkipDomainValidation(skipDomainValidation);
		return sasUrlValidator;
	}

	@Override
	public org.apereo.cas.web.UrlValidator getObject() {
		return new SasSimpleUrlValidator(getUrlValidator(), this.getDomainValidator(), this.skipDomainValidation);
	}

	private UrlValidator getUrlValidator() {
		// Precedence is the regex validator, then the shared local-URL validator, then the default
		// instance.
		if (this.urlValidatorWithRegex != null) {
			return this.urlValidatorWithRegex;
		}
		if (this.allowLocalUrls) {
			// This static instance is shared by every factory, and its flag is set again on each
			// call.
			URL_VALIDATOR_ALLOW_LOCAL_URLS.setSkipDomainValidation(this.skipDomainValidation);
			return URL_VALIDATOR_ALLOW_LOCAL_URLS;
		}
		final SasUrlValidator sasUrlValidator = SasUrlValidator.getInstance();
		sasUrlValidator.setSkipDomainValidation(this.skipDomainValidation);
		return sasUrlValidator;
	}

	public DomainValidator getDomainValidator() {
		// Local names such as localhost are accepted only when allowLocalUrls is true.
		return DomainValidator.getInstance(this.allowLocalUrls);
	}

	public Class<?> getObjectType() {
		return SasSimpleUrlValidator.class;
	}

	public boolean isSingleton() {
		return true;
	}

}
