package com.ralnoro.dm.services.datadirector.rest;

import com.ralnoro.svcs.dm.init.IInitializationServiceProvider;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The initialization endpoint of the data director's application: the initialization service
 * (148's InitializationService) asks whether a component needs initialization with a GET of the
 * application's "init/{component}/", starts it with a POST without a body there and reads the name of
 * the status it answers.  The work is the application's initialization provider's.
 */
@Controller
@RequestMapping("/init")
public class InitializationController {

	/**
	 * The provider that initializes this application's components.
	 */
	@Resource
	private IInitializationServiceProvider _initializationServiceProvider;

	/**
	 * Whether a component needs initialization ("true" or "false"), which the initialization service
	 * asks with a GET before it marks the component complete.
	 *
	 * @param component	The component, without its application's name.
	 * @return			"true" if the provider reports that the component needs initialization.
	 */
	@RequestMapping(value = "/{component}", method = RequestMethod.GET)
	@ResponseBody
	public String isInitializationRequired( @PathVariable String component ) {
		return String.valueOf( _initializationServiceProvider.isInitializationRequired( component ) );
	}

	/**
	 * Starts the initialization of a component.
	 *
	 * @param component	The component, without its application's name.
	 * @return			The name of the status the provider reports.
	 */
	@RequestMapping(value = "/{component}", method = RequestMethod.POST)
	@ResponseBody
	public String startInitialization( @PathVariable String component ) {
		return String.valueOf( _initializationServiceProvider.startInitialization( component ) );
	}
}
