package com.ralnoro.svcs.content.relationship.client;

/**
 * A {@link Resource} known by the id that an outside system gives it (its external id); its own id
 * may be set later.
 */
public class ExternalResource extends Resource
{
   private static final long serialVersionUID = 1L;

   private String externalId;

   public ExternalResource()
   {
   }

   public ExternalResource(String label, long objectType, String externalId)
   {
      super(label, objectType, null);
      this.externalId = externalId;
   }

   public String getExternalId()
   {
      return externalId;
   }

   public void setExternalId(String externalId)
   {
      this.externalId = externalId;
   }
}
