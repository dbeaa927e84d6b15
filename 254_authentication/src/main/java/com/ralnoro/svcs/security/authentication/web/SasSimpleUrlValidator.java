/*
 * URL validator whose domain check can be switched off when it is built. With skipDomainValidation
 * true, any non-blank value counts as a valid domain; otherwise the CAS check decides.
 */
package com.ralnoro.svcs.security.authentication.web;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.DomainValidator;
import org.apache.commons.validator.routines.UrlValidator;
import org.apereo.cas.web.SimpleUrlValidator;

public class SasSimpleUrlValidator extends SimpleUrlValidator {
	private boolean skipDomainValidation = false;

	public SasSimpleUrlValidator(final UrlValidator urlValidator, final DomainValidator domainValidator,
			final boolean skipDomainValidation) {
		super(urlValidator, domainValidator);
		this.skipDomainValidation = skipDomainValidation;
	}

	@Override
	public boolean isValidDomain(final String value) {
		if (skipDomainValidation) {
			// Null, empty and whitespace-only values still fail.
			return StringUtils.isNotBlank(value);
		}
		return super.isValidDomain(value);
	}

}
