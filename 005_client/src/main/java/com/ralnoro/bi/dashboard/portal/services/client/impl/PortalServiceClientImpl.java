/*
 * Builds portal viewer, e-mail and SBIP URLs, mostly by sending query strings to a
 * PortalProxyClient, and for map viewers often by assembling a Director URL itself. The viewer
 * methods store each finished viewer URL in a session-held map keyed by the URL-encoded SBIP URL
 * and return a short PortalViewerServlet link carrying that key as its id. When a report has
 * prompts, buildPromptParms reads indexed param/val/type request parameters and turns matching
 * ones into encoded prompt values. The proxy client must be injected through setPortalProxyClient
 * before any request method runs, and checkReturnValue turns the proxy's error sentinel replies
 * into exceptions.
 */
package com.ralnoro.bi.dashboard.portal.services.client.impl;

import com.ralnoro.bi.dashboard.common.SpringApplicationContext;
import com.ralnoro.bi.dashboard.config.AppConfig;
import com.ralnoro.bi.dashboard.context.DashboardContext;
import com.ralnoro.bi.dashboard.portal.services.client.PortalServiceClient;
import com.ralnoro.framework.webapp.util.BackToUrlEncoder;
import com.ralnoro.report.models.PromptIdReference;
import com.ralnoro.report.models.ReportUtils;
import com.ralnoro.report.models.prompteditem.PromptInformation;
import com.ralnoro.services.session.SessionContextInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class PortalServiceClientImpl implements PortalServiceClient {
	/**
	 * Sentinel reply strings from the proxy; checkReturnValue compares replies against them
	 * exactly.
	 */
	private final static String ACCESS_DENIED = "PortalServiceClient.ACCESS_DENIED";
	private final static String ILLEGAL_STATE = "PortalServiceClient.ILLEGAL_STATE";
	/**
	 * Set only through setPortalProxyClient; every method that calls the proxy throws a
	 * NullPointerException while it is unset.
	 */
	private PortalProxyClient _proxyClient;
	/**
	 * Request parameter names: maxparams gives the count, and the others take an index suffix, so
	 * the first prompt value arrives as param0, val0 and type0.
	 */
	private final static String MAX_PARAMS = "maxparams";
	private final static String PARAM = "param";
	private final static String VAL = "val";
	private final static String TYPE = "type";

	public PortalServiceClientImpl() {
	}

	public void setPortalProxyClient(PortalProxyClient proxyClient) {
		_proxyClient = proxyClient;
	}
	
	public String getBackToPortalUri() {
		return _proxyClient.getBackToPortalUri();
	}

	/**
	 * Sends the URL-encoded entity key as entityKey=... to the proxy and returns its reply
	 * unchecked against the error sentinels, unlike the viewer methods. A null key makes
	 * URLEncoder throw a NullPointerException.
	 */
	public String sbipUrlRequest(HttpServletRequest request, String entityKey) throws Exception {
		String retval = null;
		StringBuilder queryString = new StringBuilder();
		String encodedEntityKey = URLEncoder.encode(entityKey, "UTF-8");
		queryString.append("entityKey").append("=").append(encodedEntityKey);
		retval = _proxyClient.executeUri(request, PortalRequestType.SBIP_URL, queryString.toString());
		return retval;
	}

    private PromptInformation[] getPromptInformation(
            String sbip, SessionContextInterface sc) throws Exception {
    	return ReportUtils.getPromptInformation(sbip,sc);
    }

	/**
	 * For each prompt, appends an rsTS section entry, then scans indexes 0 to maxp-1 for a request
	 * triple whose param matches the prompt's label or entity attribute id; each match with a
	 * known type adds one encoded prompt value. Requires a non-empty piArray, since piArray[0] is
	 * read before the loop.
	 */
	private StringBuffer buildPromptParms(HttpServletRequest request, PromptInformation[] piArray){
		StringBuffer promptParms = new StringBuffer();
		PromptInformation pi = null;
		String maxparams = request.getParameter(MAX_PARAMS);
		int maxp=0;
		if (maxparams!=null){
			// A non-numeric maxparams throws NumberFormatException, which the catch below does not
			// handle; without maxparams the inner loop runs zero times. Cap example: maxparams=10
			// on a request with 4 distinct parameter names gives maxp 4.
			maxp = Integer.parseInt(maxparams);
			// each indexed prompt needs its own request parameters
			maxp = Math.min(maxp, request.getParameterMap().size());
		}
		// pid supplies the section name for each rsTS entry; it starts as the first prompt's ID
		// and is replaced by the ID of each prompt that gets a value, so later rsTS entries use
		// the latest matched prompt's section.
		PromptIdReference pid = piArray[0].getID();		
		try{
			for (int j=0; j<piArray.length; j++) {
				pi = piArray[j];
				promptParms.append("&").append("rsTS").append("=").append(URLEncoder.encode(pid.getSectionName(),"UTF-8"));				
				for (int i=0; i<maxp; i++){
					String var = request.getParameter(PARAM+i);
					String val = request.getParameter(VAL+i);
					String type = request.getParameter(TYPE+i);
					// A triple is used only when all three parameters are present; an index with
					// any of them missing is skipped.
					if ((type!=null)&&(var!=null)&&(val!=null)){
						if ((pi.getLabel().equals(var))||(pi.getID().getEntityAttributeId().equals(var))){
							String dataType = null;
							// Type codes map s to String, n to Double and d to Date; any other
							// code leaves dataType null and the value is dropped.
							if (type.equals("s")){
								dataType = "String";
							}else if (type.equals("n")){
								dataType = "Double";
							}else if (type.equals("d")){
								dataType =  "Date";
							}
							if (dataType!=null){
								pid = pi.getID();
								// The entry name has the form .section..attribute, with the
								// section URL-encoded.
								promptParms.append("&").append(".").append(URLEncoder.encode(pid.getSectionName(),"UTF-8")).append("..");		
								String parmName = pid.getEntityAttributeId();
								// A backslash goes before the first dot of the attribute id only:
								// Sales.Amount becomes Sales\.Amount, which encodes to
								// Sales%5C.Amount.
								int dot = parmName.indexOf(".");
								if (dot!=-1){
									parmName=parmName.substring(0,dot)+'\\'+parmName.substring(dot);
								}
								promptParms.append(URLEncoder.encode(parmName,"UTF-8")).append("=");
								// The value is sent as an encoded element; val0=East with type s
								// and prompt version 1 yields the encoded form of <String
								// value="East" version="1"/>.
								promptParms.append(URLEncoder.encode("<"+dataType+" value=\"","UTF-8"));
								promptParms.append(URLEncoder.encode(val,"UTF-8"));
								promptParms.append(URLEncoder.encode("\" version=\"","UTF-8"));
								promptParms.append(URLEncoder.encode(pi.getPromptDefinition().getVersion(),"UTF-8"));
								promptParms.append(URLEncoder.encode("\"/>","UTF-8"));
							}
						}
					}
				}
			}			
		}catch (UnsupportedEncodingException e){
			
		}

		return (promptParms);
	}
	
	/**
	 * Looks up the dashboardAppConfig bean on every call; its dashboard root prefixes each
	 * Director URL built below.
	 */
	private String getBIDRoot(){
		AppConfig appConfig = (AppConfig)SpringApplicationContext.getBean("dashboardAppConfig");
		return appConfig.getSASBIDashboardRoot();
	}


	/**
	 * Three cases follow from showBack: blank or null asks the proxy for the viewer URL without
	 * back-to parameters; yes builds a Director URL with optional back-to parameters; any other
	 * non-blank value builds the same Director URL and appends showBack instead. Each case ends by
	 * storing the result in the session map and returning the servlet link.
	 */
	@Override
	public String viewerMapUrlRequest(DashboardContext ctx, String sbipUrl, String showBack, String backToUrl, String backToLabel, String backToDescr) throws Exception {
		String retval = null;
		
        // if there's a SBIP URL with "InformationMap.Relational", then we need to open the
        // SBIP URL with "InformationMap".
		sbipUrl = sbipUrl.replace("InformationMap.Relational","InformationMap");		
				
		// Encoded after the replace above; this string is both the session map key and the id in
		// the returned link.
		String encodedSbipUrl = URLEncoder.encode(sbipUrl, "UTF-8");		
		HttpServletRequest request = ctx.getHttpServletRequest(); 
		HttpSession session = request.getSession();
		// Reuses the session's map so entries for other SBIP URLs are kept; the cast fails if the
		// attribute holds a different map type.
		Map<String,String> viewerUrlMap = (HashMap<String,String>)session.getAttribute(PortalProxyKeys.VIEWERURL_MAPKEY);
		if (viewerUrlMap==null){
			viewerUrlMap = new HashMap<String,String>();
		}

		StringBuilder viewerUrlBuf = new StringBuilder();
		if ((showBack!=null) && (showBack.trim().length() > 0)){
			if (showBack.equals("yes")){
				viewerUrlBuf.append(getBIDRoot()).append("/Director?_sasapp=SAS+Web+Report+Studio&_directive=");
				
				// resolve prompt requirements of report.
				String sbipurl = "SBIP://" + AppConfig.getInstance().getMetaserver() + "/InformationMap";
				// Prompts are looked up for the metaserver's InformationMap path built from
				// AppConfig, not for sbipUrl. A lookup failure is printed and treated as no
				// prompts, so the plain BIViewReport directive is used.
				PromptInformation[] piArray = null;			
				try{
					piArray = getPromptInformation(sbipurl,ctx.getSessionContext());			      
				}catch (Exception e){
					e.printStackTrace();
				}				
				// Decides both the directive name and whether prompt parameters follow the encoded
				// rsRID value.
				Boolean isPrompted = piArray!=null && piArray.length > 0;									
				if (isPrompted){
					viewerUrlBuf.append("BIViewPromptedReport");
				}
				else{
					viewerUrlBuf.append("BIViewReport");
				}
				// end support for prompted reports
				
				viewerUrlBuf.append("&rsAM=pUrl&rsRID=");	
		
				viewerUrlBuf.append(encodedSbipUrl);

				// support for prompted reports
				if (isPrompted){
					StringBuffer promptParms = buildPromptParms(request, piArray);
					if (promptParms!=null){
						viewerUrlBuf.append(promptParms.toString());	
					}						
				}
				// Back-to parameters are added only when both URL and label are non-blank; the
				// description is passed as given and may be null. The encoder gets one-element
				// lists, so exactly one back-to target is encoded.
				if ((backToUrl!=null) && (backToUrl.trim().length() > 0)){
					if ((backToLabel!=null) && (backToLabel.trim().length() > 0)){
								List<String>backToUrls = new ArrayList<String>();
								List<String>backToDescrs = new ArrayList<String>(); 
								List<String>backToLabels = new ArrayList<String>(); 
								backToUrls.add(backToUrl);
								backToDescrs.add(backToDescr); 
								backToLabels.add(backToLabel);										
								BackToUrlEncoder backToUrlEncoder = new BackToUrlEncoder();
								backToUrlEncoder.setBackToDescrs(backToDescrs);
								backToUrlEncoder.setBackToLabels(backToLabels);
								backToUrlEncoder.setBackToUrls(backToUrls);
								String encodedBackToUrls = backToUrlEncoder.encode();
								viewerUrlBuf.append("&").append(encodedBackToUrls);	
					}						
				}
			}else{
				// resolve prompt requirements of report.
				viewerUrlBuf.append(getBIDRoot()).append("/Director?_sasapp=SAS+Web+Report+Studio&_directive=");
				// Same prompt lookup and directive choice as the yes branch; only the trailing
				// showBack parameter differs.
				String sbipurl = "SBIP://" + AppConfig.getInstance().getMetaserver() + "/InformationMap";
				PromptInformation[] piArray = null;			
				try{
					piArray = getPromptInformation(sbipurl,ctx.getSessionContext());			      
				}catch (Exception e){
					e.printStackTrace();
				}				
				Boolean isPrompted = piArray!=null && piArray.length > 0;								
				if (isPrompted){
					viewerUrlBuf.append("BIViewPromptedReport");
				}
				else{
					viewerUrlBuf.append("BIViewReport");
				}
				// end support for prompted reports
		
				viewerUrlBuf.append("&rsAM=pUrl&rsRID=");		
				viewerUrlBuf.append(encodedSbipUrl);

				// support for prompted reports
				if (isPrompted){
					StringBuffer promptParms = buildPromptParms(request, piArray);
					if (promptParms!=null){
						viewerUrlBuf.append(promptParms.toString());	
					}						
				}

				viewerUrlBuf.append("&").append("showBack").append("=").append(showBack);
			}
		}
		else{
			// The encoded SBIP URL is sent with fromServiceLayer=yes, and the proxy reply becomes
			// the whole viewer URL.
			StringBuilder queryString = new StringBuilder();
			queryString.append("sbipUrl").append("=").append(encodedSbipUrl).append("&").append("fromServiceLayer").append("=").append("yes");		
	        String viewerUrl = _proxyClient.executeUri(request, PortalRequestType.VIEWER_URL, queryString.toString());
	        // Runs before anything is stored, so an error sentinel never reaches the session map.
	        checkReturnValue(viewerUrl);
			viewerUrlBuf.append(viewerUrl);
		}
		// A later call for the same SBIP URL overwrites this entry; setting the attribute again is
		// what puts a newly created map into the session.
		viewerUrlMap.put(encodedSbipUrl, viewerUrlBuf.toString());
		session.setAttribute(PortalProxyKeys.VIEWERURL_MAPKEY, viewerUrlMap);
		StringBuilder sb = new StringBuilder();
		sb.append(request.getContextPath()).append("/PortalViewerServlet?id=").append(encodedSbipUrl);		
		retval = sb.toString();
		return retval;
	}

	/**
	 * Always fetches the viewer URL from the proxy first, then appends showBack for any non-blank
	 * value. Only showBack=yes with a non-blank back-to URL and label adds the encoded back-to
	 * target and, when the session holds activePortalPage, that page encoded as well.
	 */
	public String viewerUrlRequest(HttpServletRequest request, String sbipUrl, String showBack, String backToUrl, String backToLabel, String backToDescr)
	        throws Exception {
		String retval = null;
		String encodedSbipUrl = URLEncoder.encode(sbipUrl, "UTF-8");		
		HttpSession session = request.getSession();
		Map<String,String> viewerUrlMap = (HashMap<String,String>)session.getAttribute(PortalProxyKeys.VIEWERURL_MAPKEY);
		if (viewerUrlMap==null){
			viewerUrlMap = new HashMap<String,String>();
		}
		StringBuilder queryString = new StringBuilder();
		queryString.append("sbipUrl").append("=").append(encodedSbipUrl).append("&").append("fromServiceLayer").append("=").append("yes");		
        String viewerUrl = _proxyClient.executeUri(request, PortalRequestType.VIEWER_URL, queryString.toString());
        // Error sentinels become exceptions before the viewer URL is extended or stored.
        checkReturnValue(viewerUrl);
		StringBuilder viewerUrlBuf = new StringBuilder();
		viewerUrlBuf.append(viewerUrl);
		if ((showBack!=null) && (showBack.trim().length() > 0)){
			viewerUrlBuf.append("&").append("showBack").append("=").append(showBack);
			if (showBack.equals("yes")){
				if ((backToUrl!=null) && (backToUrl.trim().length() > 0)){
					if ((backToLabel!=null) && (backToLabel.trim().length() > 0)){
								List<String>backToUrls = new ArrayList<String>();
								List<String>backToDescrs = new ArrayList<String>(); 
								List<String>backToLabels = new ArrayList<String>(); 
								backToUrls.add(backToUrl);
								backToDescrs.add(backToDescr); 
								backToLabels.add(backToLabel);										
								BackToUrlEncoder backToUrlEncoder = new BackToUrlEncoder();
								backToUrlEncoder.setBackToDescrs(backToDescrs);
								backToUrlEncoder.setBackToLabels(backToLabels);
								backToUrlEncoder.setBackToUrls(backToUrls);
								String encodedBackToUrls = backToUrlEncoder.encode();
								viewerUrlBuf.append("&").append(encodedBackToUrls);	
						String activePortalPage = (String)request.getSession().getAttribute("activePortalPage");
						if (activePortalPage!=null) {			
							String encodedActivePage = URLEncoder.encode(activePortalPage, "UTF-8");
							viewerUrlBuf.append("&").append("activePortalPage").append("=").append(encodedActivePage);
						}		
					}						
				}
			}
		}
		// Stored as in viewerMapUrlRequest: keyed by the encoded SBIP URL, with the servlet link
		// returned in place of the full viewer URL.
		viewerUrlMap.put(encodedSbipUrl, viewerUrlBuf.toString());
		session.setAttribute(PortalProxyKeys.VIEWERURL_MAPKEY, viewerUrlMap);
		StringBuilder sb = new StringBuilder();
		sb.append(request.getContextPath()).append("/PortalViewerServlet?id=").append(encodedSbipUrl);		
		retval = sb.toString();
		return retval;
	}

	/**
	 * Returns the proxy's e-mail URL directly after the sentinel check; nothing is kept in the
	 * session.
	 */
	public String viewerEmailUrlRequest(HttpServletRequest request, String sbipUrl) throws Exception {
		String retval = null;
		String encodedSbipUrl = URLEncoder.encode(sbipUrl, "UTF-8");
		StringBuilder queryString = new StringBuilder();
		queryString.append("sbipUrl").append("=").append(encodedSbipUrl);		
		retval = _proxyClient.executeUri(request, PortalRequestType.EMAIL_URL, queryString.toString());
		checkReturnValue(retval);
		return retval;
	}
	
	/**
	 * Null or any other string passes silently; only exact matches of the two sentinels throw, and
	 * the exceptions carry no message.
	 */
	private void checkReturnValue(String returnCode) throws IllegalAccessException, IllegalStateException {
		if (ILLEGAL_STATE.equals(returnCode)) {
			throw new IllegalStateException();
		} else if (ACCESS_DENIED.equals(returnCode)) {
			throw new IllegalAccessException();
		}
	}

}
