/*
 * Turns a ListView into a snapping picker. After a drag stops or an item is tapped, it chooses an
 * item, clamps it to the min/max range and, after 100 ms, smooth-scrolls that item to the top.
 * firstVisibleItem holds the chosen index and lastItem the last one reported. touchScroll says
 * whether the list's own position should be read back. The ItemChangedCallback fires only when the
 * chosen index differs from the last one reported.
 */
package dk.pelvezo.androidbooking.old.gui.old.picker

import android.content.Context
import android.view.View
import android.widget.AbsListView
import android.widget.AbsListView.OnScrollListener
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView

import dk.pelvezo.androidbooking.R

class Picker(context: Context, private val list: ListView, items: MutableList<String>) : OnScrollListener {

    var itemChanged: ItemChangedCallback? = null

    private var fitScrollRunning = false

    private var touchScroll = false

    var itemClick: OnItemClickListener =
        OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            if (position <= 1) return@OnItemClickListener
            // Positions 0 and 1 are ignored, and a tap at position p selects item p - 2; for
            // example, tapping position 5 picks item 3.
            val item = position - 2
            if (item < minItem) return@OnItemClickListener
            if (item > maxItem) return@OnItemClickListener
            touchScroll = false
            firstVisibleItem = item
            // This is set before posting, so scroll-state events during the delay are ignored
            // until fitScroll clears it.
            fitScrollRunning = true
            list.postDelayed(fitScroll, 100)
        }

    private val fitScroll = Runnable {
        fitScrollRunning = false
        scrollToItem()
    }

    private val adapter = PickerAdapter(context, R.layout.picker_item, R.id.TextView, items).also {
        list.adapter = it
    }

    private var minItem = 0

    private var maxItem = 10000

    private var firstVisibleItem = 0

    private var lastItem = -1

    init {
        list.setOnScrollListener(this)
        list.onItemClickListener = itemClick
    }

    fun setItemChangedCallback(itemChanged: ItemChangedCallback?) {
        this.itemChanged = itemChanged
    }

    @Suppress("unused")
    fun setEnabled(enabled: Boolean) {
        list.isEnabled = enabled
        list.alpha = if (enabled) 1f else 0.25f
    }

    private fun doCallBack() {
        if ((itemChanged != null) && (lastItem != firstVisibleItem)) {
            lastItem = firstVisibleItem
            itemChanged!!.newItem(lastItem)
        }
    }

    private fun scrollToItem() {
        doCallBack()
        list.smoothScrollToPositionFromTop(firstVisibleItem, 0, 80)
    }

    fun setSelectedItem(item: Int, scroll: Boolean) {
        // Resetting to -1 makes doCallBack report this item even if it equals the one reported
        // before.
        lastItem = -1
        firstVisibleItem = item
        touchScroll = false
        if (scroll) scrollToItem()
        else list.setSelectionFromTop(item, 0)
        doCallBack()
    }

    fun setMinMax(minItem: Int, maxItem: Int) {
        this.minItem = minItem
        this.maxItem = maxItem
        if (firstVisibleItem < minItem) {
            touchScroll = false
            firstVisibleItem = minItem
            scrollToItem()
        } else if (firstVisibleItem > maxItem) {
            touchScroll = false
            firstVisibleItem = maxItem
            scrollToItem()
        }
    }

    fun newData() {
        list.invalidateViews()
    }

    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) touchScroll = true

        if (fitScrollRunning) return
        if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) return

        val firstVisiblePosition = view.firstVisiblePosition
        // Only after a user drag is the list's position read back; otherwise the index already
        // chosen is kept.
        if (touchScroll) firstVisibleItem = firstVisiblePosition

        val first = view.getChildAt(0)
        if (first != null) {
            val firstBottom = first.bottom
            val firstHeight = first.height
            // If less than half of the top child still shows, the next item is chosen. For
            // example, a 100 px child with its bottom at 40 px moves the choice down by one.
            if (touchScroll && (firstBottom < firstHeight / 2)) firstVisibleItem++

            if (firstVisibleItem < minItem) firstVisibleItem = minItem
            else if (firstVisibleItem > maxItem) firstVisibleItem = maxItem

            fitScrollRunning = true
            list.postDelayed(fitScroll, 100)
        }
        doCallBack()
    }
}
