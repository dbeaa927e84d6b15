package com.ralnoro.svcs.backup.analyze.model;

import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASEnvironment;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a runtime representation of a SASEnvironment and associated server host status.
 */
public class RuntimeSASEnvironment {
   private SASEnvironment sasEnvironment;
   private SASTier primaryMetdataTier;
   private List<SASTier> availableTiers;
   private List<SASTier> unreachableTiers;
   private List<SASTier> requiredTiers;
   private List<SASTier> requiredTiersTobeConfigured;
   private AnalysisResult backupAnalysis;
   
   /**
    * The environment must be non-null, since its tiers are read here. The tier list is copied, so
    * edits to availableTiers leave the environment untouched.
    */
   private RuntimeSASEnvironment(SASEnvironment sasEnvironment) {
      this.sasEnvironment = sasEnvironment;
      this.availableTiers =  new ArrayList<SASTier>();
      this.setRequiredTiers(new ArrayList<SASTier>());
      availableTiers.addAll(sasEnvironment.getSasTiers());
      // The primary metadata tier and requiredTiersTobeConfigured stay null until set.
      this.unreachableTiers =  new ArrayList<SASTier>();
   }
   
   public static RuntimeSASEnvironment getInstance(SASEnvironment sasEnvironment) {
      return new RuntimeSASEnvironment(sasEnvironment);
   }
   
   public void setBackupAnalysis(AnalysisResult analysisResult) {
      this.backupAnalysis=analysisResult;
   }

   public AnalysisResult getBackupAnalysis() {
      return this.backupAnalysis;
   }
   
   public boolean isAnalysisAvailable() {
      return (this.backupAnalysis !=null);
   }
   
   public SASEnvironment getSasEnvironment() {
      return sasEnvironment;
   }

   public SASTier getPrimaryMetdataTier() {
      return this.primaryMetdataTier;
   }
   
   public boolean isPrimaryMetdataTierPresent() {
     // A primary tier counts as present only if it is set and not listed as unreachable.
     return (this.primaryMetdataTier!=null) ? this.isTierReachable(this.primaryMetdataTier) : false;
   }

   public void setPrimaryMetdataTier(SASTier primaryMetdataTier) {
      this.primaryMetdataTier = primaryMetdataTier;
   }

   /**
    * This is a list of all tiers that are currently accessible as a host.
    * getUnreachableTiers() gives list of inaccessible at this moment
    */
   public List<SASTier> getAvailableTiers() {
      return availableTiers;
   }

   /**
    * Nothing in this class keeps availableTiers and unreachableTiers consistent with each other;
    * callers must update both.
    */
   public void setAvailableTiers(List<SASTier> availableTiers) {
      this.availableTiers = availableTiers;
   }

   /**
    * list of all tiers that are currently un-reachable as a host
    */
   public List<SASTier> getUnreachableTiers() {
      return unreachableTiers;
   }

   public void setUnreachableTiers(List<SASTier> unreachableTiers) {
      this.unreachableTiers = unreachableTiers;
   }

   public List<SASTier> getAllTiers() {
      return (sasEnvironment!=null) ? this.sasEnvironment.getSasTiers() : null;
   }


    /**
     * Reachability depends only on absence from unreachableTiers, not on availableTiers; with a
     * null unreachable list every tier is treated as unreachable.
     */
    public boolean isTierReachable(SASTier tier) {
       return (unreachableTiers!=null) ? !unreachableTiers.contains(tier) : false;
    }
   
    /**
     * Check to determine if current analysis has any configurableserver errors for the backup source
     * provided.
     *
     * @param source - BackupSource to check against
     * @param cfgsvr - ConfigurableServer to check
     * @return true / false
     */
    public boolean hasErrors(BackupSource source, ConfigurableServer cfgsvr) {
   	 // Without an attached analysis this reports no errors rather than failing.
   	 return isAnalysisAvailable() && getBackupAnalysis().hasErrors(source, cfgsvr);
    }

   public List<SASTier> getRequiredTiers() {
      return requiredTiers;
   }

   public void setRequiredTiers(List<SASTier> requiredTiers) {
      this.requiredTiers = requiredTiers;
   }

   public List<SASTier> getRequiredTiersTobeConfigured() {
      return requiredTiersTobeConfigured;
   }

   public void setRequiredTiersTobeConfigured(List<SASTier> requiredTiersTobeConfigured) {
      this.requiredTiersTobeConfigured = requiredTiersTobeConfigured;
   }
}
