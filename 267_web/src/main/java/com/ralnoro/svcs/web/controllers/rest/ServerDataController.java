/*
 * Read-only REST endpoints for server contexts, logical servers, server components and machines,
 * listed or fetched by id. The class-level mapping fixes GET for every handler. Each kind also has
 * a numeric /content/<n> route that simply calls the handler for the named path, so both routes
 * answer the same. Single lookups strip links with ContentRESTUtils.getIdFromLink, build an
 * ObjectIdentity from a fixed type number and the id, and query ServerDataService (or
 * MachineService for machines); a null answer becomes 404. List endpoints convert each service
 * object into a data object, and for contexts and logical servers the full flag chooses both the
 * service call and the DTO constructor.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.machine.client.MachineService;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;
import com.ralnoro.svcs.web.data.servers.LogicalServerData;
import com.ralnoro.svcs.web.data.servers.LogicalServers;
import com.ralnoro.svcs.web.data.servers.MachineData;
import com.ralnoro.svcs.web.data.servers.Machines;
import com.ralnoro.svcs.web.data.servers.ServerComponentData;
import com.ralnoro.svcs.web.data.servers.ServerComponents;
import com.ralnoro.svcs.web.data.servers.ServerContextData;
import com.ralnoro.svcs.web.data.servers.ServerContexts;
import com.ralnoro.svcs.web.data.servers.SoftwareResourceBaseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class ServerDataController {

    /**
     * Both services are injected by setter. Machine endpoints use only machineService, and every
     * other handler uses serverDataService.
     */
    ServerDataService serverDataService;
    MachineService machineService;

    @Autowired
    public void setServerDataService(ServerDataService serverDataService){
        this.serverDataService = serverDataService;
    }

    @Autowired
    public void setMachineService(MachineService machineService){
        this.machineService = machineService;
    }

    /**
     * This alias route passes full straight to getServerContexts, so both routes return identical
     * results.
     */
    @RequestMapping(value="/content/42")
    public @ResponseBody ResponseEntity<ServerContexts> getServerContextsType(@RequestParam(value="full", defaultValue="false",
            required=false) boolean full) {
        return getServerContexts(full);
    }

    @RequestMapping(value="/content/serverContexts")
    public @ResponseBody ResponseEntity<ServerContexts> getServerContexts(@RequestParam(value="full", defaultValue="false",
            required=false) boolean full) {

        // get the list of ServerContext objects, full ones if requested
        List<ServerContext> serverContextList = null;
        // The full flag picks the service call and is also passed to each DTO below, so the data
        // object matches the kind of object fetched.
        if (full) {
            serverContextList = serverDataService.getServerContextsFull();
        } else {
            serverContextList = serverDataService.getServerContexts();
        }
        // convert list of ServerContext objects to list of ServerContext DTOs
        Collection<ServerContextData> serverContextDataList = new ArrayList<>();
        // An empty service list yields 200 with an empty ServerContexts, never 404.
        for (ServerContext serverContext : serverContextList) {
            serverContextDataList.add(new ServerContextData(serverContext, full));
        }

        return new ResponseEntity<>(new ServerContexts(serverContextDataList), HttpStatus.OK);
    }

    /**
     * This alias route forwards the raw path value; link stripping happens in getServerContext.
     */
    @RequestMapping(value="/content/42/{objectId}")
    public @ResponseBody ResponseEntity<ServerContextData> getServerContextType(@PathVariable String objectId) {
        return getServerContext(objectId);
    }

    @RequestMapping(value="/content/serverContexts/{objectId}")
    public @ResponseBody ResponseEntity<ServerContextData> getServerContext(@PathVariable String objectId) {
        ServerContextData resultData = null;
        String id = com.ralnoro.svcs.content.client.util.ContentRESTUtils.getIdFromLink(objectId);
        // The lookup uses type 42 with the stripped id. The result is cast to ServerContext before
        // the null test, and a null passes the cast and reaches the 404 branch.
        ServerContext theServer = (ServerContext)serverDataService.getServerById(new com.ralnoro.svcs.commons.ObjectIdentity(42L, id));

        if (theServer == null)
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        if (theServer instanceof ServerContext) {
            resultData = new ServerContextData(theServer);
        }
        return new ResponseEntity<>(resultData, HttpStatus.OK);
    }

    @RequestMapping(value="/content/serverContexts/{objectId}/logicalServers")
    public @ResponseBody ResponseEntity<LogicalServers> getServerContextLogicalServers(@PathVariable String objectId) {
        List<LogicalServerData> serverDataList = new ArrayList<>();

        String id = com.ralnoro.svcs.content.client.util.ContentRESTUtils.getIdFromLink(objectId);
        ServerContext theServer = (ServerContext)serverDataService.getServerById(new com.ralnoro.svcs.commons.ObjectIdentity(42L, id));
        if (theServer == null)
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);

        if (theServer instanceof ServerContext) {
            ServerContext serverContext = theServer;
            // A missing reference list or a missing target list both give 200 with an empty
            // LogicalServers, not 404.
            ReferenceList<LogicalServer> logicalServerRef = serverContext.getLogicalServers();

            if ((logicalServerRef != null) && (logicalServerRef.getTargetList() != null)) {
                // The double cast through a raw ArrayList retypes the target list, and it needs
                // that list to be an ArrayList at runtime.
                for (LogicalServer nextLogicalServer : (ArrayList<LogicalServer>) (ArrayList) logicalServerRef.getTargetList()) {
                    serverDataList.add(new LogicalServerData(nextLogicalServer));
                }
            }
        }

        return new ResponseEntity<>(new LogicalServers(serverDataList), HttpStatus.OK);
    }

    /**
     * This alias route passes full straight to getLogicalServers.
     */
    @RequestMapping(value="/content/94")
    public @ResponseBody ResponseEntity<LogicalServers> getLogicalServersType(@RequestParam(value="full", defaultValue="false",
            required=false) boolean full) {
        return getLogicalServers(full);
    }

    @RequestMapping(value="/content/logicalServers")
    public @ResponseBody ResponseEntity<LogicalServers> getLogicalServers(@RequestParam(value="full", defaultValue="false",
            required=false) boolean full) {
        // get the list of LogicalServer objects, full ones if requested
        List<LogicalServer> logicalServerList = null;
        // Works like the server context list: full selects the service call and the DTO
        // constructor, and an empty list still gives 200.
        if (full) {
            logicalServerList = serverDataService.getLogicalServersFull();
        } else {
            logicalServerList = serverDataService.getLogicalServers();
        }
        // convert list of LogicalServer objects to list of LogicalServer DTOs
        Collection<LogicalServerData> logicalServerDataList = new ArrayList<>();
        for (LogicalServer logicalServer : logicalServerList) {
            logicalServerDataList.add(new LogicalServerData(logicalServer, full));
        }

        return new ResponseEntity<>(new LogicalServers(logicalServerDataList), HttpStatus.OK);
    }

    @RequestMapping(value="/content/94/{objectId}")
    public @ResponseBody ResponseEntity<LogicalServerData> getLogicalServerType(@PathVariable String objectId) {
        return getLogicalServer(objectId);
    }

    @RequestMapping(value="/content/logicalServers/{objectId}")
    public @ResponseBody ResponseEntity<LogicalServerData> getLogicalServer(@PathVariable String objectId) {
        LogicalServerData resultData = null;
        String id = com.ralnoro.svcs.content.client.util.ContentRESTUtils.getIdFromLink(objectId);
        // The lookup uses type 94 with the stripped id, and a null result gives 404.
        LogicalServer theServer = (LogicalServer)serverDataService.getServerById(new com.ralnoro.svcs.commons.ObjectIdentity(94L, id));

        if (theServer == null)
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        if (theServer instanceof LogicalServer) {
            resultData = new LogicalServerData(theServer);
        }
        return new ResponseEntity<>(resultData, HttpStatus.OK);
    }

    /**
     * This alias route forwards the raw path value to getLogicalServerComponents.
     */
    @RequestMapping(value="/content/94/{objectId}/serverComponents")
    public @ResponseBody ResponseEntity<ServerComponents> getLogicalServerComponentsType(@PathVariable String objectId) {
        return getLogicalServerComponents(objectId);
    }

    @RequestMapping(value="/content/logicalServers/{objectId}/serverComponents")
    public @ResponseBody ResponseEntity<ServerComponents> getLogicalServerComponents(@PathVariable String objectId) {
        List<ServerComponentData> componentList = new ArrayList<>();


        String id = com.ralnoro.svcs.content.client.util.ContentRESTUtils.getIdFromLink(objectId);
        LogicalServer theServer = (LogicalServer)serverDataService.getServerById(new com.ralnoro.svcs.commons.ObjectIdentity(94L, id));
        if (theServer == null)
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);

        if (theServer instanceof LogicalServer) {
            LogicalServer logicalServer = theServer;
            ReferenceList<ServerComponent> componentRef = logicalServer.getServerComponents();

            // A logical server with no component references returns 200 with an empty
            // ServerComponents.
            if ((componentRef != null) && (componentRef.getTargetList() != null)) {
                // The same raw-ArrayList retyping as for logical servers; the target list must be
                // an ArrayList at runtime.
                for (ServerComponent nextComponent : (ArrayList<ServerComponent>) (ArrayList) componentRef.getTargetList()) {
                    componentList.add(new ServerComponentData(nextComponent));
                }
            }
        }

        return new ResponseEntity<>(new ServerComponents(componentList), HttpStatus.OK);
    }

    /**
     * This alias route takes no full flag, because the named handler has none.
     */
    @RequestMapping(value="/content/93")
    public @ResponseBody ResponseEntity<ServerComponents> getServerComponentsType() {
        return getServerComponents();
    }

    @RequestMapping(value="/content/serverComponents")
    public @ResponseBody ResponseEntity<ServerComponents> getServerComponents() {

        // get the list of ServerComponent objects...
        List<ServerComponent> serverComponentList = serverDataService.getServerComponents();

        // convert list of ServerComponent objects to list of ServerComponent DTOs
        Collection<ServerComponentData> serverComponentDataList = new ArrayList<>();
        // There is no full or summary choice here: every component is converted with the
        // one-argument ServerComponentData constructor, and an empty list still gives 200.
        for (ServerComponent serverComponent : serverComponentList) {
            serverComponentDataList.add(new ServerComponentData(serverComponent));
        }

        return new ResponseEntity<>(new ServerComponents(serverComponentDataList), HttpStatus.OK);
    }

    @RequestMapping(value="/content/93/{objectId}")
    public @ResponseBody ResponseEntity<SoftwareResourceBaseData> getServerType(@PathVariable String objectId) {
        return getServer(objectId);
    }

    @RequestMapping(value="/content/serverComponents/{objectId}")
    public @ResponseBody ResponseEntity<SoftwareResourceBaseData> getServer(@PathVariable String objectId) {
        SoftwareResourceBaseData resultData = null;
        String id = com.ralnoro.svcs.content.client.util.ContentRESTUtils.getIdFromLink(objectId);
        // The lookup uses type 93, but no cast is applied, so any SoftwareResourceBase that comes
        // back is accepted.
        SoftwareResourceBase theServer = serverDataService.getServerById(new com.ralnoro.svcs.commons.ObjectIdentity(93L, id));

        if (theServer == null)
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        // The first matching instanceof check picks the DTO. For example, a LogicalServer returned
        // for this id is sent as LogicalServerData, and an object matching none of the three
        // checks falls back to SoftwareResourceBaseData.
        if (theServer instanceof ServerContext) {
            resultData = new ServerContextData((ServerContext)theServer);
        } else if (theServer instanceof LogicalServer) {
            resultData = new LogicalServerData((LogicalServer)theServer);
        } else if (theServer instanceof ServerComponent) {
            resultData = new ServerComponentData((ServerComponent)theServer);
        } else {
            resultData = new SoftwareResourceBaseData(theServer);
        }
        return new ResponseEntity<>(resultData, HttpStatus.OK);
    }

    @RequestMapping(value="/content/50/{objectId}")
    public @ResponseBody ResponseEntity<MachineData> getMachineType(@PathVariable String objectId) {
        return getMachine(objectId);
    }

    @RequestMapping(value="/content/machines/{objectId}")
    public @ResponseBody ResponseEntity<MachineData> getMachine(@PathVariable String objectId) {
        MachineData resultData = null;
        String id = com.ralnoro.svcs.content.client.util.ContentRESTUtils.getIdFromLink(objectId);
        // Machines come from machineService with type 50 rather than from ServerDataService, and a
        // null result gives 404.
        Machine machine = machineService.getMachineById(new com.ralnoro.svcs.commons.ObjectIdentity(50L, id));

        if (machine == null)
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);

        resultData = new MachineData(machine);
        return new ResponseEntity<>(resultData, HttpStatus.OK);
    }

    /**
     * This alias route simply returns getMachines.
     */
    @RequestMapping(value="/content/50")
    public @ResponseBody ResponseEntity<Machines> getMachinesType() {
        return getMachines();
    }

    @RequestMapping(value="/content/machines")
    public @ResponseBody ResponseEntity<Machines> getMachines() {
        Machines resultData = null;
        Collection<MachineData> machineDataList = new ArrayList<>();

        // Every machine returned is converted, and an empty list still gives 200 with an empty
        // Machines.
        List<Machine> machineList = machineService.getMachines();
        for (Machine machine : machineList) {
            machineDataList.add(new MachineData(machine));
        }

        resultData = new Machines(machineDataList);
        return new ResponseEntity<>(resultData, HttpStatus.OK);
    }

}
