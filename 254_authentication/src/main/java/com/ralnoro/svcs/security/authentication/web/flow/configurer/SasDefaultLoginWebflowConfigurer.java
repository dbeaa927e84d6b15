/*
 * Builds the login webflow with site-specific states. The login form submits into a userIdCheck
 * action state, where checkEncodedPasswordAction and then checkUserIdAction run before
 * authenticationViaFormAction, and success moves on to realSubmit. A guest event skips binding and
 * goes through checkGuestAccessAction instead. A ConcurrentUserDeniedException raised in the flow
 * is routed to a state that sets a request-scope flag and shows the form again. The state ids
 * named here must match states created by this class or the parent configurer.
 */
package com.ralnoro.svcs.security.authentication.web.flow.configurer;

import com.ralnoro.svcs.security.authentication.users.concurrent.ConcurrentUserDeniedException;

import java.util.Map;

import lombok.val;
import lombok.extern.slf4j.Slf4j;

import org.apereo.cas.authentication.PrincipalException;
import org.apereo.cas.authentication.credential.UsernamePasswordCredential;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.cas.services.UnauthorizedServiceException;
import org.apereo.cas.services.UnauthorizedServiceForPrincipalException;
import org.apereo.cas.services.UnauthorizedSsoServiceException;
import org.apereo.cas.web.flow.StringToCharArrayConverter;
import org.apereo.cas.web.flow.configurer.DefaultLoginWebflowConfigurer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.webflow.definition.registry.FlowDefinitionRegistry;
import org.springframework.webflow.engine.Flow;
import org.springframework.webflow.engine.History;
import org.springframework.webflow.engine.builder.BinderConfiguration;
import org.springframework.webflow.engine.builder.support.FlowBuilderServices;
import org.springframework.webflow.engine.support.TransitionExecutingFlowExecutionExceptionHandler;
import org.springframework.webflow.execution.repository.NoSuchFlowExecutionException;

@Slf4j
public class SasDefaultLoginWebflowConfigurer extends DefaultLoginWebflowConfigurer {

	private static final Logger LOGGER = LoggerFactory.getLogger(SasDefaultLoginWebflowConfigurer.class);
	/**
	 * Used as both event id and target state id, so an mfa-gauth outcome from userIdCheck goes to
	 * the state of the same name.
	 */
	private static final String MFA_GAUTH_IDENTIFIER = "mfa-gauth";

	/**
	 * Create a new instance
	 */
	public SasDefaultLoginWebflowConfigurer(final FlowBuilderServices flowBuilderServices,
			final FlowDefinitionRegistry loginFlowDefinitionRegistry, final ConfigurableApplicationContext applicationContext,
			final CasConfigurationProperties casProperties) {
		super(flowBuilderServices, loginFlowDefinitionRegistry, applicationContext, casProperties);

	}

	/**
	 * The parent's method is not called, so only these two view states are created here.
	 */
	@Override
	protected void createDefaultViewStates(final Flow flow) {
		createLoginFormView(flow);
		createAuthenticationWarningMessagesView(flow);
	}

	protected void createLoginFormView(final Flow flow) {
		// Binding fails unless username and source are present. The password is converted to a
		// char array, the type the credential stores.
		val propertiesToBind = Map.of(
				"username", Map.of("required", "true"),
				"password", Map.of("converter", StringToCharArrayConverter.ID),
				"source", Map.of("required", "true"));
		val binder = createStateBinderConfiguration(propertiesToBind);
		// Each configured custom form field binds as customFields[name], with its converter and
		// required flag taken from the properties.
		casProperties.getView().getCustomLoginFormFields().forEach((field, props) -> {
			val fieldName = String.format("customFields[%s]", field);
			binder.addBinding(new BinderConfiguration.Binding(fieldName, props.getConverter(), props.isRequired()));
		});
		val state = createViewState(flow, "viewLoginForm", "login/casLoginView", binder);
		// Form fields bind onto a UsernamePasswordCredential held under the flow variable
		// credential, which the encoded-password check later reads from flow scope.
		createStateModelBinding(state, "credential", UsernamePasswordCredential.class);

		// when post then check user id
		val transition = createTransitionForState(state, "submit", "userIdCheck");
		val attributes = transition.getAttributes();
		// Submit binds and validates the form. Invalidating history stops earlier views of this
		// flow from being resumed by going back.
		attributes.put("bind", Boolean.TRUE);
		attributes.put("validate", Boolean.TRUE);
		attributes.put("history", History.INVALIDATE);

		// when guest flow is true
		val guestFlowTransition = createTransitionForState(state, "guest", "guestAccessCheck");
		val guestFlowAttributes = guestFlowTransition.getAttributes();
		// The guest event neither binds nor validates, so empty username and password fields do
		// not block it.
		guestFlowAttributes.put("bind", Boolean.FALSE);
		guestFlowAttributes.put("validate", Boolean.FALSE);
		guestFlowAttributes.put("history", History.INVALIDATE);
		LOGGER.debug("Adding the transition to webflow to verify guest login flow : [{}]", guestFlowTransition.getId());
	}

	@Override
	protected void createDefaultActionStates(final Flow flow) {
		// Parent action states are created first, and the three added here follow.
		super.createDefaultActionStates(flow);
		createUserIdCheckAction(flow);
		createGuestAccessCheckAction(flow);
		createDenyConcurrentUserLoginAction(flow);
	}

	/**
	 * create action to check userid
	 *
	 * @param flow the flow
	 */
	protected void createUserIdCheckAction(final Flow flow) {
		// This action runs only after both entry actions, which execute in the order added:
		// encoded-password marking comes before the user-id check.
		val actions = new String[] { "authenticationViaFormAction" };
		// add action to check user id
		val state = createActionState(flow, "userIdCheck", actions);
		// firstly check password encoded
		state.getEntryActionList().add(createEvaluateAction("checkEncodedPasswordAction"));
		// then check user id
		state.getEntryActionList().add(createEvaluateAction("checkUserIdAction"));

		// on pass actions then go to realSubmit
		createTransitionForState(state, "success", "realSubmit");

		// on error goto viewLoginForm
		createTransitionForState(state, "error", "viewLoginForm", false, 
				Map.of("requestScope.userDenied", "true"));

		// Failure and each named MFA event go to a state of the same or matching id.
		createTransitionForState(state, "authenticationFailure", "handleAuthenticationFailure");
		createTransitionForState(state, "mfa-simple", "mfa-simple");
		createTransitionForState(state, MFA_GAUTH_IDENTIFIER, MFA_GAUTH_IDENTIFIER);

	}

	/**
	 * create an action to decide if the user is guest
	 *
	 * @param flow the flow
	 */
	protected void createGuestAccessCheckAction(final Flow flow) {
		val actions = new String[] { "checkGuestAccessAction" };
		// The action must signal denied or ok. Denied restarts at initializeLoginForm, while ok
		// goes straight to realSubmit.
		val state = createActionState(flow, "guestAccessCheck", actions);

		// when denied, goto initializeLoginForm
		createTransitionForState(state, "denied", "initializeLoginForm");

		// when access ok, goto realSubmit
		createTransitionForState(state, "ok", "realSubmit");

	}

	// flags the concurrent login error and shows the login form
	protected void createDenyConcurrentUserLoginAction(final Flow flow) {
		// The flag lives only for the current request, and the default transition then always
		// shows viewLoginForm.
		val afterState = createActionState(flow, "denyConcurrentUserLogin", createSetAction("requestScope.concurrentLoginError", "true"));
		createStateDefaultTransition(afterState, "viewLoginForm");
	}

	protected void createDefaultGlobalExceptionHandlers(final Flow flow) {
		// Each listed exception type maps to a target state id, so a matching exception leads to
		// that state instead of ending the flow. Three authorization-related types share
		// serviceUnauthorizedCheck.
		val exceptionHandler = new TransitionExecutingFlowExecutionExceptionHandler();
		exceptionHandler.add(UnauthorizedSsoServiceException.class, "viewLoginForm");
		exceptionHandler.add(NoSuchFlowExecutionException.class, "viewServiceErrorView");

		exceptionHandler.add(UnauthorizedServiceException.class, "serviceUnauthorizedCheck");
		exceptionHandler.add(UnauthorizedServiceForPrincipalException.class, "serviceUnauthorizedCheck");
		exceptionHandler.add(PrincipalException.class, "serviceUnauthorizedCheck");
		exceptionHandler.add(ConcurrentUserDeniedException.class, "denyConcurrentUserLogin");

		flow.getExceptionHandlerSet().add(exceptionHandler);

	}

}
