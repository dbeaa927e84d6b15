/*
 * Registers one PasswordDecoder bean definition under a fixed name the first time it is asked for,
 * so several callers can request it without adding duplicates.
 */
package com.ralnoro.svcs.springframework.config;

import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;

public final class SasNamespaceUtils
{
   private static final String SAS_PASSWORD_DECODER = "sas.passwordDecoder";
   
   private SasNamespaceUtils()
   {
   }

   public static void registerPasswordDecoderIfNecessary(BeanDefinitionRegistry registry)
   {
      // Any definition already held under this name is kept as is, whatever its class.
      if (!registry.containsBeanDefinition(SAS_PASSWORD_DECODER))
      {
         BeanDefinitionBuilder decoderDef = BeanDefinitionBuilder.rootBeanDefinition(PasswordDecoder.class);
         registry.registerBeanDefinition(SAS_PASSWORD_DECODER, decoderDef.getBeanDefinition());
      }
   }
}
