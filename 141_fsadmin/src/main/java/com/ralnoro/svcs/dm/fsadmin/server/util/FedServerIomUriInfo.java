package com.ralnoro.svcs.dm.fsadmin.server.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Encapsulates the information related to the URI information used to connect to a Federated Server via
 * Instance Object Model (IOM) "protocol".
 */
public class FedServerIomUriInfo extends FedServerUriInfo implements IFedServerIomUriInfo {
	public static final String FEDSERVER_IOM_PROTOCOL_STRING="iom";

	public static final String FEDSERVER_DEFAULT_IOM_CLSID_STRING="E803E04B-AAF0-4C74-86A6-F7008AA702DC";
	
	private static final String FED_SERVER_URI_FORMAT_TEMPLATE="%s://%s:%d;;CLSID=%s/";
	/**
	 * Groups: 1 is the host, 2 is the port and 4 is the CLSID. Either one or two semicolons may
	 * come before CLSID. Text after the CLSID is ignored.
	 */
	private static final String IOM_URL_REG_EXP=
			    "^iom://(.+):(\\d+)(;{1,2}+CLSID=([a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}).*+)?"; 

	
    /**
     * Constructor using the default CLSID.
     * 
     * @param uri
     * @param host
     * @param port
     */
	public FedServerIomUriInfo( String uri, String host, int port ){
		this(uri, host, port, FEDSERVER_DEFAULT_IOM_CLSID_STRING);
	}
	
    /**
     * Constructor.
     * 
     * @param uri
     * @param host
     * @param port
     * @param clsId
     */
    public FedServerIomUriInfo( String uri, String host, int port, String clsId ) {
        super(uri, FEDSERVER_IOM_PROTOCOL_STRING, host, port);
        _clsId = clsId;
    }
    
    // regular expression to validate the IOM URL based on the expected format
    // example: iom://fedserver.example:8590;CLSID=E803E04B-AAF0-4C74-86A6-F7008AA702DC/
    private static final Pattern IomUriPattern = Pattern.compile(IOM_URL_REG_EXP);
    
    private String _clsId;
    
    /**
     * 
     * @see IFedServerIomUriInfo#fromHostPort(String, int)
     */
    public static IFedServerIomUriInfo fromHostPort( String host, int port )
    {
    	// Delegates with the default CLSID, so the result always carries a CLSID.
    	return fromHostPortClsId(host, port, FEDSERVER_DEFAULT_IOM_CLSID_STRING);
    }
    
    public static IFedServerIomUriInfo fromHostPortClsId( String host, int port, String clsId ) {
	    String uri=String.format(
	    		FED_SERVER_URI_FORMAT_TEMPLATE,
	    		FEDSERVER_IOM_PROTOCOL_STRING,
	    		host,
	    		port,
	    		clsId
	    		);
	    return new FedServerIomUriInfo(uri, host, port, clsId);
	}
    
    /**
     * 
     * @see IFedServerIomUriInfo#fromUri(String)
     */
    public static IFedServerIomUriInfo fromUri( String uri ) {
    	IFedServerIomUriInfo info=null;
    	
    	String tempUri=uri.replaceAll("\\s+","");
    	
	    Matcher m=IomUriPattern.matcher(tempUri);
	    if( m.find() ) {
	    	// the CLSID group is optional; fall back to the default CLSID when absent
	    	if( m.group(4)==null ){
	    		info=new FedServerIomUriInfo(tempUri, m.group(1),Integer.valueOf(m.group(2)));
	    	} else {
	    		info=new FedServerIomUriInfo(tempUri, m.group(1), Integer.valueOf(m.group(2)), m.group(4));
	    	}
	    }
	    
	    // With assertions disabled an unmatched uri returns null. With assertions enabled it
	    // throws AssertionError instead.
	    assert FedServerAssertionHelper.isValidObjRef(info);
	    return info;
	}

    /**
     * 
     * @see IFedServerIomUriInfo#getClsId()
     */
	@Override
	public String getClsId() {
		return _clsId;
	}


}
