/*
 * Models a LASR server whose settings are string properties stored under the fixed keys declared
 * below, read and written through the inherited getProperty and setProperty. Each typed accessor
 * is a view over one key. The constructor seeds defaults for three keys, so those getters return
 * values before any setter runs. Getters marked @XmlTransient and @JsonIgnore are left out of XML
 * and JSON binding as separate fields.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Implementation of the ILASRServer interface
 * 
 */
@XmlRootElement(name = "lasrserver")
public class LASRServer extends BaseServer implements ILASRServer {
    private static final long serialVersionUID = -1142956680715255L;

    private static final String SIGNER_KEY = "signer"; //$NON-NLS-1$

    private static final String SASIOLA_KEY = "sasiola"; //$NON-NLS-1$

    private static final String TAG_KEY = "tag"; //$NON-NLS-1$

    private static final String META_HOST_KEY = "metaserver"; //$NON-NLS-1$

    private static final String META_PORT_KEY = "metaport"; //$NON-NLS-1$

    private static final String META_REPOS_KEY = "metarepository"; //$NON-NLS-1$

    private static final String META_NEW_TABLE_FOLDER = "omrfolder"; //$NON-NLS-1$

    private static final String META_LIBRARY_FOLDER = "omrlibrary"; //$NON-NLS-1$

    private static final String SSH_USERID = "sshuserid"; //$NON-NLS-1$

    private boolean isSmp;

    /**
     * Public constructor
     */
    public LASRServer() {
        super();

        // Defaults are registered only for sasiola, metaport and metarepository; the folder, host,
        // tag, signer and ssh keys get none, so their getters return whatever getProperty yields
        // for a missing key.
        setDefault(SASIOLA_KEY, "false"); //$NON-NLS-1$
        setDefault(META_PORT_KEY, "8561"); //$NON-NLS-1$
        setDefault(META_REPOS_KEY, "Foundation"); //$NON-NLS-1$

        isSmp = false;
    }

    @XmlTransient
    @JsonIgnore
    public String getFolderForLibraryOfTables() {
        return getProperty(META_LIBRARY_FOLDER);
    }

    public void setFolderForLibraryOfTables(String libraryFolder) {
        setProperty(META_LIBRARY_FOLDER, libraryFolder);
    }

    @XmlTransient
    @JsonIgnore
    public String getFolderForNewTables() {
        return getProperty(META_NEW_TABLE_FOLDER);
    }

    public void setFolderForNewTables(String folder) {
        setProperty(META_NEW_TABLE_FOLDER, folder);
    }

    @XmlTransient
    @JsonIgnore
    public String getMetadataServer() {
        return getProperty(META_HOST_KEY);
    }

    public void setMetadataServer(String server) {
        setProperty(META_HOST_KEY, server);
    }

    @XmlTransient
    @JsonIgnore
    public int getMetadataPort() {
        // Parses the stored text, so "8561" gives 8561. A null or empty value falls back to the
        // same port, and a non-numeric value such as "abc" makes Integer.valueOf throw
        // NumberFormatException.
        String p = getProperty(META_PORT_KEY);
        if (StringUtils.isNotEmpty(p)) {
            return Integer.valueOf(p);
        }
        return 8561; // default metadata server port
    }

    public void setMetadataPort(int port) {
        // Stores the port as decimal text, so 8561 becomes "8561" and getMetadataPort can parse it
        // back.
        setProperty(META_PORT_KEY, Integer.toString(port));
    }

    @XmlTransient
    @JsonIgnore
    public String getMetadataRepository() {
        return getProperty(META_REPOS_KEY);
    }

    public void setMetadataRepository(String repos) {
        setProperty(META_REPOS_KEY, repos);
    }

    @Override
    public String getObjectType() {
        // Fixed type name; ResourcePath uses it as the type part when a path is built from this
        // object.
        return "LASRServer"; //$NON-NLS-1$
    }

    @XmlTransient
    @JsonIgnore
    public String getSignerServicePath() {
        return getProperty(SIGNER_KEY);
    }

    public void setSignerServicePath(String path) {
        this.setProperty(SIGNER_KEY, path);
    }

    /**
     * Backed by the "sasiola" property; setUseSasIola also keeps the isSmp field in step.
     */
    @XmlTransient
    @JsonIgnore
    public boolean getUseSasIola() {
        // Boolean.parseBoolean yields true only for "true", in any case, so a missing value or any
        // other text reads as false.
        return Boolean.parseBoolean(getProperty(SASIOLA_KEY));
    }

    public void setUseSasIola(boolean value) {
        this.isSmp = value;
        setProperty(SASIOLA_KEY, Boolean.toString(value));
    }

    @XmlTransient
    @JsonIgnore
    public String getDefaultTag() {
        return getProperty(TAG_KEY);
    }

    public void setDefaultTag(String tag) {
        setProperty(TAG_KEY, tag);
    }

    public String getSshUserId() {
        return getProperty(SSH_USERID);
    }

    public void setSshUserId(String sshUserid) {
        setProperty(SSH_USERID, sshUserid);
    }
}
