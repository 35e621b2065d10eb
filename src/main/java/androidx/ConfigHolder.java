/*
 * Holds one primary and one secondary configuration, each created when the holder is built, and
 * copies both through their own clone methods when the holder is cloned.
 */
package androidx;

public class ConfigHolder {

    /**
     * Primary configuration
     */
    public PrimaryConfig primaryConfig = new PrimaryConfig();

    /**
     * Secondary configuration
     */
    public SecondaryConfig secondaryConfig = new SecondaryConfig();

    public ConfigHolder() {
    }

    @Override
    public ConfigHolder clone() {
        ConfigHolder configHolder = new ConfigHolder();
        // A null field in this holder is not carried over as null; the copy keeps the new
        // configuration that its field initializer created.
        if (null != primaryConfig) {
            configHolder.primaryConfig = primaryConfig.clone();
        }
        if (null != secondaryConfig) {
            configHolder.secondaryConfig = secondaryConfig.clone();
        }
        return configHolder;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
