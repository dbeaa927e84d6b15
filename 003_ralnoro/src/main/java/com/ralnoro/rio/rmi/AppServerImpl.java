/*
 * Exports an RMI object under //host:port/AppServer that builds an XUtil (an RMIUtilImpl) from a
 * host name, a workspace or a data service, plus options. main must construct the instance before
 * binding, because the constructor copies the command-line host and port into the static fields
 * the URL is built from. If binding fails, main creates a registry on that port and binds once
 * more, exiting with status 1 if that also fails.
 */
package com.ralnoro.rio.rmi;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.rio.AppServer;
import com.ralnoro.rio.XUtil;

import java.io.IOException;
import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

public class AppServerImpl extends UnicastRemoteObject 
	implements Remote, AppServer {

	private static String host = "appserver.example";
	private static int port = 1099;
	public AppServerImpl(String[] args) throws RemoteException {
		// Fewer than two arguments end the process with status 1; a non-numeric port throws
		// NumberFormatException, which main catches before exiting.
		if(args.length < 2) {
			System.err.println("Usage: AppServerImpl <host> <port>");
			System.exit(1);
		}
		host = args[0];
		port = Integer.parseInt(args[1]);
		
	}

	public XUtil getXUtil(java.lang.String host, Properties options)
		throws RemoteException, IOException, Exception {
		XUtil x = new RMIUtilImpl(host, options);
		return x;
	}


	public XUtil getXUtil(IWorkspace w, Properties options)
		throws RemoteException, IOException, Exception {
		XUtil x = new RMIUtilImpl(w, options);
		return x;
	}
	
	public XUtil getXUtil(IDataService w, Properties options)
		throws RemoteException, IOException, Exception {
		XUtil x = new RMIUtilImpl(w, options);
		return x;
	}
	
	public static void main(String[] args) {
		AppServer server = null;
		try {
			server = new AppServerImpl(args);
		} catch (Exception e1) {
			e1.printStackTrace();
			System.exit(1);
		}
		
		try {
			Naming.rebind("//" + host + ":" + port + "/AppServer", server);
		} catch (Exception e) {
			try {
				System.out.println("creating registry ...");
				LocateRegistry.createRegistry(port);
				Naming.rebind("//" + host + ":" + port + "/AppServer", server);
			} catch (Exception e2) {
				e2.printStackTrace();
				System.exit(1);
			}
		}
		System.out.println("waiting for clients...");
	}
}
