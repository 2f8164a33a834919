/*
 * Holds the state shared by social sign-in providers: a listener for outcomes, the provider's
 * view, and the social id and token that a subclass sets after sign-in. Subclasses supply the
 * provider and the init, view, lifecycle and result callbacks. attachView stores the view, lets
 * the subclass prepare it, then installs a click handler that registers this logger with
 * UserManager as the current social provider.
 */
package com.is.android.views.user.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calberio.instantbase.model.user.User;
import com.is.android.domain.user.datasource.UserManager;
import com.is.android.views.user.Provider;

/**
 * Base class for social logger.
 *
 * @param <T> A view was is linked to the provider.
 */
@SuppressWarnings("deprecation")
@Deprecated
public abstract class SocialLogger<T extends View> {

    /**
     * Every listener call site in the subclasses checks this for null, so it may stay unset.
     */
    private Listener listener;
    private T view;
    private String socialId;
    private String token;

    public abstract Provider getProvider();

    public abstract void init(Context context);

    public abstract void initView(T view);

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public String getToken() {
        return token;
    }

    public String getId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public T getView() {
        return view;
    }

    public void setView(T view) {
        this.view = view;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: the view is stored before initView so the subclass can rely on getView, and
     * the click listener is set last, replacing any listener set on the view before.
     */
    public void attachView(final T view) {
        this.view = view;
        initView(view);
        this.view.setOnClickListener(v -> handleViewClick(this, v));
    }

    /**
     * Static so the click lambda can pass the logger explicitly; the clicked view itself is not
     * used.
     */
    public static void handleViewClick(SocialLogger logger, View view) {
        UserManager.setCurrentSocial(logger);
    }

    public interface Listener {
        void onSuccess(User user);

        void onFailure(Exception exception);

        void onCancel();
    }
}
