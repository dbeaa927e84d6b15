/*
 * Finds LASR servers in the metadata repository for the local user and converts each one to an
 * LASRServer model. getServers and getServerById both look servers up through the OMR utilities
 * and pass the results to convertServer. convertServer reads the server's property map and builds
 * a LocalServer, which the base DTO then converts. Lookup and conversion failures are logged
 * rather than thrown.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ILASRServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.LASRServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class LASRServerDAO extends ServerDAOBase<ILASRServer> {
	private static Logger logger = LoggerFactory.getLogger(LASRServerDAO.class);
	/**
	 * This property sets the IOLA flag, which is on only for the SMP value "1".
	 */
	private static final String MODE = "SMPMODE";
	private static final String LASR_PROPERTY_HOST = "HOST";
	private static final String LASR_PROPERTY_SIGNER = "SIGNER";
	private static final String SMP = "1";
	private static final String MPP = "0";

	@Override
	public List<ILASRServer> getServers() {
		List<ILASRServer> lst = new ArrayList<ILASRServer>();
		List<ServerInterface> servers = null;
		try {
			// A failed lookup leaves servers null, so the method returns an empty list.
			servers = getOmrUtils().findServerByPublicType("Server.LASR", getUserSessionFactory().getLocalUser());

		} catch (Exception e) {
			logger.warn("Error returned while attempting to find LASR server metadata", e);
		}
		if (null != servers) {
			for (ServerInterface server : servers) {

				// The per-server try skips one bad server while the rest are still returned; null
				// conversions are skipped as well.
				try {
					LASRServer lasrServer = convertServer(server);
					if (lasrServer != null) {
						lst.add(lasrServer);
					}
				} catch (Exception e) {
					logger.warn("Error returned while attempting to find LASR server metadata", e);
				}

			}
		}
		return lst;
	}

	@SuppressWarnings("deprecation")
	private LASRServer convertServer(ServerInterface server) {
		if (server == null) {
			return null;
		}
		try {
			final Map<String, String> properties = getOmrUtils().getAllProperties(server);
			String description = properties.get("description");
			String name = properties.get("name");
			// The HOST property wins, and the server's own host is used when it is null or empty.
			String hostName = properties.get(LASR_PROPERTY_HOST);
			if (StringUtils.isEmpty(hostName)) {
				hostName = server.getHost();
			}

			int port = 0;
			try {
				// A missing or non-integer port leaves 0.
				port = Integer.parseInt(properties.get("port"));
			} catch (Exception e) {
				logger.debug("LASR port number from metadata is not an integer.");
			}

			String authDomain = properties.get("authDomain");
			String id = properties.get("id");
			// LASR models always get the type "LASRServer" and a null auth type.
			LocalServer ls = createLocalServer(id, "LASRServer", name, hostName, port, authDomain, description, null);
			logger.debug(
					"\nFound hadoop server:\n\tname: {}\n\thost: {}\n\tport: {}\n\tauthdomain: {}\n\tdescription: {}",
					new Object[] { name, hostName, port, authDomain, description });
			ls.setId(properties.get("id"));
			LASRServer lasr = (LASRServer) getLocalServerDTO().getServer(ls);
			// True only when SMPMODE is exactly "1"; a missing value or any other value gives
			// false.
			lasr.setUseSasIola(SMP.equals(properties.get(MODE)));
			String signer = properties.get(LASR_PROPERTY_SIGNER);
			// The signer path is set only when present; otherwise the model keeps what the DTO
			// produced.
			if (!StringUtils.isEmpty(signer)) {
				lasr.setSignerServicePath(signer);
			}

			return lasr;
		} catch (Exception e) {
			logger.warn("Error returned while attempting to find LASR server metadata", e);
		}
		return null;
	}

	@Override
	public ILASRServer getServer() {
		return null;
	}

	@Override
	public Class<ILASRServer> getServerType() {
		return ILASRServer.class;
	}

	@Override
	public ILASRServer getServerById(String id) {
		ServerInterface server = null;
		try {
			// A failure leaves server null, which convertServer turns into a null result.
			server = getOmrUtils().findServer(id, getUserSessionFactory().getLocalUser(), "ServerComponent");
		} catch (Exception e) {
			logger.warn("Error returned while attempting to find LASR server metadata", e);
		}
		return convertServer(server);
	}
}
