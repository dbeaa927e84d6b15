/*
 * At startup, replaces the expression handlers used by Spring Security's web expression checks
 * with handlers whose role hierarchy is a proxy around the capability resolver, so expressions
 * such as role checks are evaluated against the authorities the resolver reports reachable. Spring
 * calls setApplicationContext before the @PostConstruct init, and init needs that context to find
 * the beans. Init covers two paths: the WebExpressionAuthorizationManager entries inside each
 * RequestMatcherDelegatingAuthorizationManager bean, and the WebExpressionVoter instances inside
 * each AffirmativeBased bean. The inner proxy class short-circuits anonymous users to an empty
 * authority list.
 */
package com.ralnoro.svcs.authorization.helper;

import javax.annotation.PostConstruct;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.security.access.AccessDecisionVoter;
import org.springframework.security.access.hierarchicalroles.RoleHierarchy;
import org.springframework.security.access.vote.AffirmativeBased;
import org.springframework.security.authorization.AuthorizationManager;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.web.access.expression.DefaultHttpSecurityExpressionHandler;
import org.springframework.security.web.access.expression.DefaultWebSecurityExpressionHandler;
import org.springframework.security.web.access.expression.WebExpressionAuthorizationManager;
import org.springframework.security.web.access.expression.WebExpressionVoter;
import org.springframework.security.web.access.intercept.RequestAuthorizationContext;
import org.springframework.security.web.access.intercept.RequestMatcherDelegatingAuthorizationManager;
import org.springframework.security.web.util.matcher.RequestMatcherEntry;

/**
 * This bean injects the {@link OMRCapabilityResolver} into the valid WebHandlers.
 * After injection all expressions are usable within HttpSecurity and web ExpressionHandlers
 */
public class CapabilityHelperBean implements ApplicationContextAware {

  private static final Logger logger = LogManager.getLogger(CapabilityHelperBean.class);
  /**
   * The proxy finds the anonymous user with contains, which relies on equals, so a user's
   * anonymous authority must compare equal to this instance.
   */
  private static final SimpleGrantedAuthority ANONYMOUS_AUTHORITY = new SimpleGrantedAuthority("ROLE_ANONYMOUS");
  
  /**
   * Set by setApplicationContext and read only in init, so it must already be set when init runs.
   */
  private ApplicationContext context;
  private final OMRCapabilityResolver capabilityResolver;

  /**
   * Constructs a new Capability helper bean
   * @param capabilityResolver the capability resolver to be set to the expression handlers
   */
  public CapabilityHelperBean(OMRCapabilityResolver capabilityResolver) {
    // Read later by the inner proxy class, which delegates every non-anonymous lookup to it.
    this.capabilityResolver = capabilityResolver;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setApplicationContext(ApplicationContext context) {
    this.context = context;
  }

  /**
   * Injects the OMRCapabilityResolver into the valid WebHandlers during startup
   */
  @PostConstruct
  public void init() {
    // Runs once after construction and after the context has been set, so all bean lookups below
    // see the whole context.
    injectOmrCapabilityResolver();
  }

  /**
   * Sets expression handlers backed by the capability resolver proxy on every
   * WebExpressionAuthorizationManager found in the request matcher mappings and
   * on every WebExpressionVoter of the AffirmativeBased decision managers.
   */
  private void injectOmrCapabilityResolver() {
    DefaultWebSecurityExpressionHandler expressionHandler = new DefaultWebSecurityExpressionHandler();
    // One proxy instance backs both handlers, so the voter path and the authorization manager path
    // resolve authorities the same way.
    RoleHierarchy internalCapabilityResolver = new OMRCapabiltyResolverProxy();
    expressionHandler.setRoleHierarchy(internalCapabilityResolver);
    
    DefaultHttpSecurityExpressionHandler expressionHandler2 = new DefaultHttpSecurityExpressionHandler();
    expressionHandler2.setRoleHierarchy(internalCapabilityResolver);

    // Counts mapping entries, not managers: one delegating manager holding three expression
    // entries adds 3.
    int setCountAM = 0;
    for (AuthorizationManager<?> authorizationManager : context.getBeansOfType(AuthorizationManager.class).values()) {
      if (authorizationManager instanceof RequestMatcherDelegatingAuthorizationManager) {
        try {
          RequestMatcherDelegatingAuthorizationManager delegatingManager = (RequestMatcherDelegatingAuthorizationManager) authorizationManager;
          
          // the mappings are not exposed, so they are read reflectively
          Field field = FieldUtils.getField(delegatingManager.getClass(), "mappings", true);
          List<RequestMatcherEntry<AuthorizationManager<RequestAuthorizationContext>>> mappings = (List<RequestMatcherEntry<AuthorizationManager<RequestAuthorizationContext>>>) field.get(delegatingManager);
          for (RequestMatcherEntry<AuthorizationManager<RequestAuthorizationContext>> mapping: mappings) {
            AuthorizationManager<RequestAuthorizationContext> entryManager = mapping.getEntry();
            // Entries backed by any other kind of manager are left unchanged.
            if (entryManager instanceof WebExpressionAuthorizationManager) {
              WebExpressionAuthorizationManager webExpressionManager = (WebExpressionAuthorizationManager) entryManager;
              webExpressionManager.setExpressionHandler(expressionHandler2);
              setCountAM++;
            }
          }
        } catch (Exception e) {
          // Logs the failure for this manager only; the loop goes on to the next bean, and entries
          // already updated in this manager keep the new handler.
          logger.error("Failed to set ", e);
        }
      }
    }
    
    if (setCountAM != 0) {
      logger.info(String.format("Added OMRCapabilityResolver to %d (NEW) web expression handlers", setCountAM));
    }
    
    int setCountVoter = 0;
    Map<String, AffirmativeBased> decisionManagers = context.getBeansOfType(AffirmativeBased.class);
    for (AffirmativeBased decisionManager : decisionManagers.values()) {
      // Only WebExpressionVoter instances take an expression handler; other voters in the list are
      // skipped.
      List<AccessDecisionVoter<? extends Object>> decisionVoters = decisionManager.getDecisionVoters();
      for (AccessDecisionVoter<?> accessDecisionVoter : decisionVoters) {
        if (accessDecisionVoter instanceof WebExpressionVoter) {
          ((WebExpressionVoter) accessDecisionVoter).setExpressionHandler(expressionHandler);
          setCountVoter++;
        }
      }
    }

    if (setCountVoter != 0) {
      logger.info(String.format("Added OMRCapabilityResolver to %d web expression handlers", setCountVoter));
    }

    // With neither path found, the capability resolver is never consulted, yet startup goes on and
    // only this error is logged.
    if (setCountVoter == 0 && setCountAM == 0) {
      logger.error("No web expression hanlders found to set OMRCapabilityResolver");
    }

  }

  /**
   * Role hierarchy delegating to the {@link OMRCapabilityResolver}; anonymous users reach no authorities.
   */
  public final class OMRCapabiltyResolverProxy implements RoleHierarchy {
    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<? extends GrantedAuthority> getReachableGrantedAuthorities(Collection<? extends GrantedAuthority> authorities) {
      // An empty result means expressions evaluated through these handlers see no authorities at
      // all for an anonymous user, not even the anonymous role itself.
      if (authorities.contains(ANONYMOUS_AUTHORITY)) {
        return new ArrayList<>();
      }

      // Every other authority set goes to the resolver unchanged, so its result wholly replaces
      // the user's own authorities in expression checks.
      return capabilityResolver.getReachableGrantedAuthorities(authorities);
    }
  }
}
