/*
 * Wraps the CAS simple URL validator so its domain check can be switched off. When the constructor
 * flag is true, isValidDomain accepts any non-blank string; otherwise it defers to the parent
 * check.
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
			// For example, null and "  " fail, while "not a domain" passes.
			return StringUtils.isNotBlank(value);
		}
		return super.isValidDomain(value);
	}
}
