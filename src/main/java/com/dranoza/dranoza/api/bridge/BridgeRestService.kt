/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps to one request and
 * its annotations supply the URL, headers and body. There are two styles of method. Suspend
 * functions return CallResult. Plain functions return RxJava 1 Observables, which need an RxJava
 * call adapter on the Retrofit instance and send nothing until they are subscribed. Every path
 * begins with a slash, so Retrofit resolves it from the host of the base URL and drops any path
 * the base URL has; that lets one interface reach /bridge, /idp, /payments-api and
 * /user-verification-api. Nullable @Query and @Header arguments are left off the request when they
 * are null.
 */
package com.dranoza.dranoza.api.bridge

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.google.gson.JsonElement
import com.dranoza.dranoza.api.bridge.request.ApiAxleBannerRecommendationRequest
import com.dranoza.dranoza.api.bridge.request.ApiAxleExchangeTokenRequest
import com.dranoza.dranoza.api.bridge.request.ApiFavouriteRequest
import com.dranoza.dranoza.api.bridge.request.ApiLicenseUpdate
import com.dranoza.dranoza.api.bridge.response.ApiCantFindCarResponse
import com.dranoza.dranoza.api.bridge.response.ApiDriverDelayResponse
import com.dranoza.dranoza.api.bridge.response.ApiIgnitionTokenResponse
import com.dranoza.dranoza.api.bridge.response.ApiInvoicesData
import com.dranoza.dranoza.api.bridge.response.ApiLoyaltyHistoryResponse
import com.dranoza.dranoza.api.repositories.adyen.PaymentMethodRequest
import com.dranoza.dranoza.api.rest.CallResult
import java.time.LocalDateTime
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable


const val FIREBASE_APPCHECK_HEADER = "X-Firebase-AppCheck"

/**
 * Some URLs are declared twice in different styles: authenticate and coAuthenticate,
 * sendStartNotification and coSendStartNotification, and getNotificationSettings and
 * coGetNotificationSettings. A server change to one of these URLs needs both methods updated.
 */
interface BridgeRestService {

    /**
     * Each fieldMap entry becomes one field of the form-encoded POST body. coAuthenticate posts to
     * the same URL, adds the optional App Check header and returns CallResult instead of an
     * Observable.
     */
    @FormUrlEncoded
    @POST("/idp/oauth/token")
    fun authenticate(@FieldMap fieldMap: Map<String, String>): Observable<ApiAuthSession>

    /**
     * The id fills the path and device_id is always sent. The answer is parsed as a list even
     * though a single reservation is addressed.
     */
    @GET("/bridge/reservations/{id}")
    suspend fun getTripDetail(@Path("id") id: String, @Query("device_id") deviceId: String): CallResult<List<ApiTrip>>

    /**
     * preDriveGracePeriodInMinutes is an Int? and is left out when null, so the query then carries
     * only device_id.
     */
    @GET("/bridge/reservations/drive")
    suspend fun getCurrentTrip(@Query("device_id") deviceId: String, @Query("preDriveGracePeriodInMinutes") preDriveGracePeriodInMinutes: Int?): CallResult<List<ApiTrip>>

    /**
     * The booking is identified by a query value, not by a path segment.
     */
    @GET("/bridge/reservations/cant-find-car")
    suspend fun cantFindCar(@Query("bookingId") bookingId: String): CallResult<ApiCantFindCarResponse>

    /**
     * size=1 is fixed in the path string, so this always asks for one reservation; getAllTrips
     * uses the same path without the limit.
     */
    @GET("/bridge/reservations?size=1")
    suspend fun getRecentTrips(): CallResult<List<ApiTrip>>

    @GET("/bridge/reservations")
    suspend fun getAllTrips(): CallResult<List<ApiTrip>>

    /**
     * lat and lng are non-null Floats, turned into text with toString, so both are always sent;
     * for example 52.37f goes out as lat=52.37.
     */
    @GET("/bridge/availableFeatures")
    suspend fun getFeatures(@Query("lat") lat: Float, @Query("lng") lng: Float): CallResult<ApiFeatures>

    @GET("/bridge/user")
    suspend fun getUser(): CallResult<ApiUser>

    /**
     * Takes the same lat/lng pair as getFeatures but returns a cold Observable.
     */
    @GET("/bridge/community/homezone")
    fun getCommunityHomezone(@Query("lat") lat: Float, @Query("lng") lng: Float): Observable<ApiHomeZone>

    @GET("/bridge/user/ratings")
    suspend fun getUserRating(): CallResult<ApiUserRating>

    /**
     * A null lat, lng or features is omitted from the query.
     */
    @GET("/bridge/vehicleTypes")
    suspend fun getVehicleTypes(
        @Query("lat") lat: Float?,
        @Query("lng") lng: Float?,
        @Query("features") features: String?
    ): CallResult<ApiVehicleTypes>

    /**
     * Posts the same ApiAuthCode body type as verifyMemberUpdate, but to the confirm path instead
     * of the verify one.
     */
    @POST("/bridge/confirm-member-update")
    suspend fun confirmMemberUpdate(@Body request: ApiAuthCode): CallResult<ApiResult>

    /**
     * Takes the same three optional query values as getVehicleTypes, and any null one is omitted.
     */
    @GET("/bridge/vehicleModels")
    suspend fun getVehicleModels(
        @Query("lat") lat: Float?,
        @Query("lng") lng: Float?,
        @Query("features") features: String?
    ): CallResult<ApiVehicleModels>

    /**
     * includeLoyalty and includeCoupons are fixed in the path, and the arguments are appended
     * after them. includeAchievements is dropped when null. accountId goes out as accountNumber
     * and timeZone as timezone with a lower-case z, unlike getRewardsHistory, which sends
     * timeZone.
     */
    @GET("/bridge/promos/inventory?includeLoyalty=true&includeCoupons=true")
    suspend fun rewards(
        @Query("accountNumber") accountId: String,
        @Query("currencyIso") currencyIso: String,
        @Query("includeAchievements") includeAchievements: Boolean?,
        @Query("timezone") timeZone: String,
        @Query("membershipPlanSegment") membershipPlanSegment: String,
        @Query("membershipPlanSubSegment") membershipPlanSubSegment: String
    ): CallResult<ApiRewards>

    /**
     * A null appCheckToken drops the X-Firebase-AppCheck header entirely rather than sending it
     * empty.
     */
    @FormUrlEncoded
    @POST("/idp/oauth/token")
    suspend fun coAuthenticate(@FieldMap fieldMap: Map<String, String>, @Header("X-Firebase-AppCheck") appCheckToken: String?): CallResult<ApiAuthSession>

    /**
     * This POST has no body argument, so Retrofit sends an empty request body; realm is fixed in
     * the path.
     */
    @POST("/idp/jwt?realm=zendesk_app")
    suspend fun getJwtForZendesk(): CallResult<ApiZendeskJwtResponse>

    /**
     * Form-encoded like authenticate. With Observable<Void> the response body is discarded instead
     * of being parsed into a model.
     */
    @FormUrlEncoded
    @POST("/idp/oauth/token/revoke")
    fun revoke(@FieldMap fieldMap: Map<String, String>): Observable<Void>

    /**
     * version is a header with a Kotlin default of 1, so Kotlin callers that leave it out send
     * "version: 1". The Int becomes text through toString.
     */
    @POST("/bridge/vehicleCondition/report")
    suspend fun vehicleConditionReport(
        @Body ticketReport: ApiVehicleConditionReport,
        @Header("version") version: Int = 1
    ): CallResult<ApiResult>

    /**
     * flowType=BOOK is fixed in the path, and both arguments are always appended.
     */
    @GET("/bridge/promos/inventory?flowType=BOOK")
    suspend fun getPromos(@Query("currencyIso") currencyIso: String, @Query("accountNumber") accountId: String): CallResult<ApiCoupons>

    @POST("/bridge/account/redeem/credit")
    suspend fun coRedeemPromo(@Body redeemPromoRequest: ApiRedeemPromoRequest): CallResult<ApiDrivingCreditBalance>

    /**
     * The answer is parsed as a bare Boolean rather than an ApiResult.
     */
    @POST("/bridge/cancel/promo-session")
    suspend fun cancelPromo(@Body apiPromoUpdateRequest: ApiPromoUpdateRequest): CallResult<Boolean>

    @POST("/bridge/verify-member-update")
    suspend fun verifyMemberUpdate(@Body request: ApiAuthCode): CallResult<ApiResult>

    @POST("/bridge/promos/coupon/reserve")
    suspend fun addPromo(@Body apiCouponCodeRequestBody: ApiCouponCodeRequestBody): CallResult<ApiCoupon>

    @GET("/bridge/account/credit")
    suspend fun getDrivingCreditBalance(@Query("billingAccountId") billingAccountId: String): CallResult<ApiDrivingCreditBalance>

    /**
     * All five query values are non-null, so every request carries billingAccountId, take, skip,
     * endOfMonth and status. The Boolean goes out as true or false.
     */
    @GET("/bridge/account/invoices")
    suspend fun getOverdueInvoices(
        @Query("billingAccountId") billingAccountId: String,
        @Query("take") take: Int,
        @Query("skip") skip: Int,
        @Query("endOfMonth") endOfMonth: Boolean,
        @Query("status") status: String
    ): CallResult<ApiInvoicesData>

    @POST("/bridge/points/redeem")
    suspend fun redeemReward(@Body apiRedeemRewardRequest: ApiRedeemRewardRequest): CallResult<ApiRedeemRewardResponse>

    /**
     * This DELETE goes to the same /bridge/book base that createReservation posts to, with the id
     * in the path. isImpactedByLateness is omitted when null, and Unit means no model is expected
     * back.
     */
    @DELETE("/bridge/book/{id}")
    suspend fun cancelReservation(@Path("id") id: String, @Query("isImpactedByLateness") isImpactedByLateness: Boolean?): CallResult<Unit>

    /**
     * Pre-booking counterpart of cancelReservation, in the same path family as preBookReservation
     * and promoteReservation.
     */
    @DELETE("/bridge/pre-booking/{id}")
    suspend fun deleteReservation(@Path("id") id: String): CallResult<Void>

    /**
     * search-id is a required header and affiliateNumber is a query value omitted when null; the
     * reservation itself goes in the JSON body. The same search-id header is also taken by
     * searchForReservable, coGetEstimate, coGetEstimates, coGetInsuranceRates,
     * getFloatingEstimate, getUrgencyLocation and the pre-booking calls.
     */
    @POST("/bridge/book")
    suspend fun createReservation(@Header("search-id") searchID: String, @Query("affiliateNumber") affiliateNumber: String?, @Body request: ApiReservationRequestBody): CallResult<ApiTrip>

    /**
     * Here the body comes before the search-id header, the reverse of createReservation. Retrofit
     * binds each argument by its annotation, so the order matters only to callers.
     */
    @POST("/bridge/pre-booking/create")
    suspend fun preBookReservation(@Body request: ApiPreBookingRequest, @Header("search-id") searchID: String): CallResult<ApiTrip>

    /**
     * Same shape as preBookReservation, and it also returns the resulting ApiTrip.
     */
    @POST("/bridge/pre-booking/promote")
    suspend fun promoteReservation(@Body request: ApiPromoteReservationRequest, @Header("search-id") searchID: String): CallResult<ApiTrip>

    /**
     * Sends an ApiResumeMembershipRequest to the account's membership/unpause path, with the
     * account number filling the path.
     */
    @PUT("/bridge/accounts/{accountNumber}/membership/unpause")
    suspend fun updatePauseMembership(
        @Path("accountNumber") accountNumber: String,
        @Body request: ApiResumeMembershipRequest
    ): CallResult<ApiResult>

    @GET("/bridge/vehicleCondition/reportMetadata")
    suspend fun coReportRatingMetaData(): CallResult<ApiReportRatingMetaData>

    /**
     * The POST here and the GET below share /bridge/delayStatus.
     */
    @POST("/bridge/delayStatus")
    suspend fun postDriverDelayStatus(@Body apiDriverDelayStatusRequest: ApiDriverDelayStatusRequest): CallResult<ApiResult>

    /**
     * With a null bookingId the GET goes out with no query at all.
     */
    @GET("/bridge/delayStatus")
    suspend fun getDriverDelayStatus(@Query("bookingId") bookingId: String?): CallResult<ApiDriverDelayResponse>

    /**
     * Paged with take and skip like getOverdueInvoices. The query key is timeZone with a capital Z
     * here, unlike rewards and getChallengeDetail.
     */
    @GET("/bridge/loyalty")
    suspend fun getRewardsHistory(
        @Query("accountNumber") accountId: String,
        @Query("timeZone") timeZone: String,
        @Query("take") take: Int,
        @Query("skip") skip: Int
    ): CallResult<ApiLoyaltyHistoryResponse>

    /**
     * sendStartNotification posts to the same startWithoutUnlock path. This suspend version parses
     * the answer as SimpleRestResponse, while the Rx version parses ApiStartWithoutUnlockResponse.
     */
    @POST("/bridge/reservation/{id}/startWithoutUnlock")
    suspend fun coSendStartNotification(@Path("id") id: String, @Body request: CellularVehicleActionsRequest): CallResult<SimpleRestResponse>

    @POST("/bridge/reservation/{id}/startWithoutUnlock")
    fun sendStartNotification(@Path("id") id: String, @Body request: CellularVehicleActionsRequest): Observable<ApiStartWithoutUnlockResponse>

    /**
     * For lock, unlock, start, end and honk, the action is chosen only by the path segment after
     * the reservation id. The body is the same CellularVehicleActionsRequest type for each.
     */
    @POST("/bridge/reservation/{id}/lock")
    suspend fun coLockVehicle(@Path("id") id: String, @Body request: CellularVehicleActionsRequest): CallResult<SimpleRestResponse>

    @POST("/bridge/reservation/{id}/unlock")
    suspend fun coUnlockVehicle(@Path("id") id: String, @Body request: CellularVehicleActionsRequest): CallResult<SimpleRestResponse>

    /**
     * Among the suspend vehicle actions, only coStartRide parses its answer as
     * ApiReservationStartResponse; the others use SimpleRestResponse.
     */
    @POST("/bridge/reservation/{id}/start")
    suspend fun coStartRide(@Path("id") id: String, @Body body: CellularVehicleActionsRequest): CallResult<ApiReservationStartResponse>

    @POST("/bridge/reservation/{id}/end")
    suspend fun coEndRide(@Path("id") id: String, @Body request: CellularVehicleActionsRequest): CallResult<SimpleRestResponse>

    @POST("/bridge/reservation/{id}/honk")
    suspend fun coHonkVehicle(@Path("id") id: String, @Body request: CellularVehicleActionsRequest): CallResult<SimpleRestResponse>

    @POST("/bridge/axle/token-exchange")
    suspend fun axleExchangeToken(@Body body: ApiAxleExchangeTokenRequest): CallResult<ApiResult>

    @GET("/bridge/axle/ignition-token")
    suspend fun axleIgnitionToken(): CallResult<ApiIgnitionTokenResponse>

    /**
     * The answer is read as a flat JSON object of string values, any of which may be null.
     */
    @POST("/bridge/axle/banner-recommendations")
    suspend fun axleBannerRecommendation(@Body body: ApiAxleBannerRecommendationRequest): CallResult<Map<String, String?>>

    @PUT("/bridge/update/username")
    suspend fun updateUserName(@Body request: ApiUserNameUpdateBody): CallResult<ApiResult>

    /**
     * Each of the four coordinates is omitted when null, so a request can carry, say, only
     * startLat and startLng.
     */
    @GET("/bridge/parkingRulesFlex")
    suspend fun getFloatingParkingRules(
        @Query("startLat") startLat: Float?,
        @Query("startLng") startLng: Float?,
        @Query("endLat") endLat: Float?,
        @Query("endLng") endLng: Float?
    ): CallResult<ApiFloatingParkingRules>

    @PUT("/bridge/account/backup_payments_enabled/update")
    suspend fun enableBackupPayments(@Body request: ApiBackupPaymentsRequest): CallResult<ApiBackupPaymentsResponse>

    /**
     * Suspend twin of getNotificationSettings, on the same path and with the same response type.
     */
    @GET("/bridge/userNotificationSettings")
    suspend fun coGetNotificationSettings(): CallResult<ApiNotificationSettings>

    @GET("/bridge/minimumSupportedApp")
    suspend fun coGetSupportedVersion(): CallResult<ApiSupportedVersion>

    /**
     * logType fills the path and chooses the log that the ApiBleActivityLogEvent body is posted
     * to.
     */
    @POST("/bridge/activityLog/events/{logType}")
    suspend fun postActivityLogEvent(
        @Path("logType") logType: String,
        @Body eventDetails: ApiBleActivityLogEvent
    ): CallResult<ApiResult>

    /**
     * Confirm step of device registration under /user-verification-api. It is a suspend call,
     * while getDeviceAuthenticationRegister, the initiate step, returns an Observable.
     */
    @POST("/user-verification-api/device-registration/confirm")
    suspend fun getDeviceAuthentication(@Body apiDeviceAuthentication: ApiDeviceAuthenticationRequest): CallResult<ApiAuthenticatedDevice>

    @POST("/user-verification-api/device-registration/initiate")
    fun getDeviceAuthenticationRegister(@Body authenticationRegisterRequest: ApiDeviceRegisterRequest): Observable<ApiDeviceRegisterResponse>

    /**
     * A GET on the same path that extendFloatingReservationHold posts to.
     */
    @GET("/bridge/reservations/extendedFloatingHold")
    fun getHoldTimeCategories(): Observable<ApiHoldTimeCategories>

    /**
     * The body is the JsonElement exactly as passed, and with Void the response body is not
     * parsed.
     */
    @POST("/bridge/driver/acceptAgreement")
    fun postAgreement(@Body empty: JsonElement): Observable<Void>

    /**
     * Both values are required: reservationId fills the path and vehicleId goes in the query. The
     * answer is a list of estimates.
     */
    @GET("/bridge/reservations/{reservationId}/estimateForCancel")
    suspend fun getEstimateForCancel(
        @Path("reservationId") reservationId: String,
        @Query("vehicleId") vehicleId: String
    ): CallResult<List<ApiEstimate>>

    /**
     * PUT with the account id in the path, returned as a cold Observable.
     */
    @PUT("/bridge/billingInfo/{accountId}")
    fun updateBillingInfo(
        @Path("accountId") accountId: String,
        @Body updateBillingInfoRequest: ApiBillingInfoUpdateRequestBody
    ): Observable<ApiBillingInfoUpdateResponse>

    @GET("/bridge/userNotificationSettings")
    fun getNotificationSettings(): Observable<ApiNotificationSettings>

    /**
     * PUT of the same ApiNotificationSettings type that both GETs on this path return.
     */
    @PUT("/bridge/userNotificationSettings")
    fun updateNotificationSettings(@Body notificationSettings: ApiNotificationSettings): Observable<ApiResult>

    @GET("/bridge/parkingRules")
    @Headers("version: 3")
    fun getParkingRules(): Observable<ApiParkingRules>

    /**
     * Unlike searchForReservable, the times go out as strings the caller has already formatted.
     * extension is a non-null Int and is always sent, while communityId and userId are omitted
     * when null.
     */
    @GET("/bridge/reservations/floatingEstimate")
    fun getFloatingEstimate(
        @Header("search-id") searchID: String,
        @Query("vehicleId") vehicleId: String,
        @Query("accountId") accountId: String,
        @Query("communityId") communityId: String?,
        @Query("startLat") startLat: Float,
        @Query("startLng") startLng: Float,
        @Query("endLat") endLat: Float,
        @Query("endLng") endLng: Float,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("extension") extension: Int,
        @Query("userId") userId: String?
    ): Observable<ApiFloatingEstimate>

    @POST("/bridge/update-member")
    suspend fun updateMember(@Body request: ApiMemberUpdateRequest): CallResult<ApiResult>

    /**
     * PUT on the same reservation path that getTripDetail reads, returning the updated ApiTrip.
     */
    @PUT("/bridge/reservations/{id}")
    suspend fun updateReservation(@Path("id") reservationId: String, @Body request: ApiReservationUpdateBody): CallResult<ApiTrip>

    @GET("/bridge/loyalty-details")
    suspend fun getLoyaltyDetail(
        @Query("accountNumber") accountId: String,
        @Query("userId") userId: String
    ): CallResult<ApiLoyaltyDetailResponse>

    /**
     * GET here and POST below use the same path and the same ApiPushSettings type.
     */
    @GET("/bridge/pushSettings")
    fun getPushSettings(): Observable<ApiPushSettings>

    @POST("/bridge/pushSettings")
    fun updatePushSettings(@Body pushSettings: ApiPushSettings): Observable<ApiResult>

    @GET("/bridge/accounts/{account_number}/preferred/HOTSPOT")
    suspend fun getFavouriteHotspots(@Path("account_number") accountNumber: String): CallResult<List<ApiFavouriteHotspot>>

    /**
     * Posting a favourite returns the account's hotspot list, in the same shape as
     * getFavouriteHotspots.
     */
    @POST("/bridge/accounts/{account_number}/preferred/HOTSPOT")
    suspend fun postFavourite(
        @Path("account_number") accountNumber: String,
        @Body request: ApiFavouriteRequest
    ): CallResult<List<ApiFavouriteHotspot>>

    /**
     * rollupFuel=true is fixed in the path. The answer is a JSON object whose keys each map to a
     * list of features.
     */
    @GET("/bridge/vehicles/{vehicleId}/features?rollupFuel=true")
    fun getVehicleFeatures(@Path("vehicleId") vehicleId: String): Observable<Map<String, List<ApiVehicleFeature>>>

    @PUT("/bridge/account/credit-card/remove")
    suspend fun removeCard(@Body cardRemovalRequest: ApiCardRemovalRequest): CallResult<ApiResult>

    @POST("/bridge/account/settleUnpaidInvoices")
    suspend fun settleUnpaidInvoice(@Body request: ApiSettleUnpaidInvoiceRequest): CallResult<ApiResult>

    @PUT("/bridge/license/update")
    suspend fun updateLicense(@Body licenseUpdate: ApiLicenseUpdate): CallResult<ApiResult>

    @PUT("/bridge/account/credit-card/set-default")
    suspend fun setDefaultPaymentMethod(@Body defaultCardRequest: ApiDefaultCardRequest): CallResult<ApiDefaultCardResponse>

    /**
     * Password changes go to /idp rather than /bridge.
     */
    @POST("/idp/password-change")
    suspend fun updatePassword(@Body request: ApiUpdatePasswordRequest): CallResult<ApiUpdatePasswordResponse>

    /**
     * This POST has no body argument, so Retrofit sends an empty one; channel=Android is fixed in
     * the path.
     */
    @POST("/bridge/delete-member?channel=Android")
    suspend fun deleteMember(): CallResult<ApiResult>

    @POST("/bridge/account/redeem/credit/late-impacted")
    suspend fun redeemDrivingCreditForLateReturn(@Body redeemDrivingCreditRequest: ApiRedeemDrivingCreditRequest): CallResult<Void>

    @POST("/bridge/images")
    @Multipart
    suspend fun coUploadImage(@Part imageFile: MultipartBody.Part): CallResult<ApiImageLocationResponse>

    @POST("/bridge/ticketing")
    suspend fun coCreateTicket(@Body ticketRequest: ApiTicketRequest): CallResult<ApiResult>

    @GET("/bridge/ticketing/ratings")
    suspend fun coGetDirtyCarRatings(): CallResult<ApiDirtyCarRatings>

    @GET("/bridge/ticketing/categories")
    suspend fun coGetDirtyCarCategories(): CallResult<ApiDirtyCarCategories>

    /**
     * The server uses short keys: cn carries countryCode, vhid carries vehicleId and cmid carries
     * communityId. cmid is omitted when null.
     */
    @GET("/bridge/ev/location/charge/status")
    suspend fun chargingSessionStatus(
        @Query("cn") countryCode: String,
        @Query("vhid") vehicleId: String,
        @Query("cmid") communityId: String?
    ): CallResult<ApiChargingStatusResponse>

    /**
     * stopCharging and startCharging post the same ApiChargingRequest type and parse the same
     * ApiChargingResponse; only the path decides the action.
     */
    @POST("/bridge/ev/location/charge/stop")
    suspend fun stopCharging(@Body request: ApiChargingRequest): CallResult<ApiChargingResponse>

    @POST("/bridge/ev/location/charge/start")
    suspend fun startCharging(@Body request: ApiChargingRequest): CallResult<ApiChargingResponse>

    /**
     * cn is the same country key that chargingSessionStatus uses, and lid carries locationId.
     */
    @GET("/bridge/ev/location/detail")
    suspend fun getChargerLocationDetails(
        @Query("cn") cn: String,
        @Query("lid") locationId: String
    ): CallResult<ApiChargerLocation>

    /**
     * products is inserted without URL encoding, so the caller must encode any reserved characters
     * itself. A null affiliateNumber, products, couponCode, cancelPromoSessionId, promoSessionId,
     * groupDiscounts or userId is omitted from the query.
     */
    @GET("/bridge/reservations/estimate")
    suspend fun coGetEstimate(
        @Header("search-id") searchID: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("accountId") accountId: String,
        @Query("poolId") poolId: String,
        @Query("affiliateNumber") affiliateNumber: String?,
        @Query(value = "products", encoded = true) products: String?,
        @Query("estimateId") estimateId: String,
        @Query("vehicleId") vehicleId: String,
        @Query("couponCode") couponCode: String?,
        @Query("cancelPromoSessionId") cancelPromoSessionId: String?,
        @Query("promoSessionId") promoSessionId: String?,
        @Query("groupDiscounts") groupDiscounts: Boolean?,
        @Query("userId") userId: String?,
    ): CallResult<List<ApiEstimate>>

    /**
     * vehicleId, affiliateNumber and reservationId are omitted when null, while accountId,
     * accountNumber and the search-id header are always sent.
     */
    @GET("/bridge/insurance/rates")
    suspend fun coGetInsuranceRates(
        @Header("search-id") searchId: String,
        @Query("vehicleId") vehicleId: String?,
        @Query("affiliateNumber") affiliateNumber: String?,
        @Query("accountId") accountId: String,
        @Query("accountNumber") accountNumber: String,
        @Query("reservationId") reservationId: String?
    ): CallResult<List<ApiRate>>

    /**
     * The same pre-encoded products rule applies. Here groupDiscounts is non-null and always sent,
     * while a null products, promoSessionId, userId or isImpactedByLateness is omitted. A null
     * reservationId is rejected by Retrofit, since it fills the path.
     */
    @GET("/bridge/reservations/{reservationId}/estimate")
    suspend fun coGetEstimates(
        @Path("reservationId") reservationId: String?,
        @Header("search-id") searchID: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("accountId") accountId: String,
        @Query(value = "products", encoded = true) products: String?,
        @Query("estimateId") estimateId: String,
        @Query("vehicleId") vehicleId: String,
        @Query("promoSessionId") promoSessionId: String?,
        @Query("groupDiscounts") groupDiscounts: Boolean,
        @Query("userId") userId: String?,
        @Query("isImpactedByLateness") isImpactedByLateness: Boolean?
    ): CallResult<List<ApiEstimate>>

    /**
     * The LocalDateTime values are turned into strings by a registered string converter, or by
     * toString() if there is none, which gives ISO-8601 text with no offset. searchFeatures is
     * sent unencoded. Any null query value (the times of a floating search, modelId, typeId,
     * features, addressString, transmission, isElectric, fuelLevelMin, fuelLevelMax,
     * affiliateNumber or bookingId) is omitted.
     */
    @GET("/bridge/reservable")
    suspend fun searchForReservable(
        @Header("search-id") searchId: String,
        @Header("search-purpose") searchPurpose: String,
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("start_time") startTime: LocalDateTime?,
        @Query("end_time") endTime: LocalDateTime?,
        @Query("accountId") accountId: String,
        @Query("modelId") modelId: String?,
        @Query("typeId") typeId: String?,
        @Query("flexible") flexible: Boolean,
        @Query("features") features: String?,
        @Query("addressString") addressString: String?,
        @Query("transmission") transmission: String?,
        @Query("isElectric") isElectric: Boolean?,
        @Query("fuelLevelMin") fuelLevelMin: Float?,
        @Query("fuelLevelMax") fuelLevelMax: Float?,
        @Query("availabilityPaddingBefore") availabilityPaddingBefore: Int,
        @Query("availabilityPaddingAfter") availabilityPaddingAfter: Int,
        @Query("affiliateNumber") affiliateNumber: String?,
        @Query("bookingId") bookingId: String?,
        @Query(value = "searchFeatures", encoded = true) searchFeatures: String
    ): CallResult<List<ApiLocation>>

    /**
     * The Kotlin parameter lon goes out under the key lng. All seven values are non-null, so each
     * one is always sent.
     */
    @GET("/bridge/ev/location/search")
    suspend fun searchForChargerLocations(
        @Query("cn") cn: String,
        @Query("lat") lat: Float,
        @Query("lng") lon: Float,
        @Query("radius") radius: Int,
        @Query("page_size") pageSize: Int,
        @Query("page") page: Int,
        @Query("detail") detail: Boolean,
    ): CallResult<ApiChargerLocations>

    @GET("/bridge/vehicles/{vehicleId}/banners")
    suspend fun getVehicleBanners(@Path("vehicleId") vehicleId: String): CallResult<ApiVehicleBannersResponse>

    /**
     * lat and lng are dropped when null, but timestamp is always sent exactly as the caller
     * formatted it.
     */
    @GET("/bridge/timezoneByLatLng")
    suspend fun getTimeZone(
        @Query("lat") lat: Float?,
        @Query("lng") lng: Float?,
        @Query("timestamp") timestamp: String
    ): CallResult<ApiTimezone>

    /**
     * Payment calls go to /payments-api on the base URL's host, not to /bridge.
     */
    @POST("/payments-api/payment")
    suspend fun recordPayment(@Body paymentRequest: ApiPaymentRequestBody): CallResult<ApiPaymentsResponse>

    /**
     * Sends the same padding pair as searchForReservable, and both are always sent. bookingId is
     * omitted when null.
     */
    @GET("/bridge/vehicle/{vehicleId}/availability")
    suspend fun getVehicleAvailability(
        @Path("vehicleId") vehicleId: String,
        @Query("accountNumber") accountNumber: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("availabilityPaddingBefore") availabilityPaddingBefore: Int,
        @Query("availabilityPaddingAfter") availabilityPaddingAfter: Int,
        @Query("bookingId") bookingId: String?
    ): CallResult<ApiVehicleAvailability>

    /**
     * The query key is timezone in lower case here, as in rewards, and accountId goes out as
     * accountNumber.
     */
    @GET("/bridge/achievement/details")
    suspend fun getChallengeDetail(
        @Query("achievementId") achievementId: String,
        @Query("currencyIso") currencyIso: String,
        @Query("timezone") timeZone: String,
        @Query("accountNumber") accountId: String,
        @Query("userId") userId: String
    ): CallResult<ApiChallengeDetailResponse>

    // region Payments

    @POST("/payments-api/payment/details")
    suspend fun fetchPaymentDetail(@Body paymentDetailsRequest: ApiPaymentDetailsRequestBody): CallResult<ApiPaymentsResponse>

    /**
     * The answer is parsed straight into the Adyen Checkout library's PaymentMethodsApiResponse
     * rather than an Api model, so the server JSON has to fit that class.
     */
    @POST("/payments-api/paymentMethods")
    suspend fun fetchPaymentMethods(@Body paymentMethod: PaymentMethodRequest): CallResult<PaymentMethodsApiResponse>

    /**
     * Uses the same request and response types as fetchPaymentMethods, on the storedPaymentMethods
     * path.
     */
    @POST("/payments-api/storedPaymentMethods")
    suspend fun fetchStoredPaymentMethods(@Body storedPaymentMethodsRequest: PaymentMethodRequest): CallResult<PaymentMethodsApiResponse>

    /**
     * The body is an ApiVerifyPaymentRequest, whose unset nullable fields follow the converter's
     * handling of nulls.
     */
    @POST("/payments-api/verify")
    suspend fun verifyPayments(@Body verifyPaymentRequest: ApiVerifyPaymentRequest): CallResult<ApiPaymentsResponse>

    // endregion

    @POST("/bridge/reservations/extendedFloatingHold")
    suspend fun extendFloatingReservationHold(@Body request: ApiExtendFloatingHoldRequest): CallResult<ApiTrip>

    /**
     * A GET on /idp with no arguments; the request carries only what the client adds to every
     * call.
     */
    @GET("/idp/api/handoff")
    suspend fun getHandoffToken(): CallResult<ApiHandoffToken>

    // region Older endpoints, still called by the Rx repositories

    /**
     * Alternative vehicles offered when a member's reservation has to move (the debug fixture
     * answers "/bridge/alternatives/{id}").
     */
    @GET("/bridge/alternatives/{reservationId}")
    fun getAlternatives(@Path("reservationId") reservationId: String): Observable<ApiAlternatives>

    /**
     * Cancels a reservation held up by a late car; the answer carries the credit given for it
     * (debug fixture "/bridge/reservations/{id}/cancel").
     */
    @POST("/bridge/reservations/{reservationId}/cancel")
    fun cancelTrip(@Path("reservationId") reservationId: String): Observable<ApiCancelTrip>

    /**
     * The damage waiver plans the account can choose from (debug fixture "/bridge/waivers").
     */
    @GET("/bridge/waivers")
    fun getDamageWaiverOptions(
        @Query("accountId") accountId: String,
        @Query("accountNumber") accountNumber: String
    ): Observable<List<ApiDamageWaiverOption>>

    /**
     * Buys the waiver plan with the given key, billed at the given frequency (debug fixtures match
     * "/bridge/waiver/purchase").
     */
    @PUT("/bridge/waiver/purchase")
    fun updateWaiverPlan(
        @Query("key") key: String,
        @Query("frequency") frequency: String,
        @Query("accountId") accountId: String,
        @Query("accountNumber") accountNumber: String
    ): Observable<ApiResult>

    /**
     * How often the vehicles of the hotspots near the position were viewed, for urgency messaging.
     * A null sessionId is omitted.
     */
    @GET("/bridge/urgencyLocation")
    fun getUrgencyLocation(
        @Header("search-id") searchId: String,
        @Query("sessionId") sessionId: String?,
        @Query("urgencyMessaging") urgencyMessaging: Boolean,
        @Query("lat") lat: Float,
        @Query("lng") lng: Float
    ): Observable<ApiUrgencyLocation>

    /**
     * A developer-authenticated Cognito identity and token for the given identity pool.
     */
    @GET("/bridge/cognitoToken")
    fun getCognitoToken(
        @Query("identityPoolId") identityPoolId: String,
        @Query("providerName") providerName: String
    ): Observable<ApiCognitoToken>

    // endregion
}
