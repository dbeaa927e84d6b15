package com.ralnoro.svcs.dm.fsadmin.server.util;

/**
 * Represents the set of counter attributes that belong to an instance monitor within a Federated Server 
 * instance.
 */
public class FedServerCounterAttributes implements IFedServerCounterAttributes {
    private int _numTimesResetPerformanceCountersCalled;
    private int _numCurrentClients;
    private double _idleTimeSeconds;
    private double _totalTimeInCallsSeconds;
    private int _numTotalCalls;
    private int _numTotalClients;
    
    /**
     * Default constructor.
     * 
     */
    public FedServerCounterAttributes(){
        // Every counter starts at zero.
        this(0,0,0.0,0.0,0,0);
    }
    
    /**
     * Constructor that accepts all configurable attributes.
     * @param numTimesResetPerformanceCountersCalled Number of times the ResetCounters method has been called during this server session.
     * @param numCurrentClients Number of active client applications using this Fed Server.
     * @param idleTimeSeconds Number of seconds the Fed Server has not been servicing any client requests
     * @param totalTimeInCallsSeconds Total time in seconds the Fed Server has spent servicing client requests
     * @param numTotalCalls Total number of query calls by clients to this Fed Server
     * @param numTotalClients Number of total client applications client applications this Fed Server
     */
    public FedServerCounterAttributes(int numTimesResetPerformanceCountersCalled, int numCurrentClients, double idleTimeSeconds, double totalTimeInCallsSeconds, int numTotalCalls, int numTotalClients){
        // Values are stored as given. Nothing checks that numCurrentClients is at most
        // numTotalClients, or that any count is non-negative.
        _numTimesResetPerformanceCountersCalled = numTimesResetPerformanceCountersCalled;
        _numCurrentClients = numCurrentClients;
        // The time fields are doubles so fractions of a second are kept, e.g. 1.5 seconds of idle
        // time.
        _idleTimeSeconds = idleTimeSeconds;
        _totalTimeInCallsSeconds = totalTimeInCallsSeconds;
        // Int counters hold at most Integer.MAX_VALUE. Larger counts have to be reduced before
        // they are passed in.
        _numTotalCalls = numTotalCalls;
        _numTotalClients = numTotalClients;
    }
    
    /**
     * 
     * 
     * @see IFedServerCounterAttributes#getNumTimesResetPerformanceCountersCalled()
     * 
     */
    @Override
    public int getNumTimesResetPerformanceCountersCalled() {
        return _numTimesResetPerformanceCountersCalled;
    }
    
    
    /**
     * Sets the Number of times reset peerformance counters called.
     * @param value
     * @see {@link IFedServerCounterAttributes#getNumTimesResetPerformanceCountersCalled()}
     */
    public void setNumTimesResetPerformanceCountersCalled(int value) {
        this._numTimesResetPerformanceCountersCalled = value;
    }

    /**
     * 
     * 
     * @see IFedServerCounterAttributes#getNumCurrentClients()
     * 
     */
    @Override
    public int getNumCurrentClients() {
        return _numCurrentClients;
    }
    
    
    /**
     * Sets the Number of current clients.
     * @param value
     * @see {@link IFedServerCounterAttributes#getNumCurrentClients()}
     */
    public void setNumCurrentClients(int value) {
        // Stored independently of numTotalClients. Changing one does not update the other.
        this._numCurrentClients = value;
    }

    /**
     * 
     * 
     * @see IFedServerCounterAttributes#getIdleTimeSeconds()
     * 
     */
    @Override
    public double getIdleTimeSeconds() {
        return _idleTimeSeconds;
    }
    
    
    /**
     * Sets the Idle time seconds.
     * @param value
     * @see {@link IFedServerCounterAttributes#getIdleTimeSeconds()}
     */
    public void setIdleTimeSeconds(double value) {
        this._idleTimeSeconds = value;
    }

    /**
     * 
     * 
     * @see IFedServerCounterAttributes#getTotalTimeInCallsSeconds()
     * 
     */
    @Override
    public double getTotalTimeInCallsSeconds() {
        return _totalTimeInCallsSeconds;
    }
    
    
    /**
     * Sets the Tota ltime in calls seconds.
     * @param value
     * @see {@link IFedServerCounterAttributes#getTotalTimeInCallsSeconds()}
     */
    public void setTotalTimeInCallsSeconds(double value) {
        this._totalTimeInCallsSeconds = value;
    }

    /**
     * 
     * 
     * @see IFedServerCounterAttributes#getNumTotalCalls()
     * 
     */
    @Override
    public int getNumTotalCalls() {
        return _numTotalCalls;
    }
    
    
    /**
     * Sets the Number of total calls.
     * @param value
     * @see {@link IFedServerCounterAttributes#getNumTotalCalls()}
     */
    public void setNumTotalCalls(int value) {
        // No relation to totalTimeInCallsSeconds is enforced. An average per call has to be
        // derived by the caller, e.g. 12.0 seconds over 4 calls gives 3.0.
        this._numTotalCalls = value;
    }

    /**
     * 
     * 
     * @see IFedServerCounterAttributes#getNumTotalClients()
     * 
     */
    @Override
    public int getNumTotalClients() {
        return _numTotalClients;
    }
    
    
    /**
     * Sets the Number of total clients.
     * @param value
     * @see {@link IFedServerCounterAttributes#getNumTotalClients()}
     */
    public void setNumTotalClients(int value) {
        this._numTotalClients = value;
    }

}
