package com.solbenor.gcm.ui.common.base

/**
 * A row that RecyclerAdapter can show. Its toString() is the row's identity: RecyclerAdapter matches
 * rows of an old and a new list by it, and findPositionByCellId searches it.
 */
interface Bindable
