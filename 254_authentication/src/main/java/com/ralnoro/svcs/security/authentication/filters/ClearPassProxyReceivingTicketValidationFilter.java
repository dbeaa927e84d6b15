/*
 * Wraps a ClearPassCas20ProxyReceivingTicketValidationFilter that is built on the first request
 * through getFilter, and passes every doFilter call to it. Setters only store values in fields.
 * getFilter copies them onto the inner filter and derives the CAS URL, the service URL and, when
 * no validator was given, a ClearPassCas20ProxyTicketValidator with a proxy callback URL. Setter
 * changes made after the first request have no effect until destroy clears the inner filter, so
 * the next request builds a new one. The container's init(FilterConfig) does nothing, while the
 * no-argument init checks that a CAS location and a service can be derived.
 */
package com.ralnoro.svcs.security.authentication.filters;

import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.security.authentication.clearpass.ClearPassCas20ProxyTicketValidator;
import com.ralnoro.svcs.security.authentication.filters.jasig.ClearPassCas20ProxyReceivingTicketValidationFilter;
import com.ralnoro.svcs.security.authentication.validation.jasig.HttpClientResponseRetriever;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apereo.cas.client.proxy.ProxyGrantingTicketStorage;
import org.apereo.cas.client.util.CommonUtils;
import org.apereo.cas.client.validation.TicketValidator;

/**
 * Proxy class for the CAS 2.0 proxy receiving ticket validation filter. The real filter is
 * only created on the first request, not when the container initializes this filter.
 *
 */
public final class ClearPassProxyReceivingTicketValidationFilter implements Filter {

    private static final Logger _logger = LogManager.getLogger(ClearPassProxyReceivingTicketValidationFilter.class);
    /**
     * Used to derive the CAS URL when _casServerUrlPrefix is null, and it is the only source of
     * the proxy callback base URL.
     */
    private UrlGeneratorInterface _urlGenerator;
    private String _casServerUrlPrefix;
    private String _service;
    private String _serviceSuffix;
    /**
     * The Boolean settings use null to mean "not set", so getFilter leaves the inner filter's own
     * default in place.
     */
    private Boolean _encodeServiceUrl;
    private Boolean _useSession;
    /**
     * Starts as FALSE rather than null, so getFilter always forwards false unless a setter changes
     * it; _redirectAfterValidation below behaves the same way.
     */
    private Boolean _exceptionOnValidationFailure = Boolean.FALSE;
    private Boolean _redirectAfterValidation = false;
    /**
     * An explicit validator; when it is null, getFilter builds a CAS 2.0 validator instead.
     */
    private TicketValidator _ticketValidator;
    /**
     * Default of 60000 ms, one minute. Being a primitive, it is always forwarded.
     */
    private int _millisBetweenCleanUps = 60000;
    private TimerTask _timerTask;
    private Timer _timer;
    private ProxyGrantingTicketStorage _proxyGrantingTicketStorage;
    private String _proxyReceptorUrl;
    /**
     * The inner filter; it is null before the first request and again after destroy.
     */
    private Filter _filter;

    /**
     * A filter installed here is used as is: getFilter sees it non-null and never applies the
     * stored settings to it.
     */
    protected void setFilter(final Filter filter) {
        _filter = filter;
    }

    /**
     * Builds the inner filter only while _filter is null. Being synchronized, concurrent first
     * requests produce a single instance.
     */
    protected synchronized Filter getFilter() {
        if (this._filter == null) {

            final ClearPassCas20ProxyReceivingTicketValidationFilter filter = new ClearPassCas20ProxyReceivingTicketValidationFilter();

            // These services are for internal commnication so we need the internal service url instead of the external
            String casUrl = (this._casServerUrlPrefix != null) ? this._casServerUrlPrefix : this._urlGenerator.generateInternalUrl("Logon Manager 9.4", "", "");

            // The callback base comes from the URL generator even when _casServerUrlPrefix is set.
            // Without a generator it is null, and no callback URL is set on a built validator.
            String proxyCallbackUrl = (this._urlGenerator != null) ? this._urlGenerator.generateInternalUrl("Web Infra Platform Services 9.4", "", "") : null;

            // An explicit service wins; otherwise the suffix is appended to casUrl. For example,
            // casUrl "base" with suffix "/svc" gives "base/svc".
            final String service = (this._service != null) ? this._service : casUrl + this._serviceSuffix;

            _logger.debug("creating ticket validation filter: casUrl=" + casUrl + " service=" + service);

            // now that we have the URLs, we can set them
            filter.setService(service);

            _logger.debug("creating ticket validation filter: millisBetweenCleanUps=" + this._millisBetweenCleanUps);
            filter.setMillisBetweenCleanUps(this._millisBetweenCleanUps);

            // Declared as Object and cast at the setTicketValidator call; both branches yield a
            // TicketValidator.
            final Object validator;
            // if a validator instance has been set explicitly, use that, otherwise, build a CAS 2.0 one
            // and in any event make sure we set it on the filter
            if (this._ticketValidator != null) {
                // An explicit validator is used unchanged. The response retriever,
                // accept-any-proxy and callback settings below apply only to a validator built
                // here.
                validator = this._ticketValidator;
            } else {
                ClearPassCas20ProxyTicketValidator casValidator = new ClearPassCas20ProxyTicketValidator(casUrl);
                casValidator.setResponseRetriever(new HttpClientResponseRetriever());
                //Set it to accept any proxy
                casValidator.setAcceptAnyProxy(true);
                // Build the callback url on the internal platform services url:
                if (proxyCallbackUrl != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(proxyCallbackUrl);
                    // A slash is added only when missing, so a base of "base" or "base/" both
                    // yield "base/login/cas/proxyreceptor".
                    if (!proxyCallbackUrl.endsWith("/")) sb.append("/");
                    sb.append("login/cas/proxyreceptor");
                    casValidator.setProxyCallbackUrl(sb.toString());
                }
                validator = casValidator;
            }

            _logger.debug("creating ticket validation filter: ticketValidator=" + validator);
            filter.setTicketValidator((TicketValidator)validator);

            // Each optional setting is forwarded only when set, so unset ones keep the inner
            // filter's defaults.
            if (this._encodeServiceUrl != null) {
                _logger.debug("creating ticket validation filter: encodeServiceUrl=" + this._encodeServiceUrl);
                filter.setEncodeServiceUrl(this._encodeServiceUrl);
            }
            if (this._useSession != null) {
                _logger.debug("creating ticket validation filter: useSession=" + this._useSession);
                filter.setUseSession(this._useSession);
            }
            if (this._exceptionOnValidationFailure != null) {
                _logger.debug("creating ticket validation filter: exceptionOnValidationFailure=" + this._exceptionOnValidationFailure);
                filter.setExceptionOnValidationFailure(this._exceptionOnValidationFailure);
            }
            if (this._redirectAfterValidation != null) {
                _logger.debug("creating ticket validation filter: redirectAfterValidation=" + this._redirectAfterValidation);
                filter.setRedirectAfterValidation(this._redirectAfterValidation);
            }
            if (this._timerTask != null) {
                _logger.debug("creating ticket validation filter: timerTask=" + this._timerTask);
                filter.setTimerTask(this._timerTask);
            }
            if (this._timer != null) {
                _logger.debug("creating ticket validation filter: timer=" + this._timer);
                filter.setTimer(this._timer);
            }
            if (this._proxyGrantingTicketStorage != null) {
                _logger.debug("creating ticket validation filter: proxyGrantingTicketStorage=" + this._proxyGrantingTicketStorage);
                filter.setProxyGrantingTicketStorage(this._proxyGrantingTicketStorage);
            }
            if (this._proxyReceptorUrl != null) {
                _logger.debug("creating ticket validation filter: proxyReceptorUrl=" + this._proxyReceptorUrl);
                filter.setProxyReceptorUrl(this._proxyReceptorUrl);
            }
            // Runs after every setter so the inner filter starts with its final configuration. An
            // exception here reaches the request that triggered creation.
            filter.init();

            // Assigned only after init returns, so a failed init leaves _filter null and the next
            // request tries again.
            this._filter = filter;
        }
        return this._filter;
    }

    @Override
    public synchronized void destroy() {
        // Only a built filter is destroyed. Clearing the field lets a later request rebuild it
        // from the current settings.
        if (this._filter != null) {
            _logger.debug("destroying ticket validation filter");
            this._filter.destroy();
            this._filter = null;
        }
    }

    @Override
    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain filterChain)
    throws IOException, ServletException
    {
        // Every request goes through the synchronized getFilter, so each call briefly takes this
        // instance's lock.
        getFilter().doFilter(request, response, filterChain);
    }

    /**
     * Intentionally empty; the validation in init() is not invoked from here.
     */
    @Override
    public void init(final FilterConfig filterConfig) throws ServletException {
    }

    /**
     * A blank prefix still passes when a URL generator is present, and a blank service passes when
     * a suffix is present.
     */
    public void init() {
        CommonUtils.assertTrue(CommonUtils.isNotBlank(this._casServerUrlPrefix) || this._urlGenerator != null, "casServerUrlPrefix or urlGenerator must be set");
        CommonUtils.assertTrue(CommonUtils.isNotBlank(this._service) || CommonUtils.isNotBlank(this._serviceSuffix), "service or serviceSuffix must be set");
    }

    public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
        this._urlGenerator = urlGenerator;
    }

    public void setCasServerUrlPrefix(final String casServerUrlPrefix) {
        this._casServerUrlPrefix = casServerUrlPrefix;
    }

    public void setService(final String service) {
        this._service = service;
    }

    public void setServiceSuffix(final String serviceSuffix) {
        this._serviceSuffix = serviceSuffix;
    }

    /**
     * The primitive argument is boxed, so the field becomes non-null and getFilter will forward
     * it.
     */
    public void setEncodeServiceUrl(final boolean encodeServiceUrl) {
        this._encodeServiceUrl = encodeServiceUrl;
    }

    public void setUseSession(final boolean useSession) {
        this._useSession = useSession;
    }

    public void setExceptionOnValidationFailure(final boolean exceptionOnValidationFailure) {
        this._exceptionOnValidationFailure = exceptionOnValidationFailure;
    }

    public void setRedirectAfterValidation(final boolean redirectAfterValidation) {
        this._redirectAfterValidation = redirectAfterValidation;
    }

    public void setTicketValidator(final TicketValidator ticketValidator) {
        this._ticketValidator = ticketValidator;
    }

    public void setMillisBetweenCleanUps(final int millisBetweenCleanUps) {
        this._millisBetweenCleanUps = millisBetweenCleanUps;
    }

    public void setTimerTask(final TimerTask timerTask) {
        this._timerTask = timerTask;
    }

    public void setTimer(final Timer timer) {
        this._timer = timer;
    }

    public void setProxyGrantingTicketStorage(final ProxyGrantingTicketStorage proxyGrantingTicketStorage) {
        this._proxyGrantingTicketStorage = proxyGrantingTicketStorage;
    }

    public void setProxyReceptorUrl(final String proxyReceptorUrl) {
        this._proxyReceptorUrl = proxyReceptorUrl;
    }
}
