package com.ralnoro.svcs.dm.fsadmin.server.util;

/**
 * Represents the set of attributes that belong to the Application object within a Federated Server instance.
 */
public class FedServerAppAttributes implements IFedServerAppAttributes {
    /**
     * Plain holder. Values are kept exactly as passed, with no parsing or range checks.
     */
    private String _authServerUri;
    private String _authServerHost;
    /**
     * Any int is accepted here and in setAuthServerPort, including 0 and negative values.
     */
    private int _authServerPort;
    private String _productName;
    private String _version;
    /**
     * The four timeouts are independent. Nothing enforces an order between them or a lower bound.
     */
    private int _cacheResultSetQueryTimeout;
    private int _cacheResultSetTimeout;
    private int _cacheResultSetViewTimeout;
    private int _cacheTimeout;
    /**
     * Kept as a string description. It is not turned into a number here.
     */
    private String _defaultRowSetBufSizeDesc;
    
    /**
     * Default constructor.
     * 
     */
    public FedServerAppAttributes(){
        // Every string starts null and every number starts 0, so an unset timeout reads the same
        // as one set to 0.
        this(null,null,0,null,null,0,0,0,0,null);
    }
    
    /**
     * Constructor accepting all configurable attributes.
     * @param authServerUri 
     * @param authServerHost 
     * @param authServerPort 
     * @param productName 
     * @param version 
     * @param cacheResultSetQueryTimeout 
     * @param cacheResultSetTimeout 
     * @param cacheResultSetViewTimeout 
     * @param cacheTimeout 
     * @param defaultRowSetBufSizeDesc 
     */
    public FedServerAppAttributes(String authServerUri,
                                String authServerHost,
                                int authServerPort,
                                String productName,
                                String version,
                                int cacheResultSetQueryTimeout,
                                int cacheResultSetTimeout,
                                int cacheResultSetViewTimeout,
                                int cacheTimeout,
                                String defaultRowSetBufSizeDesc){
        
        // The strings are stored by reference, so a null argument makes the matching getter return
        // null.
        _authServerUri=authServerUri;
        _authServerHost=authServerHost;
        _authServerPort=authServerPort;
        _productName=productName;
        _version=version;
        _cacheResultSetQueryTimeout=cacheResultSetQueryTimeout;
        _cacheResultSetTimeout=cacheResultSetTimeout;
        _cacheResultSetViewTimeout=cacheResultSetViewTimeout;
        _cacheTimeout=cacheTimeout;
        _defaultRowSetBufSizeDesc=defaultRowSetBufSizeDesc;
    }
    
    /**
     * 
    * 
     * @see IFedServerAppAttributes#getAuthServerUri()
    * 
     */
    @Override
    public String getAuthServerUri() {
        return _authServerUri;
    }
    

    /**
     * Sets the "AuthServerUri" attribute.
     * 
     * @param value
     */
    public void setAuthServerUri(String value) {
        this._authServerUri = value;
    }

    /**
     * 
    * 
     * @see IFedServerAppAttributes#getAuthServerHost() 
    * 
     */
    @Override
    public String getAuthServerHost() {
        return _authServerHost;
    }
    

    /**
     * Sets the "AuthServerHost" attribute.
     * 
     * @param value
     */
    public void setAuthServerHost(String value) {
        this._authServerHost = value;
    }

    /**
     * 
    * 
     * @see IFedServerAppAttributes#getAuthServerPort()
    * 
     */
    @Override
    public int getAuthServerPort() {
        return _authServerPort;
    }
    

    /**
     * Sets the "AuthServerPort" attribute.
     * 
     * @param value
     */
    public void setAuthServerPort(int value) {
        this._authServerPort = value;
    }

    /**
     * 
    * 
     * @see IFedServerAppAttributes#getProductName()
    * 
     */
    @Override
    public String getProductName() {
        return _productName;
    }
    

    /**
     * Sets the "ProductName" attribute.
     * 
     * @param value
     */
    public void setProductName(String value) {
        this._productName = value;
    }

    /**
     * 
    * 
     * @see IFedServerAppAttributes#getVersion()
    * 
     */
    @Override
    public String getVersion() {
        return _version;
    }
    

    /**
     * Sets the "Version" attribute.
     * 
     * @param value
     */
    public void setVersion(String value) {
        this._version = value;
    }

    /**
     * 
    * 
     * @see IFedServerAppAttributes#getCacheResultSetQueryTimeout()
    * 
     */
    @Override
    public int getCacheResultSetQueryTimeout() {
        return _cacheResultSetQueryTimeout;
    }
    

    /**
     * Sets the "CacheResultSetQueryTimeout" attribute.
     * 
     * @param value
     */
    public void setCacheResultSetQueryTimeout(int value) {
        this._cacheResultSetQueryTimeout = value;
    }

    /**
     * 
    * 
     * @see IFedServerAppAttributes#getCacheResultSetTimeout()
    * 
     */
    @Override
    public int getCacheResultSetTimeout() {
        return _cacheResultSetTimeout;
    }
    

    /**
     * Sets the "CacheResultSetTimeout" attribute.
     * 
     * @param value
     */
    public void setCacheResultSetTimeout(int value) {
        this._cacheResultSetTimeout = value;
    }

    /**
     * 
    * 
     * @see IFedServerAppAttributes#getCacheResultSetViewTimeout()
    * 
     */
    @Override
    public int getCacheResultSetViewTimeout() {
        return _cacheResultSetViewTimeout;
    }
    

    /**
     * Sets the "CacheResultSetViewTimeout" attribute.
     * 
     * @param value
     */
    public void setCacheResultSetViewTimeout(int value) {
        this._cacheResultSetViewTimeout = value;
    }

    /**
     * 
    * 
     * @see IFedServerAppAttributes#getCacheTimeout()
    * 
     */
    @Override
    public int getCacheTimeout() {
        return _cacheTimeout;
    }
    

    /**
     * Sets the "CacheTimeout" attribute.
     * 
     * @param value
     */
    public void setCacheTimeout(int value) {
        this._cacheTimeout = value;
    }

    /**
     * 
    * 
     * @see IFedServerAppAttributes#getDefaultRowSetBufSizeDesc()
    * 
     */
    @Override
    public String getDefaultRowSetBufSizeDesc() {
        return _defaultRowSetBufSizeDesc;
    }
    

    /**
     * Sets the "DefaultRowSetBufSizeDesc" attribute.
     * 
     * @param value
     */
    public void setDefaultRowSetBufSizeDesc(String value) {
        this._defaultRowSetBufSizeDesc = value;
    }

}
