/*
 * Wraps another CAS TicketRegistry and adds side effects around storing and removing tickets.
 * Adding a root TGT runs a concurrent-user check and saves a session row, and any TGT whose
 * principal carries a clearpass key has its id recorded against that key in a shared string map.
 * Deleting a ticket removes the session row, sets the session holder, clears the clearpass entries
 * and handles child tickets. For GemFire-backed registries, deleteTicket skips that cleanup
 * itself. Typed lookups and bulk listing wrap proxy TGTs and service tickets in decorator classes.
 * All collaborators arrive through setters and must be set before tickets flow through.
 */
package com.ralnoro.svcs.security.authentication.ticket.registry;

import com.ralnoro.framework.commons.holders.SessionHolder;
import com.ralnoro.svcs.security.authentication.clearpass.helper.ClearPassHelper;
import com.ralnoro.svcs.security.authentication.users.UserTicketDao;
import com.ralnoro.svcs.security.authentication.users.concurrent.ConcurrentUserHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jasig.cas.authentication.Authentication;
import org.jasig.cas.ticket.ServiceTicket;
import org.jasig.cas.ticket.Ticket;
import org.jasig.cas.ticket.TicketGrantingTicket;
import org.jasig.cas.ticket.registry.TicketRegistry;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * The Class TicketRegistryDecorator. This class exists to enrich the TGT
 * provided by CAS. For example, it has the
 * <p>
 * 1. Extra database interaction with UserTicketDao
 * <p>
 * 2. Creation of clearpass cache data<br>
 * <p>
 * 3. Expiration of clearpass cache data
 */
public class TicketRegistryDecorator implements TicketRegistry, GemFireTicketCleaner
{

    private static final Logger logger = Logger.getLogger(TicketRegistryDecorator.class);

    UserTicketDao userTicketDao;
    /**
     * The wrapped registry that actually stores tickets; every add, lookup and delete ends by
     * delegating to it.
     */
    TicketRegistry ticketRegistry;
    ConcurrentUserHandler concurrentUserHandler;
    /**
     * One map holds two kinds of keys: TGT id to clearpass key, written here, and the user-name
     * and password keys derived from that clearpass key, which this class only removes. Updates
     * lock the whole map.
     */
    Map<String, String> cache;

    /**
     * Sets the user ticket dao.
     * 
     * @param userTicketDao
     *            the new user ticket dao
     */
    public void setUserTicketDao(UserTicketDao userTicketDao)
    {
        this.userTicketDao = userTicketDao;
    }

    /**
     * Sets the ticket registry.
     * 
     * @param ticketRegistry
     *            the new ticket registry
     */
    public void setTicketRegistry(TicketRegistry ticketRegistry)
    {
        this.ticketRegistry = ticketRegistry;
    }

    /**
     * Sets the concurrent user handler.
     * 
     * @param concurrentUserHandler
     *            the new concurrent user handler
     */
    public void setConcurrentUserHandler(ConcurrentUserHandler concurrentUserHandler)
    {
        this.concurrentUserHandler = concurrentUserHandler;
    }

    /**
     * Sets ClearPass cache.
     * 
     * @param cache
     *            the generic cache
     */
    public void setCache(Map<String, String> cache)
    {
        this.cache = cache;
    }

    @Override
    @Transactional(readOnly = false)
    public void addTicket(Ticket ticket)
    {
        if (ticket instanceof TicketGrantingTicket)
        {
            TicketGrantingTicket tgt = (TicketGrantingTicket) ticket;
            String userid = tgt.getAuthentication().getPrincipal().getId();
            // A TGT with no granting ticket is a root login, so proxy TGTs skip both the
            // concurrent-user check and the session save.
            if (null == tgt.getGrantingTicket())
            {
                Map<String, Object> principalAttributes = tgt.getAuthentication().getPrincipal().getAttributes();

                // Skip concurrent user check for generated password logins
                if (principalAttributes != null && principalAttributes.containsKey("generatedpassworddomain"))
                {
                    logger.debug("Skipping concurrent user check for generated password login");
                }
                else
                {
                    concurrentUserHandler.handle(userid);
                }

                // Saving user ticket
                Map<String, Object> attributes = tgt.getAuthentication().getPrincipal().getAttributes();
                String person = null;
                // "person" is optional, and without it the session is saved with a null person.
                if (attributes.containsKey("person"))
                {
                    person = (String) attributes.get("person");
                }
                userTicketDao.saveSession(userid, tgt.getId(), tgt.getCreationTime(), person);
            }

            if (userid != null && !userid.startsWith("http://") && !userid.startsWith("https://"))
            {
                Map<String, Object> attributes = tgt.getAuthentication().getPrincipal().getAttributes();
                String credKey = null;
                if (attributes.containsKey( "clearpass.key" ))
                {
                    credKey = (String) attributes.get("clearpass.key");
                }
                
                // Associate the TGT with its ClearPass key
                if (StringUtils.hasText(credKey))
                {
                    // Locking the map keeps this put from interleaving with the lookup-and-remove
                    // sequence in cleanUpAfterDelete.
                    synchronized (cache) 
                    {
                        String tgtId = tgt.getId();
                        cache.put(tgtId, credKey);
                        if (logger.isDebugEnabled())
                        {
                            logger.debug("Associating TGT with clearpass.key " + credKey + " in ClearPass cache");
                        }
                    }
                    
                }
            }

        }
        // Delegation happens after the side effects, for every ticket type.
        ticketRegistry.addTicket(ticket);

    }

    @Override
    public Ticket getTicket(String ticketId, Class<? extends Ticket> clazz)
    {
        Ticket ticket = ticketRegistry.getTicket(ticketId, clazz);
        // Only this two-argument lookup decorates; the one-argument getTicket returns the raw
        // ticket.
        ticket = decorateTicketIfNecessary(ticket);

        return ticket;
    }

    @Override
    public Ticket getTicket(String ticketId)
    {
        return ticketRegistry.getTicket(ticketId);
    }

    @Override
    public boolean deleteTicket(final String ticketId)
    {
        // if the ticket registry is gemfire, the entry will be deleted by an invalidated listener.
        if(!(this.ticketRegistry instanceof GemFireTicketRegistry)) 
        {
            // The ticket is fetched before the delete so that its data is still available to
            // cleanUpAfterDelete.
            Ticket ticket = ticketRegistry.getTicket(ticketId);
            if (ticket != null)
            {
                cleanUpAfterDelete(ticket);
            }
        }
        // The returned flag comes from the wrapped registry in both branches.
        return ticketRegistry.deleteTicket(ticketId);
    }

    @Override
    @Transactional(readOnly = false)
    public void cleanUpAfterDelete(Ticket ticket)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("Cleaning up after delete for " + ticket.getId());
        }

        String ticketId = ticket.getId();
        // Only root TGTs own a session row, matching the condition used when the row was saved in
        // addTicket.
        if (ticket instanceof TicketGrantingTicket && null==ticket.getGrantingTicket())
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("Ticket " + ticket.getId() + " is root TGT");
            }
            userTicketDao.deleteSession(ticketId);
        }

        if (ticket instanceof TicketGrantingTicket)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("Ticket " + ticket.getId() + " is TGT, setting session holder");
            }
            Authentication authentication = ((TicketGrantingTicket)ticket).getAuthentication();
            // Every TGT, root or proxy, sets the holder from the SAS_SESSION_IDENTIFIER attribute,
            // and the value is null when that attribute is absent.
            SessionHolder.set((String)authentication.getAttributes().get("SAS_SESSION_IDENTIFIER"));  
        }

        synchronized (cache)
        {
            // A ticket with no recorded key, such as a service ticket or a TGT for an http(s) user
            // id, leaves the map untouched.
            String credKey = cache.get(ticketId);
            if (StringUtils.hasText(credKey))
            {
                // Remove reverse cache (i.e. <tgtId, key>) first so in case this
                // method is called twice in succession, only one call will actually
                // clear the main ClearPass cache
                cache.remove(ticketId);
                
                // Expire key in ClearPass cache
                String userKey = ClearPassHelper.createUserNameKey(credKey);
                cache.remove(userKey);
                String passKey = ClearPassHelper.createPasswordKey(credKey);
                cache.remove(passKey);
                if (logger.isDebugEnabled())
                {
                    logger.debug("Removing association with TGT for clearpass.key " + credKey );
                    logger.debug("Removing key from ClearPass cache " + userKey);
                    logger.debug("Removing key from ClearPass cache " + passKey);
                }
            }
        }
        
        // Delete children tickets
        if (ticketRegistry instanceof GemFireTicketRegistry)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("Ticket registry was gemfire, expiring child tickets");
            }
            // Child tickets are expired, then deleted, and then the relationship records are
            // removed, in that order.
            GemFireTicketRegistry gemfireRegistry = (GemFireTicketRegistry)ticketRegistry;
            gemfireRegistry.expireChildTickets(ticketId);
            gemfireRegistry.deleteChildTickets(ticketId);
            gemfireRegistry.deleteTicketRelationships(ticketId);
        }
        else
        {
            // Other registries use the overridable hook, which does nothing in this class.
            expireChildTickets(ticket);
        }
    }

    /**
     * Extension point for non-GemFire registries, called at the end of cleanUpAfterDelete with the
     * ticket being removed.
     */
    protected void expireChildTickets(Ticket ticketId)
    {
        // NOOP unless overridden
    }

    @Override
    public Collection<Ticket> getTickets()
    {
        Collection<Ticket> tickets = ticketRegistry.getTickets();
        // The decorated results go into a new list sized from the wrapped collection, which is
        // only read.
        Collection<Ticket> results = new ArrayList<Ticket>(tickets.size());
        for (Ticket ticket : tickets)
        {
            results.add(decorateTicketIfNecessary(ticket));
        }
        return results;
    }

    /**
     * A TGT with a granting ticket becomes a ProxyGrantingTicket, and a service ticket becomes a
     * SasServiceTicket. Anything else, including null, is returned as it is.
     */
    private Ticket decorateTicketIfNecessary(Ticket ticket)
    {
        Object o = ticket;
        if (o instanceof TicketGrantingTicket && null != ((Ticket) o).getGrantingTicket())
        {
            o = new ProxyGrantingTicket((TicketGrantingTicket) o);
        }
        else if (o instanceof ServiceTicket)
        {
            o = new SasServiceTicket((ServiceTicket) o);
        }

        return (Ticket) o;
    }
}
