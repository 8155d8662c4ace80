/*
 * Lists the three actions the card list screen sends to its click callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList

enum class MenuPaymentCardListButton { AddPaymentCard, DebugAddCreditCards, DebugDeleteAllCreditCards; }
