/*
 * Opens the activity named by a menu target and returns the result intent's extras, with the
 * request code and result code added so callers can tell results apart.
 */
package com.calberio.menu.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.calberio.model.menu.MenuTarget

class TargetNavigationContract : ActivityResultContract<MenuTarget.ActivityNavigation, Bundle?>() {
    /**
     * Keeps the request code from the last createIntent, or -1 when the target had none, until
     * parseResult reads it.
     */
    private var latestRequestCode = -1

    override fun createIntent(context: Context, target: MenuTarget.ActivityNavigation): Intent {
        latestRequestCode = target.requestCode ?: -1
        return Intent(
            context,
            target.activity.java
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        // Returns null when there is no result intent or it has no extras, so neither code is
        // delivered then.
        return intent?.extras?.apply {
            putInt("REQUEST_CODE_EXTRA", latestRequestCode)
            putInt("RESULT_CODE_EXTRA", resultCode)
        }
    }
}
