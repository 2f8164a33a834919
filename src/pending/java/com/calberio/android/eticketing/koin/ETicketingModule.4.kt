package com.calberio.android.eticketing.koin

import android.content.Context
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationGesture
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Factories are named objects rather than lambdas, so each definition can be referenced and tested
 * on its own; they ignore the parameters holder.
 */
private val eTicketingModule: Module = module {
    factory(definition = ValidationActParserFactory)

    // Single, unlike the others here: every consumer shares one delegate, so its state is seen
    // app-wide rather than per injection.
    single(definition = TicketingStateDelegateFactory)

    factory(definition = GetActiveContractsUseCaseFactory)

    factory(definition = GetContractRemainingTimeUseCaseFactory)

    factory(definition = GetContractsHistoryUseCaseFactory)

    factory(definition = GetContractsUseCaseFactory)

    factory(definition = GetWalletContractsUseCaseFactory)

    factory(definition = GetContractValidationsHistoryUseCaseFactory)

    factory(definition = GetLatestContractValidationUseCaseFactory)

    factory(definition = GetUserStatusFlowUseCaseFactory)

    factory(definition = GetDeviceEligibilityStatusUseCaseFactory)

    factory(definition = GetOngoingTicketsViewUseCaseFactory)

    factory(definition = GetProductsUseCaseFactory)
}

/**
 * Resolving GetUserTokenUseCase fails at runtime unless some loaded module binds the
 * authentication provider.
 */
private val ticketingProfileModule: Module = module {
    factory {
        GetUserTokenUseCase(authenticationProvider = get())
    }
}

private val ticketingODModule: Module = module {
    // One Bouncer for the whole Koin context; a factory here would give each consumer its own
    // instance.
    single<Bouncer> {
        Bouncer()
    }

    factory {
        GetNavigationEventsUseCase(eTicketingNavigationEventsRepository = get())
    }

    factory {
        CancelJourneyUseCase(
            eTicketingNavigationEventsRepository = get(),
            validationMethodsFlowUseCase = get(),
        )
    }

    factory {
        OnDrivingUIVisibilityChangedUseCase(
            eTicketingNavigationEventsRepository = get(),
        )
    }
}

/**
 * Koin reports definitions missing only when they are first resolved, so dropping a module from
 * this list breaks lookups lazily, not at startup.
 */
fun eTicketingKoinModules() = listOf(
    deviceConfigModule,
    eTicketingRepositoryModule,
    eTicketingModule,
    ticketingProfileModule,
    ticketingODModule,
)

/**
 * Always QR code type whatever the configured validation gesture type; only the pattern comes from
 * resources.
 */
fun getOpenDoorGesture(context: Context): ValidationGesture {
    return ValidationGesture(
        type = ValidationGesture.Type.QRCODE,
        pattern = context.resources.getString(R.string.unlock_door_pattern)
    )
}

/**
 * Type and pattern come from separate string resources, so a flavour overriding one must keep the
 * other consistent.
 */
fun getValidationGesture(context: Context): ValidationGesture {
    return ValidationGesture(
        type = ValidationGesture.Type.from(
            context.resources.getString(R.string.validation_gesture_type)
        ),
        pattern = context.resources.getString(R.string.validation_pattern)
    )
}
