package com.solbenor.gcm.ui.common.base

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of rows whose layouts and holders come from a CellStyleProvider; the rows change only
 * through the ChangeEvents given to onReceivedRecyclerEvent.
 */
class RecyclerAdapter<T : Bindable>(private val cellStyleProvider: CellStyleProvider<T>) :
    RecyclerView.Adapter<BaseViewHolder<T>>() {

    /**
     * getCellStyle gives a row's view type (a layout id in the screens), and
     * createViewHolderForCellStyle builds the holder for that view type.
     */
    interface CellStyleProvider<T : Bindable> {
        fun getCellStyle(position: Int, item: T): Int

        fun createViewHolderForCellStyle(parent: ViewGroup, cellStyle: Int): BaseViewHolder<T>
    }

    private val items = ArrayList<T>()

    /** The rows as they stand. */
    val dataList: List<T> get() = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = cellStyleProvider.getCellStyle(position, items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        cellStyleProvider.createViewHolderForCellStyle(parent, viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.onBindViewHolder(items[position], position)
    }

    /**
     * Position of the first row whose toString() holds cellId, not as part of a longer number
     * (the id 9 is not found in a row of 91), or RecyclerView.NO_POSITION.
     */
    fun findPositionByCellId(cellId: String): Int {
        // A boundary is enforced only where cellId begins or ends with a digit. So "id=" is still
        // found inside "id=91", while "9" is not found in "91". Regex.escape makes dots and
        // brackets in cellId literal.
        val id = Regex("(?:(?<!\\d)|(?!\\d))${Regex.escape(cellId)}(?:(?!\\d)|(?<!\\d))")
        return items.indexOfFirst { id.containsMatchIn(it.toString()) }
    }

    fun onReceivedRecyclerEvent(event: ChangeEvent<T>) {
        when (event) {
            is ChangeEvent.ChangeEventBuilder -> replaceAll(event.items)
            is ChangeEvent.FavoriteRestaurantInitCell -> replaceAll(event.items)
            is ChangeEvent.RestaurantAppendCell -> append(event.items)
            is ChangeEvent.FavoriteRestaurantAppendCell -> append(event.items)
            is ChangeEvent.LoadingCell, is ChangeEvent.FavoriteRestaurantLoadingCell -> removeAt(items.indexOfFirst { it is Marker })
            is ChangeEvent.ContentChanged -> replaceAt(event.position, event.item)
            is ChangeEvent.FavoriteRestaurantCell -> replaceAt(event.position, event.item)
            is ChangeEvent.ItemRemoved -> removeAt(event.position)
        }
    }

    private fun replaceAll(newItems: List<T>) {
        val oldItems = ArrayList(items)
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            // Rows with an equal toString() are treated as the same row and kept in place; equals
            // then decides whether it is rebound. A changed toString() means a removal plus an
            // insertion.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition].toString() == newItems[newPosition].toString()

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition] == newItems[newPosition]
        })
        // items must hold the new rows before dispatchUpdatesTo, since RecyclerView rebinds from
        // items while it handles those notifications.
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    private fun append(newItems: List<T>) {
        val start = items.size
        items.addAll(newItems)
        // Insertion starts at the old size: 10 rows plus 5 gives positions 10 to 14.
        notifyItemRangeInserted(start, newItems.size)
    }

    private fun replaceAt(position: Int, item: T) {
        // Out-of-range positions, -1 included, are dropped without any notification.
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position)
    }

    private fun removeAt(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }
}
