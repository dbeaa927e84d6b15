/*
 * Holds SAS versions of two CAS core web beans as inner classes that extend CAS's endpoint and
 * request configurations. The endpoint part supplies a CasWebSecurityConfigurer that lists the CAS
 * protocol and SAS paths to be ignored by the web security setup. The request part builds the URL
 * validator from the CAS HTTP client properties plus a SAS flag that skips domain validation. The
 * flag lives on the outer class and is read by the inner request configuration.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.svcs.security.authentication.web.SasSimpleUrlValidatorFactoryBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apereo.cas.config.CasCoreWebConfiguration;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.cas.configuration.model.core.authentication.HttpClientProperties;
import org.apereo.cas.web.CasWebSecurityConfigurer;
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
     * Defaults to false when the property is absent. It is read by
     * SasCasCoreWebRequestsConfiguration through its enclosing instance.
     */
    @Value("${sas.url.validation.skipdomainvalidation:false}")
    private boolean skipDomainValidation;

	public class SasCasCoreWebEndpointsConfiguration extends CasCoreWebConfiguration.CasCoreWebEndpointsConfiguration {
		// Override endpointConfigurer to add endpoints to ignore on security url
		// configuration
		@Bean(name = "casProtocolEndpointConfigurer")
		@RefreshScope(proxyMode = ScopedProxyMode.DEFAULT)
		public CasWebSecurityConfigurer<Void> casProtocolEndpointConfigurer() {
			return new CasWebSecurityConfigurer<>() {
				@Override
				public List<String> getIgnoredEndpoints() {
					// prependIfMissing adds "/" only when the path does not already start with it.
					// Every literal here already does, so each is returned unchanged: "/login"
					// stays "/login" and "//Director" keeps its double slash. List.of gives an
					// immutable list.
					return List.of(StringUtils.prependIfMissing("/login", "/"), StringUtils.prependIfMissing("/logout", "/"),
							StringUtils.prependIfMissing("/validate", "/"),
							StringUtils.prependIfMissing("/serviceValidate", "/"),
							StringUtils.prependIfMissing("/p3/serviceValidate", "/"),
							StringUtils.prependIfMissing("/proxyValidate", "/"),
							StringUtils.prependIfMissing("/p3/proxyValidate", "/"),
							StringUtils.prependIfMissing("/proxy", "/"), StringUtils.prependIfMissing("/gss", "/"),
							StringUtils.prependIfMissing("/retrieveTGT", "/"),
							StringUtils.prependIfMissing("/tickets", "/"),
							StringUtils.prependIfMissing("/sessions", "/"),
							StringUtils.prependIfMissing("/clearPass", "/"), StringUtils.prependIfMissing("/csrf", "/"),
							StringUtils.prependIfMissing("/rest", "/"), StringUtils.prependIfMissing("/home", "/"),
							StringUtils.prependIfMissing("/formLogin", "/"), StringUtils.prependIfMissing("/timeout", "/"),
							StringUtils.prependIfMissing("//Director", "/"), StringUtils.prependIfMissing("/TimedOut.do", "/"),
							StringUtils.prependIfMissing("/v1/gss", "/"), StringUtils.prependIfMissing("/templates/error/401.html", "/"),
							StringUtils.prependIfMissing("/unlicensed.do", "/"));
				}
			};
		}

	}

	public class SasCasCoreWebRequestsConfiguration extends CasCoreWebConfiguration.CasCoreWebRequestsConfiguration {
		// Override urlValidator to use SasSimpleUrlValidatorFactoryBean
		@Bean(name = "urlValidator")
		@RefreshScope(proxyMode = ScopedProxyMode.DEFAULT)
		public FactoryBean<UrlValidator> urlValidator(final CasConfigurationProperties casProperties) {
			// All three validator settings come from the CAS HTTP client properties passed in at
			// bean creation. Refresh scope rebuilds the validator with new values after a refresh.
			HttpClientProperties httpClient = casProperties.getHttpClient();
			// The CAS allow-local-URLs setting is passed on as the validator's
			// allow-local-logout-URLs argument.
			boolean allowLocalLogoutUrls = httpClient.isAllowLocalUrls();
			String authorityValidationRegEx = httpClient.getAuthorityValidationRegex();
			boolean authorityValidationRegExCaseSensitive = httpClient.isAuthorityValidationRegExCaseSensitive();

			// The fourth argument is the outer class's skip-domain-validation flag, which CAS's
			// own validator settings do not have.
			return new SasSimpleUrlValidatorFactoryBean(allowLocalLogoutUrls, authorityValidationRegEx, authorityValidationRegExCaseSensitive, skipDomainValidation);
		}

	}

}
