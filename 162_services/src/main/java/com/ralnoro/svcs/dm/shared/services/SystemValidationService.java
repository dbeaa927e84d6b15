package com.ralnoro.svcs.dm.shared.services;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.validation.client.SASProduct;
import com.ralnoro.svcs.validation.client.SASSite;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.FlushLinesInputType;
import com.ralnoro.svcs.workspace.client.types.LinesResponseType;
import com.ralnoro.svcs.workspace.client.types.SetAsync;
import com.ralnoro.svcs.workspace.client.types.SubmitLinesType;

import java.io.InputStream;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Publishable
public class SystemValidationService implements SystemValidationServiceInterface {

	private static final Logger log = Logger.getLogger(SystemValidationService.class);
	/**
	 * Values are zero-based to match Calendar months, so JAN maps to 0. Keys are upper case only;
	 * any other month text gives null, and getDate then fails on unboxing.
	 */
	private static final Map<String,Integer> months = new HashMap<String,Integer>(12);

	static {
		months.put("JAN", 0);
		months.put("FEB", 1);
		months.put("MAR", 2);
		months.put("APR", 3);
		months.put("MAY", 4);
		months.put("JUN", 5);
		months.put("JUL", 6);
		months.put("AUG", 7);
		months.put("SEP", 8);
		months.put("OCT", 9);
		months.put("NOV", 10);
		months.put("DEC", 11);
	}

	/**
	 * The factory service to use to create new workspaces. 
	 */
	private WorkspaceFactoryServiceInterface factoryService;
	
	/**
	 * To keep minimize the network communications, we cache the site.
	 */
	private SASSite cachedSite = null;
	
	/**
	 * Keep track of the last time we checked setinit, so we can cache
	 * that value for an hour.
	 */
	private long lastCheck = -1;	
		
	@Autowired
	public void setWorspaceFactoryService(
			@Qualifier("dmWorkspaceFactoryService") WorkspaceFactoryServiceInterface factoryService) {
		this.factoryService = factoryService;
	}

	@Override
	public boolean check(String key) {
		return false;
	}

	private String parseSiteName(final String siteName){
		// "Site name: 'Alpha Team'." becomes "Alpha Team": the first quote is removed, then the
		// closing quote and period.
		String ret = siteName.replaceFirst("Site name: ","");
		ret = ret.replaceFirst("'","");
		ret = ret.replaceFirst("'\\.$","");
		ret = ret.trim();
		return ret;   
	}

	private int parseSiteNumber(final String siteNum){
		// "Site number: 12345." gives 12345. Non-numeric text throws and surfaces as the
		// RuntimeException below.
		String ret = siteNum.replaceFirst("Site number:","");
		ret = ret.replaceAll("\\.$","");
		ret = ret.trim();
		return Integer.parseInt(ret);
	}

	private Date parseExpiration(final String expiration){
		// Leaves the text for getDate: two-digit day, upper-case three-letter month, four-digit
		// year.
		return getDate(expiration.replaceFirst("Expiration:","").replaceAll("\\.$","").trim());
	}

	private int parseGrace(final String grace){
		// Takes the third whitespace token, so "Grace Period: 45 days." gives 45. A line with
		// fewer than three tokens throws.
		return Integer.parseInt(StringUtils.split(grace)[2].trim());
	}

	private int parseWarning(final String warning){ 
		return Integer.parseInt(StringUtils.split(warning)[2].trim());
	}

	private String parseOperatingSystem(final String os){
		return os.replaceFirst("Operating System:","").replaceAll("\\.$","").trim();
	}

	/**
	 * Get a new workspace to run the set init
	 * @throws GeneralServiceExceptionHolder
	 * @throws IllegalArgumentExceptionHolder
	 * @throws MissingIdentityForDomainException
	 * @throws ConnectionExceptionHolder
	 */
	synchronized private WorkspaceServiceInterface getWorkspace() throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, MissingIdentityForDomainException, ConnectionExceptionHolder{
		// Reentrant: getSiteInternal already holds this monitor.
		return this.factoryService.newWorkspace();
	}

	synchronized private SASSite getSiteInternal(){
		// if we have a cached site, use it if its not stale
		if(cachedSite != null && ((System.currentTimeMillis() - lastCheck)/1000) < (60*60)){ // checked less than 60 min ago
			return cachedSite;
		}
		
		//Get a new workspace
		WorkspaceServiceInterface workspace = null;
		try{
			workspace = this.getWorkspace();
			//Get the language service
			LanguageServiceInterface languageService = workspace.getLanguageService(null);
			//Build a sync mode setting
			SetAsync setAsync = new SetAsync();
			setAsync.setAsync(false);
			//Create the send lines obj w/ the latest code
			SubmitLinesType code = new SubmitLinesType();
			InputStream sascode = this.getClass().getClassLoader().getResourceAsStream("META-INF/system_validation.sas");
			List<String> lines = IOUtils.readLines(sascode);
			code.setSourceLine(lines);
			//Submit the lines
			languageService.submitLines(code);
			//Flush the log lines
			FlushLinesInputType flush = new FlushLinesInputType();
			// Only the first 1000 log lines are requested; fields whose lines come later keep
			// their defaults.
			flush.setNumLinesRequested(BigInteger.valueOf(1000));
			LinesResponseType logLines = languageService.flushLogLines(flush);
			//Get the actual information
			List<String> logLinesList = logLines.getLines().getLogLine();

			String site = "";
			int siteNumber = 0;
			Date expiration = null;

			int grace = 0;
			int warning = 0;

			String os = "";

			// A later line with the same prefix overwrites the earlier value.
			for(String line: logLinesList){
				log.debug("Line: "+line);
				if(line.startsWith("Site name:")){
					site = parseSiteName(line);
				}else if(line.startsWith("Site number:")){
					siteNumber = parseSiteNumber(line);
				}else if(line.startsWith("Expiration:")){
					expiration = parseExpiration(line);
				}else if(line.startsWith("Grace Period:")){
					grace = parseGrace(line);
				}else if(line.startsWith("Warning Period:")){
					warning = parseWarning(line);
				}else if(line.startsWith("Operating System:")){
					os = parseOperatingSystem(line);
				}
			}

			// determine if it is expired
			boolean expired = true;
			// A missing expiration line counts as expired, with the current time filled in as the
			// date.
			if(expiration != null)
				expired = expiration.before(new Date());
			else
				expiration = new Date();
			// create new site object and return it
			SASSite ret = new SASSite(site,siteNumber,expired,os,expiration,warning,grace);	
			// Expired results are never cached, so each call re-runs the check until the site is
			// valid.
			if(!ret.isExpired()){
				// if it was valid site, cache value for optimisation purposes
				// if not, invalidate cache
				cachedSite = ret;
				lastCheck = System.currentTimeMillis();
			} else {
				cachedSite = null;
				lastCheck = -1; 
			}

			return ret;

		} catch (ConnectionExceptionHolder e) {
			log.error("Connection exception running setinit",e);
			// Only this message text turns a connection error into an expired placeholder site;
			// other connection errors propagate.
			if(e.getMessage().contains("site validation problem")){
				// expired, invalid site
				return new SASSite("",0,true,"",new Date(),0,0); // create new site object flagged as expired
			} else {
				// we must not have been able to check the site
				throw new RuntimeException("Exception checking setinit: "+e.getMessage()); 
			}
		} catch (Exception e) {
			log.error("Exception checking setinit",e);
			throw new RuntimeException("Exception checking setinit: "+e.getMessage());
		} finally{
			// Runs on every exit, including the returns above. A failure to destroy is only
			// logged, so it does not replace the result or exception.
			try{
				if(workspace != null){
					workspace.destroy();
				}
			}catch(GeneralServiceExceptionHolder e){
				log.error("Exception destroying workspace",e);
			}
		}
	}

	@Override
	public SASSite getSiteInformation() {
		return this.getSiteInternal();
	}

	@Override
	public SASProduct getProductInformation(String product) {
		return null;
	}

	@Override
	public void clear() {

	}

	private Date getDate(final String sasDate){
		// Fixed positions: 0–1 day, 2–4 month, 5–8 year. Shorter text throws, and characters from
		// position 9 on are ignored.
		String day = sasDate.substring(0,2);
		String month = sasDate.substring(2, 5);
		String year = sasDate.substring(5, 9);

		Calendar cal = Calendar.getInstance();
		// Hours, minutes and seconds are zeroed, but milliseconds keep their current value. Since
		// expiry is tested with before(new Date()), a site counts as expired from the start of its
		// expiration day.
		cal.set(Integer.parseInt(year), months.get(month), Integer.parseInt(day), 0, 0, 0);
		return cal.getTime();
	}

}
