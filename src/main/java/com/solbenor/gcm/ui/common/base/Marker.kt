package com.solbenor.gcm.ui.common.base

/**
 * A placeholder row, such as the loadable cell at the end of a paged list, that
 * ChangeEvent.LoadingCell removes once the next page has arrived.
 */
interface Marker
