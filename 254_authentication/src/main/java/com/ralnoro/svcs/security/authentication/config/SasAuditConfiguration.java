/*
 * Sends CAS audit records to a JMS queue inside JTA transactions. The queue and the container's
 * JTA TransactionManager are found through JNDI resource references. A transacted JmsTemplate
 * targets the queue, and JmsAuditTrailManager pairs that template with a Spring
 * JtaTransactionManager that wraps the looked-up manager. The audit manager is then registered in
 * the CAS audit trail plan. None of these beans is created while the "no-jms" profile is active.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.atomikos.icatch.jta.J2eeTransactionManager;
import com.ralnoro.svcs.security.authentication.audit.JmsAuditTrailManager;

import jakarta.jms.ConnectionFactory;
import jakarta.jms.Queue;
import jakarta.transaction.TransactionManager;

import javax.naming.NamingException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apereo.cas.audit.AuditTrailExecutionPlanConfigurer;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.inspektr.audit.AuditTrailManager;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jndi.JndiObjectFactoryBean;
import org.springframework.jndi.JndiTemplate;
import org.springframework.transaction.jta.JtaTransactionManager;

@Configuration(value = "sasAuditConfiguration", proxyBeanMethods = false)
@EnableConfigurationProperties(CasConfigurationProperties.class)
@Profile("!no-jms")
public class SasAuditConfiguration {
	
	private static final Logger LOGGER = LogManager.getLogger(SasAuditConfiguration.class);
	
	@Bean
    public JndiObjectFactoryBean auditQueue() {
        JndiObjectFactoryBean objectFactoryBean = new JndiObjectFactoryBean();
        // As a resource reference, a name with no "java:" prefix gets "java:comp/env/" prepended,
        // so the lookup is java:comp/env/jms/AuditQueue.
        objectFactoryBean.setResourceRef(true);
        objectFactoryBean.setJndiName("jms/AuditQueue");
        // With Queue as the proxy interface the factory exposes this bean as a Queue, so
        // auditJmsTemplate can receive it by type and name.
        objectFactoryBean.setProxyInterface(Queue.class);
        return objectFactoryBean;
    }
	

    @Bean
    public JmsTemplate auditJmsTemplate(ConnectionFactory connectionFactory, Queue auditQueue) {
        JmsTemplate auditJmsTemplate = new JmsTemplate(connectionFactory);
        auditJmsTemplate.setDefaultDestination(auditQueue);
        // With transacted sessions, a send made outside a managed transaction is committed by the
        // template when the operation ends.
        auditJmsTemplate.setSessionTransacted(true);
        return auditJmsTemplate;
    }

    @Bean
    public JndiObjectFactoryBean atomikosTransactionManager() {
        JndiObjectFactoryBean objectFactoryBean = new JndiObjectFactoryBean();
        objectFactoryBean.setResourceRef(true);
        // The resource-reference prefix turns this into java:comp/env/TransactionManager, the same
        // name j2eeTransactionManager looks up directly.
        objectFactoryBean.setJndiName("TransactionManager");
        objectFactoryBean.setProxyInterface(TransactionManager.class);
        return objectFactoryBean;
    }
    
    @Bean
    public J2eeTransactionManager j2eeTransactionManager() {
        JndiTemplate jndi = new JndiTemplate();
        J2eeTransactionManager j2eeTransactionManager = null;
        try {
          // looking up manager from its own app context
            j2eeTransactionManager = jndi.lookup("java:comp/env/TransactionManager", J2eeTransactionManager.class);
        } catch (NamingException e) {
            // The lookup failure is only logged. The method then returns null instead of stopping
            // startup.
            LOGGER.error("NamingException for java:comp/env/TransactionManager", e);
        }
        return j2eeTransactionManager;
    }
    
    @Bean
    public JtaTransactionManager transactionManager(@Qualifier("atomikosTransactionManager") TransactionManager atomikosTransactionManager) {
        return new JtaTransactionManager(atomikosTransactionManager);
    }
    

    @Bean
    public AuditTrailManager jmsAuditTrailManager(JmsTemplate auditJmsTemplate, JtaTransactionManager transactionManager) {
        return new JmsAuditTrailManager(auditJmsTemplate, transactionManager);
    }

    @Bean
    public AuditTrailExecutionPlanConfigurer jmsAuditTrailExecutionPlanConfigurer(@Qualifier("jmsAuditTrailManager") AuditTrailManager jmsAuditTrailManager) {
        return plan -> plan.registerAuditTrailManager(jmsAuditTrailManager);
    }
}
