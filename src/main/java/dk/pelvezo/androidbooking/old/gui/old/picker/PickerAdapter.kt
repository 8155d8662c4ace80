package dk.pelvezo.androidbooking.old.gui.old.picker

import android.content.Context
import android.widget.ArrayAdapter

/**
 * One text row per picker item, shown in the text view textViewResourceId of layout resource.
 */
class PickerAdapter(context: Context, resource: Int, textViewResourceId: Int, items: MutableList<String>) :
    ArrayAdapter<String>(context, resource, textViewResourceId, items)
