/*
 * Resolves a scanned QR code by asking the remote service which action it maps to, then opens
 * either a browser view or a next-departures screen in the given activity. getQRCodeAction sends
 * the code together with the current network id asynchronously. A successful response with a body
 * hands its action to handleQRCodeAction. An error response, an empty body or a network failure
 * shows a short error toast instead.
 */
package com.is.android.domain.qrcode;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calberio.core.R;
import com.calberio.instantbase.model.stop.StopPoint;
import com.is.android.Contents;
import com.is.android.data.remote.request.QRCodeActionRequest;
import com.is.android.data.remote.response.QRCodeActionResponse;
import com.is.android.tools.Tools;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeManager implements com.calberio.feature.interop.instantbase.QRCodeManager {
    private final FragmentActivity activity;

    public QRCodeManager(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getQRCodeAction(String code) {
        Contents.get().getInstantServicev3().getQRCodeAction(Contents.get().getNetwork().getId(), new QRCodeActionRequest(code)).enqueue(new Callback<QRCodeActionResponse>() {
            @Override
            public void onResponse(Call<QRCodeActionResponse> call, Response<QRCodeActionResponse> response) {
                QRCodeActionResponse qrCodeActionResponse = response.body();
                // Retrofit's body() is null for non-2xx responses, so both checks are needed
                // before the action is read.
                if (response.isSuccessful() && qrCodeActionResponse != null) {
                    handleQRCodeAction(qrCodeActionResponse.getAction());
                } else {
                    Toast.makeText(activity, R.string.qr_code_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<QRCodeActionResponse> call, Throwable t) {
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, R.string.qr_code_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Does nothing once the activity is finishing. "WEB" opens the action's URL.
     * "STOPPOINTS_ID_SCHEDULES" opens departures for a stop point that has only its id set. Any
     * other action name opens departures by stop area id, with no stop point.
     */
    private void handleQRCodeAction(QRCodeAction qrCodeAction) {
        if (!activity.isFinishing()) {
            switch (qrCodeAction.getAction()) {
                case "WEB":
                    Tools.openInternalViewInBrowser(activity, qrCodeAction.getUrl(), -1);
                    break;
                case "STOPPOINTS_ID_SCHEDULES":
                    StopPoint stopPoint = new StopPoint();
                    stopPoint.setId(qrCodeAction.getStopPointId());
                    NextDeparturesNavigationHelper.INSTANCE.launchFragment(activity, stopPoint, null, true);
                    break;
                default:
                    NextDeparturesNavigationHelper.INSTANCE.launchFragment(activity, null, qrCodeAction.getStopAreaId(), true);
                    break;
            }
        }
    }
}
