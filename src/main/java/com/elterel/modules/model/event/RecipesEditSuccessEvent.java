/*
 * Event carrying one flag that tells listeners whether recipes were published.
 */
package com.elterel.modules.model.event;

public class RecipesEditSuccessEvent {
    private boolean isChenged;

    public boolean isChenged() {
        return isChenged;
    }

    public void setChenged(boolean chenged) {
        isChenged = chenged;
    }
}
