package dk.pelvezo.androidbooking.androidViewModel

import androidx.databinding.Observable

/**
 * A NonNullObservableField of String, named so Java bindings can type it; starts empty.
 */
class ObservableString(value: String = "", vararg dependencies: Observable) : NonNullObservableField<String>(value, *dependencies)
