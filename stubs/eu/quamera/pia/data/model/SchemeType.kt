// Stand-in for the PiA payment SDK's SchemeType: the card schemes the app maps its cards to.
package eu.quamera.pia.data.model

enum class SchemeType { VISA, MASTER_CARD, DANKORT, AMEX, DINERS_CLUB_INTERNATIONAL, OTHER }
