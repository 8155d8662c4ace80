/*
 * Builds the observable state for one discount programme tile from its type and whether that
 * programme is linked, and reports clicks to the given callback by type. The constructor's
 * isActive flag feeds init, which calls updateContent once to choose the icon, content
 * description, button text and background tint. Nothing in this class calls updateContent again,
 * so these fields keep the values chosen at construction. The content description depends only on
 * the type, while the other three fields also depend on the active flag.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.discount

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToColor
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString

class MenuDiscountItemViewModel(
    val app: ViewModelComponent,
    val type: MenuDiscountType,
    isActive: Boolean,
    private val onClickAction: (MenuDiscountType) -> Unit,
) : ViewModel() {
    val isActive = ObservableBoolean(isActive)

    val iconBackgroundColorTint = ObservableInt()
    val buttonText = ObservableString()
    val iconDrawable = ObservableField<Drawable>()
    val iconContentDescription = ObservableString()

    init {
        updateContent(isActive)
    }

    //  Virtual views
    fun onClick() {
        // Passes the tile's own type, so one shared callback can tell OBOS clicks from EuroBonus
        // clicks.
        onClickAction(type)
    }

    //  Private implementation
    private fun updateContent(isActive: Boolean) {
        // The parameter shadows the property here, so this. is needed to reach the
        // ObservableBoolean.
        this.isActive.set(isActive)

        // Each type has an active and an inactive logo; for example, an inactive EuroBonus tile
        // shows euro_bonus_discount_logo_inactive.
        iconDrawable.set(
            when (isActive) {
                true -> {
                    when (type) {
                        MenuDiscountType.OBOS -> R.drawable.obos_discount_logo_active
                        MenuDiscountType.EuroBonus -> R.drawable.euro_bonus_discount_logo_active
                    }
                }
                false -> {
                    when (type) {
                        MenuDiscountType.OBOS -> R.drawable.obos_discount_logo_inactive
                        MenuDiscountType.EuroBonus -> R.drawable.euro_bonus_discount_logo_inactive
                    }
                }
            }
                .resToDrawable()
        )

        iconContentDescription.set(
            when (type) {
                MenuDiscountType.OBOS -> R.string.global_obos
                MenuDiscountType.EuroBonus -> R.string.global_euroBonus
            }
                .resToString()
        )

        buttonText.set(
            when (isActive) {
                true -> {
                    when (type) {
                        MenuDiscountType.OBOS -> R.string.membershipCardView_obos_profile
                        MenuDiscountType.EuroBonus -> R.string.membershipCardView_euroBonus_profile
                    }
                }
                // Inactive tiles share one read-more text whatever their type.
                false -> R.string.membershipCardView_readMore
            }
                .resToString()
        )

        iconBackgroundColorTint.set(
            when (isActive) {
                true -> {
                    when (type) {
                        MenuDiscountType.OBOS -> R.color.obos_discount_background_color
                        MenuDiscountType.EuroBonus -> R.color.eurobonus_discount_background_color
                    }
                        .resToColor()
                }
                // A colour int of 0 is fully transparent, so inactive tiles get no background
                // tint.
                false -> 0
            }
        )
    }
}
