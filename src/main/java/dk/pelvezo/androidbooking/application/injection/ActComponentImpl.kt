/*
 * Implements one activity-level component that answers service lookups and object factories by
 * handing each request to one of four collaborators. Services, server factories, storage
 * serializers and lifecycle-listener registration go to actServices. The root and modal back
 * stacks and inflaters come from actViewComponentBase. View models are built by a
 * ViewModelAssembly and coordinators by a CoordinatorAssembly, both created together with this
 * object. Factories receive the component to build against as an explicit app argument and pass it
 * on unchanged. Apart from these four references the class keeps no state; headerProvider is the
 * only property it can set, and that write also goes to actServices.
 */
package dk.pelvezo.androidbooking.application.injection

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.activity.PlayServices
import dk.pelvezo.androidbooking.activity.activityService.deepLink.DeepLinkService
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingData
import dk.pelvezo.androidbooking.activityResult.ActivityResultApi
import dk.pelvezo.androidbooking.activityServices.keyboard.KeyboardActivityService
import dk.pelvezo.androidbooking.activityServices.touchBlock.ActivityTouchBlockService
import dk.pelvezo.androidbooking.activityServices.window.WindowInsetAnimatorService
import dk.pelvezo.androidbooking.androidservice.power.PowerServices
import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogServiceExtended
import dk.pelvezo.androidbooking.appLogService.timeSync.TimeSyncService
import dk.pelvezo.androidbooking.application.AndroidBookingLifecycleAdapter
import dk.pelvezo.androidbooking.application.AndroidWorkManager
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.ApplicationLifecycleManager
import dk.pelvezo.androidbooking.application.BookingApplication
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.coordinators.ActViewAssembly
import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase
import dk.pelvezo.androidbooking.coordinators.CoordinatorAssembly
import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase
import dk.pelvezo.androidbooking.coordinators.MapComponentBase
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.common.appExpiry.AppExpiryCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.messageOfTheDay.MessageOfTheDayCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.profileRefresh.PublicProfileRefreshCoordinator
import dk.pelvezo.androidbooking.coordinators.common.track.TripBomCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.track.TripCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.upgrade.UpgradeCoordinator
import dk.pelvezo.androidbooking.coordinators.main.activeTrips.MainActiveTripsCoordinator
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.MainAddressSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.ModalDeliveryAddressSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.categories.CategorySelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.centralSelector.MainCentralSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderBusinessAccountChoiceCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater1ChooseDeliveryAddressCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater2ChooseDateCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater3ChooseProductCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater4ChooseFlightCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderStart.MainOrderStartDeepLinkHandler
import dk.pelvezo.androidbooking.coordinators.main.paymentSelector.PaymentSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.track.MainTrackCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.civicPlannedBooking.MenuShowCivicPlannedBookingCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.discounts.MenuDiscountsCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.homeSafeContactList.MenuHomeSafeContactListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.migrateToProfile.MenuMigrateToPublicProfileCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.paymentCard.MenuPaymentCardCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.paymentCardList.MenuPaymentCardListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.preBookingList.MenuPreBookingListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.preBookingShow.MenuShowPreBookingCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.profile.MenuProfileCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.MenuAccountCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.MenuProfileRegistrationCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.receiptList.MenuReceiptListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.receiptShow.MenuShowReceiptCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusiness.MenuTaxifixBusinessGroupListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusiness.MenuTaxifixBusinessOrganizationListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddAgreement.MenuTaxifixBusinessAddAgreementCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessNavigator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixCivicCustomer.MenuTaxifixCivicCustomerShowCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixCivicCustomer.MenuTaxifixCivicCustomersListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.top.MenuTopCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually.AssociateAccountType
import dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually.ModalAssociateAccountByOtcManuallyCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.euroBonusEdit.ModalEuroBonusEditCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.euroBonusShowCentrals.ModalEuroBonusShowCentralsCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.info.ModalErrorScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.info.ModalInfoScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.newFeatureSplash.ModalNewFeatureSplashCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.obosEdit.ModalObosEditCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.obosShowInfo.ModalObosShowInfoCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.oneTimeCodeInput.ModalOneTimeCodeCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ridesharingInfo.ModalRideSharingInfoMessageCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.signInSuccess.ModalAccountSuccessScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.success.ModalGenericSuccessScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessShowTaxiCardCentrals.ModalTaxiCardShowCentralsCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessSuccess.ModalTaxifixBusinessSuccessCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.taxifixCivicAssociateSuccess.ModalTaxifixCivicAssociateSuccessCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.updatePhone.ModalUpdatePhoneCoordinator
import dk.pelvezo.androidbooking.coordinators.payment.VippsPaymentCoordinator
import dk.pelvezo.androidbooking.coordinators.root.RootScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.androidBooking.RootAndroidBookingScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp.AppTransferTaxifixAppCoordinator
import dk.pelvezo.androidbooking.coordinators.root.loading.RootLoadingScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MainBinding
import dk.pelvezo.androidbooking.gui.dialogs.AndroidDatePickupDialog
import dk.pelvezo.androidbooking.gui.view.modalDialogCard.ModalDialogCardViewInflater
import dk.pelvezo.androidbooking.gui.view.progressBar.ProgressBarShapeFactory
import dk.pelvezo.androidbooking.gui.view.progressBar.ProgressQueueArcShapeFactory
import dk.pelvezo.androidbooking.gui.view.root.RootViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.AppTransferTaxifixAppViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.model.AppTransferTaxifixAppButtons
import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.loading.LoadingScreenViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater2ChooseDateButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater5ApproveRideSharingButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue1QuestionButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue2EnqueuedWaitingButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorType
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.MainAddressSelectorActions
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.main.MainViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater2ChooseDateViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater3ChooseProductViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue1QuestionViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderLater3Button
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonCampaignCodeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceParentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonReferenceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderEditableTextType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainCampaignCodeAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainPaymentMethodButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectedButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategorySelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.CommonBookingListEntryTripData
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegisterActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementAction
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementChoiceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCardButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListAction
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopAccountButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton
import dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile.MenuMigrateToPublicProfileViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess.ModalAccountSuccessViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalTaxifixBusinessAddEmailAction
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogSpecification
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.MenuValidateKeyButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.OneTypeCodeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo.ModalRidesharingInfoMessageViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxifixBusinessShowTaxiCardCentralsAction
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixBusiness.ModalTaxifixBusinessSuccessViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixCivic.ModalTaxifixCivicSuccessViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneUpdateInitialData
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.WipUserInfoToBeValidated
import dk.pelvezo.androidbooking.managers.StorageComponentBase
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.managers.app.AppManager
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferMigrationManager
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.RoutingCentralAndLogoManager
import dk.pelvezo.androidbooking.managers.booking.RoutingMultiplexServer
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.bookingQueue.QueueNumberNotificationManager
import dk.pelvezo.androidbooking.managers.bookingQueue.model.CurrentQueueState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.central.CentralFavoriteManager
import dk.pelvezo.androidbooking.managers.centralData.CentralDataManager
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripStorage
import dk.pelvezo.androidbooking.managers.internet.InternetAvailableService
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.payment.PaymentManager
import dk.pelvezo.androidbooking.managers.payment.VippsPaymentManager
import dk.pelvezo.androidbooking.managers.payment.model.VippsPaymentInput
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.ProfileStorage
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicStorage
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicAddress
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.managers.profileHomeSafe.ProfileHomeSafeContactManager
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.managers.profileTrip.ProfileTripManager
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.security.SecurityManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingStorage
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.managers.user.UserDataManagerExtended
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.netaxept.NetaxeptCoordinator
import dk.pelvezo.androidbooking.permission.PermissionManager
import dk.pelvezo.androidbooking.permission.PermissionService
import dk.pelvezo.androidbooking.plist.PlistParser
import dk.pelvezo.androidbooking.server.app.AppServer
import dk.pelvezo.androidbooking.server.autocomplete.AutoCompleteServer
import dk.pelvezo.androidbooking.server.booking.BookingServer
import dk.pelvezo.androidbooking.server.booking.LogoServer
import dk.pelvezo.androidbooking.server.booking.PaymentServer
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import dk.pelvezo.androidbooking.server.bookingQueue.BookingQueueServer
import dk.pelvezo.androidbooking.server.bookingRouting.RoutingServer
import dk.pelvezo.androidbooking.server.deviceAttest.DeviceAttestServer
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.server.phonevalidation.PhoneValidationServer
import dk.pelvezo.androidbooking.server.profile.ProfileAuthenticationServer
import dk.pelvezo.androidbooking.server.profile.ProfilePreAccountServer
import dk.pelvezo.androidbooking.server.profile.ProfileServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.ProfileTokenServer
import dk.pelvezo.androidbooking.server.profileBooking.ProfileActiveBookingServer
import dk.pelvezo.androidbooking.server.profileBusiness.ProfileBusinessServer
import dk.pelvezo.androidbooking.server.profileCampaign.ProfileCampaignServer
import dk.pelvezo.androidbooking.server.profileCivic.AppApiCivicServer
import dk.pelvezo.androidbooking.server.profileCivic.ProfileCivicServer
import dk.pelvezo.androidbooking.server.profileHomeSafe.DefaultProfileHomeSafeContactServer
import dk.pelvezo.androidbooking.server.profileNetaxept.ProfileNetaxeptServer
import dk.pelvezo.androidbooking.server.profileReceipt.ProfileReceiptServer
import dk.pelvezo.androidbooking.server.ridesharing.RidesharingServer
import dk.pelvezo.androidbooking.server.webOttInvocation.header.HeaderProvider
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.autocomplete.AutoCompleteService
import dk.pelvezo.androidbooking.service.bitmapMemoryCache.BitmapMemoryCache
import dk.pelvezo.androidbooking.service.googleApi.GoogleApiServices
import dk.pelvezo.androidbooking.service.keyboard.KeyboardService
import dk.pelvezo.androidbooking.service.location.GpsLocationService
import dk.pelvezo.androidbooking.service.notification.NotificationService
import dk.pelvezo.androidbooking.service.notification.NotificationServiceController
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.service.serverselector.ServerSelectorService
import dk.pelvezo.androidbooking.service.sound.SoundService
import dk.pelvezo.androidbooking.shapes.QueueNotificationShapeFactory
import dk.pelvezo.androidbooking.storage.FileContext
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.prefs.AppUpdater
import dk.pelvezo.androidbooking.storage.prefs.BookingPrefs
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import dk.pelvezo.androidbooking.storage.serializer.ISerializerFactory
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLifeCycleRegistry
import dk.pelvezo.androidbooking.util.DefaultProfileTokenDecoder
import dk.pelvezo.androidbooking.util.IntentUtil
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineWaitForReadyCallback
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.CoroutineOnResultCallback
import dk.pelvezo.time.application.AwayFromAppTimer
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import uk.co.senab.bitmapcache.BitmapLruCache

// Forwards the component's accessors to the activity services, the view component and the
// view model and coordinator assemblies.
class ActComponentImpl(private val actServices: ActivityServiceLegacyComponent, private val actViewComponentBase: ActViewComponentBase)
    : ActLegacyComponent, AppLegacyComponent, ActRootComponentBase, ActivityServiceComponentBase, ViewModelComponentBase, CoordinatorComponentBase, ActViewComponentBase
{
    // Holds create, the single factory here. It fills both constructor parameters from one
    // ActViewAssembly, so a component made this way pairs a service component with the view
    // component of that same assembly.
    companion object {
        /**
         * Argument order matters: actViewAssembly.app becomes actServices, and the assembly itself
         * becomes actViewComponentBase. This compiles only because the assembly is an
         * ActViewComponentBase and its app is an ActivityServiceLegacyComponent. If either type
         * changes, this is the line to revisit.
         */
        fun create(actViewAssembly: ActViewAssembly) = ActComponentImpl(
            actViewAssembly.app, actViewAssembly
        )
    }

    // serverServices is the same reference as actServices, not a copy or a second component. The
    // server, storage, payment and lifecycle-listener forwards further down call through this
    // name, so they reach the same object as every actServices call.
    private val serverServices: ActivityServiceLegacyComponent = actServices
    // viewServices is also the same reference as actServices. registerForActivity and the two
    // shape-factory forwards go through it. Pointing either alias at a different object would
    // split those calls from everything else that reads actServices.
    private val viewServices: ActivityServiceLegacyComponent = actServices

    // A fresh ViewModelAssembly is made for each ActComponentImpl and is constructed with no
    // arguments. The only inputs this class gives it are the arguments of each factory call,
    // starting with the caller's app.
    private val viewModelAssembly = ViewModelAssembly()
    // The coordinator assembly is built from actServices when the object is constructed. Property
    // initializers run in declaration order, and actServices is a constructor parameter, so it is
    // already set here. publicProfileCoordinator and upgradeCoordinator are also read from this
    // instance.
    private val coordinatorAssembly = CoordinatorAssembly(actServices)

    // The colors come from actServices on each call and are not kept here. menuColors and
    // colors(screenType) forward the same way, so all three color sources stay with the service
    // component.
    override fun centralColors(): TripColors = actServices.centralColors()
    // The MainScreenType goes through unchanged. Mapping a screen type to TripColors happens
    // entirely in actServices, so this method needs no edit when screen types are added.
    override fun colors(screenType: MainScreenType): TripColors = actServices.colors(screenType)
    // The ActComponent is an explicit argument, so actServices receives the caller's component
    // rather than this object. Compare errorService, errorServiceDebug and errorServiceMenu, which
    // are properties read without any argument.
    override fun errorServiceCard(app: ActComponent): ErrorService = actServices.errorServiceCard(app)
    // activeBookingManager and activeBookingStorage on the next line are two independent
    // actServices members. This class does not check or enforce that the manager works on that
    // same storage.
    override val activeBookingManager: ActiveBookingManager get() = actServices.activeBookingManager
    override val activeBookingStorage: ActiveBookingStorage get() = actServices.activeBookingStorage
    // No activity reference is stored in this object. Each read returns actServices.activity, so
    // callers get whichever LoggedActivity actServices reports at that moment.
    override val activity: LoggedActivity get() = actServices.activity
    // The coroutine scope is owned by actServices. Cancellation and lifecycle binding of work
    // launched in it are decided there, not by anything in this component.
    override val activityLifecycleScope: LifecycleCoroutineScope2 get() = actServices.activityLifecycleScope
    override val activityResultApi: ActivityResultApi get() = actServices.activityResultApi
    // activityServices and androidBookingServices are different types, AndroidActivityServices and
    // AndroidBookingServices, and each is read from its own actServices member.
    override val activityServices: AndroidActivityServices get() = actServices.activityServices
    override val activityTouchBlockService: ActivityTouchBlockService get() = actServices.activityTouchBlockService
    // Two analytics services are exposed as shared properties here and on the next line. The
    // booking-flow analytics service is instead created per flow type by
    // newAnalyticsBookingFlowService further down.
    override val analyticsApiService: AnalyticsApiService get() = actServices.analyticsApiService
    override val analyticsBookingService: AnalyticsBookingService get() = actServices.analyticsBookingService
    override val androidBookingServices: AndroidBookingServices get() = actServices.androidBookingServices
    override val androidSystemServices: AndroidSystemServices get() = actServices.androidSystemServices
    override val androidWorkManager: AndroidWorkManager get() = actServices.androidWorkManager
    // appContext is a plain Context and a separate actServices member from activity above. Nothing
    // here states that the two refer to the same object, so code that needs the LoggedActivity
    // should read activity.
    override val appContext: Context get() = actServices.appContext
    // Three logging entry points are exposed: appLog, appLogService and appLogServiceExtended.
    // Each is its own actServices member with its own type, and this class does not relate one to
    // another.
    override val appLog: AppLog get() = actServices.appLog
    override val appLogService: AppLogService get() = actServices.appLogService
    override val appLogServiceExtended: AppLogServiceExtended get() = actServices.appLogServiceExtended
    override val appManager: AppManager get() = actServices.appManager
    override val appSettingsManager: AppSettingsManager get() = actServices.appSettingsManager
    // The transfer manager and the transfer-migration manager on the next line are separate
    // members. The app-transfer view model and coordinator factories below take a DeprecatedApp
    // argument and do not read either manager here.
    override val appTransferManager: AppTransferManager get() = actServices.appTransferManager
    override val appTransferMigrationManager: AppTransferMigrationManager get() = actServices.appTransferMigrationManager
    override val appUpdater: AppUpdater get() = actServices.appUpdater
    override val appVersionInfo: AppVersionInfo get() = actServices.appVersionInfo
    // application is typed as BookingApplication rather than android.app.Application, so callers
    // can reach its members without a cast. The object itself comes from actServices.
    override val application: BookingApplication get() = actServices.application
    override val applicationLifecycleManager: ApplicationLifecycleManager get() = actServices.applicationLifecycleManager
    // bitmapMemoryCache is a BitmapMemoryCache. googleMapBitmapCache further down is a separate
    // BitmapLruCache from another library, so the two caches do not share a type or an actServices
    // member.
    override val bitmapMemoryCache: BitmapMemoryCache get() = actServices.bitmapMemoryCache
    override val bookingManager: BookingManager get() = actServices.bookingManager
    override val bookingPrefs: BookingPrefs get() = actServices.bookingPrefs
    // bookingQueueManager and queueNumberNotificationManager further down are separate managers.
    // The queue coordinators below receive queue data as arguments instead of reading either
    // manager here.
    override val bookingQueueManager: BookingQueueManager get() = actServices.bookingQueueManager
    override val centralDataManager: CentralDataManager get() = actServices.centralDataManager
    override val centralFavoriteManager: CentralFavoriteManager get() = actServices.centralFavoriteManager
    override val centralLogoManager: CentralLogoManager get() = actServices.centralLogoManager
    override val cloudTokenService: CloudTokenService get() = actServices.cloudTokenService
    // A color resource id goes in and a color int comes out. actServices resolves the id, and
    // whatever it does with an id it cannot resolve reaches the caller unchanged.
    override fun getColor(colorRes: Int): Int = actServices.getColor(colorRes)
    // The property is named colorSchemeRegistry but typed CentralColorRegistry. Both the registry
    // object and its contents belong to actServices.
    override val colorSchemeRegistry: CentralColorRegistry get() = actServices.colorSchemeRegistry
    override val crashlytics: CrashlyticsService get() = actServices.crashlytics
    override val debugConfig: DebugConfig get() = actServices.debugConfig
    // deepLinkService is exposed as a shared service. The order-start factories further down take
    // a DynamicLinkBookingData value directly, so they do not go through this property.
    override val deepLinkService: DeepLinkService get() = actServices.deepLinkService
    // The token is returned as a String straight from actServices. Nothing here stores, logs or
    // alters it. newAutoCompleteServer and newProfilePreAccountServer take an access token as an
    // explicit argument instead of reading this.
    override val defaultAccessToken: String get() = actServices.defaultAccessToken
    override val deviceSecurityTools: DeviceSecurityTools get() = actServices.deviceSecurityTools
    override val dialogCreator: DialogCreator get() = actServices.dialogCreator
    // Named displayMetrics but typed DisplayMetricsCache, so callers receive the cache object from
    // actServices and not an Android DisplayMetrics.
    override val displayMetrics: DisplayMetricsCache get() = actServices.displayMetrics
    // The drawable from actServices is returned unchanged.
    override fun getDrawable(drawableRes: Int): Drawable = actServices.getDrawable(drawableRes)
    // errorService, errorServiceDebug and errorServiceMenu are three separate ErrorService members
    // of actServices. newErrorService(screenType) further down creates one per call instead of
    // returning a shared instance.
    override val errorService: ErrorService get() = actServices.errorService
    override val errorServiceDebug: ErrorService get() = actServices.errorServiceDebug
    override val errorServiceMenu: ErrorService get() = actServices.errorServiceMenu
    override val fileContext: FileContext get() = actServices.fileContext
    override val finishedTripManager: FinishedTripManager get() = actServices.finishedTripManager
    override val finishedTripStorage: FinishedTripStorage get() = actServices.finishedTripStorage
    // The spread operator matters here. For getFormattedString(id, "a", 3), args is an array of
    // two elements, and *args forwards them as two arguments. Without the star, actServices would
    // receive one argument, the array itself, and the format would see the wrong values.
    override fun getFormattedString(resId: Int, vararg args: Any): String = actServices.getFormattedString(resId, *args)
    // This forwards exactly as getFormattedString does, with *args keeping the varargs intact. The
    // recursive lookup itself is performed by actServices.
    override fun getFormattedStringRecursiveLookup(resId: Int, vararg args: Any): String = actServices.getFormattedStringRecursiveLookup(resId, *args)
    // The androidx FragmentManager comes from actServices. Fragment transactions made on it are
    // governed by that manager's owner, not by this component.
    override val fragmentManager: FragmentManager get() = actServices.fragmentManager
    override val googleApiServices: GoogleApiServices get() = actServices.googleApiServices
    // googleMapBitmapCache is a BitmapLruCache from the uk.co.senab bitmap cache library. It is
    // separate from bitmapMemoryCache above, both in type and in the actServices member it comes
    // from.
    override val googleMapBitmapCache: BitmapLruCache get() = actServices.googleMapBitmapCache
    override val gpsLocationService: GpsLocationService get() = actServices.gpsLocationService
    override val intentUtil: IntentUtil get() = actServices.intentUtil
    // internetAvailableService returns the service object. isInternetAvailable further down
    // returns a Boolean computed by actServices, so callers wanting a single yes or no read that
    // instead.
    override val internetAvailableService: InternetAvailableService get() = actServices.internetAvailableService
    // keyboardActivityService and keyboardService on the next line are distinct types and distinct
    // members, and this class does not combine them.
    override val keyboardActivityService: KeyboardActivityService get() = actServices.keyboardActivityService
    override val keyboardService: KeyboardService get() = actServices.keyboardService
    // Four separate kotlinx.serialization Json instances are exposed: ksonServer and three storage
    // variants. Their configurations are set in actServices, so encoding the same object with
    // ksonServer or with a storage instance can give different output.
    override val ksonServer: Json get() = actServices.ksonServer
    override val ksonStorage: Json get() = actServices.ksonStorage
    // This variant and ksonStoragePretty are separate Json objects. Which one is used to read
    // stored data is the caller's choice, since this class does not route between them.
    override val ksonStorageNoUnknownKeys: Json get() = actServices.ksonStorageNoUnknownKeys
    override val ksonStoragePretty: Json get() = actServices.ksonStoragePretty
    override val layoutInflater: LayoutInflater get() = actServices.layoutInflater
    // The androidx Lifecycle belongs to actServices. Observers added to it follow that owner's
    // states, and this class adds no observers of its own.
    override val lifecycle: Lifecycle get() = actServices.lifecycle
    // Unlike its neighbours, the modal back stack comes from actViewComponentBase. Its type
    // parameters are ModalScreenKey and ModalScreenCoordinator, and rootBackStack further down is
    // the matching stack typed with RootScreenKey.
    override val modalDialogCardBackStack: ScreenBackStack<ModalScreenKey, ModalScreenCoordinator> get() = actViewComponentBase.modalDialogCardBackStack
    // The modal card inflater also comes from actViewComponentBase. When the constructor is called
    // directly instead of through create, view parts and service parts of this component can come
    // from unrelated objects.
    override val modalDialogCardViewInflater: ModalDialogCardViewInflater get() = actViewComponentBase.modalDialogCardViewInflater
    // notificationService and notificationServiceController on the next line are separate members
    // of different types, both read from actServices.
    override val notificationService: NotificationService get() = actServices.notificationService
    override val notificationServiceController: NotificationServiceController get() = actServices.notificationServiceController
    // oneTimeCodeService is a shared service. The one-time-code coordinators below receive
    // OtcResponseInfo as an argument rather than reading it from here.
    override val oneTimeCodeService: OneTimeCodeService get() = actServices.oneTimeCodeService
    // paymentManager and vippsPaymentManager further down are separate managers.
    // newVippsPaymentCoordinator takes its VippsPaymentInput as an argument and uses neither
    // property itself.
    override val paymentManager: PaymentManager get() = actServices.paymentManager
    // permissionManager and permissionService on the next line are two members of different types.
    // This class forwards each and does not coordinate them.
    override val permissionManager: PermissionManager get() = actServices.permissionManager
    override val permissionService: PermissionService get() = actServices.permissionService
    override val phoneService: PhoneService get() = actServices.phoneService
    override val playServices: PlayServices get() = actServices.playServices
    override val plistParser: PlistParser get() = actServices.plistParser
    override val powerServices: PowerServices get() = actServices.powerServices
    // profileCivicManager and profileCivicStorage on the next line are separate members. The civic
    // factories below take CivicCustomer and CivicPlannedBooking values as arguments instead of
    // reading storage.
    override val profileCivicManager: ProfileCivicManager get() = actServices.profileCivicManager
    override val profileCivicStorage: ProfileCivicStorage get() = actServices.profileCivicStorage
    // The home-safe contact manager comes from actServices. newMenuHomeSafeContactListViewModel
    // receives the contacts as a list argument, not through this property.
    override val profileHomeSafeContactManager: ProfileHomeSafeContactManager get() = actServices.profileHomeSafeContactManager
    override val profileManager: ProfileManager get() = actServices.profileManager
    // profileServer is typed TripServerInfo, the same type taken by the serverInfo parameters of
    // the server factories below.
    override val profileServer: TripServerInfo get() = actServices.profileServer
    // This ProfileServerTokenHandler is the type the profile and booking server factories require
    // as an argument. Those factories do not read this property, so callers pass a handler to them
    // explicitly.
    override val profileServerTokenHandler: ProfileServerTokenHandler get() = actServices.profileServerTokenHandler
    override val profileStorage: ProfileStorage get() = actServices.profileStorage
    // The decoder is exposed as the concrete type DefaultProfileTokenDecoder, not an interface, so
    // callers see every member of that class.
    override val profileTokenDecoder: DefaultProfileTokenDecoder get() = actServices.profileTokenDecoder
    override val profileTripManager: ProfileTripManager get() = actServices.profileTripManager
    // This comes from coordinatorAssembly, not actServices. Whether repeated reads return one
    // coordinator or new ones is decided by the assembly.
    override val publicProfileCoordinator: PublicProfileRefreshCoordinator get() = coordinatorAssembly.publicProfileCoordinator
    // queueNotificationShapeFactory is a shared property. The progress-bar shape factories at the
    // end of the class are produced by new... methods called per request.
    override val queueNotificationShapeFactory: QueueNotificationShapeFactory get() = actServices.queueNotificationShapeFactory
    override val queueNumberNotificationManager: QueueNumberNotificationManager get() = actServices.queueNumberNotificationManager
    // resourceService and resources on the next line are different objects. The first is the app's
    // ResourceService type and the second is Android Resources, and both come from actServices.
    override val resourceService: ResourceService get() = actServices.resourceService
    override val resources: Resources get() = actServices.resources
    // The root back stack comes from actViewComponentBase. It is typed by RootScreenKey and
    // RootScreenCoordinator, matching what the root coordinator factories below produce.
    override val rootBackStack: ScreenBackStack<RootScreenKey, RootScreenCoordinator> get() = actViewComponentBase.rootBackStack
    // The root view inflater also comes from actViewComponentBase, alongside the two root and
    // modal back stacks.
    override val rootViewInflater: RootViewInflater get() = actViewComponentBase.rootViewInflater
    // The property is named routingManager but typed RoutingCentralAndLogoManager.
    // routingMultiplexServer on the next line is a separate member.
    override val routingManager: RoutingCentralAndLogoManager get() = actServices.routingManager
    override val routingMultiplexServer: RoutingMultiplexServer get() = actServices.routingMultiplexServer
    override val savedAddressManager: SavedAddressManager get() = actServices.savedAddressManager
    override val securityManager: SecurityManager get() = actServices.securityManager
    // The shared serializer factory is exposed here. newSerializerWithLifeCycle and
    // newSerializerWithoutLifeCycle at the end build individual serializers through
    // serverServices, which is the same object.
    override val serializerFactory: ISerializerFactory get() = actServices.serializerFactory

    /**
     * A getter rather than a stored value, so every read asks actServices again and nothing
     * is cached here.
     */
    override val serverListProfilePriority: List<TripServerInfo> get() = actServices.serverListProfilePriority

    // Window insets and error services come from the activity services.
    override val windowInsetAnimatorService: WindowInsetAnimatorService
        get() = actServices.windowInsetAnimatorService

    // A new ErrorService is requested from actServices on each call, keyed by the screen type.
    // This differs from the three shared error-service properties above.
    override fun newErrorService(screenType: MainScreenType): ErrorService =
        actServices.newErrorService(screenType)

    // onClickAccount takes a nullable account, so the view model may report null through it. The
    // account list and the callback reach the assembly unchanged.
    override fun newMainOrderBusinessAccountChoiceViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>,
        onClickAccount: (TaxifixBusinessForBookingFlow?) -> Unit
    ): MainOrderBusinessAccountChoiceViewModel {
        // The caller's app is handed on as the first argument, not this component. Every factory
        // below forwards the same way.
        return viewModelAssembly.newMainOrderBusinessAccountChoiceViewModel(app, taxifixBusinessAccounts, onClickAccount)
    }

    // extras and selectedExtras are separate arguments of different types. The callback's
    // parameter is a SelectedProductExtras, the same type as selectedExtras.
    override fun newMainOrderCategorySelectorViewModel(
        app: ViewModelComponent,
        extras: ProductExtras,
        selectedExtras: SelectedProductExtras,
        okClickedAction: ((SelectedProductExtras) -> Unit)
    ): MainOrderCategorySelectorViewModel {
        return viewModelAssembly.newMainOrderCategorySelectorViewModel(
            app,
            extras,
            selectedExtras,
            okClickedAction
        )
    }

    // There are two callbacks. onSelectedProduct receives a Product, and onCategoriesOpenedAction
    // receives a Product together with its ProductExtras. The return type is the concrete
    // DefaultMainOrderChooseProductComponentViewModel.
    override fun newMainOrderChooseProductComponentViewModel(
        app: ViewModelComponent,
        onSelectedProduct: ((Product) -> Unit),
        onCategoriesOpenedAction: ((Product, ProductExtras) -> Unit)
    ): DefaultMainOrderChooseProductComponentViewModel {
        return viewModelAssembly.newMainOrderChooseProductComponentViewModel(app, onSelectedProduct, onCategoriesOpenedAction)
    }

    // This is the first of four newMainOrderCommonAddressViewModel overloads. Kotlin picks one
    // from the static argument types, and this one takes two non-null CivicAddress values. Each
    // overload forwards to the assembly overload with the same parameter list.
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: CivicAddress,
        deliveryAddress: CivicAddress
    ): MainOrderCommonAddressViewModel {
        return viewModelAssembly.newMainOrderCommonAddressViewModel(app, pickupAddress, deliveryAddress)
    }

    // In the nullable TripBookingAddress overload, either address and the price-note type may be
    // null. Nothing here checks them, so null reaches the assembly as given.
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: TripBookingAddress?,
        deliveryAddress: TripBookingAddress?,
        priceNoteType: ProductPriceNoteType?
    ): MainOrderCommonAddressViewModel {
        return viewModelAssembly.newMainOrderCommonAddressViewModel(app, pickupAddress, deliveryAddress, priceNoteType)
    }

    // The longest overload adds editable, comment and two callbacks. onCommentChanged receives a
    // String and onAddAddress receives nothing. Both are handed over as they are, without
    // wrapping.
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: TripBookingAddress?,
        deliveryAddress: TripBookingAddress?,
        priceNoteType: ProductPriceNoteType?,
        editable: Boolean,
        comment: String?,
        onCommentChanged: ((String) -> Unit),
        onAddAddress: (() -> Unit)
    ): MainOrderCommonAddressViewModel {
        return viewModelAssembly.newMainOrderCommonAddressViewModel(app, pickupAddress, deliveryAddress, priceNoteType, editable, comment, onCommentChanged, onAddAddress)
    }

    // This is the String overload. A call with two Strings resolves here, while two CivicAddress
    // values resolve to the first overload.
    override fun newMainOrderCommonAddressViewModel(app: ViewModelComponent, pickupAddress: String, deliveryAddress: String): MainOrderCommonAddressViewModel {
        return viewModelAssembly.newMainOrderCommonAddressViewModel(app, pickupAddress, deliveryAddress)
    }

    // initialValue may be null. allowCampaignCodeInput is a plain flag passed on, and the action
    // callback receives MainCampaignCodeAction values.
    override fun newMainOrderCommonCampaignCodeViewModel(
        app: ViewModelComponent,
        initialValue: CampaignCode?,
        allowCampaignCodeInput: Boolean,
        action: (MainCampaignCodeAction) -> Unit
    ): MainOrderCommonCampaignCodeViewModel {
        return viewModelAssembly.newMainOrderCommonCampaignCodeViewModel(app, initialValue, allowCampaignCodeInput, action)
    }

    // date is a java.util.Date and may be null. It travels with the DateTimeViewType to the
    // assembly method of the same name.
    override fun newMainOrderCommonDateTimeEtaViewModel(
        app: ViewModelComponent,
        dateTimeViewType: DateTimeViewType,
        date: Date?
    ): MainOrderCommonDateTimeViewModel {
        return viewModelAssembly.newMainOrderCommonDateTimeEtaViewModel(app, dateTimeViewType, date)
    }

    // flightPlan is nullable here, unlike in the ride-sharing approval factories below where it is
    // required.
    override fun newMainOrderCommonFlightViewModel(app: ViewModelComponent, flightPlan: FlightPlan?): MainOrderCommonFlightViewModel {
        return viewModelAssembly.newMainOrderCommonFlightViewModel(app, flightPlan)
    }

    // This and the next two info view-model factories take only app. No data argument is passed,
    // so nothing outside the app component shapes their content through this class.
    override fun newMainOrderCommonInfoViewModel(app: ViewModelComponent): MainOrderCommonInfoViewModel {
        return viewModelAssembly.newMainOrderCommonInfoViewModel(app)
    }

    override fun newMainOrderCommonInfoWithCentralIconViewModel(app: ViewModelComponent): MainOrderCommonInfoWithCentralIconViewModel {
        return viewModelAssembly.newMainOrderCommonInfoWithCentralIconViewModel(app)
    }

    override fun newMainOrderCommonInfoWithIconViewModel(app: ViewModelComponent): MainOrderCommonInfoWithIconViewModel {
        return viewModelAssembly.newMainOrderCommonInfoWithIconViewModel(app)
    }

    // The returned type is MainOrderCommonReferenceViewModel. type, visible and initialValue
    // describe the field, and onReferenceChanged receives a String. initialValue may be null.
    override fun newMainOrderCommonLabelledEditableTextViewModel(
        app: ViewModelComponent,
        type: MainOrderEditableTextType,
        visible: Boolean,
        initialValue: String?,
        onReferenceChanged: (String) -> Unit
    ): MainOrderCommonReferenceViewModel {
        return viewModelAssembly.newMainOrderCommonLabelledEditableTextViewModel(app, type, visible, initialValue, onReferenceChanged)
    }

    // The two callbacks have different parameter types: onPaymentMethodAction gets a
    // MainPaymentMethodButton and onReferenceChanged gets a String. reference may be null.
    override fun newMainOrderCommonPaymentMethodEditableViewModel(
        app: ViewModelComponent,
        reference: String?,
        onPaymentMethodAction: (MainPaymentMethodButton) -> Unit,
        onReferenceChanged: (String) -> Unit
    ): MainOrderCommonPaymentMethodEditableViewModel {
        return viewModelAssembly.newMainOrderCommonPaymentMethodEditableViewModel(app, reference, onPaymentMethodAction, onReferenceChanged)
    }

    // The parent wraps two view models the caller must already hold. So the price view model and
    // the campaign-code view model are created first and then passed in here.
    override fun newMainOrderCommonPriceParentViewModel(
        app: ViewModelComponent,
        priceViewModel: MainOrderCommonPriceViewModel,
        campaignCodeViewModel: MainOrderCommonCampaignCodeViewModel
    ): MainOrderCommonPriceParentViewModel {
        return viewModelAssembly.newMainOrderCommonPriceParentViewModel(app, priceViewModel, campaignCodeViewModel)
    }

    // This is the first of three newMainOrderCommonPriceViewModel overloads, and a ProfileTrip
    // argument selects it.
    override fun newMainOrderCommonPriceViewModel(app: ViewModelComponent, profileTrip: ProfileTrip): MainOrderCommonPriceViewModel {
        return viewModelAssembly.newMainOrderCommonPriceViewModel(app, profileTrip)
    }

    // A TripBookingInfo argument selects this overload. It differs from the previous one only in
    // that parameter's type.
    override fun newMainOrderCommonPriceViewModel(app: ViewModelComponent, tripBookingInfo: TripBookingInfo): MainOrderCommonPriceViewModel {
        return viewModelAssembly.newMainOrderCommonPriceViewModel(app, tripBookingInfo)
    }

    // This overload is built from loose pieces. isBookLater, hasDestination and
    // extrasAlreadyAddedToPrice share the Boolean type, so swapping any two still compiles; keep
    // them in the assembly's order. selectedExtras, product and campaignCode may each be null.
    override fun newMainOrderCommonPriceViewModel(
        app: ViewModelComponent,
        isBookLater: Boolean,
        hasDestination: Boolean,
        selectedExtras: SelectedProductExtras?,
        extrasAlreadyAddedToPrice: Boolean,
        product: Product?,
        campaignCode: CampaignCode?
    ): MainOrderCommonPriceViewModel {
        return viewModelAssembly.newMainOrderCommonPriceViewModel(app, isBookLater, hasDestination, selectedExtras, extrasAlreadyAddedToPrice, product, campaignCode)
    }

    ///////////////////////////////////////////////
    // Coordinators and order-later view models
    ///////////////////////////////////////////////

    override fun newMainOrderBusinessAccountChoiceCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>
    ): MainOrderBusinessAccountChoiceCoordinator {
        // Coordinator factories take a MapComponent as app and forward to coordinatorAssembly
        // instead of viewModelAssembly.
        return coordinatorAssembly.newMainOrderBusinessAccountChoiceCoordinator(app, bookingBuildingCoordinator, taxifixBusinessAccounts)
    }

    // pickupAddress is non-null, and favoriteAddresses is a list that may be empty. Both go to
    // coordinatorAssembly together with the building coordinator.
    override fun newMainOrderLater1ChooseDeliveryAddressCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        pickupAddress: TripBookingAddress,
        favoriteAddresses: List<TripBookingAddress>
    ): MainOrderLater1ChooseDeliveryAddressCoordinator {
        return coordinatorAssembly.newMainOrderLater1ChooseDeliveryAddressCoordinator(app, bookingBuildingCoordinator, pickupAddress, favoriteAddresses)
    }

    // Step two has no date parameter. It receives only the app and the BookingBuildingCoordinator.
    override fun newMainOrderLater2ChooseDateCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator
    ): MainOrderLater2ChooseDateCoordinator {
        return coordinatorAssembly.newMainOrderLater2ChooseDateCoordinator(app, bookingBuildingCoordinator)
    }

    // deliveryAddress and comment may be null, but pickupAddress may not. onClickAction receives
    // MainOrderLater2ChooseDateButton values and onCommentChanged receives a String.
    override fun newMainOrderLater2ChooseDateViewModel(
        app: ViewModelComponent,
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress?,
        comment: String?,
        onClickAction: (MainOrderLater2ChooseDateButton) -> Unit,
        onCommentChanged: ((String) -> Unit)
    ): MainOrderLater2ChooseDateViewModel {
        // This one sits among the coordinators but takes a ViewModelComponent, so it
        // forwards to viewModelAssembly.
        return viewModelAssembly.newMainOrderLater2ChooseDateViewModel(app, pickupAddress, deliveryAddress, comment, onClickAction, onCommentChanged)
    }

    // pickupTime arrives as a DateApp, the same type the step-three view model and the
    // flight-choice view model take.
    override fun newMainOrderLater3ChooseProductCoordinator(
        app: MapComponent,
        bookingBuilderCoordinator: BookingBuildingCoordinator,
        pickupTime: DateApp
    ): MainOrderLater3ChooseProductCoordinator {
        return coordinatorAssembly.newMainOrderLater3ChooseProductCoordinator(app, bookingBuilderCoordinator, pickupTime)
    }

    // This factory has ten arguments. comment and reference are adjacent nullable Strings, so
    // swapping them compiles. commonAction and later3Action are separate callbacks typed by
    // MainOrderCommonAction and MainOrderLater3Button.
    override fun newMainOrderLater3ChooseProductViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress?,
        pickupTime: DateApp,
        comment: String?,
        reference: String?,
        campaignCode: CampaignCode?,
        commonAction: (MainOrderCommonAction) -> Unit,
        later3Action: (MainOrderLater3Button) -> Unit
    ): MainOrderLater3ChooseProductViewModel {
        return viewModelAssembly.newMainOrderLater3ChooseProductViewModel(app, taxifixBusinessAccount, pickupAddress, deliveryAddress, pickupTime, comment, reference, campaignCode, commonAction, later3Action)
    }

    // Step four requires a non-null deliveryAddress and the chosen Product, alongside the building
    // coordinator.
    override fun newMainOrderLater4ChooseFlightCoordinator(
        app: MapComponent,
        bookingBuilderCoordinator: BookingBuildingCoordinator,
        deliveryAddress: TripBookingAddress,
        product: Product
    ): MainOrderLater4ChooseFlightCoordinator {
        return coordinatorAssembly.newMainOrderLater4ChooseFlightCoordinator(app, bookingBuilderCoordinator, deliveryAddress, product)
    }
    // This is an expression body with no declared return type, so Kotlin infers it from the
    // assembly method. That method's return type must stay compatible with the interface
    // declaration, or this override stops compiling.
    override fun newMainOrderLater4ChooseFlightViewModel(
        app: ViewModelComponent,
        travelCategory: TravelCategory,
        pickupTime: DateApp,
        onSelectedFlight: (FlightPlan) -> Unit
    ) = viewModelAssembly.newMainOrderLater4ChooseFlightViewModel(
        app,
        travelCategory,
        pickupTime,
        onSelectedFlight,
    )

    // flightPlan is non-null here, unlike in newMainOrderCommonFlightViewModel. The return type is
    // inferred from coordinatorAssembly.
    override fun newMainOrderLater5ApproveRideSharingCoordinator(
        app: MapComponent,
        bookingBuilderCoordinator: BookingBuildingCoordinator,
        deliveryAddress: TripBookingAddress,
        product: Product,
        flightPlan: FlightPlan
    ) = coordinatorAssembly.newMainOrderLater5ApproveRideSharingCoordinator(
        app,
        bookingBuilderCoordinator,
        deliveryAddress,
        product,
        flightPlan,
    )

    // There are eleven parameters. pickupAddress and deliveryAddress are both non-null
    // TripBookingAddress values, so their order must match the assembly's. paymentCards may be an
    // empty list.
    override fun newMainOrderLater5ApproveRideSharingViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        travelCategory: TravelCategory,
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress,
        paymentCards: List<CreditCard>,
        priceNoteType: ProductPriceNoteType?,
        comment: String?,
        flightPlan: FlightPlan,
        onClickAction: (MainOrderLater5ApproveRideSharingButton) -> Unit,
        onCommentChanged: (String) -> Unit
    ) = viewModelAssembly.newMainOrderLater5ApproveRideSharingViewModel(
        app,
        taxifixBusinessAccount,
        travelCategory,
        pickupAddress,
        deliveryAddress,
        paymentCards,
        priceNoteType,
        comment,
        flightPlan,
        onClickAction,
        onCommentChanged,
    )

    // The this. prefix is plain qualification and reaches the same coordinatorAssembly field as
    // the unqualified calls elsewhere.
    override fun newMainOrderNow1Coordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator
    ) = this.coordinatorAssembly.newMainOrderNow1Coordinator(
        app,
        bookingBuildingCoordinator,
    )

    // The caller passes in the analyticsBookingFlowService rather than it being read from this
    // component. newAnalyticsBookingFlowService creates one for a given BookingBuildFlowType.
    override fun newMainOrderNow1DestinationViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        pickupAddress: TripBookingAddress,
        campaignCode: CampaignCode?,
        commonAction: ((MainOrderCommonAction) -> Unit),
        analyticsBookingFlowService: AnalyticsBookingFlowService,
    ) = this.viewModelAssembly.newMainOrderNow1DestinationViewModel(
        app,
        taxifixBusinessAccount,
        pickupAddress,
        campaignCode,
        commonAction,
        analyticsBookingFlowService,
    )

    // Unlike the order-later delivery step, this coordinator takes no BookingBuildingCoordinator.
    // It receives only app, the pickup address and the favourites.
    override fun newMainOrderNow2ChooseDeliveryAddressCoordinator(
        app: MapComponent,
        pickupAddress: TripBookingAddress,
        favouriteAddresses: List<TripBookingAddress>
    ) = this.coordinatorAssembly.newMainOrderNow2ChooseDeliveryAddressCoordinator(
        app,
        pickupAddress,
        favouriteAddresses,
    )

    // comment, reference and campaignCode may be null. deliveryAddress is non-null at this step.
    // analyticsBookingFlowService is again supplied by the caller.
    override fun newMainOrderNow3ChooseProductAndPaymentViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress,
        comment: String?,
        reference: String?,
        campaignCode: CampaignCode?,
        commonAction: (MainOrderCommonAction) -> Unit,
        analyticsBookingFlowService: AnalyticsBookingFlowService,
    ) = this.viewModelAssembly.newMainOrderNow3ChooseProductAndPaymentViewModel(
        app,
        taxifixBusinessAccount,
        pickupAddress,
        deliveryAddress,
        comment,
        reference,
        campaignCode,
        commonAction,
        analyticsBookingFlowService,
    )

    // The return type is inferred from the assembly's newMainOrderNow3ChooseProductCoordinator, as
    // with the other expression-bodied forwards.
    override fun newMainOrderNow3ChooseProductCoordinator(
        app: MapComponent,
        bookingBuilderCoordinator: BookingBuildingCoordinator,
        deliveryAddress: TripBookingAddress
    ) = this.coordinatorAssembly.newMainOrderNow3ChooseProductCoordinator(
        app,
        bookingBuilderCoordinator,
        deliveryAddress,
    )

    // Only app is passed, and the return type is whatever the assembly's
    // newMainOrderProgressBarViewModel declares.
    override fun newMainOrderProgressBarViewModel(app: ViewModelComponent) = this.viewModelAssembly.newMainOrderProgressBarViewModel(app)

    // queueData must be the nested CurrentQueueState.Queue type. A caller holding a broader
    // CurrentQueueState has to narrow it before calling.
    override fun newMainOrderQueue1QuestionCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        queueData: CurrentQueueState.Queue
    ) = coordinatorAssembly.newMainOrderQueue1QuestionCoordinator(app, bookingBuildingCoordinator, queueData)

    // The question view model receives only app and a button callback. The queue data goes to the
    // coordinator, not here.
    override fun newMainOrderQueue1QuestionViewModel(app: ViewModelComponent, onClickAction: (MainOrderQueue1QuestionButton) -> Unit): MainOrderQueue1QuestionViewModel {
        return viewModelAssembly.newMainOrderQueue1QuestionViewModel(app, onClickAction)
    }

    // enqueuedData must be the QueueNumberState.Enqueued case. Other QueueNumberState values do
    // not compile at this call.
    override fun newMainOrderQueue2EnqueuedWaitingCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        enqueuedData: QueueNumberState.Enqueued
    ) = coordinatorAssembly.newMainOrderQueue2EnqueuedWaitingCoordinator(app, bookingBuildingCoordinator, enqueuedData)

    // Like the question step, the waiting view model gets only app and a button callback.
    override fun newMainOrderQueue2EnqueuedWaitingViewModel(app: ViewModelComponent, onClickAction: (MainOrderQueue2EnqueuedWaitingButton) -> Unit): MainOrderQueue2EnqueuedWaitingViewModel {
        return viewModelAssembly.newMainOrderQueue2EnqueuedWaitingViewModel(app, onClickAction)
    }

    // deepLink may be null here. newMainOrderStartDeepLinkHandler below requires a non-null
    // DynamicLinkBookingData, so a caller with a nullable link checks it before building a
    // handler.
    override fun newMainOrderStartCoordinator(
        app: MapComponent,
        mainCoordinator: MainCoordinator,
        deepLink: DynamicLinkBookingData?
    ) = this.coordinatorAssembly.newMainOrderStartCoordinator(
        app,
        mainCoordinator,
        deepLink,
    )

    // The argument order differs from newMainOrderStartCoordinator: deepLink comes before
    // mainCoordinator, and a BusyMarkerViewModel is added.
    override fun newMainOrderStartDeepLinkHandler(
        app: MapComponent,
        deepLink: DynamicLinkBookingData,
        mainCoordinator: MainCoordinator,
        busyViewModel: BusyMarkerViewModel
    ): MainOrderStartDeepLinkHandler {
        return coordinatorAssembly.newMainOrderStartDeepLinkHandler(
            app,
            deepLink,
            mainCoordinator,
            busyViewModel
        )
    }

    // initialState is a BookingManagingState, the same type newMainHeaderViewModel takes.
    // gpsEnabled is a plain flag passed on.
    override fun newMainOrderStartViewModel(
        app: ViewModelComponent,
        gpsEnabled: Boolean,
        initialState: BookingManagingState,
        onClickAction: (MainOrderStartButton) -> Unit
    ) = this.viewModelAssembly.newMainOrderStartViewModel(
        app,
        gpsEnabled,
        initialState,
        onClickAction,
    )

    // The caller supplies the CoroutineScope. This class neither creates nor cancels it, and
    // function is a no-argument callback handed over as is.
    override fun newMainOrderSwipeComponentViewModel(
        app: ViewModelComponent,
        viewModelScope: CoroutineScope,
        function: () -> Unit
    ) = this.viewModelAssembly.newMainOrderSwipeComponentViewModel(
        app,
        viewModelScope,
        function,
    )

    // currentSelectedPayment may be null. paymentOptions and the selection use the same types as
    // newModalPaymentSelectorCoordinator, which adds result and add-card callbacks.
    override fun newMainPaymentSelectorViewModel(
        app: ViewModelComponent,
        paymentOptions: List<PaymentType>,
        currentSelectedPayment: SelectedPayment?,
        onClickAction: (PaymentSelectedButton) -> Unit
    ) = this.viewModelAssembly.newMainPaymentSelectorViewModel(
        app,
        paymentOptions,
        currentSelectedPayment,
        onClickAction,
    )

    // The declared return type fixes the override at MainAddressSelectorCoordinator. initialAddress
    // may be null. Both pass through unchanged.
    override fun newMainPickupAddressSelectorCoordinator(
        app: MapComponent,
        initialAddress: TripBookingAddress?,
        favouriteAddresses: List<TripBookingAddress>,
        onResult: CoroutineOnResultCallback<TripBookingAddress?>
    ): MainAddressSelectorCoordinator = coordinatorAssembly.newMainPickupAddressSelectorCoordinator(
        app,
        initialAddress,
        favouriteAddresses,
        onResult,
    )

    // onRatingChanged receives a Float together with the FinishedTripReceipt. finishedTrip is
    // nullable, so a booking without one passes null.
    override fun newMainTrackBookingViewModel(
        app: ViewModelComponent,
        booking: ActiveBooking,
        finishedTrip: FinishedTrip?,
        onRatingChanged: (Float, FinishedTripReceipt) -> Unit,
        onClick: (MainTrackButton) -> Unit
    ) = this.viewModelAssembly.newMainTrackBookingViewModel(
        app,
        booking,
        finishedTrip,
        onRatingChanged,
        onClick,
    )

    // The car animation view model takes only the CommonTripStateInfo, the same type the home-safe
    // alert view model receives.
    override fun newMainTrackCarAnimationViewModel(
        app: ViewModelComponent,
        trip: CommonTripStateInfo
    ) = this.viewModelAssembly.newMainTrackCarAnimationViewModel(
        app,
        trip,
    )

    // Although this is expression-bodied, the return type is declared as MainTrackCoordinator. It
    // therefore does not change if the assembly's return type changes, as long as it stays
    // assignable.
    override fun newMainTrackCoordinator(
        app: MapComponent,
        mainCoordinator: MainCoordinator,
        booking: ActiveBooking,
        finishedTrip: FinishedTrip?
    ): MainTrackCoordinator = this.coordinatorAssembly.newMainTrackCoordinator(
        app,
        mainCoordinator,
        booking,
        finishedTrip,
    )

    // injection functions ============================================================================

    //-- alert viewModels ----------------------------------------------------------------------------

    override fun newMainTrackHomeSafeAlertViewModel(app: ViewModelComponent, trip: CommonTripStateInfo, onClickAction: () -> Unit): MainTrackHomeSafeAlertViewModel
    {
        // The alert view model gets the trip state and a no-argument click callback.
        return viewModelAssembly.newMainTrackHomeSafeAlertViewModel(app, trip, onClickAction)
    }

    override fun newMapOnReceiptViewModel(app: ViewModelComponent, onClickAction: () -> Unit): MapOnReceiptViewModel
    {
        // The receipt-map view model takes only app and a no-argument click callback.
        return viewModelAssembly.newMapOnReceiptViewModel(app, onClickAction)
    }

    //-- coordinatorHelpers --------------------------------------------------------------------------

    override fun newMenuAccountCoordinatorHelper(app: MapComponent, screenType: MainScreenType, isMigration: Boolean, debugTag: String): MenuAccountCoordinatorHelper
    {
        // This class branches on none of screenType, isMigration or debugTag. All of them reach
        // coordinatorAssembly as given.
        return coordinatorAssembly.newMenuAccountCoordinatorHelper(app, screenType, isMigration, debugTag)
    }

    //-- menu viewModels and coordinators ------------------------------------------------------------

    override fun newMenuCivicPlannedBookingViewModel(app: ViewModelComponent, booking: CivicPlannedBooking, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuCivicPlannedBookingButton) -> Unit): MenuCivicPlannedBookingViewModel
    {
        // Menu view-model factories take two callbacks: onClickCommonButtonAction for
        // MenuCommonButton, and a second typed to the screen's own buttons, here
        // MenuCivicPlannedBookingButton.
        return viewModelAssembly.newMenuCivicPlannedBookingViewModel(app, booking, onClickCommonButtonAction, onClickAction)
    }

    // type is the nested MenuCommonBookingListViewModel.Companion.Type.
    // isReadyToUpdateScreenCallback is a CoroutineWaitForReadyCallback handed through without
    // being awaited here.
    override fun newMenuCommonBookingListViewModel(app: ViewModelComponent, trips: List<CommonBookingListEntryTripData>, type: MenuCommonBookingListViewModel.Companion.Type, isReadyToUpdateScreenCallback: CoroutineWaitForReadyCallback,
                                                   onClickCommonButtonAction: (MenuCommonButton) -> Unit, onTripSelected: (CommonBookingListEntryTripData) -> Unit): MenuCommonBookingListViewModel
    {
        return viewModelAssembly.newMenuCommonBookingListViewModel(app, trips, type, isReadyToUpdateScreenCallback, onClickCommonButtonAction, onTripSelected)
    }

    // The Profile is an argument rather than being read from profileManager. The coordinator
    // receives whatever Profile value the caller holds.
    override fun newMenuDiscountsCoordinator(app: MapComponent, profile: Profile): MenuDiscountsCoordinator
    {
        return coordinatorAssembly.newMenuDiscountsCoordinator(app, profile)
    }

    // onClickAction receives MenuDiscountType values, separate from the common menu buttons.
    override fun newMenuDiscountsViewModel(app: ViewModelComponent, profile: Profile, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuDiscountType) -> Unit): MenuDiscountsViewModel
    {
        return viewModelAssembly.newMenuDiscountsViewModel(app, profile, onClickCommonButtonAction, onClickAction)
    }

    // This coordinator takes the Profile, while its view model below takes the phone and contacts
    // separately.
    override fun newMenuHomeSafeContactListCoordinator(app: MapComponent, profile: Profile): MenuHomeSafeContactListCoordinator
    {
        return coordinatorAssembly.newMenuHomeSafeContactListCoordinator(app, profile)
    }

    // phone may be null and contacts may be empty. Both are passed on without checks.
    override fun newMenuHomeSafeContactListViewModel(app: ViewModelComponent, phone: ProfilePhone?, contacts: List<HomeSafeContact>, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuHomeSafeContactListActions) -> Unit): MenuHomeSafeContactListViewModel
    {
        return viewModelAssembly.newMenuHomeSafeContactListViewModel(app, phone, contacts, onClickCommonButtonAction, onClickAction)
    }

    // The migration coordinator takes a UserInfo, not a Profile.
    override fun newMenuMigrateToPublicProfileCoordinator(app: MapComponent, userInfo: UserInfo): MenuMigrateToPublicProfileCoordinator
    {
        return coordinatorAssembly.newMenuMigrateToPublicProfileCoordinator(app, userInfo)
    }

    // Unlike most view-model factories, this one takes an ActComponent rather than a
    // ViewModelComponent. email may be null, and onSubmitAction receives a String.
    override fun newMenuMigrateToPublicProfileViewModel(app: ActComponent, email: String?, onSubmitAction: (String) -> Unit): MenuMigrateToPublicProfileViewModel
    {
        return viewModelAssembly.newMenuMigrateToPublicProfileViewModel(app, email, onSubmitAction)
    }

    // A single CreditCard selects the card screen. The list coordinator below takes no card.
    override fun newMenuPaymentCardCoordinator(app: MapComponent, paymentCard: CreditCard): MenuPaymentCardCoordinator
    {
        return coordinatorAssembly.newMenuPaymentCardCoordinator(app, paymentCard)
    }

    // Only app is passed, so no card list comes from this class.
    override fun newMenuPaymentCardListCoordinator(app: MapComponent): MenuPaymentCardListCoordinator
    {
        return coordinatorAssembly.newMenuPaymentCardListCoordinator(app)
    }

    // There are three callbacks. onCardSelected receives the CreditCard, in addition to the common
    // and list-button callbacks.
    override fun newMenuPaymentCardListViewModel(app: ViewModelComponent, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuPaymentCardListButton) -> Unit, onCardSelected: (CreditCard) -> Unit): MenuPaymentCardListViewModel
    {
        return viewModelAssembly.newMenuPaymentCardListViewModel(app, onClickCommonButtonAction, onClickAction, onCardSelected)
    }

    override fun newMenuPaymentCardViewModel(app: ViewModelComponent, paymentCard: CreditCard, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuPaymentCardButton) -> Unit): MenuPaymentCardViewModel
    {
        return viewModelAssembly.newMenuPaymentCardViewModel(app, paymentCard, onClickCommonButtonAction, onClickAction)
    }

    // The pre-booking list coordinator takes only app.
    override fun newMenuPreBookingListCoordinator(app: MapComponent): MenuPreBookingListCoordinator
    {
        return coordinatorAssembly.newMenuPreBookingListCoordinator(app)
    }

    // The view model and the show coordinator below both take a TripStateInfo.
    override fun newMenuPreBookingViewModel(app: ViewModelComponent, trip: TripStateInfo, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuPreBookingButton) -> Unit): MenuPreBookingViewModel
    {
        return viewModelAssembly.newMenuPreBookingViewModel(app, trip, onClickCommonButtonAction, onClickAction)
    }

    // The profile screen receives the Profile as an argument.
    override fun newMenuProfileCoordinator(app: MapComponent, profile: Profile): MenuProfileCoordinator
    {
        return coordinatorAssembly.newMenuProfileCoordinator(app, profile)
    }

    // userInfo is a nullable UnconfirmedUserInfo, and loginFlowType goes through unchanged.
    override fun newMenuProfileRegistrationCoordinator(app: MapComponent, loginFlowType: LoginFlowType, userInfo: UnconfirmedUserInfo?): MenuProfileRegistrationCoordinator
    {
        return coordinatorAssembly.newMenuProfileRegistrationCoordinator(app, loginFlowType, userInfo)
    }

    // name, phone and email are nullable Strings in that order. Swapping two of them compiles, so
    // keep them matching the assembly.
    override fun newMenuProfileRegistrationViewModel(app: ViewModelComponent, loginFlowType: LoginFlowType, showCreateAccountGui: Boolean, name: String?, phone: String?, email: String?, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuProfileRegisterActions) -> Unit): MenuProfileRegistrationViewModel
    {
        return viewModelAssembly.newMenuProfileRegistrationViewModel(app, loginFlowType, showCreateAccountGui, name, phone, email, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuProfileViewModel(app: ViewModelComponent, profile: Profile, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuProfileButton) -> Unit): MenuProfileViewModel
    {
        return viewModelAssembly.newMenuProfileViewModel(app, profile, onClickCommonButtonAction, onClickAction)
    }

    // The receipt list coordinator takes only app.
    override fun newMenuReceiptListCoordinator(app: MapComponent): MenuReceiptListCoordinator
    {
        return coordinatorAssembly.newMenuReceiptListCoordinator(app)
    }

    // Here onRatingChanged receives only a Float. The track view model's variant also passes the
    // FinishedTripReceipt.
    override fun newMenuReceiptViewModel(app: ViewModelComponent, trip: FinishedTripReceipt, onRatingChanged: (Float) -> Unit, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuReceiptButton) -> Unit): MenuReceiptViewModel
    {
        return viewModelAssembly.newMenuReceiptViewModel(app, trip, onRatingChanged, onClickCommonButtonAction, onClickAction)
    }

    // The planned booking arrives as a CivicPlannedBooking, the same type the civic
    // planned-booking view model takes.
    override fun newMenuShowCivicPlannedBookingCoordinator(app: MapComponent, plannedBooking: CivicPlannedBooking): MenuShowCivicPlannedBookingCoordinator
    {
        return coordinatorAssembly.newMenuShowCivicPlannedBookingCoordinator(app, plannedBooking)
    }

    override fun newMenuShowPreBookingCoordinator(app: MapComponent, trip: TripStateInfo): MenuShowPreBookingCoordinator
    {
        return coordinatorAssembly.newMenuShowPreBookingCoordinator(app, trip)
    }

    // The receipt screen takes a FinishedTripReceipt, the type also given to
    // newMenuReceiptViewModel.
    override fun newMenuShowReceiptCoordinator(app: MapComponent, trip: FinishedTripReceipt): MenuShowReceiptCoordinator
    {
        return coordinatorAssembly.newMenuShowReceiptCoordinator(app, trip)
    }

    // The agreement-choice view model has the common button callback and an action typed
    // MenuTaxifixBusinessAddAgreementAction.
    override fun newMenuTaxifixBusinessAddAgreementChoiceViewModel(
        app: ViewModelComponent,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        action: (MenuTaxifixBusinessAddAgreementAction) -> Unit
    ): MenuTaxifixBusinessAddAgreementChoiceViewModel {
        return viewModelAssembly.newMenuTaxifixBusinessAddAgreementChoiceViewModel(app, onClickCommonButtonAction, action)
    }

    override fun newMenuTaxifixBusinessAddAgreementCoordinator(
        app: MapComponent,
        profile: Profile
    ): MenuTaxifixBusinessAddAgreementCoordinator {
        // The agreement coordinator takes the Profile and forwards it.
        return coordinatorAssembly.newMenuTaxifixBusinessAddAgreementCoordinator(app, profile)
    }

    override fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(
        app: MapComponent,
        navigator: MenuTaxifixBusinessNavigator,
        organization: TaxifixBusinessOrganization
    ): MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator {
        // The taxi-card steps share a MenuTaxifixBusinessNavigator. The caller builds it with
        // newMenuTaxifixBusinessCoordinatorHelper before creating the first step.
        return coordinatorAssembly.newMenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(app, navigator, organization)
    }

    override fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(
        app: ViewModelComponent,
        organization: TaxifixBusinessOrganization,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        actionSubmit: (MenuTaxifixBusinessAddTaxiCardButton.Submit) -> Unit
    ): MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel {
        // actionSubmit receives the MenuTaxifixBusinessAddTaxiCardButton.Submit case specifically.
        return viewModelAssembly.newMenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(
            app,
            organization,
            onClickCommonButtonAction,
            actionSubmit
        )
    }

    override fun newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(
        app: MapComponent,
        navigator: MenuTaxifixBusinessNavigator,
        organization: TaxifixBusinessOrganization,
        accountNumber: String
    ): MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator {
        // Step two adds accountNumber as a plain String to the navigator and organization.
        return coordinatorAssembly.newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(app, navigator, organization, accountNumber)
    }

    override fun newMenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(
        app: ViewModelComponent,
        organization: TaxifixBusinessOrganization,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        actionNext: () -> Unit
    ): MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel {
        // actionNext is a no-argument callback, unlike step one's Submit action.
        return viewModelAssembly.newMenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(app, organization, onClickCommonButtonAction, actionNext)
    }

    override fun newMenuTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(
        app: MapComponent,
        navigator: MenuTaxifixBusinessNavigator,
        organization: TaxifixBusinessOrganization,
        accountNumber: String
    ): ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator {
        // The name says Menu but the declared return type is
        // ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator. The parameters match step
        // two.
        return coordinatorAssembly.newMenuTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(app, navigator, organization, accountNumber)
    }

    override fun newMenuTaxifixBusinessCoordinatorHelper(
        app: MapComponent,
        screenKey: MenuScreenKey
    ): MenuTaxifixBusinessNavigator {
        // The result of the assembly call is cast with as. If the object it returns at runtime is
        // not a MenuTaxifixBusinessNavigator, the cast throws ClassCastException here.
        return coordinatorAssembly.newMenuTaxifixBusinessCoordinatorHelper(app, screenKey) as MenuTaxifixBusinessNavigator
    }

    override fun newMenuTaxifixBusinessGroupListCoordinator(app: MapComponent, organization: TaxifixBusinessOrganization): MenuTaxifixBusinessGroupListCoordinator {
        // The group list coordinator takes the organization only.
        return coordinatorAssembly.newMenuTaxifixBusinessGroupListCoordinator(app, organization)
    }

    override fun newMenuTaxifixBusinessGroupListViewModel(
        app: ViewModelComponent,
        organization: TaxifixBusinessOrganization,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        actionAddTaxiCard: (MenuTaxifixBusinessGroupListAction) -> Unit
    ): MenuTaxifixBusinessGroupListViewModel {
        // actionAddTaxiCard receives MenuTaxifixBusinessGroupListAction values.
        return viewModelAssembly.newMenuTaxifixBusinessGroupListViewModel(app, organization, onClickCommonButtonAction, actionAddTaxiCard)
    }

    override fun newMenuTaxifixBusinessOrganizationListCoordinator(
        app: MapComponent,
        profile: Profile,
        taxifixBusinessAccounts: List<TaxifixBusinessOrganization>
    ): MenuTaxifixBusinessOrganizationListCoordinator {
        // The organization list coordinator takes both the Profile and the list of organizations,
        // which may be empty.
        return coordinatorAssembly.newMenuTaxifixBusinessOrganizationListCoordinator(app, profile, taxifixBusinessAccounts)
    }

    override fun newMenuTaxifixBusinessOrganizationListViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccounts: List<TaxifixBusinessOrganization>,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        action: (MenuTaxifixBusinessOrganizationActions) -> Unit
    ): MenuTaxifixBusinessOrganizationListViewModel {
        // The view model takes the organization list but not the Profile.
        return viewModelAssembly.newMenuTaxifixBusinessOrganizationListViewModel(app, taxifixBusinessAccounts, onClickCommonButtonAction, action)
    }

    override fun newMenuTaxifixCivicCustomerListViewModel(
        app: ViewModelComponent,
        customers: List<CivicCustomer>,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        action: (MenuTaxifixCivicCustomerListActions) -> Unit
    ): MenuTaxifixCivicCustomerListViewModel {
        // customers may be an empty list, and action receives MenuTaxifixCivicCustomerListActions
        // values.
        return viewModelAssembly.newMenuTaxifixCivicCustomerListViewModel(app, customers, onClickCommonButtonAction, action)
    }

    override fun newMenuTaxifixCivicCustomerShowCoordinator(app: MapComponent, customers: CivicCustomer): MenuTaxifixCivicCustomerShowCoordinator {
        // Despite the plural parameter name, this takes a single CivicCustomer.
        return coordinatorAssembly.newMenuTaxifixCivicCustomerShowCoordinator(app, customers)
    }

    override fun newMenuTaxifixCivicCustomerShowViewModel(
        app: ViewModelComponent,
        customer: CivicCustomer,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit
    ): MenuTaxifixCivicCustomerShowViewModel {
        // The show view model has only the common button callback and no screen-specific action.
        return viewModelAssembly.newMenuTaxifixCivicCustomerShowViewModel(app, customer, onClickCommonButtonAction)
    }

    override fun newMenuTaxifixCivicCustomersListCoordinator(
        app: MapComponent,
        profile: Profile,
        customers: List<CivicCustomer>
    ): MenuTaxifixCivicCustomersListCoordinator {
        // This takes the Profile and the customer list.
        return coordinatorAssembly.newMenuTaxifixCivicCustomersListCoordinator(app, profile, customers)
    }

    override fun newMenuTopCoordinator(app: MapComponent): MenuTopCoordinator {
        // The top menu coordinator takes only app.
        return coordinatorAssembly.newMenuTopCoordinator(app)
    }

    override fun newMenuTopViewModel(
        app: ViewModelComponent,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuTopWithProfileButton) -> Unit,
        onClickSignInSignOut: (MenuTopAccountButton) -> Unit
    ): MenuTopViewModel {
        // There are three callbacks: common buttons, MenuTopWithProfileButton, and
        // MenuTopAccountButton for sign-in or sign-out.
        return viewModelAssembly.newMenuTopViewModel(app, onClickCommonButtonAction, onClickAction, onClickSignInSignOut)
    }

    override fun newMessageOfTheDayCoordinatorHelper(app: ActComponent): MessageOfTheDayCoordinatorHelper {
        // This takes an ActComponent rather than a MapComponent.
        return coordinatorAssembly.newMessageOfTheDayCoordinatorHelper(app)
    }

    override fun newModalAccountSuccessScreenCoordinator(
        app: MapComponent,
        modalScreenType: ModalScreenType,
        autoClose: Boolean,
        customTitle: String
    ): ModalAccountSuccessScreenCoordinator {
        // There are two newModalAccountSuccessScreenCoordinator overloads. This one has a non-null
        // customTitle String last, and the other takes isMigrateToPublicProfile as its second
        // argument. Kotlin picks between them from the argument types.
        return coordinatorAssembly.newModalAccountSuccessScreenCoordinator(app, modalScreenType, autoClose, customTitle)
    }

    override fun newModalAccountSuccessScreenCoordinator(
        app: MapComponent,
        isMigrateToPublicProfile: Boolean,
        modalScreenType: ModalScreenType,
        autoClose: Boolean
    ): ModalAccountSuccessScreenCoordinator {
        // This overload has no title parameter, and its Boolean isMigrateToPublicProfile comes
        // before modalScreenType.
        return coordinatorAssembly.newModalAccountSuccessScreenCoordinator(app, isMigrateToPublicProfile, modalScreenType, autoClose)
    }

    override fun newModalAccountSuccessViewModel(
        app: ActComponent,
        customTitle: String?,
        isMigrateToPublicProfile: Boolean,
        isEmailValidated: Boolean,
        showButton: Boolean,
        onClick: () -> Unit
    ): ModalAccountSuccessViewModel {
        // customTitle is nullable here, while the coordinator overload above requires a String.
        // isMigrateToPublicProfile, isEmailValidated and showButton are three adjacent Booleans,
        // so their order must match the assembly.
        return viewModelAssembly.newModalAccountSuccessViewModel(app, customTitle, isMigrateToPublicProfile, isEmailValidated, showButton, onClick)
    }

    override fun newModalAssociateAccountByOtcManuallyCoordinator(app: ActComponent, type: AssociateAccountType): ModalAssociateAccountByOtcManuallyCoordinator {
        // This takes an ActComponent and the AssociateAccountType.
        return coordinatorAssembly.newModalAssociateAccountByOtcManuallyCoordinator(app, type)
    }

    override fun newModalAssociateAccountByOtcViewModel(
        app: ViewModelComponent,
        action: (ModalAssociateAccountByOtcButton) -> Unit
    ): ModalAssociateAccountByOtcViewModel {
        // The view model receives only app and a ModalAssociateAccountByOtcButton callback.
        return viewModelAssembly.newModalAssociateAccountByOtcViewModel(app, action)
    }

    override fun newModalAssociateTaxifixBusinessAddBusinessEmailCoordinator(
        app: MapComponent,
        profile: Profile
    ): ModalAssociateTaxifixBusinessAddEmailCoordinator {
        // The name here says AddBusinessEmail, while the view model factory below says AddEmail.
        // Both are forwarded under their own names.
        return coordinatorAssembly.newModalAssociateTaxifixBusinessAddBusinessEmailCoordinator(app, profile)
    }

    // This is expression-bodied with a declared return type, and initialEmail is a non-null
    // String.
    override fun newModalAssociateTaxifixBusinessAddEmailViewModel(
        app: ViewModelComponent,
        initialEmail: String,
        action: (action: ModalTaxifixBusinessAddEmailAction) -> Unit
    ): ModalAssociateTaxifixBusinessAddEmailViewModel =
        viewModelAssembly.newModalAssociateTaxifixBusinessAddEmailViewModel(app, initialEmail, action)

    // onResultAction receives a non-null TripBookingAddress. The pickup selector above reports
    // through a CoroutineOnResultCallback of a nullable address instead.
    override fun newModalDeliveryAddressSelectorCoordinator(
        app: ActComponent,
        pickupAddress: TripBookingAddress,
        favouriteAddresses: List<TripBookingAddress>,
        onResultAction: (TripBookingAddress) -> Unit
    ): ModalDeliveryAddressSelectorCoordinator =
        coordinatorAssembly.newModalDeliveryAddressSelectorCoordinator(
            app,
            pickupAddress,
            favouriteAddresses,
            onResultAction
        )

    // error must be the ErrorType.Message case.
    override fun newModalErrorScreenCoordinator(
        app: ActComponent,
        error: ErrorType.Message
    ): ModalErrorScreenCoordinator =
        coordinatorAssembly.newModalErrorScreenCoordinator(app, error)

    // The euro bonus edit coordinator takes an ActComponent and the Profile.
    override fun newModalEuroBonusEditCoordinator(
        app: ActComponent,
        profile: Profile
    ): ModalEuroBonusEditCoordinator =
        coordinatorAssembly.newModalEuroBonusEditCoordinator(app, profile)

    // euroBonus may be null, and the action receives a ModalEuroBonusEditButton.
    override fun newModalEuroBonusEditViewModel(
        app: ViewModelComponent,
        euroBonus: String?,
        action: (button: ModalEuroBonusEditButton) -> Unit
    ): ModalEuroBonusEditViewModel =
        viewModelAssembly.newModalEuroBonusEditViewModel(app, euroBonus, action)

    // centrals may be an empty List of Central.
    override fun newModalEuroBonusShowCentralsCoordinator(
        app: ActComponent,
        profile: Profile,
        centrals: List<Central>
    ): ModalEuroBonusShowCentralsCoordinator =
        coordinatorAssembly.newModalEuroBonusShowCentralsCoordinator(app, profile, centrals)

    // showContinueToActivateButton is a flag passed on with the centrals and the button callback.
    override fun newModalEuroBonusShowCentralsViewModel(
        app: ViewModelComponent,
        showContinueToActivateButton: Boolean,
        centrals: List<Central>,
        action: (ModalEuroBonusShowInfoButton) -> Unit
    ): ModalEuroBonusShowCentralsViewModel =
        viewModelAssembly.newModalEuroBonusShowCentralsViewModel(
            app,
            showContinueToActivateButton,
            centrals,
            action
        )

    // This takes a ModalInfoDialogSpecification, while showModalInfoDialogSpecAndWaitForAccept
    // further down takes a ModalInfoDialogDefinition.
    override fun newModalGenericInfoViewModel(
        app: ActComponent,
        spec: ModalInfoDialogSpecification,
        onClick: (button: ModalInfoButton) -> Unit
    ): ModalGenericInfoViewModel =
        viewModelAssembly.newModalGenericInfoViewModel(app, spec, onClick)

    // The info screen coordinator takes an ActComponent. The new-feature splash below takes a
    // MapComponent with the same kind of spec.
    override fun newModalInfoScreenCoordinator(
        app: ActComponent,
        spec: ModalInfoDialogSpecification
    ): ModalInfoScreenCoordinator =
        coordinatorAssembly.newModalInfoScreenCoordinator(app, spec)

    // The spec type matches the info screen coordinator, but the app type is MapComponent.
    override fun newModalNewFeatureSplashCoordinator(
        app: MapComponent,
        spec: ModalInfoDialogSpecification
    ): ModalNewFeatureSplashCoordinator =
        coordinatorAssembly.newModalNewFeatureSplashCoordinator(app, spec)

    // The OBOS edit coordinator takes the Profile.
    override fun newModalObosEditCoordinator(
        app: ActComponent,
        profile: Profile
    ): ModalObosEditCoordinator =
        coordinatorAssembly.newModalObosEditCoordinator(app, profile)

    // obosMemberId and obosBirthDate may both be null. The date is a kotlinx.datetime LocalDate,
    // not java.util.Date.
    override fun newModalObosEditViewModel(
        app: ViewModelComponent,
        obosMemberId: String?,
        obosBirthDate: LocalDate?,
        action: (button: ModalObosEditButton) -> Unit
    ): ModalObosEditViewModel =
        viewModelAssembly.newModalObosEditViewModel(app, obosMemberId, obosBirthDate, action)

    // The OBOS info coordinator takes the Profile and the centrals.
    override fun newModalObosShowInfoCoordinator(
        app: ActComponent,
        profile: Profile,
        centrals: List<Central>
    ): ModalObosShowInfoCoordinator =
        coordinatorAssembly.newModalObosShowInfoCoordinator(app, profile, centrals)

    // The return type is ModalObosShowInfoModel even though the factory name ends in ViewModel.
    override fun newModalObosShowInfoViewModel(
        app: ViewModelComponent,
        showContinueToObosButton: Boolean,
        centrals: List<Central>,
        action: (ModalObosShowInfoButton) -> Unit
    ): ModalObosShowInfoModel =
        viewModelAssembly.newModalObosShowInfoViewModel(app, showContinueToObosButton, centrals, action)

    // This returns ModalOneTimeCodeCoordinator typed by Profile. The delete-profile variant below
    // is typed by Unit, so the two coordinators' result types differ.
    override fun newModalOneTimeCodeCoordinator(
        app: MapComponent,
        screenType: MainScreenType,
        modalScreenType: ModalScreenType,
        isMigration: Boolean,
        otcInfo: OtcResponseInfo
    ): ModalOneTimeCodeCoordinator<Profile> =
        coordinatorAssembly.newModalOneTimeCodeCoordinator(
            app,
            screenType,
            modalScreenType,
            isMigration,
            otcInfo
        )

    // This takes only app and the OtcResponseInfo, and its result type is Unit.
    override fun newModalOneTimeCodeDeleteProfileCoordinator(
        app: MapComponent,
        otcInfo: OtcResponseInfo
    ): ModalOneTimeCodeCoordinator<Unit> =
        coordinatorAssembly.newModalOneTimeCodeDeleteProfileCoordinator(
            app,
            otcInfo
        )

    // requestPinFocus is a no-argument callback and onClickAction receives MenuValidateKeyButton
    // values. oneTypeCodeViewType goes through unchanged.
    override fun newModalOneTimeCodeViewModel(
        app: ViewModelComponent,
        screenType: MainScreenType,
        otcInfo: OtcResponseInfo,
        oneTypeCodeViewType: OneTypeCodeViewType,
        requestPinFocus: () -> Unit,
        onClickAction: (MenuValidateKeyButton) -> Unit
    ): ModalOneTimeCodeViewModel =
        viewModelAssembly.newModalOneTimeCodeViewModel(
            app,
            screenType,
            otcInfo,
            oneTypeCodeViewType,
            requestPinFocus,
            onClickAction
        )

    /**
     * currentSelectedPayment may be null when nothing is selected yet.
     * onAddCardAction is a suspend function, so it has to be invoked from a coroutine.
     */
    override fun newModalPaymentSelectorCoordinator(
        app: MapComponent,
        paymentOptions: List<PaymentType>,
        currentSelectedPayment: SelectedPayment?,
        onResult: (SelectedPayment) -> Unit,
        onAddCardAction: suspend () -> Unit,
    ): PaymentSelectorCoordinator =
        coordinatorAssembly.newModalPaymentSelectorCoordinator(
            app,
            paymentOptions,
            currentSelectedPayment,
            onResult,
            onAddCardAction,
        )

    // The coordinator counterpart of newMainOrderCategorySelectorViewModel takes the same extras
    // types and the same callback type.
    override fun newModalProductCategorySelectorCoordinator(
        app: MapComponent,
        extras: ProductExtras,
        selectedProductExtras: SelectedProductExtras,
        okClickedAction: (SelectedProductExtras) -> Unit,
    ): CategorySelectorCoordinator =
        coordinatorAssembly.newModalProductCategorySelectorCoordinator(
            app,
            extras,
            selectedProductExtras,
            okClickedAction
        )

    // The coordinator is spelled RideSharing and the view model factory below is spelled
    // Ridesharing. Each forwards under its own spelling.
    override fun newModalRideSharingInfoMessageCoordinator(
        app: MapComponent,
        onClickNext: () -> Unit
    ): ModalRideSharingInfoMessageCoordinator =
        coordinatorAssembly.newModalRideSharingInfoMessageCoordinator(app, onClickNext)

    // Only a no-argument click callback is passed with app.
    override fun newModalRidesharingInfoMessageViewModel(
        app: ViewModelComponent,
        onClickAction: () -> Unit
    ): ModalRidesharingInfoMessageViewModel =
        viewModelAssembly.newModalRidesharingInfoMessageViewModel(app, onClickAction)

    // The generic success coordinator takes an ActComponent and a ModalScreenType.
    override fun newModalSuccessScreenCoordinator(
        app: ActComponent,
        modalScreenType: ModalScreenType
    ): ModalGenericSuccessScreenCoordinator =
        coordinatorAssembly.newModalSuccessScreenCoordinator(app, modalScreenType)

    // The coordinator takes the organization. The matching view model below does not and gets an
    // action callback instead.
    override fun newModalTaxiCardShowCentralsCoordinator(
        app: ActComponent,
        organization: TaxifixBusinessOrganization,
        taxiCard: TaxiCard,
        isAddTaxiCardSuccessScreen: Boolean,
        centrals: List<ProfileCentralInfo>
    ): ModalTaxiCardShowCentralsCoordinator =
        coordinatorAssembly.newModalTaxiCardShowCentralsCoordinator(
            app,
            organization,
            taxiCard,
            isAddTaxiCardSuccessScreen,
            centrals
        )

    // taxiCard, the success flag and the centrals pass through, and the action receives
    // ModalTaxifixBusinessShowTaxiCardCentralsAction values.
    override fun newModalTaxiCardShowCentralsViewModel(
        app: ViewModelComponent,
        taxiCard: TaxiCard,
        isAddTaxiCardSuccessScreen: Boolean,
        centrals: List<ProfileCentralInfo>,
        action: (button: ModalTaxifixBusinessShowTaxiCardCentralsAction) -> Unit
    ): ModalTaxiCardShowCentralsViewModel =
        viewModelAssembly.newModalTaxiCardShowCentralsViewModel(
            app,
            taxiCard,
            isAddTaxiCardSuccessScreen,
            centrals,
            action
        )

    // actionSubmit and requestPinFocus are both no-argument callbacks of the same type, so
    // swapping them compiles. Keep them in the assembly's order.
    override fun newModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel(
        app: ViewModelComponent,
        actionSubmit: () -> Unit,
        requestPinFocus: () -> Unit
    ): ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel =
        viewModelAssembly.newModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel(
            app,
            actionSubmit,
            requestPinFocus
        )

    // accountName is a non-null String passed with the ModalScreenType.
    override fun newModalTaxifixBusinessSuccessCoordinator(
        app: ActComponent,
        accountName: String,
        modalScreenType: ModalScreenType
    ): ModalTaxifixBusinessSuccessCoordinator =
        coordinatorAssembly.newModalTaxifixBusinessSuccessCoordinator(
            app,
            accountName,
            modalScreenType
        )

    //region forwards not covered by the regions below
    override fun newAnalyticsBookingFlowService(
        app: AppComponent,
        bookingBuildFlowType: BookingBuildFlowType
    ): AnalyticsBookingFlowService = actServices.newAnalyticsBookingFlowService(app, bookingBuildFlowType)

    /**
     * Every `get()` property reads actServices on each access. If actServices returns a
     * different instance later, callers see that change here too.
     */
    override val storageLifecycleManager: StorageLifeCycleRegistry get() = actServices.storageLifecycleManager

    // trips may be empty, and onTripSelected receives the chosen ActiveBooking.
    override fun newMainActiveTripsViewModel(
        app: ViewModelComponent,
        trips: List<ActiveBooking>,
        onTripSelected: (ActiveBooking) -> Unit
    ): MainActiveTripsViewModel = viewModelAssembly.newMainActiveTripsViewModel(app, trips, onTripSelected)

    /**
     * The MapComponent comes from the caller, because this component is only an ActLegacyComponent.
     * Any map-level context the coordinator needs arrives through this parameter.
     */
    override fun newMainActiveTripsCoordinator(
        app: MapComponent,
        mainCoordinator: MainCoordinator
    ): MainActiveTripsCoordinator = coordinatorAssembly.newMainActiveTripsCoordinator(app, mainCoordinator)

    // This takes an ActComponent and the DeprecatedApp, and onClick receives
    // AppTransferTaxifixAppButtons values.
    override fun newAppTransferTaxifixAppViewModel(
        app: ActComponent,
        deprecatedApp: DeprecatedApp,
        onClick: (AppTransferTaxifixAppButtons) -> Unit
    ): AppTransferTaxifixAppViewModel = viewModelAssembly.newAppTransferTaxifixAppViewModel(app, deprecatedApp, onClick)

    // editable and value are given on one line. value may be null.
    override fun newEditableTextWithOverflowViewModel(
        app: ViewModelComponent,
        type: MainOrderEditableTextType,
        editable: Boolean, value: String?
    ): EditableTextWithOverflowViewModel = viewModelAssembly.newEditableTextWithOverflowViewModel(app, type, editable, value)

    // Only app is passed.
    override fun newCommonPaymentMethodViewModel(app: ViewModelComponent): CommonPaymentMethodViewModel = viewModelAssembly.newCommonPaymentMethodViewModel(app)

    // onCentralSelected comes first here, before the data arguments. currentCentral may be null
    // and the lists may be empty.
    override fun newMainCentralSelectorViewModel(
        app: ViewModelComponent,
        onCentralSelected: (RoutingCentralInfo) -> Unit,
        centrals: List<RoutingCentralInfo>, currentCentral: RoutingCentralInfo?,
        taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>

    ): CentralSelectorViewModel =
        viewModelAssembly.newMainCentralSelectorViewModel(app, onCentralSelected, centrals, currentCentral, taxifixBusinessOrganizations)

    /**
     * Two arguments share the List<TripBookingAddress> type, and two share TripBookingAddress?.
     * Swapping recent and favourite, or pickup and initial, would still compile but would hand the
     * assembly the wrong data. Keep this order in step with the assembly's parameters.
     */
    override fun newMainAddressSelectorViewModel(
        app: ViewModelComponent,
        addressSelectorType: AddressSelectorType,
        recentAddresses: List<TripBookingAddress>,
        favouriteAddresses: List<TripBookingAddress>,
        pickupAddress: TripBookingAddress?,
        initialAddress: TripBookingAddress?,
        eventHandler: (MainAddressSelectorActions) -> Unit
    ): AddressSelectorViewModel =
        viewModelAssembly.newMainAddressSelectorViewModel(
            app, addressSelectorType,
            recentAddresses, favouriteAddresses, pickupAddress, initialAddress,
            eventHandler
        )

    // labelId is an Int passed on unchanged, with a no-argument click callback.
    override fun newMainExtensionComponentTopViewModel(
        app: ViewModelComponent,
        labelId: Int,
        onClickAction: () -> Unit
    ): MainExtensionComponentTopViewModel = viewModelAssembly.newMainExtensionComponentTopViewModel(app, labelId, onClickAction)

    // There are four busy view-model factories, each taking only app. They differ only in which
    // assembly method is called: on a button or on a white background, each with a menu variant.
    override fun newBusyViewModelOnButton(app: ViewModelComponent): MainBusyViewModel =
        viewModelAssembly.newBusyViewModelOnButton(app)

    override fun newBusyViewModelOnButtonForMenu(app: ViewModelComponent): MainBusyViewModel =
        viewModelAssembly.newBusyViewModelOnButtonForMenu(app)

    override fun newBusyViewModelOnWhiteBackground(app: ViewModelComponent): MainBusyViewModel =
        viewModelAssembly.newBusyViewModelOnWhiteBackground(app)

    override fun newBusyViewModelOnWhiteBackgroundForMenu(app: ViewModelComponent): MainBusyViewModel =
        viewModelAssembly.newBusyViewModelOnWhiteBackgroundForMenu(app)

    // From here to vippsPaymentManager, the getters read actServices, except upgradeCoordinator,
    // which reads coordinatorAssembly.
    override val toastManager: ToastManager get() = actServices.toastManager

    // upgradeCoordinator comes from coordinatorAssembly, like publicProfileCoordinator above.
    override val upgradeCoordinator: UpgradeCoordinator get() = coordinatorAssembly.upgradeCoordinator

    override val userManager: UserManager get() = actServices.userManager

    // The property is named userDataManager but typed UserDataManagerExtended.
    override val userDataManager: UserDataManagerExtended get() = actServices.userDataManager

    override val vippsPaymentManager: VippsPaymentManager get() = actServices.vippsPaymentManager

    // The civic API server needs a token handler and a TripServerInfo. newProfileCivicServer
    // further down takes only the handler.
    override fun newAppApiCivicServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler,
        serverInfo: TripServerInfo
    ): AppApiCivicServer = actServices.newAppApiCivicServer(app, profileServerTokenHandler, serverInfo)

    // The server selector service is a shared actServices member.
    override val serverSelectorService: ServerSelectorService get() = actServices.serverSelectorService

    /**
     * There are two overloads, one without a server and one with an explicit TripServerInfo. Each
     * maps to the matching overload of actServices, so which server is chosen when none is given is
     * left to the actServices.
     */
    override fun newAppServer(app: AppLogComponent): AppServer = actServices.newAppServer(app)

    // This overload sends the explicit TripServerInfo through to the matching actServices
    // overload.
    override fun newAppServer(app: AppLogComponent, server: TripServerInfo): AppServer =
        actServices.newAppServer(app, server)

    /**
     * storage and storageForMigration share the type StorageComponentBase but are separate
     * actServices members. Swapping them would still compile.
     */
    override val storage: StorageComponentBase get() = actServices.storage

    // The attest server factory takes only the logging component.
    override fun newDeviceAttestServer(app: AppLogComponent): DeviceAttestServer =
        actServices.newDeviceAttestServer(app)

    // The expiry helper comes from coordinatorAssembly and takes an ActComponent.
    override fun newAppExpiryCoordinatorHelper(app: ActComponent): AppExpiryCoordinatorHelper =
        coordinatorAssembly.newAppExpiryCoordinatorHelper(app)

    // The logo server needs a TripServerInfo but no token handler.
    override fun newLogoServer(
        app: AppLogComponent,
        serverInfo: TripServerInfo
    ): LogoServer = actServices.newLogoServer(app, serverInfo)

    // The queue server and the booking server below take the same three arguments in the same
    // order.
    override fun newBookingQueueServer(
        app: AppLogComponent,
        tokenHandler: ProfileServerTokenHandler,
        serverInfo: TripServerInfo
    ): BookingQueueServer = actServices.newBookingQueueServer(app, tokenHandler, serverInfo)

    override fun newBookingServer(
        app: AppLogComponent,
        tokenHandler: ProfileServerTokenHandler,
        serverInfo: TripServerInfo
    ): BookingServer = actServices.newBookingServer(app, tokenHandler, serverInfo)

    // commonAccessToken is an explicit String argument. This class does not substitute
    // defaultAccessToken.
    override fun newAutoCompleteServer(
        app: AppLogComponent,
        serverInfo: TripServerInfo,
        commonAccessToken: String
    ): AutoCompleteServer = actServices.newAutoCompleteServer(app, serverInfo, commonAccessToken)

    // The central selector coordinator takes only a MapComponent.
    override fun newMainCentralSelectorCoordinator(app: MapComponent): MainCentralSelectorCoordinator =
        coordinatorAssembly.newMainCentralSelectorCoordinator(app)

    override val soundService: SoundService get() = actServices.soundService

    override val timeSyncService: TimeSyncService get() = actServices.timeSyncService

    // storageLegacy is typed StorageLegacyComponentBase, unlike storage and storageForMigration.
    override val storageLegacy: StorageLegacyComponentBase get() = actServices.storageLegacy

    // storageForMigration has the same type as storage above, so callers must pick the member by
    // name.
    override val storageForMigration: StorageComponentBase get() = actServices.storageForMigration

    // The coordinator receives the MainBinding view binding and a MapBookingHelper. The caller
    // inflates the binding first.
    override fun newMainCoordinator(
        app: MapComponent,
        viewBinding: MainBinding,
        mapBookingHelper: MapBookingHelper
    ): MainCoordinator =
        coordinatorAssembly.newMainCoordinator(app, viewBinding, mapBookingHelper)

    /**
     * This is evaluated by actServices on every read, so the result reflects connectivity at read
     * time.
     */
    override val isInternetAvailable: Boolean get() = actServices.isInternetAvailable

    // menuColors forwards with no argument, like centralColors.
    override fun menuColors(): TripColors =  actServices.menuColors()

    // userManager is an explicit argument here even though a userManager property exists. The
    // caller decides which one to pass.
    override fun newAutoCompleteService(app: ServerApiComponent, userManager: UserManager): AutoCompleteService = actServices.newAutoCompleteService(app,userManager)

    /**
     * The duration is passed through unchanged, and its unit is set by the actServices.
     */
    override fun newAwayFromAppTimer(duration: Long): AwayFromAppTimer = actServices.newAwayFromAppTimer(duration)

    // The BookingBuilder comes from actServices, not from either assembly. ready must be the
    // BookingManagingState.RouteSuccess case, so routing has to have succeeded before a builder
    // can be requested.
    override fun newBookingBuilder(
        app: ManagerComponent,
        ready: BookingManagingState.RouteSuccess,
        central: RoutingCentralInfo,
        bookingType: BookingBuildFlowType,
        isDeepLinkTierBooking: Boolean
    ): BookingBuilder {
        // All five arguments reach actServices in the same order. isDeepLinkTierBooking is the
        // only Boolean.
        return actServices.newBookingBuilder(app, ready, central, bookingType, isDeepLinkTierBooking)
    }

    // This needs a MainCoordinator and a BookingBuilder to exist already. So a caller first uses
    // newMainCoordinator and newBookingBuilder. updateProgressBarAction receives ProgressBarLevel
    // values.
    override fun newBookingBuildingCoordinatorManager(
        app: MapComponent,
        mainCoordinator: MainCoordinator,
        updateProgressBarAction: (ProgressBarLevel) -> Unit,
        bookingBuilder: BookingBuilder
    ): BookingBuildingCoordinator = coordinatorAssembly.newBookingBuildingCoordinatorManager(app, mainCoordinator, updateProgressBarAction, bookingBuilder)

    // The date-picker dialog is produced by coordinatorAssembly, not viewModelAssembly.
    override fun newAndroidDatePickupDialog(app: ActComponent): AndroidDatePickupDialog {
        return coordinatorAssembly.newAndroidDatePickupDialog(app)
    }

    override fun newMainHeaderViewModel(
        app: ViewModelComponent,
        initialState: BookingManagingState,
        onClick: (MainButton) -> Unit
    ): MainHeaderViewModel {
        // Named arguments tie each value to the assembly parameter of the same name. Reordering
        // that method's parameters does not misroute them, but renaming one breaks this call.
        return viewModelAssembly.newMainHeaderViewModel(
            app = app,
            initialState = initialState,
            onClick = onClick
        )
    }

    override fun newMainNewAppViewModel(
        app: ViewModelComponent,
        headerViewModel: MainHeaderViewModel
    ): MainViewModel {
        // headerViewModel must be created first, through newMainHeaderViewModel. The result is a
        // MainViewModel despite the NewApp name.
        return viewModelAssembly.newMainNewAppViewModel(
            app = app,
            headerViewModel = headerViewModel
        )
    }
    //endregion

    //region component implementation

    //region root
    override fun registerForActivity(app: ActRootComponent) = viewServices.registerForActivity(app)
    // The root coordinator takes only an ActComponent.
    override fun newRootAndroidBookingScreenCoordinator(app: ActComponent): RootAndroidBookingScreenCoordinator =
        coordinatorAssembly.newRootAndroidBookingScreenCoordinator(app)

    // The transfer coordinator takes the DeprecatedApp, matching its view model factory above.
    override fun newRootAppTransferTaxifixAppCoordinator(
        app: ActComponent,
        deprecatedApp: DeprecatedApp
    ): AppTransferTaxifixAppCoordinator =
        coordinatorAssembly.newRootAppTransferTaxifixAppCoordinator(app, deprecatedApp)
    //endregion

    //region root loading screen
    override fun newRootLoadingCoordinator(app: ActLegacyComponent): RootLoadingScreenCoordinator =
        coordinatorAssembly.newRootLoadingCoordinator(app)

    // The loading view model takes an ActComponent, while the loading coordinator above takes an
    // ActLegacyComponent.
    override fun newRootLoadingScreenViewModel(app: ActComponent): LoadingScreenViewModel =
        viewModelAssembly.newRootLoadingScreenViewModel(app)
    //endregion

    //region screens
    override fun newModalTaxifixBusinessSuccessViewModel(
        app: ViewModelComponent,
        accountName: String,
        onClickAction: () -> Unit
    ): ModalTaxifixBusinessSuccessViewModel = viewModelAssembly.newModalTaxifixBusinessSuccessViewModel(app, accountName, onClickAction)

    // The civic associate coordinator mirrors the business success coordinator's parameters.
    override fun newModalTaxifixCivicAssociateSuccessCoordinator(
        app: ActComponent,
        accountName: String,
        modalScreenType: ModalScreenType
    ): ModalTaxifixCivicAssociateSuccessCoordinator = coordinatorAssembly.newModalTaxifixCivicAssociateSuccessCoordinator(app, accountName, modalScreenType)

    // accountName and the no-argument callback go to the assembly.
    override fun newModalTaxifixCivicSuccessViewModel(
        app: ViewModelComponent,
        accountName: String,
        onClickAction: () -> Unit
    ): ModalTaxifixCivicSuccessViewModel = viewModelAssembly.newModalTaxifixCivicSuccessViewModel(app, accountName, onClickAction)

    // phoneType, screenType and the Profile go through in this order.
    override fun newModalUpdatePhoneCoordinator(
        app: MapComponent,
        phoneType: PhoneType,
        screenType: MainScreenType,
        profile: Profile
    ): ModalUpdatePhoneCoordinator = coordinatorAssembly.newModalUpdatePhoneCoordinator(app, phoneType, screenType, profile)

    // There are four callbacks. Three take no arguments, so their order must match the assembly's.
    // onClickSubmit receives WipUserInfoToBeValidated.
    override fun newModalUpdatePhoneViewModel(
        app: ViewModelComponent,
        viewType: PhoneType,
        screenType: MainScreenType,
        initial: PhoneUpdateInitialData,
        onClickAddFromHomeContacts: () -> Unit,
        onClickSubmitNoChange: () -> Unit,
        onClickSubmit: (WipUserInfoToBeValidated) -> Unit,
        onHideKeyboardAndClearFocus: () -> Unit
    ): ModalUpdatePhoneViewModel = viewModelAssembly.newModalUpdatePhoneViewModel(app, viewType, screenType, initial, onClickAddFromHomeContacts, onClickSubmitNoChange, onClickSubmit, onHideKeyboardAndClearFocus)

    // The Netaxept coordinator takes only a MapComponent.
    override fun newNetaxeptCoordinator(app: MapComponent): NetaxeptCoordinator = coordinatorAssembly.newNetaxeptCoordinator(app)
    //endregion

    //region activity services
    override suspend fun showModalInfoDialogSpecAndWaitForAccept(app: ActComponent, spec: ModalInfoDialogDefinition): Unit =
        coordinatorAssembly.showModalInfoDialogSpecAndWaitForAccept(app, spec)

    // colorSource is a MainScreenType passed with the busy view model.
    override fun newTripCoordinatorHelper(app: ActComponent, busyViewModel: MainBusyViewModel, colorSource: MainScreenType): TripCoordinatorHelper =
        coordinatorAssembly.newTripCoordinatorHelper(app, busyViewModel, colorSource)

    // The BOM helper takes only an ActComponent.
    override fun newTripBomCoordinatorHelper(app: ActComponent): TripBomCoordinatorHelper =
        coordinatorAssembly.newTripBomCoordinatorHelper(app)

    // Registration goes through serverServices, which is actServices. Each listener registered
    // here needs its own unregister call below, made with the object that was registered.
    override fun registerActivityLifeCycleListener(listener: Application.ActivityLifecycleCallbacks) =
        serverServices.registerActivityLifeCycleListener(listener)

    override fun registerMainActivityLifeCycleListener(listener: AndroidBookingLifecycleAdapter) =
        serverServices.registerMainActivityLifeCycleListener(listener)

    override var headerProvider: HeaderProvider
        get() = serverServices.headerProvider
        set(value) {
            // A write replaces headerProvider on actServices itself, so every later read through
            // this component or through actServices returns the new value.
            serverServices.headerProvider = value
        }

    override fun unregisterActivityLifecycleListener(listener: Application.ActivityLifecycleCallbacks) =
        serverServices.unregisterActivityLifecycleListener(listener)

    override fun unregisterMainActivityLifecycleListener(listener: AndroidBookingLifecycleAdapter) =
        serverServices.unregisterMainActivityLifecycleListener(listener)
    //endregion

    //region android view
    override fun newProgressBarShapeFactory(): ProgressBarShapeFactory =
        viewServices.newProgressBarShapeFactory()

    // Like newProgressBarShapeFactory, this goes through viewServices, which is actServices.
    override fun newProgressQueueArcShapeFactory(): ProgressQueueArcShapeFactory =
        viewServices.newProgressQueueArcShapeFactory()
    //endregion

    //region payment
    override fun newPaymentServer(app: AppLogComponent, serverInfo: TripServerInfo): PaymentServer =
        serverServices.newPaymentServer(app, serverInfo)

    // The ticket variant takes no TripServerInfo, unlike newPaymentServer above.
    override fun newPaymentServerForTicket(app: AppLogComponent): PaymentServer =
        serverServices.newPaymentServerForTicket(app)

    // The Vipps coordinator comes from coordinatorAssembly and takes the VippsPaymentInput.
    override fun newVippsPaymentCoordinator(app: MapComponent, vippsRequest: VippsPaymentInput): VippsPaymentCoordinator =
        coordinatorAssembly.newVippsPaymentCoordinator(app, vippsRequest)
    //endregion

    //region phone validation
    override fun newPhoneValidationServer(app: AppLogComponent): PhoneValidationServer =
        serverServices.newPhoneValidationServer(app)
    //endregion

    //region profile
    override fun newProfileActiveBookingServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileActiveBookingServer =
        serverServices.newProfileActiveBookingServer(app, profileServerTokenHandler)

    // The authentication server takes no token handler, unlike most profile server factories.
    override fun newProfileAuthenticationServer(app: AppLogComponent): ProfileAuthenticationServer =
        serverServices.newProfileAuthenticationServer(app)

    override fun newProfileBusinessServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileBusinessServer =
        serverServices.newProfileBusinessServer(app, profileServerTokenHandler)

    override fun newProfileCampaignServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileCampaignServer =
        serverServices.newProfileCampaignServer(app, profileServerTokenHandler)

    override fun newProfileCivicServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileCivicServer =
        serverServices.newProfileCivicServer(app, profileServerTokenHandler)

    override fun newProfileHomeSafeContactServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): DefaultProfileHomeSafeContactServer =
        serverServices.newProfileHomeSafeContactServer(app, profileServerTokenHandler)

    // The name here is spelled NetAxept, while the returned type is ProfileNetaxeptServer.
    override fun newProfileNetAxeptServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileNetaxeptServer =
        serverServices.newProfileNetAxeptServer(app, profileServerTokenHandler)

    // commonAccessToken is an explicit String beside the token handler.
    override fun newProfilePreAccountServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler,
        commonAccessToken: String
    ): ProfilePreAccountServer =
        serverServices.newProfilePreAccountServer(app, profileServerTokenHandler, commonAccessToken)

    override fun newProfileReceiptServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileReceiptServer =
        serverServices.newProfileReceiptServer(app, profileServerTokenHandler)

    override fun newProfileServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileServer =
        serverServices.newProfileServer(app, profileServerTokenHandler)

    // This is the only server factory here with no arguments at all.
    override fun newProfileTokenServer(): ProfileTokenServer =
        serverServices.newProfileTokenServer()

    // This takes a ManagerComponent rather than an AppLogComponent, and the declared return type
    // is ProfileReceiptServer.
    override fun newProfileTripServer(app: ManagerComponent): ProfileReceiptServer =
        serverServices.newProfileTripServer(app)
    //endregion

    //region routing
    override fun newRoutingServer(
        app: AppLogComponent,
        serverInfo: TripServerInfo,
        isDev: Boolean
    ): RoutingServer =
        serverServices.newRoutingServer(app, serverInfo, isDev)

    // The ridesharing server needs a TripServerInfo but no token handler.
    override fun newRidesharingServer(app: AppLogComponent, serverInfo: TripServerInfo): RidesharingServer =
        serverServices.newRidesharingServer(app, serverInfo)
    //endregion

    //region storage
    override fun <T : Any> newSerializerWithLifeCycle(
        app: AppRootComponent,
        storageNameWithType: StorageNameWithType<T>
    ): ISerializer<T> =
        serverServices.newSerializerWithLifeCycle(app, storageNameWithType)

    // T is bounded by Any, so nullable types cannot be stored directly. This variant differs from
    // the one above only in its name, and both reach serverServices unchanged.
    override fun <T : Any> newSerializerWithoutLifeCycle(
        app: AppRootComponent,
        storageNameWithType: StorageNameWithType<T>
    ): ISerializer<T> =
        serverServices.newSerializerWithoutLifeCycle(app, storageNameWithType)
    //endregion
    //endregion
}
