package com.solbenor.gcm.model.schedule;

/**
 * Something a list shows folded or unfolded, such as a category with its menus.
 */
public interface Expandable {
    /**
     * setExpanded(!isExpanded()) flips the state.
     */
    boolean isExpanded();

    void setExpanded(boolean expanded);
}
