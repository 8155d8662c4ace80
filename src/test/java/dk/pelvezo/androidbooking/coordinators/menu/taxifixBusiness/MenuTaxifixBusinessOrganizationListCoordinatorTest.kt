/*
 * Tests the menu's business accounts against the booking server. The first test adds a work
 * e-mail, reads the code the server issued for that address and enters it, then checks the
 * company's agreement both in the app and in server state. The second test puts an organisation
 * with a taxi card directly into server state, removes the card through the app and stops the
 * activity. It then reads the server's uploaded logs for the confirmed question. Server state is
 * read under server.lock, and the uploaded logs under their own monitor.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixBusiness

import bookingserver.BookingServer
import bookingserver.BusinessOrganisationDto
import bookingserver.BusinessTaxiCardDto
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isSettled
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.reopenMenuToRefresh
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tapId
import dk.pelvezo.androidbooking.start.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuTaxifixBusinessOrganizationListCoordinatorTest {

    /** J37: from the menu's business accounts the user adds a work e-mail, then the code mailed to it; the company's agreement is listed. */
    @Test
    fun addsACompanyAgreementByTheCodeMailedToTheWorkAddress() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234704")
        val work = "kari.${email.substringBefore('@')}@company.example"
        run.clickId(R.id.menu_top_business_label)
        run.waitUntil("the business accounts") { run.isShown(R.id.business_add_email_account) }
        run.clickId(R.id.business_add_email_account)
        val byEmail = run.activity.getString(R.string.TaxifixBusiness_AddAgreement_emailDomain_buttonText)
        run.waitUntil("the agreement choice") { run.hasText(byEmail) }
        run.click(byEmail)
        run.waitUntil("the work e-mail form") { run.isShown(R.id.email2) }
        run.type(R.id.email2, work)
        run.clickId(R.id.payment_selector_add_card)
        val goToEmail = run.activity.getString(R.string.TaxifixBusiness_addTaxifixBusinessSuccess_gotoEmail)
        // Waits both for the success screen and for the server to have issued a code for the
        // address, so lastCode is not null when it is read below.
        run.waitUntil("the code mailed to the work address") { run.hasText(goToEmail) && server.lastCode(work) != null }
        run.click(goToEmail)
        val byCode = run.activity.getString(R.string.TaxifixBusiness_AddAgreement_emailOtc_buttonText)
        // Also waiting for the go-to-e-mail text to vanish ensures the click lands on the reopened
        // choice screen, not the old success screen.
        run.waitUntil("the agreement choice again") { run.hasText(byCode) && !run.hasText(goToEmail) }
        run.click(byCode)
        run.waitUntil("the code form") { run.isShown(R.id.otc_edit_input) }
        run.type(R.id.otc_edit_input, server.lastCode(work)!!)
        run.clickId(R.id.ok_button)
        run.waitUntil("the company's agreement") { run.visibleTexts().any { "Demo Company AS" in it } }
        run.waitUntil("the agreement on the server") {
            synchronized(server.lock) { server.state.users.values.single { it.email == email }.organisations.any { it.name == "Demo Company AS" } }
        }
    }

    /** The user removes the company's taxi card; the log the app ships on leaving names the question confirmed as the taxi card's. */
    @Test
    fun theConfirmedQuestionIsLoggedAsTheTaxiCardsWhenTheCardIsRemoved() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234705")
        synchronized(server.lock) {
            // single() requires the server to offer exactly one business agreement.
            val offer = server.state.businessOffers.single()
            // Builds the membership from that offer, with a taxi card on its first taxi card
            // account.
            server.state.users.values.single { it.email == email }.organisations +=
                BusinessOrganisationDto(server.state.next("employee"), offer.name, offer.groups, offer.taxiCardAccounts, BusinessTaxiCardDto(offer.taxiCardAccounts[0], "1234"))
        }
        // The organisation was added on the server, so the menu has to refresh to list it.
        run.reopenMenuToRefresh()
        run.clickId(R.id.menu_top_business_label)
        run.waitUntil("the company's agreement") { run.visibleTexts().any { "Demo Company AS" in it } }
        run.click(run.visibleTexts().first { "Demo Company AS" in it })
        // Waiting for isSettled keeps the tap from landing while the screen is still moving in.
        run.waitUntil("the taxi card") { run.isShown(R.id.business_show_taxi_card) && run.isSettled() }
        run.tapId(R.id.business_show_taxi_card)
        val deleteCard = run.activity.getString(R.string.TaxifixBusiness_taxiCardCentrals_deleteCard)
        run.waitUntil("the taxi card's centrals") { run.hasText(deleteCard) }
        run.click(deleteCard)
        val delete = run.activity.getString(R.string.TaxifixBusiness_deleteTaxiCardDialog_button)
        run.waitUntil("the question") { run.hasText(delete) }
        run.click(delete)
        run.waitUntil("the card removed on the server") {
            // single() assumes the user has exactly this one organisation.
            synchronized(server.lock) { server.state.users.values.single { it.email == email }.organisations.single().taxiCard == null }
        }
        // The log is only looked for after pause and stop, since the app ships it when the
        // activity is left.
        run.controller.pause().stop()
        // Synchronises on uploadedLogs while copying it, keeping only messages from delete
        // questions.
        val clicks = { synchronized(server.uploadedLogs) { server.uploadedLogs.mapNotNull { it.message }.filter { it.startsWith("QuestionDelete") } } }
        run.waitUntil("the log shipped") { clicks().isNotEmpty() }
        // first() is the earliest such line; it must record the taxi card's question with the
        // Accept button.
        assertEquals("QuestionDeleteTaxiCard: Click button: Accept", clicks().first())
    }
}
