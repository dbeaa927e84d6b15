/*
 * Looks up the single configured Hadoop server and the current local user's credentials for its
 * authentication domain. getUsername builds on getHadoopUser, which builds on getHadoopServer, so
 * the one-server check applies to every call.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

public class OozieUtils {
    @Autowired
    protected IServerDataService serverService;

    @Resource(name = "dmIdentityUtils")
    private IdentityUtils identityUtils;
    
    @Autowired
    UserSessionFactory userSessionFactory;

    public IHadoopServer getHadoopServer() {
        List<IHadoopServer> servers = serverService.getServersByType(IHadoopServer.class);
        // Throws IllegalArgumentException unless exactly one server exists, so zero or two servers
        // both fail here before get(0).
        Assert.isTrue(servers.size() == 1, "Wrong number of Hadoop Servers defined: " + servers.size());
        return servers.get(0);
    }

    public SimpleIdentityInterface getHadoopUser() {
        String authDomain = getHadoopServer().getAuthDomain();
        // Calls getHadoopServer a second time, repeating the lookup and the one-server check.
        return identityUtils.getUsernameAndPassword(userSessionFactory.getLocalUser(), authDomain, getHadoopServer().getAuthType());
    }

    public String getUsername() {
        SimpleIdentityInterface sid = getHadoopUser();
        // Returns null when no identity is found; otherwise the principal is cast to String.
        if(sid == null) {
            return null;
        }

        return (String) sid.getPrincipal();
    }
}
