/*
 * Spring factory bean that builds SasSimpleUrlValidator instances. The constructor creates a
 * regex-backed SasUrlValidator once, and only when an authority regex is supplied. Each getObject
 * call then pairs a URL validator, picked by getUrlValidator, with a DomainValidator that follows
 * allowLocalUrls, and passes on the skipDomainValidation flag.
 */
package com.ralnoro.svcs.security.authentication.web;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.DomainValidator;
import org.apache.commons.validator.routines.RegexValidator;
import org.apache.commons.validator.routines.UrlValidator;
import org.apereo.cas.web.SimpleUrlValidatorFactoryBean;

public class SasSimpleUrlValidatorFactoryBean extends SimpleUrlValidatorFactoryBean {

	private final boolean allowLocalUrls;
	private final UrlValidator urlValidatorWithRegex;
	private boolean skipDomainValidation = false;

	public SasSimpleUrlValidatorFactoryBean(final boolean allowLocalUrls) {
		// No authority regex, so getUrlValidator falls back to the local-URL or default validator;
		// the case-sensitivity flag has no effect here and domain validation stays on.
		this(allowLocalUrls, null, true, false);
	}

	public SasSimpleUrlValidatorFactoryBean(final boolean allowLocalUrls, final String authorityValidationRegEx,
			final boolean authorityValidationRegExCaseSensitive,
			final boolean skipDomainValidation) {
		super(allowLocalUrls, authorityValidationRegEx, authorityValidationRegExCaseSensitive);
		this.allowLocalUrls = allowLocalUrls;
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
		// A null or empty regex yields null, which getUrlValidator reads as "no regex" and moves
		// on to the next choice.
		if (StringUtils.isEmpty(authorityValidationRegEx)) {
			return null;
		}

		final RegexValidator authorityValidator = new RegexValidator(authorityValidationRegEx, authorityValidationRegExCaseSensitive);
		// The option mask is ALLOW_LOCAL_URLS when local URLs are allowed, and 0 (no options)
		// otherwise.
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
		// Precedence is the regex validator, then the local-URL validator, then the default
		// instance.
		if (this.urlValidatorWithRegex != null) {
			return this.urlValidatorWithRegex;
		}
		if (this.allowLocalUrls) {
			// Each factory gets its own instance so its flag is not shared with other factories.
			final SasUrlValidator localUrlValidator = new SasUrlValidator(UrlValidator.ALLOW_LOCAL_URLS);
			localUrlValidator.setSkipDomainValidation(this.skipDomainValidation);
			return localUrlValidator;
		}
		final SasUrlValidator sasUrlValidator = new SasUrlValidator(0L);
		sasUrlValidator.setSkipDomainValidation(this.skipDomainValidation);
		return sasUrlValidator;
	}

	public DomainValidator getDomainValidator() {
		// With true, commons-validator also accepts local domain names such as localhost.
		return DomainValidator.getInstance(this.allowLocalUrls);
	}

	public Class<?> getObjectType() {
		return SasSimpleUrlValidator.class;
	}

	public boolean isSingleton() {
		return true;
	}

}
