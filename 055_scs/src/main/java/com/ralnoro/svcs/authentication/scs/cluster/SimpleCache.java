/*
 * Keeps a key-value cache replicated among processes through a JGroups ReplicatedTree: each key is
 * a slash-separated tree path, and its value sits in the node's "data" attribute. start builds a
 * channel from the multicast properties element, joins the group, starts the tree and then
 * optionally waits for a marker entry to appear. The channel callbacks share the shunned and
 * started flags, so a shunned member whose channel closes rejoins through start. Tree add and
 * modify events are passed to Observers as a Pair of key and value.
 */
package com.ralnoro.svcs.authentication.scs.cluster;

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

public class SimpleCache extends Observable implements CacheInterface, ReplicatedTree.ReplicatedTreeListener,
      ChannelListener {

   private static final String GROUP_NAME = "SimpleCacheGroup";
   private static final String DATA_KEY = "data";
   private final static Logger logger = Logger.getLogger(SimpleCache.class);
   private static final int MAX_TRIES = 5;

   /**
    * Guards start and stop; channelClosed clears it to force a full restart.
    */
   private boolean started = false;
   /**
    * Stays null until the first successful start; get, put, remove and the key methods dereference
    * it, so they throw NullPointerException if called before start.
    */
   private ReplicatedTree dt;

   private String multicastAddress;
   private int multicastPort;
   /**
    * This is the key whose presence start waits for; null skips the wait.
    */
   private String entryMustExist;
   private String multicastAuthenticationToken;
   private String groupName = GROUP_NAME;
   /**
    * Set by channelShunned and read by channelClosed to decide whether to rejoin; it is cleared
    * after a successful start.
    */
   private boolean shunned = false;
   /**
    * Replace this through setMulticastProperties before start; each start pushes address, port and
    * token into it.
    */
   private MulticastPropertiesInterface multicastProperties = new DefaultMulticastProperties();

   public SimpleCache() {
      // do nothing.
   }

   public SimpleCache(String multicastAddress, String multicastPort) {
      this(multicastAddress, multicastPort, null, null);
   }

   public SimpleCache(String multicastAddress, String multicastPort, String entryMustExist) {
      this(multicastAddress, multicastPort, entryMustExist, null);
   }

   /**
    * Trims and parses the arguments, so a null or non-numeric address or port throws before
    * anything starts. The cache starts at once, so later setters only affect a later restart.
    */
   public SimpleCache(String multicastAddress, String multicastPort, String entryMustExist, String authenticationToken) {
      this.multicastAddress = multicastAddress.trim();
      this.multicastPort = Integer.parseInt(multicastPort.trim());
      this.entryMustExist = entryMustExist;
      this.multicastAuthenticationToken = authenticationToken;
      if (logger.isInfoEnabled()) {
         logger.info("SimpleCache received address=" + this.multicastAddress + " and port=" + this.multicastPort
               + ".");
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

   public void setMulticastAuthenticationToken(String authenticationToken) {
      multicastAuthenticationToken = authenticationToken;
   }

   /**
    * A null or blank name is ignored and the previous name kept; the name only takes effect at the
    * next start.
    */
   public void setGroupName(String groupName) {
      if (null != groupName && groupName.trim().length() > 0) {
         this.groupName = groupName;
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.scs.cluster.CacheInterface#start()
    */
   @Override
   public synchronized void start() {
      try {
         // A repeated call skips channel setup but still runs the wait loop below.
         if (!started) {
            logger.info("Starting distributed cache.");
            multicastProperties.setAddress(multicastAddress);
            multicastProperties.setPort(multicastPort);
            // A blank token leaves the properties object's existing AUTH setting in place.
            if (null != multicastAuthenticationToken && multicastAuthenticationToken.trim().length() > 0) {
               multicastProperties.setAuthenticationToken(multicastAuthenticationToken);
            }
            // The channel is built from a freshly generated DOM configuration, so system property
            // changes are picked up on each start.
            JChannel channel = new JChannel(multicastProperties.getPropertiesElement());
            try {
               channel.addChannelListener(this);
               channel.connect(groupName);
               dt = new ReplicatedTree(channel);
               dt.addReplicatedTreeListener(this);
               dt.start();
            }
            catch (Exception x) {
               // If joining or starting the tree fails, the listener is detached and the channel
               // closed before rethrowing, so started stays false.
               channel.removeChannelListener(this);
               channel.close();
               throw x;
            }
            started = true;
            shunned = false;
            logger.info("Distributed cache started.");
         }
      }
      catch (ChannelClosedException ccX) {
         throw new IllegalStateException("Unable to start distributed cache.", ccX);
      }
      catch (ChannelNotConnectedException cncX) {
         throw new IllegalStateException("Unable to start distributed cache.", cncX);
      }
      catch (Exception x) {
         // Every failure, checked or unchecked, leaves start as an IllegalStateException.
         throw new IllegalStateException("Unable to start distributed cache.", x);
      }

      // First, wait for up to 10 seconds for the specified key to exist
      // so we know that the other server (RemoteServices) is up and running.
      for (int idx = 0; idx < MAX_TRIES; idx++) {
         // This is checked on every pass, so a null key returns at once; otherwise the loop
         // returns as soon as get finds a value.
         if (null == entryMustExist)
            return;
         if (null != get(entryMustExist))
            return;
         try {
            Thread.sleep(2000);
         }
         catch (InterruptedException iX) {
            // Restores the interrupt flag and stops waiting, falling through to the error banner.
            Thread.currentThread().interrupt();
            logger.warn(iX.getMessage(), iX);
            break;
         }
         catch (Throwable t) {
            // Any other error during the sleep is logged, and the loop moves on to the next try.
            logger.warn(t.getMessage(), t);
         }
      }

      // Reached after five failed tries or an interrupt; the cache stays started and no exception
      // is thrown.
      logger.error("****************************************************************");
      logger.error("Required entry, '" + entryMustExist + "', not found in the cache.");
      logger.error("Possible causes include: the RemoteServices VM is not started or");
      logger.error("there is a multicast address/port mismatch; using ");
      logger.error("address=" + multicastAddress + " and port=" + multicastPort + ".");
      logger.error("****************************************************************");
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.scs.cluster.CacheInterface#stop()
    */
   @Override
   public synchronized void stop() {
      // The tree is only stopped when started; clearing the flag lets a later start build a new
      // channel.
      if (started) {
         dt.stop();
         started = false;
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.scs.cluster.CacheInterface#get(java.lang.Object)
    */
   @Override
   public Object get(Object key) {
      // String.valueOf turns a null key into the path "null".
      String theKey = String.valueOf(key);
      if (logger.isDebugEnabled()) {
         Set children = null;
         // Debug output lists siblings. For "/a/b" the last slash is at index 2, so the children
         // of "/a" are shown; for "/a" (index 0) or a key with no slash, the key's own children
         // are shown.
         int index = theKey.lastIndexOf("/");
         if (index <= 0) {
            children = dt.getChildrenNames(theKey);
         }
         else {
            children = dt.getChildrenNames(theKey.substring(0, index));
         }
         logger.debug("Available children before get: " + children);
         logger.debug("Retrieving object from SimpleCache: " + theKey);
      }
      // Reads only the "data" attribute of the node at that path.
      return dt.get(theKey, DATA_KEY);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.scs.cluster.CacheInterface#put(java.lang.Object, java.lang.Object)
    */
   @Override
   public void put(Object key, Object value) {
      String theKey = String.valueOf(key);
      boolean debugEnabled = logger.isDebugEnabled();
      if (debugEnabled) {
         logger.debug("Adding object to SimpleCache: " + key + " = " + value);
      }
      // Values are replicated to other members, so a value that is not Serializable is rejected; a
      // null value also fails this test.
      if (!(value instanceof Serializable)) {
         throw new IllegalArgumentException("SimpleCache is distributed. " + "value must implement Serializable.");
      }
      if (dt.exists(theKey)) {
         logger.debug("Entry for " + theKey + " already exists. It will be replaced.");
      }
      // Replaces any earlier value stored under the same key.
      dt.put(theKey, DATA_KEY, value);
   }

   /**
    * Prints every descendant path to standard output depth first. For "/a" holding "b", it prints
    * "Key: /a/b" and then recurses into "/a/b"; a null or blank key starts at the root.
    */
   public void printKeys(String key) {
      if (null == key || key.trim().length() == 0) {
         key = "/";
      }
      if (!key.endsWith("/")) {
         key += "/";
      }
      Set children = dt.getChildrenNames(key);
      if (null != children) {
         for (Iterator it = children.iterator(); it.hasNext();) {
            String next = (String) it.next();
            System.out.println("Key: " + key + next);
            printKeys(key + next);
         }
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.scs.cluster.CacheInterface#getKeys()
    */
   @Override
   public Collection getKeys() {
      return getKeys("/");
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.scs.cluster.CacheInterface#getKeys(java.lang.Object)
    */
   @Override
   public Collection getKeys(Object parentKey) {
      // Returns every descendant path below parentKey, not including parentKey itself. For
      // example, with /a/b present, getKeys("/") yields "/a" and "/a/b", and the HashSet gives
      // them in no set order.
      Set keys = new HashSet();
      getKeys(parentKey, keys);
      return keys;
   }

   // helper method for getKeys.
   private void getKeys(Object parentKey, Collection keys) {
      // A null key means the root, and a trailing slash is added so child names can be appended
      // directly.
      if (null == parentKey) {
         parentKey = "/";
      }
      String curKey = String.valueOf(parentKey);
      if (!curKey.endsWith("/")) {
         curKey = curKey + "/";
      }
      Set children = dt.getChildrenNames(curKey);
      if (null != children) {
         for (Iterator it = children.iterator(); it.hasNext();) {
            String next = (String) it.next();
            keys.add(curKey + next);
            getKeys(curKey + next, keys);
         }
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.scs.cluster.CacheInterface#remove(java.lang.Object)
    */
   @Override
   public void remove(Object key) {
      String theKey = String.valueOf(key);
      if (logger.isInfoEnabled()) {
         logger.info("Removing " + theKey + " from cache.");
      }
      dt.remove(theKey);
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.jgroups.ChannelListener#channelClosed(org.jgroups.Channel)
    */
   public void channelClosed(Channel channel) {
      // Rejoins only when the close followed channelShunned. started is cleared first because
      // start otherwise skips setup, and the wait for entryMustExist runs again.
      if (shunned) {
         logger.info("Channel closed and was shunned, rejoining as new member...");
         started = false;
         start();
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.jgroups.ChannelListener#channelConnected(org.jgroups.Channel)
    */
   public void channelConnected(Channel channel) {
      // do nothing
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.jgroups.ChannelListener#channelDisconnected(org.jgroups.Channel)
    */
   public void channelDisconnected(Channel channel) {
      // do nothing
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.jgroups.ChannelListener#channelReconnected(org.jgroups.Address)
    */
   public void channelReconnected(Address address) {
      // do nothing

   }

   /*
    * (non-Javadoc)
    * 
    * @see org.jgroups.ChannelListener#channelShunned()
    */
   public void channelShunned() {
      logger.info("Channel is being shunned...");
      // Nothing restarts here; the restart happens when channelClosed follows.
      shunned = true;
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.jgroups.blocks.ReplicatedTree.ReplicatedTreeListener#nodeRemoved(java.lang.String)
    */
   public void nodeRemoved(String key) {
      logger.debug("Removed node from SimpleCache: " + key);
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.jgroups.blocks.ReplicatedTree.ReplicatedTreeListener#nodeAdded(java.lang.String)
    */
   public void nodeAdded(String key) {
      // Observers receive the key with the value read back through get when the event arrives.
      Object value = get(key);
      notifyObservers(new Pair(key, value));
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.jgroups.blocks.ReplicatedTree.ReplicatedTreeListener#nodeModified(java.lang.String)
    */
   public void nodeModified(String key) {
      Object value = get(key);
      notifyObservers(new Pair(key, value));
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.jgroups.blocks.ReplicatedTree.ReplicatedTreeListener#viewChange(org.jgroups.View)
    */
   public void viewChange(View view) {
      // do nothing
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.util.Observable#notifyObservers(java.lang.Object)
    */
   @Override
   public void notifyObservers(Object arg) {
      // Observable only notifies when its changed flag is set, so the flag is raised before each
      // notification, and super clears it afterward.
      setChanged();
      super.notifyObservers(arg);
   }
}
