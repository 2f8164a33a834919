package com.melrodex.nfclib;

import com.melrodex.nfcagent.Apdu;
import com.melrodex.nfcagent.model.NfcServiceInstance;
import com.melrodex.nfclib.response.MelrodexError;
import com.melrodex.nfclib.utils.Convert;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This class provide convenient access to useful HCE parameters such as
 * token expiration timestamp and a simple way to request new signed data.
 *
 */
public class HceServiceInstance extends MelrodexServiceInstance {

	private static final String TAG = "HceServiceInstance";
	private Date expirationDate;

	protected HceServiceInstance(NfcServiceInstance instance, Melrodex melrodex, boolean isBlacklisted) {
		super(instance, melrodex, isBlacklisted);
		// Expiration is fetched from the Melrodex object during construction, before the instance is
		// used.
		long expirationTimestamp = melrodex.getExpirationTimestampForHceInstance(this);
		expirationDate = new Date(expirationTimestamp);
	}

	public void reloadData(final Callback<Boolean> callback, String aid, String mobileServiceCode, String correlationID) {
		Callback<List<Apdu>> reloadSignedDataCallback = new Callback<List<Apdu>>() {

			@Override
			protected void onSuccess(List<Apdu> response) {
				// The APDUs returned by the reload are discarded; only success is reported.
				callback.onSuccess(new Boolean(true));
			}

			@Override
			protected void onFailure(MelrodexError melrodexError) {
				callback.onFailure(melrodexError);
			}
		};

		melrodex.sseReloadSignedData(reloadSignedDataCallback, this, aid, mobileServiceCode, correlationID);
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	/**
	 * Set expirationDate to some value fetched from the CSN array
	 * @param csn token
	 */
	private void setExpirationDateFromCsn(byte[] csn) {
		long expirationTimestamp = Convert.getExpirationTimestampFromCSN(csn);
		this.expirationDate = new Date(expirationTimestamp);
	}

	/**
	 * Whether the expiration date is already past.
	 */
	public boolean hasExpired() {
		// Compared against the cached date, which only changes on construction or a token refresh
		// that returns one CSN.
		Date currentDate = Calendar.getInstance().getTime();
		return currentDate.after(getExpirationDate());
	}

	/**
	 * Call this function if the token is too old.
	 * Falls back to one day from now when no CSN is returned.
	 *
	 * @param callback returns a Date representing the token's new expiration date
	 */
	public void refreshToken(final Callback<Date> callback) {

		Callback<List<Apdu>> getCsnCallback = new Callback<List<Apdu>>() {

			@Override
			protected void onSuccess(List<Apdu> response) {
				Calendar cal = Calendar.getInstance();
				// Default result of one day from now, kept unless exactly one APDU comes back.
				cal.add(Calendar.DATE, 1);
				Date expirationDateResult = cal.getTime();
				if (response != null && response.size() == 1) {
					Apdu csnApdu = response.get(0);
					byte[] csn = csnApdu.getByteArray();
					setExpirationDateFromCsn(csn);
					// Reads the field just set from the CSN, so both the result and the cached
					// date agree.
					expirationDateResult = expirationDate;
				}

				callback.onSuccess(expirationDateResult);
			}

			@Override
			protected void onFailure(MelrodexError melrodexError) {
				callback.onFailure(melrodexError);
			}
		};

		melrodex.sseRefreshToken(getCsnCallback, this);
	}
}
