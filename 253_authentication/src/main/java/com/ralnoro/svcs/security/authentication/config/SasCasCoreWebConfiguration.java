/*
 * Registers the CAS "urlValidator" bean through a subclass of the CAS core web requests
 * configuration, nested in this configuration class. The bean is a refresh-scoped factory bean
 * built from the CAS HTTP client properties and from the sas.url.validation.skipdomainvalidation
 * flag. The flag is held on the outer configuration instance and read by the inner class when the
 * bean method runs. It defaults to false when the property is absent.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.svcs.security.authentication.web.SasSimpleUrlValidatorFactoryBean;

import org.apereo.cas.config.CasCoreWebConfiguration;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.cas.configuration.model.core.authentication.HttpClientProperties;
import org.apereo.cas.web.UrlValidator;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ScopedProxyMode;

@Configuration(value = "sasCasCoreWebConfiguration", proxyBeanMethods = false)
@EnableConfigurationProperties(CasConfigurationProperties.class)
public class SasCasCoreWebConfiguration {

	/**
	 * When true, the produced validator accepts any non-blank domain instead of running the
	 * library domain check.
	 */
	@Value("${sas.url.validation.skipdomainvalidation:false}")
	private boolean skipDomainValidation;

	public class SasCasCoreWebRequestsConfiguration extends CasCoreWebConfiguration.CasCoreWebRequestsConfiguration {
		@RefreshScope(proxyMode = ScopedProxyMode.DEFAULT)
		@Bean(name = "urlValidator")
		public FactoryBean<UrlValidator> urlValidator(final CasConfigurationProperties casProperties) {
			final HttpClientProperties httpClient = casProperties.getHttpClient();
			// This one setting drives both the URL validator options and which DomainValidator
			// instance the factory bean returns.
			final boolean allowLocalLogoutUrls = httpClient.isAllowLocalUrls();
			final String authorityValidationRegEx = httpClient.getAuthorityValidationRegex();
			final boolean authorityValidationRegExCaseSensitive = httpClient.isAuthorityValidationRegExCaseSensitive();
			return new SasSimpleUrlValidatorFactoryBean(allowLocalLogoutUrls, authorityValidationRegEx,
					authorityValidationRegExCaseSensitive, skipDomainValidation);
		}
	}
}
