/*
 * SimpleCache keeps values in a JGroups ReplicatedTree shared by every member of a multicast
 * group: each key is a tree path and its value sits under the fixed attribute "data". start()
 * builds a JChannel from the multicast properties, joins the group, wraps the channel in the tree
 * and registers this object as tree and channel listener. get, put, remove and the key walks all
 * go through that tree, so start must have run first. Tree add and modify events reach Observable
 * observers as a Pair of key and current value, and a shunned, then closed, channel triggers a
 * fresh start to rejoin.
 */
package com.ralnoro.svcs.cluster;

import com.ralnoro.collection.Pair;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;
import java.util.Set;

import org.apache.log4j.Logger;
import org.jgroups.Address;
import org.jgroups.Channel;
import org.jgroups.ChannelClosedException;
import org.jgroups.ChannelListener;
import org.jgroups.ChannelNotConnectedException;
import org.jgroups.JChannel;
import org.jgroups.View;
import org.jgroups.blocks.ReplicatedTree;

public class SimpleCache extends Observable implements CacheInterface, 
                                                ReplicatedTree.ReplicatedTreeListener, ChannelListener {

   /**
    * Default group joined unless setGroupName supplies a non-blank name before start.
    */
   private static final String GROUP_NAME = "SimpleCacheGroup";
   /**
    * The single attribute name that put writes and get reads on every node; both must use the same
    * name.
    */
   private final static String DATA_KEY = "data";
   private final static Logger logger = Logger.getLogger(SimpleCache.class);
   /**
    * Number of two-second polls start makes for entryMustExist, so it waits up to about ten
    * seconds.
    */
   private final static int MAX_TRIES = 5;

   /**
    * Guards start and stop; channelClosed clears it so start rebuilds the channel and tree.
    */
   private boolean started = false;
   private ReplicatedTree dt;
   private String multicastAddress;
   private int multicastPort;
   /**
    * Key that start waits to see in the cache; null skips the wait.
    */
   private String entryMustExist;
   private String multicastAuthenticationToken;
   private String groupName = GROUP_NAME;
   /**
    * Set by channelShunned and read by channelClosed; a successful start clears it.
    */
   private boolean shunned = false;
   
   private MulticastPropertiesInterface multicastProperties = new DefaultMulticastProperties();

    /**
     * Leaves the tree unset, so the setters and then start() must be called before any get, put or
     * key walk.
     */
    public SimpleCache() {
    }
    
    public SimpleCache(String address, String port) {
        this(address, port, null);
    }
    
    public SimpleCache(String address, String port, String entryMustExist) {
        this(address, port, entryMustExist, null);
    }
    
    /**
     * Address and port are trimmed; a non-numeric port throws NumberFormatException before any
     * channel exists. The instance is connected when the constructor returns.
     */
    public SimpleCache(String address, String port, String entryMustExist, String authToken) {
        multicastAddress = address.trim();
        multicastPort = Integer.parseInt(port.trim());
        this.entryMustExist = entryMustExist;
        this.multicastAuthenticationToken = authToken;
        if (logger.isInfoEnabled()) { 
            logger.info("SimpleCache received address=" + multicastAddress + " and port=" + multicastPort + "."); 
        }
        
        start();
    }
    
    public void setMulticastAddress(String multicastAddress) {
        this.multicastAddress = multicastAddress;
    }

    public void setMulticastPort(int multicastPort) {
        this.multicastPort = multicastPort;
    }

    public void setEntryMustExist(String entryMustExist) {
        this.entryMustExist = entryMustExist;
    }

    public void setMulticastProperties(MulticastPropertiesInterface multicastProperties) {
        this.multicastProperties = multicastProperties;
    }

    public void setMulticastAuthenticationToken(String authToken) {
        multicastAuthenticationToken = authToken;
    }

    /**
     * Null or blank names are ignored, keeping the current name.
     */
    public void setGroupName(String groupName) {
        if (null != groupName && groupName.trim().length() > 0) {
            this.groupName = groupName;            
        }
    }

    public synchronized void start() {
        try {
            // Connection happens once; later calls skip to the wait loop below, which runs on
            // every call.
            if (!started) {
                logger.info("Starting distributed cache.");
                multicastProperties.setAddress(multicastAddress);
                multicastProperties.setPort(multicastPort);
                // The token is passed on only when non-blank, so other calls leave the properties'
                // own setting unchanged.
                if (null != multicastAuthenticationToken && multicastAuthenticationToken.trim().length() > 0) {
                    multicastProperties.setAuthenticationToken(multicastAuthenticationToken);
                }
                JChannel channel = new JChannel(multicastProperties.getPropertiesElement());
                channel.addChannelListener(this);
                // On a failed connect, the listener is removed and the channel closed before
                // rethrowing, so the dead channel neither lingers nor calls back into
                // channelClosed.
                try {
                    channel.connect(groupName);
                } catch (Exception e) {
                    channel.removeChannelListener(this);
                    channel.close();
                    throw e;
                }
                // The tree is built only on a connected channel.
                dt = new ReplicatedTree(channel);
                dt.addReplicatedTreeListener(this);
                dt.start();
                started = true;
                shunned = false;
                logger.info("Distributed cache started.");
            }
        } catch (ChannelClosedException e) {
            throw new IllegalStateException("Unable to start distributed cache.", e);
        } catch (ChannelNotConnectedException e) {
            throw new IllegalStateException("Unable to start distributed cache.", e);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to start distributed cache.", e);
        }

        // Returns as soon as the required entry is readable; an interrupt restores the thread's
        // flag and stops waiting.
        for (int idx = 0; idx < MAX_TRIES; idx++) {
            if (null == entryMustExist) {
                return;
            }
            if (null != get(entryMustExist)) {
                return;
            } else {
                try {
                    Thread.sleep(2000);  // sleep 2 seconds.
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    logger.warn(e.getMessage(), e);
                    break;
                } catch (Throwable t) {
                    logger.warn(t.getMessage(), t);
                }
            }
        }
        // Reached only when the entry never appeared or waiting was interrupted; start still
        // returns normally with the cache usable.
        logger.error("****************************************************************");
        logger.error("Required entry, '" + entryMustExist +"', not found in the cache.");
        logger.error("Possible causes include: the RemoteServices VM is not started or");
        logger.error("there is a multicast address/port mismatch; using ");
        logger.error("address=" + multicastAddress + " and port=" + multicastPort + ".");
        logger.error("****************************************************************");
    }
    
    public synchronized void stop() {
        // Stops the tree only if started, then allows a later start to build a new channel.
        if (started) {
            dt.stop();
            started = false;
        }
    }

   public Object get(Object key) {
       // String.valueOf turns a null key into the path "null".
       String theKey = String.valueOf(key);
       if (logger.isDebugEnabled()) {
            Set children = null;
            // Debug listing of siblings: for "/a/b" the index is 2, so the children of "/a" are
            // listed; for "/a" the index is 0, so the children of "/a" itself are listed.
            int index = theKey.lastIndexOf("/");
            if (index <= 0) {
                children = dt.getChildrenNames(theKey);
            } else {
                children = dt.getChildrenNames(theKey.substring(0, index));
            }
          logger.debug("Available children before get: " + children);
          logger.debug("Retrieving object from SimpleCache: " + theKey);       
       }
       // Null when the node or its data attribute is absent.
       return dt.get(theKey, DATA_KEY);
   }

   public void put(Object key, Object value) {
       String theKey = String.valueOf(key);
       boolean debugEnabled = logger.isDebugEnabled();
       if (debugEnabled) {
           logger.debug("Adding object to SimpleCache: " + key + " = " + value);    
       }
       // The tree replicates values to other members, so they must be Serializable; a null value
       // also fails this check.
       if (! (value instanceof Serializable)) {
           throw new IllegalArgumentException("SimpleCache is distributed. value must implement Serializable.");
       }
       // Only for logging; the put below overwrites either way.
       if (dt.exists(theKey)) {
           logger.debug("Entry for " + theKey + " already exists. It will be replaced.");
       }
       dt.put(theKey, DATA_KEY, (Serializable)value);
   }
   
   /**
    * Prints all keys to the console.
    */

   public void printKeys(String key) {
       // Null or blank means the root.
       if (null == key || key.trim().length() == 0) {
           key = "/";
       } 
       // The trailing slash lets child names be appended directly: from "/a" with child "b" it
       // prints "Key: /a/b", then recurses depth-first into "/a/b".
       if (!key.endsWith("/")) {
           key = key + "/";  // define the way a path is made
       }
       Set children = dt.getChildrenNames(key);
       if (null != children) {
           Iterator it = children.iterator();
           while (it.hasNext()) {
               String next = (String)it.next();
               System.out.println("Key: " + key + next);
               printKeys(key + next);
           }
       }
   }
   
   public Collection getKeys() {
       return getKeys("/");
   }
   
   public Collection getKeys(Object parentKey) {
       // A HashSet, so the order of returned paths is unspecified.
       Set keys = new HashSet();
       getKeys(parentKey, keys);
       return keys;
   }
   
   
   /**
    * Fills keys with all keys below the parent key.
    * 
    * @param parentKey
    *           the parent key.
    * @param keys
    *           a set to hold the keys.
    */
   private void getKeys(Object parentKey, Collection keys) {
       // Same path rules as printKeys; collects full paths of all descendants but not the parent
       // itself, so a tree with /a and /a/b yields both from the root.
       if (null == parentKey) {
           parentKey = "/";
       }
       String curKey = String.valueOf(parentKey);
       if (!curKey.endsWith("/")) {
           curKey = curKey + "/";  // define the way a path is made
       }
       Set children = dt.getChildrenNames(curKey);
       if (null != children) {
           Iterator it = children.iterator();
           while (it.hasNext()) {
               String next = (String)it.next();
               keys.add(curKey + next);
               getKeys(curKey + next, keys);
           }
       }
   }
   
   
   public void remove(Object key) {
       String theKey = String.valueOf(key);
       if (logger.isInfoEnabled()) {
           logger.info("Removing " + theKey + " from cache.");       
       }
       // Removes the node at that path from the replicated tree.
       dt.remove(theKey);
   }

    public void channelClosed(Channel channel) {
        // Ordinary closes are ignored; only after shunning is started cleared and the channel
        // rebuilt so this member rejoins as a new one.
        if (shunned) {
            logger.info("Channel closed and was shunned, rejoining as new member...");
            started = false;
            start();
        }
    }

    public void channelConnected(Channel channel) {
    }

    public void channelDisconnected(Channel channel) {
    }

    public void channelReconnected(Address address) {
    }

    public void channelShunned() {
        logger.info("Channel is being shunned...");
        shunned = true;
    }
    
    /* (non-Javadoc)
     * @see org.jgroups.blocks.ReplicatedTree.ReplicatedTreeListener#nodeRemoved(java.lang.String)
     */
    public void nodeRemoved(String key) {
        logger.debug("Removed node from SimpleCache: " + key);
    }

    /* (non-Javadoc)
     * @see org.jgroups.blocks.ReplicatedTree.ReplicatedTreeListener#nodeAdded(java.lang.String)
     */
    public void nodeAdded(String key) {
        // Reads the value back through get, which is null when the node has no data attribute.
        Object value = get(key);
        notifyObservers(new Pair(key, value));
    }

    /* (non-Javadoc)
     * @see org.jgroups.blocks.ReplicatedTree.ReplicatedTreeListener#nodeModified(java.lang.String)
     */
    public void nodeModified(String key) {
        Object value = get(key);
        notifyObservers(new Pair(key, value));
    }

    /* (non-Javadoc)
     * @see org.jgroups.blocks.ReplicatedTree.ReplicatedTreeListener#viewChange(org.jgroups.View)
     */
    public void viewChange(View view) {
    }

    /* (non-Javadoc)
     * @see java.util.Observable#notifyObservers(java.lang.Object)
     */
    public void notifyObservers(Object o) {
        // Observable only notifies when the changed flag is set, so without this observers would
        // never be called.
        setChanged();
        super.notifyObservers(o);
    }
}
