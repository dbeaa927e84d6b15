package com.ralnoro.dm.services.datadirector;

import com.ralnoro.dm.services.datadirector.rest.UIRestControllerBase;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IdentityService;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Controller for HTML base page.
 * <br>
 * This controller <code>returns "index" for GET requests</code>
 * <br>
 */
@Controller
public class TopLevelController extends UIRestControllerBase
{

	@Autowired
	IServerDataService _serverDataService;
	
	@Autowired
	private IdentityService identityService;
	
	@Autowired
	private UserSessionFactory _userSessionFactory;
	
	private static final String IS_HADOOP_SERVER_DEFINED = "hadoopServerDefined";
	
	/**
	 * Return the application's index view.
	 * <br>
	 * @param model the {@link Model} associated with the request
	 * @param session the {@link HttpSession} associated with this transaction
	 * @return the name of the application's index view
	 */
	@RequestMapping(method = RequestMethod.GET)
	public String getIndex(final Model model, final HttpSession session, final HttpServletRequest request, final HttpServletResponse response)
	{
		final ServletContext servletContext = session.getServletContext();
		
		populateModelWithApplicationInfo(model, servletContext, request, response);

		// The Hadoop check is skipped when populating the model already recorded an error message.
		if (!model.containsAttribute("errorMessage"))
		{
			boolean isKerberos = false;
			// This is an identity comparison. Only the canonical Boolean.TRUE instance enables
			// Kerberos, and any other Boolean or a "true" string counts as false.
			if (model.asMap().get("kerberosEnabled") == Boolean.TRUE)
			{
				isKerberos = true;
			}
				
			// Under Kerberos, a configured server is enough. Otherwise a user identity must also
			// exist for its auth domain.
			model.addAttribute(IS_HADOOP_SERVER_DEFINED, isHadoopServerDefined(!isKerberos));
		}
		
		return "index";
	}
	
	/**
	 * Determine whether the specified Hadoop server has user credentials configured
	 * 
	 * @param server the Hadoop server to check
	 * @return true if valid credentials are found; otherwise false
	 */
	private boolean isHadoopUserDefined(final IHadoopServer server) 
	{				
		if (server == null)
		{
			return false;
		}
		
		String authDomain = server.getAuthDomain();		
		// Without an auth domain, no identity can be looked up, so the user counts as undefined.
		if (authDomain == null)
		{
		    return false;
		}
		SimpleIdentityInterface id = identityService.getIdentityByDomain(authDomain);
		if (id == null)
		{
		    return false;
		}
		
		Object principal = id.getPrincipal();		
		if (principal == null)
		{
		    return false;	       
		}
		else if (principal instanceof String && principal.toString().length() < 1)
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns whether there is a Hadoop server defined for the current user
	 * If 'userIdRequired' is false, then there is no concept of users and having
	 * a server defined is sufficient.
	 * 
	 * @param userIdRequired determine whether a user must be defined in addition to the server
	 * @return boolean representing whether there is a hadoop server defined
	 */
	private boolean isHadoopServerDefined(boolean userIdRequired)
	{
		boolean isHadoopServerDefined = false;
	  
	    List<IHadoopServer> servers = _serverDataService.getServersByType(IHadoopServer.class);
	   
		// Only the first server in the list is checked. It must have a non-empty host name and a
		// non-zero port.
		if (servers != null && servers.size() > 0 && 
			servers.get(0) != null && !StringUtils.isEmpty(servers.get(0).getHostName()) && servers.get(0).getPort() != 0)
		{
			isHadoopServerDefined = true;
			
			if (userIdRequired)
			{		
				isHadoopServerDefined = isHadoopUserDefined(servers.get(0));
			}
		}		
		
		return isHadoopServerDefined;	
	}
	
}
