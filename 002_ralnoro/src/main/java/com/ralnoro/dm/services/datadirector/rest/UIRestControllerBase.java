/*
 * Base for web controllers that turns exceptions into HTTP error responses and fills a UI Model
 * with application, user, folder, capability, site and Hadoop details. Each exception handler ends
 * in createErrorResponse. Wrapper exceptions walk their cause chain through _getHandlerResponse,
 * which dispatches on the exact exception class. populateModelWithApplicationInfo is the
 * page-setup path: it calls the home-directory and capability lookups, which turn failures into
 * DataDirectorInitializationException, and records only the first error resource key under
 * "errorMessage". Any other failure sends a 500 on the servlet response. The build date comes from
 * the manifest's Implementation-Version, then from BuildInfo, then falls back to epoch zero.
 */
package com.ralnoro.dm.services.datadirector.rest;

import com.ralnoro.commons.rest.spring.ErrorResponseFactory;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.dm.datadirector.spi.exception.DataDirectorInitializationException;
import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;
import com.ralnoro.dm.services.common.exception.util.IExceptionResourceKeyFactory;
import com.ralnoro.dm.services.session.spi.model.DMAuthority;
import com.ralnoro.framework.commons.util.BuildInfo;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.config.client.ApplicationNotFoundException;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.DataDirectorException;
import com.ralnoro.svcs.dm.directive.persistence.spi.exception.DirectiveNotFoundException;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.WSContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASFolderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;
import com.ralnoro.svcs.dm.shared.directoryservice.spi.exception.WorkspaceServerConnectionException;
import com.ralnoro.svcs.dm.shared.spi.IApplicationConfigurationService;
import com.ralnoro.svcs.dm.util.IExceptionDetailsFormatter;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.User;
import com.ralnoro.svcs.validation.client.SASSite;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ExceptionHandler;

public abstract class UIRestControllerBase implements ApplicationContextAware {

    /**
     * The configuration service.
     */
    @Autowired
    protected ConfigurationServiceInterface _configurationService;

    /**
     * The validation service.
     */
    @Autowired
    protected SystemValidationServiceInterface _validationService;

    /**
     * The identity service.
     */
    @Autowired
    IdentityInformationService _identitySvc;

    /**
     * The hadoop configuration service.
     */
    @Autowired
    protected IHadoopConfigurationService _hadoopConfigService;

    /**
     * The folder service used for obtaining SAS folder information.
     */
    @Autowired
    private ISASFolderService<SASContentFileInfo> _sasFolderService;

    /**
     * The folder service used for obtaining Workspace Server folder information.
     */
    @Autowired
    protected IWSFolderService<WSContentFileInfo> _wsFolderService;

    /**
     * Turns folder info objects into IResourcePath values, whose resource URI is what both
     * home-directory lookups return.
     */
    @Autowired
    private IObjectFactoryManager objectFactoryManager;

    /**
     * Queried for IHadoopServer entries during model population; a null or empty result aborts
     * that step with HADOOP_SERVER_INVALID.
     */
    @Autowired
    private IServerDataService _serverDataService;

    /**
     * The application configuration service.
     */
    @Autowired
    @Qualifier(value = "dmApplicationConfigurationService")
    private IApplicationConfigurationService _appConfigService;
    
    /**
     * The exception resource key factory.
     */
    @Resource(name = "dmDataDirectorExceptionResourceKeyFactory")
    private IExceptionResourceKeyFactory _exceptionResourceKeyFactory;

    /**
     * The object mapper.
     */
    @Autowired
    private ObjectMapper _objectMapper;

    /**
     * The exceptions formatter.
     */
    @Autowired
    private IExceptionDetailsFormatter _errorFormatter;

    /**
     * Servlet context init parameter; its value becomes the "applicationName" attribute and is
     * also the registration name used to look up this application's context root.
     */
    protected static final String INIT_PARAM_APPLICATION_NAME = "application-name";
    /**
     * Resolved through ServletContext.getResourceAsStream, so the path is relative to the web
     * application root.
     */
    protected static final String DEFAULT_MANIFEST_PATH = "META-INF/MANIFEST.MF";
    /**
     * Manifest main attribute whose value is expected to embed the build timestamp as
     * <prefix>.<digits>_<suffix>.
     */
    protected static final String MANIFEST_IMPLEMENTATION_VERSION = "Implementation-Version";
    /**
     * The three system property keys below are each copied by addSystemPropertyToModel into the
     * model attribute named by the matching MODEL_PROPERTY_ constant.
     */
    protected static final String SYSTEM_PROPERTY_KEY_HADOOP_DISTRO = "sas.dm.hadoop.conf.distro";
    protected static final String SYSTEM_PROPERTY_KEY_HADOOP_USER = "sas.dm.hadoop.conf.user.name";
    protected static final String SYSTEM_PROPERTY_KEY_HIVE_HOST = "sas.dm.hadoop.conf.hive.host";
    protected static final String MODEL_PROPERTY_HADOOP_DISTRO = "hadoopDistribution";
    protected static final String MODEL_PROPERTY_HADOOP_USER = "hadoopUser";
    protected static final String MODEL_PROPERTY_HIVE_HOST = "hiveHost";

    /**
     * Request attribute under which the failing exception is stored before sendError, so the error
     * page rendered for the 500 can read it.
     */
    protected static final String JSP_EXCEPTION_KEY = "javax.servlet.jsp.jspException";

    /**
     * The logger.
     */
    protected Logger _logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The Spring Application Context.
     */
    protected ApplicationContext applicationContext;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        // The context is held in the protected field for subclasses; nothing else in this class
        // reads it.
        this.applicationContext = applicationContext;

    }

    /**
     * Mapped to HTTP 500, with itemNotFoundError_txt as the message key and the English sentence
     * passed as the default message.
     */
    @ExceptionHandler(value = NotFoundException.class)
    private ResponseEntity<?> handleNotFoundException(NotFoundException e) {
        ResponseEntity<?> entity = createErrorResponse(e, HttpStatus.INTERNAL_SERVER_ERROR, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "itemNotFoundError_txt", "Unable to complete the operation. The requested item was not found.");
        return entity;
    }

    /**
     * Same shape as the not-found handler, but with the directiveNotFoundError_txt key.
     */
    @ExceptionHandler(value = DirectiveNotFoundException.class)
    private ResponseEntity<?> handleDirectiveNotFoundException(DirectiveNotFoundException e) {
        ResponseEntity<?> entity = createErrorResponse(e, HttpStatus.INTERNAL_SERVER_ERROR, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "directiveNotFoundError_txt", "Unable to perform operation. Directive not found.");
        return entity;
    }

    @ExceptionHandler(value = FederationDataException.class)
    private ResponseEntity<?> handleFederationDataException(FederationDataException e) {
        // If the localized message differs from the plain one, the exception already carries
        // localized text and that text is sent unchanged.
        boolean useResourceKey = false;
        if (!e.getLocalizedMessage().equals(e.getMessage())) {
            //message is already localized
            useResourceKey = true;
        }
        // Otherwise the raw message gets key placeholders in front, e.g. message "x" becomes
        // "${dbDataAccessError_txt} ${causedBy_txt} x".
        String responseString = (useResourceKey) ? e.getLocalizedMessage() : new StringBuilder("${dbDataAccessError_txt} ${causedBy_txt} ").append(e.getLocalizedMessage()).toString();
        ResponseEntity<?> entity = createErrorResponse(e, HttpStatus.INTERNAL_SERVER_ERROR, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, responseString, "Unable to perform operation. Data access error.");
        return entity;
    }

    @ExceptionHandler(value = InternalServerErrorException.class)
    private ResponseEntity<?> handleInternalServerErrorException(InternalServerErrorException e) {
        // Walks the cause chain from the first cause down. _getHandlerResponse returns non-null
        // for any Exception, so the first Exception found in the chain decides the response; only
        // causes that are not Exceptions are skipped.
        ResponseEntity<?> response = null;
        if (e != null) {
            Throwable cause = e.getCause();
            while (cause != null) {
                response = _getHandlerResponse(cause);
                if (response != null) {
                    return response;
                }
                cause = cause.getCause();
            }
            // all else has failed
            return handleException(e);
        } else {
            // A null argument yields a null response here, unlike the two handlers below.
            return null;
        }
    }

    @ExceptionHandler(value = BatchServiceException.class)
    private ResponseEntity<?> handleBatchServiceException(BatchServiceException e) {
        // Same cause-chain walk as the InternalServerErrorException handler. A
        // BatchServiceException cause is itself routed to handleException by _getHandlerResponse,
        // not back to this method.
        ResponseEntity<?> response = null;
        if (e != null) {
            Throwable cause = e.getCause();
            while (cause != null) {
                response = _getHandlerResponse(cause);
                if (response != null) {
                    return response;
                }
                cause = cause.getCause();
            }
        }
        // all else has failed
        return handleException(e);
    }

    @ExceptionHandler(value = DataDirectorException.class)
    private ResponseEntity<?> handleDataDirectorException(DataDirectorException e) {
        // Same cause-chain walk; nested DataDirectorException causes are handled by the generic
        // branch of _getHandlerResponse.
        ResponseEntity<?> response = null;
        if (e != null) {
            Throwable cause = e.getCause();
            while (cause != null) {
                response = _getHandlerResponse(cause);
                if (response != null) {
                    return response;
                }
                cause = cause.getCause();
            }
        }
        // all else has failed
        return handleException(e);
    }

    @ExceptionHandler(value = AbstractLocalizableException.class)
    private ResponseEntity<?> handleLocalizableException(AbstractLocalizableException e) {
        // The factory derives the message key from the exception, so the response carries a
        // resource key rather than raw text.
        String resourceKey = _exceptionResourceKeyFactory.generateResourceKey(e);
        ResponseEntity<?> entity = createErrorResponse(e, HttpStatus.INTERNAL_SERVER_ERROR, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, resourceKey, "Unable to process input");
        return entity;

    }

    /**
     * Catch-all for any exception not matched by a more specific handler in this class.
     */
    @ExceptionHandler(value = Exception.class)
    private ResponseEntity<?> handleException(Exception e) {
        _logger.error("", e); // in addition to mapping the exception to the response output log for debugging purposes
        String message = e.getLocalizedMessage();
        // Blank or null messages fall back to the serverError_txt key, so the response never
        // carries an empty message.
        if (StringUtils.isEmpty(message)) {
            message = "serverError_txt";
        }
        ResponseEntity<?> entity = createErrorResponse(e, HttpStatus.INTERNAL_SERVER_ERROR, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, message, "Unable to process input");
        return entity;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected ResponseEntity<?> _getHandlerResponse(Throwable exception) {
        ResponseEntity<?> response = null;
        Throwable throwable = exception;
        Class clss = throwable.getClass();

        // Compares exact classes, so subclasses of these four types go to the generic branch.
        // AbstractLocalizableException causes also go there, so their resource key is not used. A
        // Throwable that is not an Exception (an Error) gets null, which tells the cause walkers
        // to keep going.
        if (clss == NotFoundException.class) {
            response = handleNotFoundException((NotFoundException) throwable);
        } else if (clss == DirectiveNotFoundException.class) {
            response = handleDirectiveNotFoundException((DirectiveNotFoundException) throwable);
        } else if (clss == FederationDataException.class) {
            response = handleFederationDataException((FederationDataException) throwable);
        } else if (clss == InternalServerErrorException.class) {
            // A nested InternalServerErrorException starts its own cause walk, so deeply wrapped
            // chains are unwrapped recursively.
            response = handleInternalServerErrorException((InternalServerErrorException) throwable);
        } else if (throwable instanceof Exception) {
            response = handleException((Exception) throwable);
        }

        return response;
    }

    protected ResponseEntity<?> createErrorResponse(Exception e, HttpStatus httpStatus, int errorCode, String message, String defaultMessage) {
        // The formatted exception details become the single entry of the details list; the two
        // trailing nulls are the last two arguments the factory takes.
        String stackTrace = _errorFormatter.getErrorDetails(e);
        List<String> details = new ArrayList<String>();
        details.add(stackTrace);
        return ErrorResponseFactory.newResponseEntity(httpStatus,
                errorCode,
                message,
                details,
                defaultMessage, null, null);
    }

    protected Attributes getManifestAttributes(ServletContext servletContext) throws IOException {
        // Uses META-INF/MANIFEST.MF under the web application root.
        return this.getManifestAttributes(servletContext, UIRestControllerBase.DEFAULT_MANIFEST_PATH);
    }

    protected Attributes getManifestAttributes(ServletContext servletContext, String manifestPath) throws IOException {
        // If the resource cannot be opened, the method throws RuntimeException, not IOException.
        // Callers that catch only IOException let that failure pass through.
        InputStream manifestStream = servletContext.getResourceAsStream(manifestPath);
        Attributes attributes = null;
        if (null != manifestStream) {
            Manifest manifest = null;
            try {
                manifest = new Manifest(manifestStream);
                attributes = manifest.getMainAttributes();
            } finally {
                // The stream is closed in finally even when Manifest parsing throws. A close
                // failure is only logged at debug and does not replace a parse exception.
                try {
                    if (null != manifestStream) {
                        manifestStream.close();
                    }
                } catch (IOException e) {
                    this._logger.debug("unable to close manifest stream", e);
                }
            }
        } else {
            throw new RuntimeException("Unable to open stream to manifest");
        }

        return attributes;
    }

    protected Date getBuildDateFromManifest(ServletContext servletContext) throws IOException {
        // Falls back in order: manifest version date, then BuildInfo's timestamp, then epoch zero
        // with an error log, so the result is never null. A RuntimeException from a missing
        // manifest or an unparseable date escapes before these fallbacks.
        Date buildDate = this.getBuildDateFromManifestAttributes(servletContext);

        if (null == buildDate) {
            BuildInfo info = new BuildInfo();
            buildDate = info.getBuildTimeStamp();
        }

        if (null == buildDate) {
            buildDate = new Date(0);
            this._logger.error("unable to get build date from manifest or buildinfo.");
        }

        return buildDate;
    }

    private Date getBuildDateFromManifestAttributes(ServletContext servletContext) {
        Date returnValue = null;
        Attributes attributes = null;
        // Only IOException is caught here; a missing manifest throws RuntimeException from
        // getManifestAttributes and propagates to the caller.
        try {
            attributes = this.getManifestAttributes(servletContext);
        } catch (IOException e1) {
            this._logger.warn("unable to query manifest attributes", e1);
        }
        String implementationVersion = null;
        if (null != attributes && attributes.containsKey(MANIFEST_IMPLEMENTATION_VERSION)) {
            implementationVersion = attributes.getValue(MANIFEST_IMPLEMENTATION_VERSION);
            if (implementationVersion != null) {
                // kk is the 1 to 24 hour-of-day field, so the expected digit string is year,
                // month, day, hour, minute, second with no separators.
                String implementationVersionDateFormat = "yyyyMMddkkmmss";
                // given version with format <prefix>.<version-date-format>_<suffix>, get the date
                Pattern pattern = Pattern.compile(".+\\.(\\d+)_.*");
                Matcher matcher = pattern.matcher(implementationVersion);
                if (matcher.matches() && matcher.groupCount() > 0) {
                    String dateString = matcher.group(1);
                    if (dateString != null) {
                        try {
                            // A new SimpleDateFormat is built on each call, so no formatter
                            // instance is shared between requests.
                            returnValue = new SimpleDateFormat(implementationVersionDateFormat).parse(dateString);
                        } catch (ParseException e) {
                            // A digit string that cannot be parsed is rethrown unchecked, which
                            // skips the BuildInfo fallback in getBuildDateFromManifest.
                            throw new RuntimeException("unable to parse date string from manifest", e);
                        }
                    }
                }
            } else {
                // Reached only when the attributes report the key but its value is null.
                String noKeyErrorMessage = "unable to find Implementation-Version property in manifest";
                this._logger.error(noKeyErrorMessage);
            }
        }
        return returnValue;
    }

    /**
     * Fills the model for a UI page. A failed optional lookup records an error key and lets the
     * page continue. An AbstractLocalizableException that escapes the inner steps is recorded by
     * the outer catch. Any other exception sets the request attribute and sends a 500 instead.
     */
    protected void populateModelWithApplicationInfo(Model model, ServletContext servletContext, HttpServletRequest request, HttpServletResponse response) {

        try {
            String displayName = servletContext.getServletContextName();
            model.addAttribute("displayName", displayName);

            String appName = servletContext.getInitParameter(UIRestControllerBase.INIT_PARAM_APPLICATION_NAME);
            model.addAttribute("applicationName", appName);

            // Each registration lookup is independent: a missing registration logs a warning and
            // leaves that URL attribute null without stopping the rest of the model.
            String sharedServicesURL = null;
            try {
                sharedServicesURL = this._configurationService.getRegistration("Data Loader Mid-Tier Shared Services").getExternalUrl();
            } catch (ApplicationNotFoundException e) {
                this._logger.warn("Unable to find registration for DM Shared Services", e);
            }

            model.addAttribute("sharedServicesURL", sharedServicesURL);

            String profileViewerURL = null;
            try {
                profileViewerURL = this._configurationService.getRegistration("Visual Data Profile Mid-Tier").getExternalUrl();
            } catch (ApplicationNotFoundException e) {
                this._logger.warn("Unable to find registration for SAS Data Loader - Report Profile", e);
            }
            
            model.addAttribute("profileViewerURL", profileViewerURL);
            
            String thisAppURL = null;
            try {
                // Looks up this application's own registration by the init-parameter name and
                // exposes its external context as "contextRoot".
                thisAppURL = this._configurationService.getRegistration(appName).getExternalContext();
            } catch (ApplicationNotFoundException e) {
                this._logger.warn("Unable to find registration for this application", e);
            }
            
            model.addAttribute("contextRoot", thisAppURL);

            /* Fall back to a default build date rather than erroring out */
            Date buildDate = new Date(0);
            try {
                buildDate = this.getBuildDateFromManifest(servletContext);
            } catch (IOException e) {
                this._logger.debug("Error detected while querying the manifest for the build date, using default date", e);
            } catch (RuntimeException re) {
                this._logger.debug("Error detected while querying the manifest for the build date, using default date", re);
            }
            // Exposed as epoch milliseconds in string form, e.g. "0" when no build date was found.
            model.addAttribute("buildDate", String.valueOf(buildDate.getTime()));

            // The principal is either a plain user name or a UserDetails; any other type leaves
            // userid null, which is then passed to the identity lookup as is.
            Object principal = SecurityContextHolder.getContext().getAuthentication().getPrincipal();
            String userid = null;
            if (principal instanceof String) {
                userid = (String) principal;
            } else if (principal instanceof UserDetails) {
                userid = ((UserDetails) principal).getUsername();
            }
            // Escaped because the value is written into a double-quoted JavaScript string on the
            // page.
            model.addAttribute("userid", sanitizeModelPropertyForJSOutput(userid));

            // Stays empty when the identity service has no user for this id.
            String userName = "";
            User user = this._identitySvc.getUser(userid);
            if (user != null) {
                userName = user.getDisplayName();
            }
            model.addAttribute("username", sanitizeModelPropertyForJSOutput(userName));

            // A folder lookup failure records its key only if no earlier error was recorded, and
            // the page still renders the other attributes.
            try {
                String SASFoldersHomeDirectory = getSASFoldersHomeDirectoryPath();
                model.addAttribute("SASFoldersHomeDirectory", sanitizeModelPropertyForJSOutput(SASFoldersHomeDirectory));
            } catch (AbstractLocalizableException e) {
                addErrorResourceKeyToModel(e, model);
            }

            try {
                String WSFoldersHomeDirectory = getWSFoldersHomeDirectoryPath();
                model.addAttribute("WSFoldersHomeDirectory", sanitizeModelPropertyForJSOutput(WSFoldersHomeDirectory));
            } catch (AbstractLocalizableException e) {
                addErrorResourceKeyToModel(e, model);
            }

            // Module Capabilities
            Map<String, DMAuthority> caps;
            try {
                caps = getGrantedCapabilities();
            } catch (AbstractLocalizableException e) {
                addErrorResourceKeyToModel(e, model);
                // After a failure an empty map is used, so "capabilities" is serialized as "[]"
                // rather than left out.
                caps = new HashMap<String, DMAuthority>();
            }
            Set<String> capsKeys = caps.keySet();
            // The capability ids are the map keys, so their order follows the map's key-set
            // iteration order.
            String[] capabilityIds = capsKeys.toArray(new String[caps.size()]);
            // Serialized to a JSON array string such as ["a","b"] for use in page script.
            model.addAttribute("capabilities", _objectMapper.writeValueAsString(capabilityIds));

            SASSite site;
            // If getSiteInformation throws a localizable exception, none of the setinit attributes
            // are set; attributes already added before a later getter fails stay in the model.
            try {
                site = this._validationService.getSiteInformation();
                model.addAttribute("setinitExpired", site.isExpired());
                model.addAttribute("setinitExpirationDate", site.getExpireDate());
                model.addAttribute("setinitGrace", site.getGrace());
                model.addAttribute("setinitName", site.getName());
                model.addAttribute("setinitNumber", site.getNumber());
                model.addAttribute("setinitOS", site.getOperatingSystem());
                model.addAttribute("setinitWarning", site.getWarning());
            } catch (AbstractLocalizableException e) {
                addErrorResourceKeyToModel(e, model);
            }
            // kerberosEnabled is added before the server check, so it stays in the model even when
            // that check fails.
            try {
                model.addAttribute("kerberosEnabled", _hadoopConfigService.isSecure());
                List<IHadoopServer> servers = _serverDataService.getServersByType(IHadoopServer.class);
                if (servers == null || servers.size() < 1) {
                    throw new DataDirectorInitializationException("Hadoop server information could not be retrieved. There may be an issue with the application configuration.", null, "HADOOP_SERVER_INVALID");
                }
            } catch (Throwable e) {
                _logger.warn("Hadoop server information could not be retrieved.", e);
                throw new DataDirectorInitializationException("Hadoop server information could not be retrieved. There may be an issue with the application configuration.", e, "HADOOP_SERVER_INVALID");
            }

        } catch (AbstractLocalizableException e) {
            addErrorResourceKeyToModel(e, model);
        } catch (Exception e) {
            // The exception is stored on the request before the 500 is sent, so the error page can
            // render it.
            try {
                request.setAttribute(JSP_EXCEPTION_KEY, e);
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            } catch (IOException e1) {
                this._logger.error("exception while attempting to send error response", e1);
            }
        }

    }

    /**
     * Keeps only the first error: it returns true only when a key was written, and later errors
     * are logged at info. A null key writes nothing and returns false.
     */
    protected boolean addErrorResourceKeyToModel(AbstractLocalizableException e, Model model) {
        String resourceKey = _exceptionResourceKeyFactory.generateResourceKey(e);
        if (resourceKey != null) {
            if (!model.containsAttribute("errorMessage")) {
                model.addAttribute("errorMessage", resourceKey);
                return true;
            } else {
                this._logger.info("model already in error state, not reporting back the following error:", e);
            }
        } else {
            this._logger.debug("no resource key found for exception {}", e);
        }
        return false;
    }

    /**
     * A localizable failure is rethrown unchanged. Any other failure becomes a
     * DataDirectorInitializationException with code HADOOP_SERVER_INVALID and a null cause, so the
     * original exception is not attached.
     */
    protected Map<String, DMAuthority> getGrantedCapabilities() {
        try {
            return _appConfigService.getGrantedCapabilities();
        } catch (Throwable e) {
            if (e instanceof AbstractLocalizableException) {
                _logger.debug("An exception occurred while retrieving the user's granted capabilities There may be an issue with the application configuration.", e);
                throw (AbstractLocalizableException) e;
            } else {
                throw new DataDirectorInitializationException("An exception occurred while retrieving the user's granted capabilities There may be an issue with the application configuration.", null, "HADOOP_SERVER_INVALID");
            }
        }
    }

    /**
     * Return the Workspace Server's Home Directory path.
     * @return
     *     the Workspace Server's Home Directory path as a Resource path string; throws if not found.
     */
    protected String getWSFoldersHomeDirectoryPath() {
        // Three outcomes become distinct error codes: no path found, no credentials for the auth
        // domain (a connection failure caused by MissingIdentityForDomainException), and any other
        // connection failure.
        try {
            String path = findWSFoldersHomeDirectoryPath();
            if (path == null) {
                // Thrown inside the try, so it reaches the Throwable catch below and is rethrown
                // there unchanged if it is localizable, otherwise wrapped again.
                throw new DataDirectorInitializationException("Cannot find the home directory on the Workspace Server's file system for the current user.", null, "WORKSPACE_SERVER_NO_HOME_DIRECTORY_FOUND");
            } else {
                return path;
            }
        } catch (WorkspaceServerConnectionException w) {
            if (w.getCause() instanceof MissingIdentityForDomainException) {
                throw new DataDirectorInitializationException("Cannot find credentials for the current user for the configured Workspace Server's auth domain.", null, "WORKSPACE_SERVER_NO_IDENTITY_FOR_AUTHDOMAIN");
            } else {
                throw new DataDirectorInitializationException("Cannot connect to the configured Workspace Server.", null, "WORKSPACE_SERVER_CANNOT_CONNECT");
            }
        } catch (Throwable e) {
            if (e instanceof AbstractLocalizableException) {
                _logger.debug("An exception occurred while attempting to find the directory on the Workspace Server's file system for the current user: {}", e);
                throw (AbstractLocalizableException) e;
            } else {
                throw new DataDirectorInitializationException("An exception occurred while attempting to find the directory on the Workspace Server's file system for the current user.", e, "WORKSPACE_SERVER_NO_HOME_DIRECTORY_FOUND");
            }
        }
    }

    /**
     * The user root from the workspace folder service is converted through objectFactoryManager
     * using its own object type. The result is that path's resource URI, or null when no resource
     * path exists for it.
     */
    protected String findWSFoldersHomeDirectoryPath() {
        _logger.debug("looking up Workspace Server Home directory path...");
        @SuppressWarnings("unchecked")
        WSContentFileInfo homeDirectory = _wsFolderService.getUserRoot();
        String resourcePathUri = null;
        final IResourcePath path = objectFactoryManager.getResourcePath(homeDirectory.getObjectType(), homeDirectory);

        if (path != null) {
            resourcePathUri = path.getResourceURI();
            _logger.debug("Found resource path to SAS Workspace Server home directory: {}", resourcePathUri);
            return resourcePathUri;
        } else {
            _logger.debug("Unable to find SAS Workspace Server file system home directory.");
            return null;
        }
    }

    /**
     * Get the SAS Folders Directory path.
     * @return
     *     the SAS Folders Directory path as a Resource path string; throws if not found.
     */
    protected String getSASFoldersHomeDirectoryPath() {
        // Same shape as the workspace lookup: a null path or any non-localizable failure becomes a
        // DataDirectorInitializationException with code SAS_FOLDERS_NO_HOME_DIRECTORY_FOUND.
        try {
            String path = findSASFoldersHomeDirectoryPath();
            if (path == null) {
                throw new DataDirectorInitializationException("Cannot find SAS Folders home directory for the current user.", null, "SAS_FOLDERS_NO_HOME_DIRECTORY_FOUND");
            } else {
                return path;
            }
        } catch (Throwable e) {
            if (e instanceof AbstractLocalizableException) {
                _logger.debug("An exception occurred while locating the SAS Folders home directory: {}", e);
                throw (AbstractLocalizableException) e;
            } else {
                throw new DataDirectorInitializationException("An exception occurred while locating the SAS Folders home directory.", e, "SAS_FOLDERS_NO_HOME_DIRECTORY_FOUND");
            }
        }
    }

    /**
     * Find the SAS Folders Directory path.
     * @return
     *     The SAS Folders Directory path as a Resource path string. Null if not found.
     */
    protected String findSASFoldersHomeDirectoryPath() {
        _logger.debug("looking up SAS Folders Home directory path...");
        SASContentFileInfo rootDirectory = null;
        // The expanded "my folder" path is resolved to objects, and the first object returned is
        // taken as the home directory.
        String myFolderPath = _sasFolderService.getMyFolderExpandedPath();
        List<SASContentFileInfo> userDirectories = _sasFolderService.getObjectsByPath(myFolderPath, null);
        // A null or empty result, or a null first element, gives null, which the caller turns into
        // the no-home-directory error.
        if (userDirectories != null && userDirectories.size() >= 1) {
            rootDirectory = userDirectories.get(0);
            if (rootDirectory == null) {
                _logger.warn("unable to locate SAS Folders Home directory path.");
                return null;
            }
            _logger.debug("SAS Folders Home directory path found.");

            IResourcePath path = objectFactoryManager.getResourcePath(rootDirectory.getObjectType(), rootDirectory);

            String homeDirectoryPath = null;
            if (path != null) {
                // Before the URI is read, the path's name is overwritten with the folder's name
                // and its id is cleared.
                path.setName(rootDirectory.getName());
                path.setId(null);
                homeDirectoryPath = path.getResourceURI();
            } else {
                _logger.warn("Unable to convert home directory to valid resource path.");
            }
            _logger.debug("SAS Folders Home directory: {}", homeDirectoryPath);
            return homeDirectoryPath;
        } else {
            _logger.warn("unable to locate SAS Folders Home directory path.");
            return null;
        }
    }

    protected void addHadoopDistroToModel(Model model) {
        // Only sets hadoopDistribution when the system property is defined.
        this.addSystemPropertyToModel(model, SYSTEM_PROPERTY_KEY_HADOOP_DISTRO, MODEL_PROPERTY_HADOOP_DISTRO);
    }

    protected void addHadoopUserNameToModel(Model model) {
        // Only sets hadoopUser when the system property is defined.
        this.addSystemPropertyToModel(model, SYSTEM_PROPERTY_KEY_HADOOP_USER, MODEL_PROPERTY_HADOOP_USER);
    }

    /**
     * Get Hive Host from system property, if detected.
     * Adds to Model.
     * @param model
     *     the model to add the Hive Host to
     */
    protected void addHiveHostToModel(Model model) {
        this.addSystemPropertyToModel(model, SYSTEM_PROPERTY_KEY_HIVE_HOST, MODEL_PROPERTY_HIVE_HOST);
    }

    /**
     * An undefined property adds nothing to the model, so the page sees the attribute as absent
     * rather than empty. A defined value is escaped for JavaScript output.
     */
    protected void addSystemPropertyToModel(Model model, String systemProperty, String modelProperty) {
        String prop = System.getProperty(systemProperty);
        if (prop != null) {
            _logger.debug("Detected system property: {} with value: {}", systemProperty, prop);
            model.addAttribute(modelProperty, sanitizeModelPropertyForJSOutput(prop));
        } else {
            _logger.debug("No value for property {} detected", systemProperty);
        }
    }

    /**
     * Null passes through as null. Backslashes are doubled before quotes are escaped, so the
     * backslash added before a quote is not doubled again: a"b\c becomes a\"b\\c.
     */
    protected String sanitizeModelPropertyForJSOutput(String value) {
        if (value == null) {
            return null;
        } else {
            return value.replace("\\", "\\\\").replace("\"", "\\\"");
        }
    }

    /**
     * Unlike the lookups in populateModelWithApplicationInfo, a missing registration is not caught
     * here and propagates to the caller.
     */
    protected String getApplicationURLString(String applicationName) {
        String url = this._configurationService.getRegistration(applicationName).getExternalContext();
        return url;
    }

    /**
     * Builds a JAXBContext for the object's runtime class on every call. Any failure, including a
     * class JAXB cannot bind, is logged at debug and returns null instead of throwing.
     */
    protected String toXML(Object o) {
        try {
            JAXBContext context = JAXBContext.newInstance(o.getClass());
            Marshaller marshaller = context.createMarshaller();

            StringWriter sw = new StringWriter();

            marshaller.marshal(o, sw);

            return sw.toString();
        } catch (Exception e) {
            this._logger.debug("unable to convert object to xml due to the following exception: ", e);
            return null;
        }
    }
}
