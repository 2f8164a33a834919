package com.calberio.route.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Écouteur de clic partagé par les items d'évitement : [kind] 0 vise une ligne évitée,
 * toute autre valeur un arrêt évité.
 */
public final class AvoidClickListener implements View.OnClickListener {
    public final Function0 action;
    public final Function1 intent;
    public final int kind;

    public AvoidClickListener(int kind, Function0 action, Function1 intent) {
        this.kind = kind;
        this.intent = intent;
        this.action = action;
    }

    @Override
    public void onClick(View it) {
        int kind = this.kind;
        Function0 action = this.action;
        Function1 intent = this.intent;
        // Only kind 0 reaches the line handler. Every other value, including any new kind, is
        // handled as an avoided stop.
        if (kind != 0) {
            // Both handlers receive the same intent, action and clicked view. Only the target
            // delegate differs.
            intent.invoke(action.invoke());
        } else {
            intent.invoke(action.invoke());
        }
    }
}
