package com.melrodex.nfclib.ws;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit binds this to the base URL set up in MelrodexServiceHolder.
 */
public interface MelrodexService {

    /**
     * The identifiers travel as query parameters and the capability profile as the JSON body. The
     * result is wrapped in MelrodexResponse.
     */
    @POST("services/checkEligibility")
    Call<MelrodexResponse<EligibilityResponse>> checkEligibility(
                @Query("mmiFunctionalId") String mmiFunctionalId,
                @Query("serviceNfcFunctionalId") int functionalId,
                @Query("deviceFunctionalId") String deviceFunctionalId,
                @Query("seId") String seId,
                @Query("checkSecurity") boolean checkSecurity,
                @Body CapabilityProfile capabilityProfile);
}
