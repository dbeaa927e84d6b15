package com.ralnoro.svcs.dm.shared.services.util;

import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IImpalaServer;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.util.Map;

/**
 * 
 * Overridden Impala specific StringPlaceholderResolver to support kerberos e.g.
 * url : ${url} shouldn't need to carry the kerberos info in the url
 * 
 * @see com.ralnoro.svcs.dm.shared.services.util.JdbcServerStringPlaceholderResolver
 * 
 *      with this resolver -- placeholders kerberosrealm and kerberosprincipal will resolve impala kerberos realm and principal
 */

public class ImpalaServerStringPlaceholderResolver extends JdbcServerStringPlaceholderResolver<IImpalaServer> {

    private boolean lookupMapInitialized;

    public ImpalaServerStringPlaceholderResolver(IImpalaServer serverModel, IdentityUtils idu, UserSessionFactory usf) {
        super(serverModel, idu, usf);
    }

    @Override
    protected Map<String, String> getLookupMap() {
        Map<String, String> map = super.getLookupMap();

        // The parent builds the map once and returns the same instance, so these entries are added
        // on the first call only. Later model changes are not picked up. A null principal or realm
        // leaves a null entry, which sends that key on to the dynamic lookup.
        if (!lookupMapInitialized) {
            lookupMapInitialized = true;
            map.put("kerberosprincipal", getModel().getPrincipal());
            map.put("kerberosrealm", getModel().getDefaultRealm());
        }

        return map;
    }
}
