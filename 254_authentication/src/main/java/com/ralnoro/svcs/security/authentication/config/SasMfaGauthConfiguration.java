/*
 * Defines the Google Authenticator MFA beans, active only when the global MFA provider property
 * equals "mfa-gauth". The device repository is built from two cipher executors, an authenticator
 * instance and a JdbcTemplate; apart from the authenticator instance, all of them are defined
 * here.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.svcs.security.authentication.mfa.gauth.GAuthAccountCipherExecutor;
import com.ralnoro.svcs.security.authentication.mfa.gauth.GAuthScratchCodeCipherExecutor;
import com.ralnoro.svcs.security.authentication.mfa.gauth.JdbcGauthRegisteredDeviceDao;
import com.warrenstrange.googleauth.IGoogleAuthenticator;

import javax.sql.DataSource;

import org.apereo.cas.otp.repository.credentials.OneTimeTokenCredentialRepository;
import org.apereo.cas.util.crypto.CipherExecutor;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.jdbc.core.JdbcTemplate;

@Configuration(value = "sasMfaGauthConfiguration", proxyBeanMethods = false)
@ConditionalOnProperty(name = "cas.authn.mfa.triggers.global.global-provider-id", havingValue = "mfa-gauth")
public class SasMfaGauthConfiguration {

    /**
     * Refresh-scoped with the default proxy mode; the DAO constructor takes the account cipher,
     * the scratch-code cipher, the authenticator and the template, in that order.
     */
    @Bean
    @RefreshScope(proxyMode = ScopedProxyMode.DEFAULT)
    OneTimeTokenCredentialRepository googleAuthenticatorAccountRegistry(
            @Qualifier("googleAuthenticatorInstance") final IGoogleAuthenticator googleAuthenticatorInstance,
            @Qualifier("googleAuthenticatorAccountCipherExecutor")
            final CipherExecutor<String, String> googleAuthenticatorAccountCipherExecutor,
            @Qualifier("googleAuthenticatorScratchCodesCipherExecutor")
            final CipherExecutor<Number, Number> googleAuthenticatorScratchCodesCipherExecutor,
            final JdbcTemplate jdbcTemplate) {

        return new JdbcGauthRegisteredDeviceDao(
                googleAuthenticatorAccountCipherExecutor,
                googleAuthenticatorScratchCodesCipherExecutor,
                googleAuthenticatorInstance,
                jdbcTemplate);
    }

    @Bean
    JdbcTemplate jdbcTemplate(DataSource dataSource) {
        // With case-insensitive result maps, column keys in queryForMap/queryForList results can
        // be read in any letter case, whatever case the database reports.
        var jdbcTemplate = new JdbcTemplate(dataSource);
        jdbcTemplate.setResultsMapCaseInsensitive(true);
        return jdbcTemplate;
    }

    @Bean
    CipherExecutor<String, String> googleAuthenticatorAccountCipherExecutor() {
        // Account secrets pass through a String-to-String cipher.
        return new GAuthAccountCipherExecutor();
    }

    @Bean
    CipherExecutor<Number, Number> googleAuthenticatorScratchCodesCipherExecutor() {
        // Scratch codes are numeric, so their cipher maps Number to Number.
        return new GAuthScratchCodeCipherExecutor();
    }
}
