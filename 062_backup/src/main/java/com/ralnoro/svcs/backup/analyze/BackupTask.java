/*
 * Describes one unit of backup work: the source it belongs to, the tier to run it on, and a set of
 * string parameters. Instances come only from the nested builder, which is obtained through one of
 * two static factories, one that presets a tier and one that does not.
 */
package com.ralnoro.svcs.backup.analyze;

import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.Properties;

public class BackupTask {

    /**
     * These fields are package-private, so classes in this package read them directly;
     * BackupRequestContext, for example, reads performOn.
     */
    BackupSourceConfig.BackupSource source;

    SASTier performOn;

    Properties properties;

    private BackupTask(BackupSourceConfig.BackupSource source, SASTier tier, Properties properties) {
        this.source = source;
        this.performOn = tier;
        this.properties = properties;
    }

    /**
     * Builder with the tier preset. Tasks from getBackupTaskBuilder instead carry a null tier.
     */
    public static BackupTaskBuilder getBackupNodeTaskBuilder(BackupSourceConfig.BackupSource source, SASTier sastier) {
        return new BackupTaskBuilder(source, sastier);
    }

    public static BackupTaskBuilder getBackupTaskBuilder(BackupSourceConfig.BackupSource source) {
        return new BackupTaskBuilder(source);
    }

    public static class BackupTaskBuilder {
        
        private BackupSourceConfig.BackupSource source;
        
        private SASTier performOn;
        
        Properties properties = new Properties();
        
        private BackupTaskBuilder(BackupSourceConfig.BackupSource source) {
            this.source = source;
        }
        
        private BackupTaskBuilder(BackupSourceConfig.BackupSource source, SASTier sasTier){
            this.source = source;
            this.performOn = sasTier;
        }
        
        /**
         * Replaces any earlier value for the name. As with Hashtable, Properties.setProperty
         * throws NullPointerException for a null name or value.
         */
        public BackupTaskBuilder addParam(String name, String value) {
            
            properties.setProperty(name, value);
            return this;
        }
        
        /**
         * Joins the value onto any stored one using the delimiter. For example, a stored "x"
         * followed by appendParam(name, "y", ",") becomes "x,y". Without a stored value the
         * delimiter is not used.
         */
        public BackupTaskBuilder appendParam(String name, String value, String delimitor) {

            if (properties.containsKey(name)) {
                String previous = properties.getProperty(name);
                value = previous + delimitor + value;
            }
            properties.setProperty(name, value);
            return this;
        }
        
        public boolean hasParams() {
            return (properties != null && !properties.isEmpty());
        }
        
        public String getParam(String paramName) {
            return properties.getProperty(paramName);
        }

        /**
         * The built task shares this builder's Properties object. Parameters added after build
         * therefore also appear on the task, and two builds from one builder share their
         * parameters.
         */
        public BackupTask build() {
            return new BackupTask(source, performOn, properties);
        }
        
    }

    /**
     * @return the source
     */
    public BackupSourceConfig.BackupSource getSource() {
        return source;
    }

    /**
     * @return the performOn
     */
    public SASTier getPerformOn() {
        return performOn;
    }

    /**
     * @return the properties
     */
    public Properties getProperties() {
        return properties;
    }

}
