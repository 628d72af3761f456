/*
 * Reuses all of ADUserVC and changes only the platform name given to AdService.
 */
package com.evnonix.app;

/**
 * Ad screen for the TX platform (stored choice "2").
 */
public class TXADUserVC extends ADUserVC {
    @Override
    protected String platform() {
        return "TX";
    }
}
