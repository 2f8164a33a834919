/*
 * Turns a swipe-to-refresh gesture into a reload of the held WebView, handing it to the Keycloak
 * auth fragment's reload helper when kind is 0 and to the OpenID login fragment's helper for any
 * other kind.
 */
package app.auth.listeners;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.authentication.ui.keycloak.KeycloakAuthFragment;
import com.calberio.authentication.ui.openid.login.OpenIdLoginFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebView view;
    // Selects which fragment handler the refresh is forwarded to
    public final int kind;

    public RefreshListener(WebView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 0:
                KeycloakAuthFragment.reloadWebView(view);
                break;

            // Any value other than 0 lands here.
            default:
                OpenIdLoginFragment.reloadWebView(view);
                break;
        }
    }
}
