package com.solbenor.gcm.ui.common.base

/**
 * A change to the rows of a RecyclerAdapter, sent by a view model and applied by
 * RecyclerAdapter.onReceivedRecyclerEvent.
 */
sealed class ChangeEvent<out T : Bindable> {

    /** Replaces every row; rows whose toString() is unchanged are kept in place. */
    class ChangeEventBuilder<out T : Bindable>(val items: List<T>) : ChangeEvent<T>()

    /** The first page of a paged list: replaces every row, like ChangeEventBuilder. */
    class FavoriteRestaurantInitCell<out T : Bindable>(val items: List<T>) : ChangeEvent<T>()

    /** Adds the rows of a later page at the end. */
    class RestaurantAppendCell<out T : Bindable>(val items: List<T>) : ChangeEvent<T>()

    /** Adds the rows of a later page at the end, like RestaurantAppendCell. */
    class FavoriteRestaurantAppendCell<out T : Bindable>(val items: List<T>) : ChangeEvent<T>()

    /** Removes the first Marker row, the loadable cell of the page before. */
    class LoadingCell<out T : Bindable> : ChangeEvent<T>()

    /** Removes the first Marker row, like LoadingCell. */
    class FavoriteRestaurantLoadingCell<out T : Bindable> : ChangeEvent<T>()

    /** Puts item in place of the row at position. */
    class ContentChanged<out T : Bindable>(val position: Int, val item: T) : ChangeEvent<T>()

    /** Puts item in place of the row at position, like ContentChanged. */
    class FavoriteRestaurantCell<out T : Bindable>(val position: Int, val item: T) : ChangeEvent<T>()

    /** Removes the row at position. */
    class ItemRemoved<out T : Bindable>(val position: Int) : ChangeEvent<T>()
}
