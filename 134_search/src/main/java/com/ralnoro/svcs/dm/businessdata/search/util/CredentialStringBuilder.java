package com.ralnoro.svcs.dm.businessdata.search.util;

import com.ralnoro.svcs.dm.search.client.ISearchEncoderDecoder;
import com.ralnoro.svcs.dm.search.client.model.CredentialSet;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.StrTokenizer;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.beans.factory.annotation.Autowired;

public class CredentialStringBuilder 
{
    @Autowired
    private ISearchEncoderDecoder _encoderDecoder;
    private static final String DELIM = "|";
    
    /**
     * Produces two composed strings from a CredentialSet. All values are
     * encoded, so they never contain the delimiter '|'.
     * @param credentialSet the credential set for a user 
     * @return a pair containing two strings representing the entire credential 
     * set for a user. The first value is the user name string, the second the 
     * password string. The format is: [encoded master value], then
     *   | [encoded provider ID] | [encoded provider value]
     * for each provider with overridden credentials.
     * e.g. 
     * mrman|foo|fooman|bar|barman
     * mrpw|foo|foopw|bar|barpw
     */
    public Pair<String, String> compose(CredentialSet credentialSet)
    {
        Pair<String, String> masterCredentials = credentialSet.getMasterCredentials();
        String masterUsername = "";
        String masterPassword = "";
        if (masterCredentials != null) {
            masterUsername = masterCredentials.getKey();
            masterPassword = masterCredentials.getValue();
        }
        
        StringBuilder composedUsernameSB = new StringBuilder(_encoderDecoder.encode(masterUsername));
        StringBuilder composedPasswordSB = new StringBuilder(_encoderDecoder.encode(masterPassword));
        
        // if there are overridden credentials, append them now
        Map<String, Pair<String, String>> overriddenCredentials = credentialSet.getOverriddenCredentials();
        if (overriddenCredentials != null) {
            for (Map.Entry<String, Pair<String, String>> entry : overriddenCredentials.entrySet()) {
                String providerKey = entry.getKey();
                Pair<String, String> cred = entry.getValue();
                appendComposed(providerKey, cred.getKey(), composedUsernameSB);
                appendComposed(providerKey, cred.getValue(), composedPasswordSB);
            }
        }

        return new ImmutablePair<String, String>(composedUsernameSB.toString(), composedPasswordSB.toString());
    }
    
    /**
     * Appends "|[encoded provider key]|[encoded value]" to an existing composed
     * string, for use with compose. An empty value is left empty.
     * @param providerKey the search provider key
     * @param value the user name or password for the provider
     * @param sb StringBuilder to append to
     */
    private void appendComposed(String providerKey, String value, StringBuilder sb)
    {
        String encodedProviderKey = _encoderDecoder.encode(providerKey);
        sb.append(DELIM);
        sb.append(encodedProviderKey);
        sb.append(DELIM);
        if (value.length() > 0) {
            sb.append(_encoderDecoder.encode(value));
        }
    }

    /**
     * Decomposes the credentials strings into the master name/password, and the
     * overridden names and passwords per provider.
     * @param composedUsername the composed user name string
     * @param composedPassword the composed password string
     * @return the decoded credential set
     */
    public CredentialSet decompose(String composedUsername, String composedPassword)
    {
        CredentialSet credentialSet = new CredentialSet();
        Map<String, Pair<String, String>> credentials = new HashMap<String, Pair<String, String>>(); 
        
        String[] explodedUsername = new StrTokenizer(composedUsername, DELIM).setIgnoreEmptyTokens(false).getTokenArray();
        String[] explodedPassword = new StrTokenizer(composedPassword, DELIM).setIgnoreEmptyTokens(false).getTokenArray();
                                
        String masterUsername = "";
        String masterPassword = "";
        
        // check that we actually have a master name/password to decode
        if (explodedUsername.length > 0) {
            masterUsername = explodedUsername[0];
        }
        if (explodedPassword.length > 0) {
            masterPassword = explodedPassword[0];
        }
        
        if (masterUsername.length() > 0) {
            masterUsername = _encoderDecoder.decode(masterUsername);
        }
        if (masterPassword.length() > 0) {
            masterPassword = _encoderDecoder.decode(masterPassword);
        }
        
        credentialSet.setMasterCredentials(masterUsername, masterPassword);
        
        /* now decompose other credentials, if present */
        
        // read in usernames
        int usernamesLen = explodedUsername.length;
        for (int i = 1; i < usernamesLen; i++) {
            String providerKey = explodedUsername[i];
            if (StringUtils.isEmpty(providerKey)) {
                continue;
            }
            providerKey = _encoderDecoder.decode(providerKey);
            String username = "";
            if (i < usernamesLen - 1) {
                username = explodedUsername[i + 1];
                if (username.length() > 0) {
                    username = _encoderDecoder.decode(username);            
                }
                i++;
            }
            // keep the first user name read for a provider
            if (!credentials.containsKey(providerKey)) {
                credentials.put(providerKey, new MutablePair<String, String>(username, ""));
            }
        }
        
        // read in passwords
        int passwordsLen = explodedPassword.length;
        for (int j = 1; j < passwordsLen; j++) {
            String providerKey = explodedPassword[j];
            if (StringUtils.isEmpty(providerKey)) {
                continue;
            }
            providerKey = _encoderDecoder.decode(providerKey);

            String pw = "";
            if (j < passwordsLen - 1) {

                pw = explodedPassword[j+1];
                if (pw.length() > 0) {
                    pw = _encoderDecoder.decode(pw);            
                }
                j++;
            }
            // merge with the user name already read for this provider, if any
            if (credentials.containsKey(providerKey)) {
                credentials.get(providerKey).setValue(pw);
            } else {
                credentials.put(providerKey, new MutablePair<String, String>("", pw));
            }
        }             
        for (Map.Entry<String, Pair<String, String>> entry : credentials.entrySet()) {
            String key = entry.getKey();
            Pair<String, String> storedCredential = entry.getValue();
            credentialSet.addOverriddenCredentials(key, storedCredential.getKey(), storedCredential.getValue());
        }
        
        return credentialSet;
    }
}
