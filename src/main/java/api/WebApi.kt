/*
 * Retrofit suspend calls to the device's HTTP server. They cover file transfer (download,
 * user-data backup and restore, certificate upload), restart and reboot, reading and writing
 * config, Bluetooth devices, media taps, crash files, sdr-ui vehicle profiles and display
 * injection. Every call returns a Retrofit Response, so callers check isSuccessful and the body
 * themselves. Bodies are typed models, plain Strings or raw OkHttp request and response bodies,
 * and each one is handled by the converters of the Retrofit instance in use.
 */
package api

import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionResponse
import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionSettingsUpdate
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.BatteryData
import com.github.braravex.aaproxycompanion.service.apis.models.BtDevicesResponse
import com.github.braravex.aaproxycompanion.service.apis.models.BtRemoveDeviceResponse
import com.github.braravex.aaproxycompanion.service.apis.models.Commit
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigEntryUpdate
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigJson
import com.github.braravex.aaproxycompanion.service.apis.models.CrashClearResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.CrashDeleteResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.CrashListResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapsResponse
import com.github.braravex.aaproxycompanion.service.apis.models.OpenMediaTapResponse
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDiscoveryResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.Version

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming

interface WebApi {
    @GET("download")
    @Streaming
    suspend fun download(): Response<ResponseBody>

    @POST("restart")
    suspend fun restart(): Response<Unit>

    @POST("reboot")
    suspend fun reboot(): Response<Unit>

    /**
     * The time goes out as a raw String body in whatever format the caller passes.
     */
    @POST("set-time")
    suspend fun setTime(@Body time: String): Response<Unit>

    @GET("battery-status")
    suspend fun getBatteryStatus(): Response<BatteryData>

    @GET("version")
    suspend fun getVersion(): Response<Version>

    @GET("service-discovery-response")
    suspend fun getServiceDiscovery(): Response<ServiceDiscoveryResponseDto>

    /**
     * Certificate info is parsed into the same Commit model that VehicleDataApi.submitCp returns.
     */
    @GET("certs-info")
    suspend fun getCertsInfo(): Response<Commit>

    @POST("upload-hex-model")
    suspend fun uploadHexModel(@Body vem: String): Response<Unit>

    @GET("config-data")
    suspend fun getConfigData(): Response<ConfigJson>

    @GET("config-data-tree")
    suspend fun getConfigDataTree(): Response<ConfigJson>

    /**
     * This returns an untyped map, unlike the two ConfigJson reads above, so callers must cast the
     * values themselves.
     */
    @GET("config")
    suspend fun getConfig(): Response<Map<*, *>>

    /**
     * This is streamed like download, so the caller must close the archive body after copying it.
     */
    @Streaming
    @GET("userdata-backup")
    suspend fun backupUserData(): Response<ResponseBody>

    /**
     * The caller must supply bytes that are already gzip-compressed; the header only labels them.
     */
    @Headers("Content-Type: application/gzip")
    @POST("userdata-restore")
    suspend fun restoreUserData(@Body body: RequestBody): Response<Unit>

    @Headers("Content-Type: application/gzip")
    @POST("upload-certs")
    suspend fun uploadCerts(@Body body: RequestBody): Response<Unit>

    /**
     * The config is a JSON String that is already serialised. By contrast, setConfigEntry sends a
     * model that the converter serialises.
     */
    @Headers("Content-Type: application/json")
    @POST("config")
    suspend fun setConfig(@Body config: String): Response<Unit>

    @Headers("Content-Type: application/json")
    @POST("config-entry")
    suspend fun setConfigEntry(@Body config: ConfigEntryUpdate): Response<Unit>

    /**
     * No Content-Type is fixed here, so the type comes from the RequestBody the caller builds.
     */
    @POST("battery")
    suspend fun setBattery(@Body data: RequestBody): Response<Unit>

    @GET("bt/devices")
    suspend fun getBtDevices(): Response<BtDevicesResponse>

    /**
     * encoded = true puts mac into the path exactly as given, without percent-encoding, so the
     * caller must escape any reserved characters first.
     */
    @DELETE("bt/devices/{id}")
    suspend fun removeBtDevice(@Path("id", encoded = true) mac: String): Response<BtRemoveDeviceResponse>

    @GET("media-taps")
    suspend fun getMediaTaps(): Response<MediaTapsResponse>

    @POST("media-taps/{endpointId}/open")
    suspend fun openMediaTap(@Path("endpointId", encoded = true) endpointId: String): Response<OpenMediaTapResponse>

    @GET("crashes")
    suspend fun getCrashList(): Response<CrashListResponseDto>

    /**
     * This uses the same path as getCrashList but with DELETE; deleteCrash below targets one file
     * under it.
     */
    @DELETE("crashes")
    suspend fun clearCrashes(): Response<CrashClearResponseDto>

    /**
     * The whole crash file comes back as one String held in memory. As with deleteCrash, filename
     * is inserted unencoded.
     */
    @GET("crashes/{filename}")
    suspend fun getCrashFile(@Path("filename", encoded = true) filename: String): Response<String>

    @DELETE("crashes/{filename}")
    suspend fun deleteCrash(@Path("filename", encoded = true) filename: String): Response<CrashDeleteResponseDto>

    @GET("sdr-ui/profiles")
    suspend fun getMelneLinProfiles(): Response<MelneLinProfilesResponseDto>

    @GET("sdr-ui/current")
    suspend fun getMelneLinCurrent(): Response<MelneLinCurrentDto>

    /**
     * Unlike the Bluetooth, media-tap and crash paths, Retrofit percent-encodes vehicleId here.
     */
    @PUT("sdr-ui/profiles/{vehicleId}")
    suspend fun updateMelneLinProfile(
        @Path("vehicleId") vehicleId: String,
        @Body profile: MelneLinVehicleProfileDto
    ): Response<MelneLinVehicleProfileDto>

    @DELETE("sdr-ui/profiles/{vehicleId}")
    suspend fun deleteMelneLinProfile(@Path("vehicleId") vehicleId: String): Response<Unit>

    // Display Injection endpoints
    @GET("display-injection")
    suspend fun getDisplayInjection(): Response<DisplayInjectionResponse>

    /**
     * Every display-injection call returns the full DisplayInjectionResponse, so the caller can
     * refresh its state after any write.
     */
    @PUT("display-injection")
    suspend fun updateDisplayInjectionSettings(@Body body: DisplayInjectionSettingsUpdate): Response<DisplayInjectionResponse>

    @POST("display-injection/displays")
    suspend fun createDisplayInjection(@Body body: InjectDisplayProfile): Response<DisplayInjectionResponse>

    @PUT("display-injection/displays/{id}")
    suspend fun updateDisplayInjection(
        @Path("id") id: String,
        @Body body: InjectDisplayProfile
    ): Response<DisplayInjectionResponse>

    @DELETE("display-injection/displays/{id}")
    suspend fun deleteDisplayInjection(@Path("id") id: String): Response<DisplayInjectionResponse>
}
