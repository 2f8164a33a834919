/*
 * Runs the add-expense action by checking the user's payment documents before opening the expenses
 * flow. A coroutine on the given scope shows the loader, reads the first emitted document list and
 * then runs two checks in order: both KYC document types must be present with no EMPTY status, and
 * every document must be OK. Only when both pass does it start the expenses flow with the action's
 * partners. A failed step becomes a Result error, is caught and mapped to one of three alerts
 * after the loader is turned off.
 */
package com.calberio.instantbase.actions.handlers.maaspro

import androidx.lifecycle.MutableLiveData
import com.calberio.core.R
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.MonadicComprehensionContext
import com.calberio.core.utilities.result.MonadicComprehensionError
import com.calberio.core.utilities.result.Result
import com.calberio.design.ui.Paul
import com.calberio.design.ui.paulAlert
import com.calberio.feature.interop.payment.GetDocumentsUseCase
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.calberio.model.payment.PaymentDocumentStatus
import com.calberio.model.payment.PaymentDocumentType
import com.`is`.android.sharedextensions.onlyEmitData
import com.`is`.android.sharedextensions.waitForRemoteForever
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class AddExpenseAction(
        private val getDocumentsUseCase: GetDocumentsUseCase?
) : MaasProActionHandler<Action.MaasPro.AddExpense> {

    /**
     * These objects are error markers, not thrown by themselves; the when below matches them by
     * identity, so each kind needs exactly one instance.
     */
    private class AddExpenseError private constructor() {
        object MissingData : Exception()
        object MissingDocuments : Exception()
        object DocumentsInValidation : Exception()
    }

    override fun canHandle(): KClass<Action.MaasPro.AddExpense> {
        return Action.MaasPro.AddExpense::class
    }

    override fun perform(action: Action.MaasPro.AddExpense, coroutineScope: CoroutineScope, navigation: NavigationBundle, loader: MutableLiveData<Boolean>?) {
        coroutineScope.launch {

            val result = try {
                val context = MonadicComprehensionContext()

                loader?.postValue(true)

                // A null use case or a flow that completes without emitting yields MissingData,
                // which has no dedicated branch below and so shows the generic alert.
                val result = getDocumentsUseCase?.invoke()
                    ?.waitForRemoteForever()
                    ?.onlyEmitData(emptyList())
                    ?.firstOrNull()
                    ?.let { Result.success(it) }
                    ?: Result.error(AddExpenseError.MissingData)
                // On an error this call aborts the try block; the MonadicComprehensionError catch
                // then returns the carried error as the result.
                val documents = context.abortOnError(result)
                // both an IBAN and an identity proof are required
                val hasKycDocuments = documents.map { it.type }.containsAll(
                    listOf(PaymentDocumentType.IBAN, PaymentDocumentType.IDENTITY_PROOF)
                )

                // An empty list fails here too, since it holds neither type, so no documents at all
                // is reported as missing documents rather than in validation.
                if (!hasKycDocuments || documents.any { it.status == PaymentDocumentStatus.EMPTY })
                    context.abortOnError(Result.error(AddExpenseError.MissingDocuments))

                // This check is reached only after the EMPTY check passed, so any remaining status
                // other than OK means the documents are present but not yet accepted.
                if (documents.any { it.status != PaymentDocumentStatus.OK })
                    context.abortOnError(Result.error(AddExpenseError.DocumentsInValidation))

                // Reached only when every document passed both checks; nothing is shown to the
                // user on success beyond this flow.
                navigation.bottomSheetController.startFlow(MaasPro.EXPENSES_FLOW(action.possiblePartners))

                Result.success(Unit)
            } catch (exception: MonadicComprehensionError) {
                exception.err
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Result.error(exception)
            } finally {
                // Runs on every exit path, including cancellation, so the loader is cleared before
                // any alert appears.
                loader?.postValue(false)
            }

            // Only the two KYC markers get specific alerts; MissingData and any unexpected
            // exception fall through to the default alert.
            when (result) {
                is Result.Error -> when (result.exception) {
                    AddExpenseError.MissingDocuments -> missingDocumentsError(navigation)
                    AddExpenseError.DocumentsInValidation -> documentsInValidationError(navigation)
                    else -> defaultError(navigation)
                }
                is Result.Success -> Unit
            }
        }
    }

    /**
     * Shows an alert whose positive button opens the profile documents screen so the missing IBAN
     * or identity proof can be supplied; cancel only dismisses.
     */
    private fun missingDocumentsError(navigation: NavigationBundle) =
            navigation.context.paulAlert(
                    { Paul.alert(it) },
                    {
                        title.setText(R.string.maaspro_error_expenses_kyc_missing_documents_title)
                        body.setText(R.string.maaspro_error_expenses_kyc_missing_documents_body)
                    }
            ) {
                negativeButton(android.R.string.cancel) {}
                positiveButton(R.string.maas_provider_alert_positive_button) {
                    navigation.navController.navigateToFeatureFragment("com.calberio.authentication.ui.profile.documents.UserProfileDocumentsFragment")
                }
            }.show()

    /**
     * Uses the same buttons and destination as the missing-documents alert, differing only in the
     * title and body text.
     */
    private fun documentsInValidationError(navigation: NavigationBundle) =
            navigation.context.paulAlert(
                    { Paul.alert(it) },
                    {
                        title.setText(R.string.maaspro_error_expenses_kyc_documents_in_validation_title)
                        body.setText(R.string.maaspro_error_expenses_kyc_documents_in_validation_body)
                    }
            ) {
                negativeButton(android.R.string.cancel) {}
                positiveButton(R.string.maas_provider_alert_positive_button) {
                    navigation.navController.navigateToFeatureFragment("com.calberio.authentication.ui.profile.documents.UserProfileDocumentsFragment")
                }
            }.show()

    /**
     * Uses the error style instead of the alert style, with a single OK button that only dismisses
     * and offers no navigation.
     */
    private fun defaultError(navigation: NavigationBundle) =
            navigation.context.paulAlert(
                    { Paul.error(it) },
                    {
                        title.setText(R.string.maas_generic_error_alert_title)
                        body.setText(R.string.maas_generic_error_alert_body)
                    }
            ) {
                positiveButton(android.R.string.ok) {}
            }.show()

}
