/*
 * Runs two flows through the pia payment screen: paying with a stored card and registering a new
 * card. Each flow first calls a server on the IO dispatcher for merchant data, then builds a
 * Bundle of parcelable merchant, order or card info plus a NetaxeptRegisterHandler. It stores both
 * in the companion's lastData, launches the screen through activityResultApi, and suspends until a
 * PiaResult comes back. A null result throws a silent exception, and a failed result goes to
 * handleError, which logs and always throws. Success returns the server transaction id or the
 * verified, registered card.
 */
package dk.pelvezo.androidbooking.netaxept

import android.content.Context
import android.os.Bundle
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activityResult.ActivityResultApi
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagPayment
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.toLowerCaseLatin
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppInternalSilentException
import dk.pelvezo.androidbooking.managers.payment.model.NetaxeptPaymentInput
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.NetaxeptPaymentCreateRequest
import dk.pelvezo.androidbooking.server.profileNetaxept.ProfileNetaxeptServer
import dk.pelvezo.androidbooking.util.AssertThread
import eu.quamera.pia.PiaInterfaceConfiguration
import eu.quamera.pia.RegisterPaymentHandler
import eu.quamera.pia.data.exception.PiaError
import eu.quamera.pia.data.exception.PiaErrorCode
import eu.quamera.pia.data.model.MerchantInfo
import eu.quamera.pia.data.model.OrderInfo
import eu.quamera.pia.data.model.PiaResult
import eu.quamera.pia.data.model.SchemeType
import eu.quamera.pia.data.model.TokenCardInfo
import eu.quamera.pia.data.model.TransactionInfo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every collaborator defaults to a value taken from the injected MapComponent, so tests can
 * replace any single one.
 */
class DefaultNetaxeptCoordinator(
    val app: MapComponent,
    private val context: Context = app.appContext,
    private val appLog: AppLog = app.appLog,
    private val activityResultApi: ActivityResultApi = app.activityResultApi,
    private val profileNetaxeptServer: ProfileNetaxeptServer = app.newProfileNetAxeptServer(app, app.profileManager.profileServerTokenHandler),
    private val profileManager: ProfileManager = app.profileManager
) : NetaxeptCoordinator {
    companion object {
        /**
         * Shared across all instances and overwritten on every launch. launchAndWaitForResult is
         * passed only Unit, so this is the only route by which the handler and bundle reach the
         * launched screen.
         */
        var lastData: NetaxeptInvocationData? = null
    }

    override suspend fun initiatePayment(paymentInput: NetaxeptPaymentInput): String {
        // A payment server is built per call from the selected central's server info.
        val paymentServer = app.newPaymentServer(app, paymentInput.central.serverInfo)

        val input = paymentInput
        val creditCard = input.creditCard

        // The amount is sent multiplied by 100, so a price of 125 goes out as 12500, while
        // OrderInfo below keeps the unscaled price.
        val creatablePayment = NetaxeptPaymentCreateRequest(
            input.central.id,
            input.pspOrderId,
            input.price * 100,
            input.currency,
            creditCard.encryptedTicket,
            creditCard.testCard,
            input.userPhone.phoneWithCountryCode,
            input.redirectUrl
        )
        // The network call runs on the IO dispatcher; the rest of the method continues on the
        // caller's context.
        val createPaymentResponse = withContext(Dispatchers.IO) {
            paymentServer.createPaymentForNetaxept(creatablePayment)
        }
        // If the card's test flag differs from the merchant's test flag, the error is logged with
        // full context and the method throws before anything is launched.
        if (creditCard.testCard != createPaymentResponse.test) {
            val logBuilder: (AppLogBuilder) -> Unit = {
                it.withMerchant(createPaymentResponse.merchantId)
                it.withPspOrderId(paymentInput.pspOrderId)
                it.withCentral(paymentInput.central.id)
                it.withExtra1("test=${createPaymentResponse.test}")
                it.withExtra2("cvc=${createPaymentResponse.cvc}")
                it.withExtra3("amount=${paymentInput.price} ${paymentInput.currency}")
                it.withExtra4(createPaymentResponse.transactionId)
            }
            appLog.error(LogSubTagPayment.Netaxept_Payment, "Merchant test mode and card test mode out of sync\nMerchant test=${createPaymentResponse.test}\nCard test=${creditCard.testCard}", logBuilder)
            throw AppInternalErrorException("Merchant test mode and card test mode out of sync")
        }

        val merchantId = createPaymentResponse.merchantId
        val isMerchantTestMode = createPaymentResponse.test
        val isCvcRequired = createPaymentResponse.cvc

        // The transaction already exists on the server, so this handler only hands its id back to
        // the library, with no network call of its own.
        val registerPaymentHandler = NetaxeptRegisterHandler { TransactionInfo(createPaymentResponse.transactionId, "http://localhost:8080/redirect") }

        val logBuilder: (AppLogBuilder) -> Unit = {
            it.withMerchant(merchantId)
            it.withPspOrderId(paymentInput.pspOrderId)
            it.withCentral(paymentInput.central.id)
            it.withExtra1("test=${createPaymentResponse.test}")
            it.withExtra2("cvc=${createPaymentResponse.cvc}")
            it.withExtra3("amount=${paymentInput.price} ${paymentInput.currency}")
            it.withExtra4(createPaymentResponse.transactionId)
        }
        val orderInfo = OrderInfo(input.price, input.currency)
        val merchantInfo = MerchantInfo(merchantId, isMerchantTestMode, isCvcRequired)
        appLog.info(LogSubTagPayment.Netaxept_Payment, "Initiate payment: Using Netaxept merchant ${merchantInfo.toStringCustom()} and orderInfo: $orderInfo", logBuilder)

        // The key strings must match the ones the screen reads the parcelables back with.
        val bundle = Bundle().also {
            it.putParcelable("BUNDLE_MERCHANT_INFO", merchantInfo)
            it.putParcelable("BUNDLE_ORDER_INFO", orderInfo)
            // The token card carries the masked number, the scheme from toNetaxeptSchemeId, the
            // expiry from toNetaxeptExpiryDate and the CVC flag from the server response.
            it.putParcelable("BUNDLE_TOKEN_CARD_INFO", TokenCardInfo(creditCard.sixPlusFourMask, creditCard.toNetaxeptSchemeId(), creditCard.toNetaxeptExpiryDate(), isCvcRequired))
        }

        // This must be set before the launch on the next line, or the screen would see the
        // previous flow's handler and bundle.
        lastData = NetaxeptInvocationData(registerPaymentHandler, bundle)
        val piaResult: PiaResult? = activityResultApi.netaxept.launchAndWaitForResult(Unit)

        // handleError never returns normally, so the success log and return below run only when
        // isSuccess is true.
        if (piaResult == null) {
            throw AppInternalSilentException()
        } else if (!piaResult.isSuccess) {

            handleError(LogSubTagPayment.Netaxept_Payment, "Initiate payment", input.toString(), piaResult.error,
                R.string.netaxept_payment_error_title, R.string.netaxept_payment_error, "", logBuilder)
        }

        appLog.info(LogSubTagPayment.Netaxept_Payment, "Netaxept Initiate Payment Success (aka Terminal Success)", logBuilder)
        return createPaymentResponse.transactionId
    }

    /**
     * Turns a PiaError into a logged warning and a thrown AppInternalErrorException. The title
     * comes from errTittleRes, and the message from errMessageRes plus errorMessagePostFix.
     */
    private fun handleError(
        subTag: LogSubTagPayment, contextInfo: String, contextDetails: String, piaError: PiaError?,
        errTittleRes: Int, errMessageRes: Int, errorMessagePostFix: String, logAction: (AppLogBuilder) -> Unit
    ) {
        val errCode: PiaErrorCode? = piaError?.getCode()
        val errMessage: String? = piaError?.getMessage(context)
        val errResponseCode: String? = errCode?.getResponseCode()
        // A null piaError gives "Unknown" here, and every other derived value becomes null.
        val errorCodeName = errCode?.name ?: "Unknown"
        // The message resource is formatted with the code name and the generated message, e.g.
        // "GENERIC_ERROR\n<message>". The save-card flow then appends its card addendum.
        val errorText = resToString(errMessageRes, "$errorCodeName\n$errMessage") + errorMessagePostFix
        val statusCode: Int? = piaError?.mobileWalletErrorCode
        val errorDescription = piaError?.getErrorDescription()
        var debugText =
            """Netaxept $contextInfo PiaError:
                    |  code='$errCode'
                    |  responseCode='$errResponseCode'
                    |  statusCode/mobileWalletErrorCode='$statusCode'
                    |  errorDescription='$errorDescription'
                    |  message (generated from code)='$errMessage'
                    |$contextDetails""".trimMargin()

        // The block runs with the builder as its receiver. The caller's logAction is applied
        // first, and the error fields are then set on the same Extra1 to Extra4 slots.
        appLog.warn(subTag, debugText) {
            val builder = this
            logAction(builder)

            builder.withErrorCode("$errCode $errResponseCode")
            builder.withExtra1(errResponseCode.toString())
            builder.withExtra2(errCode.toString())
            builder.withExtra3(errorText)
            builder.withExtra4(piaError?.getErrorDescription())
            builder.withExtraNumber1(piaError?.mobileWalletErrorCode)

            // These three codes are marked as unsolvable issues in the log.
            if (errCode == PiaErrorCode.UNKNOWN_TERMINAL_ERROR || errCode == PiaErrorCode.REQUEST_FAILED || errCode == PiaErrorCode.GENERIC_ERROR) {
                builder.withUnsolvableIssue()
            }
        }

        throw AppInternalErrorException(errorText, resToString(errTittleRes))
    }

    /**
     * Registers a new card in three steps. The server supplies a ticket merchant, the pia screen
     * collects the card and calls the handler for a transaction, and the server then verifies that
     * transaction and returns the card.
     */
    override suspend fun initiateSaveCard(userInfo: UserInfo): CreditCard {
        val saveCardFetchTicketMerchant = withContext(Dispatchers.IO) {
            profileNetaxeptServer.saveCardFetchTicketMerchant()
        }

        // The handler writes the id on a non-UI thread, and it is read back on the UI thread after
        // the screen returns, hence the atomic reference.
        val savedTransactionId = AtomicReference<String>()
        // Camera card scanning is always disabled
        val useCamera = saveCardFetchTicketMerchant.useCameraCardScan && false
        // Because useCamera is always false, card-scan is always disabled here.
        PiaInterfaceConfiguration.getInstance().setDisableCardIO(!useCamera)
        val redirect = "http://localhost:8080/redirect"
        val merchantId = saveCardFetchTicketMerchant.ticketMerchantId
        val isMerchantTestMode = saveCardFetchTicketMerchant.test
        val isCvcRequired = saveCardFetchTicketMerchant.cvc

        // init shared data
        val logBuilder: (AppLogBuilder) -> Unit = { builder: AppLogBuilder ->
            builder.withMerchant(merchantId)
            builder.withExtra1("test=$isMerchantTestMode")
            builder.withExtra2("cvc=$isCvcRequired")
        }
        // The handler runs on a non-UI thread and makes a blocking server call there. Any
        // exception is logged and turned into null for the library instead of being propagated.
        val registerPaymentHandler = NetaxeptRegisterHandler {
            try {
                val transactionId = profileNetaxeptServer.saveCardRegisterInitiate(userInfo.phone.phoneWithCountryCode, userInfo.email, redirect).transactionId
                appLog.info(LogSubTagPayment.Netaxept_SaveCard, "Netaxept save card transaction: $transactionId\nUsing camera card scanner $useCamera", logBuilder)
                savedTransactionId.set(transactionId) // Save it so we can verify it later and call server
                TransactionInfo(transactionId, redirect)
            } catch (e: Exception) {
                appLog.error(LogSubTagPayment.Netaxept_SaveCard, "Netaxept save card register initiate failed: $e", logBuilder)
                null
            }
        }
        val merchantInfo = MerchantInfo(merchantId, isMerchantTestMode, isCvcRequired)
        appLog.info(LogSubTagPayment.Netaxept_SaveCard, "Save card: Using Netaxept merchant $merchantInfo", logBuilder)

        // Only merchant info is passed; this flow has no order or token card.
        val bundle = Bundle().also { it.putParcelable("BUNDLE_MERCHANT_INFO", merchantInfo) }

        // Launch
        lastData = NetaxeptInvocationData(registerPaymentHandler, bundle)
        val piaResult: PiaResult? = activityResultApi.netaxept.launchAndWaitForResult(Unit)

        if (piaResult == null) {
            throw AppInternalSilentException()
        } else if (!piaResult.isSuccess) {
            // The transaction in these details is null if the handler never stored an id.
            handleError(LogSubTagPayment.Netaxept_SaveCard, "Save card", """  transaction=$savedTransactionId
                                   |  RedirectUrl: $redirect
                                   |  $saveCardFetchTicketMerchant
                                   |  $userInfo
                                   |""".trimMargin(), piaResult.error, R.string.netaxept_save_card_error_title,
                R.string.netaxept_save_card_error, "\n\n${resToString(R.string.netaxept_card_error_addendum)}", logBuilder)
        }

        appLog.info(LogSubTagPayment.Netaxept_SaveCard, "Netaxept Save Card Success (aka Terminal Success)", logBuilder)
        // The method must resume on the UI thread before reading the id and notifying
        // profileManager.
        AssertThread.ui()
        // This throws IllegalStateException if the screen reported success without the handler
        // storing an id.
        val transaction = checkNotNull(savedTransactionId.get())
        // Verification and mapping run on the IO dispatcher. profileManager is notified only after
        // the card is returned, back on the caller's context.
        return withContext(Dispatchers.IO) {
            val serverCard = profileNetaxeptServer.saveCardRegisterVerify(transaction)
            serverCard.toModel(appLog)
        }.also {
            profileManager.onCreditCardAdded(it)
        }
    }

    /**
     * Adapts a lambda to the library's RegisterPaymentHandler. The saveCard argument is ignored,
     * and the lambda is asserted to run off the UI thread.
     */
    class NetaxeptRegisterHandler(private val createTransactionId: () -> TransactionInfo?) : RegisterPaymentHandler {
        override fun doRegisterPaymentRequest(saveCard: Boolean): TransactionInfo? {
            AssertThread.nonUi()
            return createTransactionId()
        }
    }

    /**
     * Pairs the handler and the bundle so that they travel together through lastData.
     */
    class NetaxeptInvocationData(val handler: NetaxeptRegisterHandler, val bundle: Bundle)

    /**
     * The parts are joined without padding, so month 4 and year 27 give "4/27".
     */
    private fun CreditCard.toNetaxeptExpiryDate(): String {
        return "${this.expiryMonth}/${this.expiryYear}"
    }

    /**
     * The raw type is trimmed and lower-cased before matching, so " Visa " maps to VISA and any
     * unlisted type maps to OTHER.
     */
    private fun CreditCard.toNetaxeptSchemeId(): SchemeType {
        return when (this.rawType.trim().toLowerCaseLatin()) {
            "visa" -> SchemeType.VISA
            "mastercard" -> SchemeType.MASTER_CARD
            "dankort" -> SchemeType.DANKORT
            "amex", "americanexpress" -> SchemeType.AMEX
            "diners" -> SchemeType.DINERS_CLUB_INTERNATIONAL
            else -> SchemeType.OTHER
        }
    }

    /**
     * Builds a log string from the merchant id and the test and CVC flags.
     */
    private fun MerchantInfo.toStringCustom(): String {
        return "MerchantInfo{id='${this.merchantId}, test=${this.isTestMode}, cvc=${this.isCvcRequired}}"
    }
}
