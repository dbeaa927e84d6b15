package com.ralnoro.svcs.security.authentication.web;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.RegexValidator;
import org.apache.commons.validator.routines.UrlValidator;

/**
 * URL validator whose check of the authority (the host and port) can be reduced to a non-blank test,
 * as {@link SasSimpleUrlValidator} reduces its domain check.
 */
public class SasUrlValidator extends UrlValidator {

    private static final long serialVersionUID = 1L;

    private static final SasUrlValidator DEFAULT_URL_VALIDATOR = new SasUrlValidator(0L);

    private boolean skipDomainValidation = false;

    public SasUrlValidator(final long options) {
        super(options);
    }

    public SasUrlValidator(final RegexValidator authorityValidator, final long options) {
        super(authorityValidator, options);
    }

    /** The shared validator of the default schemes. */
    public static SasUrlValidator getInstance() {
        return DEFAULT_URL_VALIDATOR;
    }

    public void setSkipDomainValidation(final boolean skipDomainValidation) {
        this.skipDomainValidation = skipDomainValidation;
    }

    @Override
    protected boolean isValidAuthority(final String authority) {
        if (skipDomainValidation) {
            return StringUtils.isNotBlank(authority);
        }
        return super.isValidAuthority(authority);
    }
}
