package com.ralnoro.svcs.cluster;

import org.w3c.dom.Element;

/**
 * Concrete implementation of {@link MulticastPropertiesInterface} that uses 
 * UDP to send/receive messages.  It is the base multicast properties class and
 * does not support authentication.
 */
public class UDPMulticastProperties implements MulticastPropertiesInterface {

    /**
     * The multicast address.
     */
    private String multicastAddress;
    /**
     * The multicast port.
     */
    private int multicastPort;
    /**
     * The ping timeout.
     */
    private int pingTimeout =  3000;
    /**
     * The number of initial members for the PING protocol.
     */
    private int pingInitialMembers = 2;
    /**
     * The bind address used by a multi-homed host.
     */
    private String fdsockBindAddr;
    /**
     * The timeout value for determining if a member is up.
     */
    private int fdTimeout = 2500;
    /**
     * The maximum number of tries to determine if a member is up.
     */
    private int fdMaxTries = 4;
    
    /**
     * The max time in milliseconds to wait for a suspected member to become
     * alive again before removing them from the group.
     */
    private int verifySuspectTimeout = 2000;

    /**
     * The times to wait before retransmitting.
     */
    private String nakackRetransmitTimeout = "600,1200,2400,4800";

    /**
     * Number of milliseconds to wait for an unacked message before sending again.
     */
    private String unicastTimeout = "800,1600,3200,6400";
    
    /**
     * Number of milliseconds to wait for the final GMS join call.
     */
    private int pbcastGMSJoinTimeout = 5000;
    /**
     * Number of milliseconds between join attempts.
     */
    private int pbcastGMSJoinRetryTimeout = 2000;
    /**
     * Number of milliseconds before giving up on a leave event.
     */
    private int pbcastGMSLeaveTimeout = 5000;
    /**
     * Number of milliseconds before giving the message digest process to
     * complete.
     */
    private int pbcastGMSDigestTimeout = 5000;
    /**
     * Number of milliseconds before giving up on a merge event.
     */
    private int pbcastGMSMergeTimeout = 10000;

    
    private static final String PING_TIMEOUT_PROPERTY = "multicast_ping_timeout";
    private static final String PING_INITIAL_MEMBERS_PROPERTY = "multicast_ping_num_initial_members";
    private static final String FD_SOCK_BIND_ADDR_PROPERTY = "multicast_fd_sock_bind_addr";
    private static final String FD_TIMEOUT_PROPERTY = "multicast_fd_timeout";
    private static final String FD_MAX_TRIES_PROPERTY = "multicast_fd_max_tries";
    private static final String VERIFY_SUSPECT_TIMEOUT_PROPERTY = "multicast_verify_suspect_timeout";
    private static final String PBCAST_NAKACK_RETRANSMIT_TIMEOUT_PROPERTY = "multicast_pbcast_nakack_retransmit_timeout";
    private static final String UNICAST_TIMEOUT = "multicast_unicast_timeout";
    private static final String PBCAST_GMS_JOIN_TIMEOUT_PROPERTY = "multicast_pbcast_gms_join_timeout";
    private static final String PBCAST_GMS_JOIN_RETRY_TIMEOUT_PROPERTY = "multicast_pbcast_gms_join_retry_timeout";
    private static final String PBCAST_GMS_LEAVE_TIMEOUT_PROPERTY = "multicast_pbcast_gms_leave_timeout";
    private static final String PBCAST_GMS_DIGEST_TIMEOUT_PROPERTY = "multicast_pbcast_gms_digest_timeout";
    private static final String PBCAST_GMS_MERGE_TIMEOUT_PROPERTY = "multicast_pbcast_gms_merge_timeout";


    
    
    /**
     * Constructs and object with the given address and port, and uses
     * default values for all other settings.  It is recommended that you
     * carefully inspect the settings to determine what is appropriate for
     * your environment.
     * @param address the multicast address.
     * @param port the multicast port.
     */
    public UDPMulticastProperties(String address, int port) {
        // Address and port come from the caller. Every other value starts at its field default and
        // may be overridden by a system property.
        multicastAddress = address;
        multicastPort = port;
        initializeValues();
    }


    public void setAddress(String multicastAddress) {
        this.multicastAddress = multicastAddress;
    }

    public void setPort(int multicastPort) {
        this.multicastPort = multicastPort; 
    }
    
   /**
    * Not supported by UDP.
    */
   public void setAuthenticationToken(String token) {
       // Always throws. SimpleCache calls this only for a non-blank token.
       throw new UnsupportedOperationException("UDPMulticastProperties does not support direct setting of the token." +
       		" Authentication is only supported in DefaultMulticastProperties.");
   }
    
    
    public Element getPropertiesElement() {
        // Always throws; getProperties is the only configuration this class produces.
        throw new UnsupportedOperationException();
    }

   /**
    * Builds a JGroups protocol stack string. Protocols are separated by ':' and their parameters
    * by ';' inside parentheses. With port 45566 the string starts
    * "UDP(mcast_addr=...;mcast_port=45566):PING(timeout=3000;num_initial_members=2):".
    */
   public String getProperties() {
      String udp = new StringBuffer().append("UDP(")
         .append("mcast_addr=").append(multicastAddress).append(";")
           .append("mcast_port=").append(multicastPort)
           .append("):").toString();
      
        String ping = new StringBuffer().append("PING(")
          .append("timeout=").append(pingTimeout).append(";")
          .append("num_initial_members=").append(pingInitialMembers)
          .append("):").toString();

        // MERGE2 intervals are fixed here and cannot be changed by a system property.
        String merge2 = "MERGE2(min_interval=5000;max_interval=20000):";
        
        // FD_SOCK is emitted without parameters unless a bind address is set.
        String fdSock = fdsockBindAddr == null ? "FD_SOCK:"
            : new StringBuffer().append("FD_SOCK(")
            .append("bind_addr=").append(fdsockBindAddr)
            .append("):").toString();
        
        String fd = new StringBuffer().append("FD(")
        .append("timeout=").append(fdTimeout).append(";")
        .append("max_tries=").append(fdMaxTries)
        .append("):").toString();

        String verifySuspect = new StringBuffer().append("VERIFY_SUSPECT(")
        .append("timeout=").append(verifySuspectTimeout)
        .append("):").toString();

        String pbcastNakack = new StringBuffer().append("pbcast.NAKACK(")
        .append("retransmit_timeout=").append(nakackRetransmitTimeout)
        .append("):").toString();

        String unicast = new StringBuffer().append("UNICAST(")
        .append("timeout=").append(unicastTimeout)
        .append("):").toString();

        String pbcastStable = "pbcast.STABLE:";
        
        String pbcastGMS = new StringBuffer().append("pbcast.GMS(")
            .append("join_timeout=").append(pbcastGMSJoinTimeout).append(";")
            .append("join_retry_timeout=").append(pbcastGMSJoinRetryTimeout).append(";")
            .append("leave_timeout=").append(pbcastGMSLeaveTimeout).append(";")
            .append("digest_timeout=").append(pbcastGMSDigestTimeout).append(";")
            .append("merge_timeout=").append(pbcastGMSMergeTimeout)
            .append("):").toString();

        String pbcastStateTransfer = "pbcast.STATE_TRANSFER:";
 
        StringBuffer b = new StringBuffer(500);
        
        // Order is significant: JGroups reads the stack left to right, with UDP as the bottom
        // layer and STATE_TRANSFER on top. Reordering these appends changes the stack.
        b.append(udp).append(ping).append(merge2).append(fdSock).append(fd).append(verifySuspect);
        b.append(pbcastNakack).append(unicast).append(pbcastStable).append(pbcastGMS).append(pbcastStateTransfer);
        
        // Every segment ends with ':', so the returned string ends with ':' as well.
        return b.toString();
   }
    
    /**
     * System properties are read once, during construction. Changing them later does not affect
     * this object, and afterwards only address and port can be changed through setters.
     */
    private void initializeValues() {
        pingTimeout = getInt(PING_TIMEOUT_PROPERTY,pingTimeout);
        pingInitialMembers = getInt(PING_INITIAL_MEMBERS_PROPERTY,pingInitialMembers);

        fdsockBindAddr = getString(FD_SOCK_BIND_ADDR_PROPERTY,fdsockBindAddr);
        fdTimeout = getInt(FD_TIMEOUT_PROPERTY,fdTimeout);
        fdMaxTries = getInt(FD_MAX_TRIES_PROPERTY,fdMaxTries);
        
        verifySuspectTimeout = getInt(VERIFY_SUSPECT_TIMEOUT_PROPERTY,verifySuspectTimeout);
        // The retransmit and unicast timeouts are comma-separated millisecond lists. The defaults
        // double each step: 600, 1200, 2400, 4800.
        nakackRetransmitTimeout = getString(PBCAST_NAKACK_RETRANSMIT_TIMEOUT_PROPERTY,nakackRetransmitTimeout);
        unicastTimeout = getString(UNICAST_TIMEOUT,unicastTimeout);
        
        pbcastGMSJoinTimeout = getInt(PBCAST_GMS_JOIN_TIMEOUT_PROPERTY,pbcastGMSJoinTimeout);
        pbcastGMSJoinRetryTimeout = getInt(PBCAST_GMS_JOIN_RETRY_TIMEOUT_PROPERTY,pbcastGMSJoinRetryTimeout);
        pbcastGMSLeaveTimeout = getInt(PBCAST_GMS_LEAVE_TIMEOUT_PROPERTY,pbcastGMSLeaveTimeout);
        pbcastGMSDigestTimeout = getInt(PBCAST_GMS_DIGEST_TIMEOUT_PROPERTY,pbcastGMSDigestTimeout);
        pbcastGMSMergeTimeout = getInt(PBCAST_GMS_MERGE_TIMEOUT_PROPERTY,pbcastGMSMergeTimeout);
    }
    
    private int getInt(String key, int defaultValue) {
        // A property that is set but not numeric, including an empty value, throws
        // NumberFormatException out of the constructor.
        return System.getProperty(key) == null ? defaultValue : Integer.parseInt(System.getProperty(key));
    }

    private String getString(String key, String defaultValue) {
        return System.getProperty(key) == null ? defaultValue : System.getProperty(key);
    }
}
