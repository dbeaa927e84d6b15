/*
 * Looks up the single Hadoop server definition and fetches the current local user's credentials
 * for that server's auth domain and auth type.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import javax.annotation.Resource;

import java.util.List;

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

        // Exactly one Hadoop server must be defined; zero or several fail Spring's assertion with
        // IllegalArgumentException.
        Assert.isTrue(servers.size() == 1, "Wrong number of Hadoop Servers defined: " + servers.size());

        return servers.get(0);
    }

    public SimpleIdentityInterface getHadoopUser() {
        // Each call to getHadoopServer queries the server list again, so this method looks it up
        // twice.
        String authDomain = this.getHadoopServer().getAuthDomain();
        return identityUtils.getUsernameAndPassword(userSessionFactory.getLocalUser(), authDomain,
                    this.getHadoopServer().getAuthType());
    }

    public String getUsername() {
    	SimpleIdentityInterface sid = this.getHadoopUser();
    	// Returns null when no identity is found; otherwise the principal is cast to String.
    	if (sid == null) return null;
        return (String) sid.getPrincipal();
    }

}
