/*
 * Assembles the ValidationDelegate for Koin as a DefaultValidationDelegate, combining four scope
 * lookups with two gesture values computed from the Android context. Callers that ask for
 * ValidationDelegate receive this concrete type.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.HasOfflineValidationsUseCase
import com.calberio.android.eticketing.domain.validations.DefaultValidationDelegate
import com.calberio.android.eticketing.domain.validations.ProvideValidationDataUseCase
import com.calberio.android.eticketing.domain.validations.ValidationDelegate
import com.calberio.android.eticketing.ui.viewmodel.ValidationActParser
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidationDelegateFactory : Function2<Scope, ParametersHolder, ValidationDelegate> {
    /**
     * The arguments are evaluated left to right: data use case, act parser, both gestures,
     * offline-validations check, then SDKTagManager. androidContext() is fetched twice and fails
     * if no Android context is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = DefaultValidationDelegate(scope.get<ProvideValidationDataUseCase>(), scope.get<ValidationActParser>(), getValidationGesture(scope.androidContext()), getOpenDoorGesture(scope.androidContext()), scope.get<HasOfflineValidationsUseCase>(), scope.get<SDKTagManager>())
}
