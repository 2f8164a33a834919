package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsFragment

open class GetOngoingTicketsViewUseCase() {
  /**
   * The argument keys must match the ones OngoingTicketsFragment reads. Renaming either side
   * breaks the hand-off.
   */
  open operator fun invoke(contractId: Int, token: String?): OngoingView =
    OngoingView.FragmentOngoing(OngoingTicketsFragment::class.java).also {
      it.args.putInt("CONTRACT_ID", contractId)
      it.args.putString("TOKEN", token)
    }
}
