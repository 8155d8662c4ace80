/*
 * Lists the editable order text kinds, each with a pre-edit string resource, a hint resource and a
 * maximum length; both strings are resolved from resources on every read.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToString

enum class MainOrderEditableTextType(private val preHint: Int, private val hintResId: Int, val maxLength: Int) {
    Comment(R.string.add_a_comment_to_the_address,42),
    Reference(R.string.payment_line_add_reference,34),
    CampaignCode(R.string.BookingFlow_CampaignCode_preHint,R.string.BookingFlow_CampaignCode_hint,34);

    /**
     * Two-argument entries use one resource for both texts; Comment, for example, shows the same
     * string before editing and as the hint.
     */
    constructor(hintResId: Int, maxLength: Int): this(hintResId,hintResId,maxLength)

    val textBeforeEdit get() = resToString(preHint)
    val hint get() = resToString(hintResId)
    }
