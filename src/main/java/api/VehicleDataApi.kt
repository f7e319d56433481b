/*
 * Retrofit suspend calls to a vehicle-data service. GET queries go step by step from makers to a
 * maker's models, then a model's variants, then one variant's data. POST calls send VariantInfo or
 * CP bodies. Every call returns a Retrofit Response, so callers must check the status and the body
 * themselves.
 */
package api

import com.github.braravex.aaproxycompanion.service.apis.models.AppVersionInfo
import com.github.braravex.aaproxycompanion.service.apis.models.CP
import com.github.braravex.aaproxycompanion.service.apis.models.Commit
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariants
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModels
import com.github.braravex.aaproxycompanion.service.apis.models.Makers
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseInfo
import com.github.braravex.aaproxycompanion.service.apis.models.VariantData
import com.github.braravex.aaproxycompanion.service.apis.models.VariantInfo

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface VehicleDataApi {
    @GET("variant_data.php")
    suspend fun getVariantData(@Query("variant") variant: String): Response<VariantData>

    /**
     * Both query values are sent on every call, and Retrofit percent-encodes them.
     */
    @GET("maker_model_variants.php")
    suspend fun getMakerModelVariants(@Query("maker") maker: String, @Query("model") model: String): Response<MakerModelVariants>

    @POST("share_values.php")
    suspend fun shareValues(@Body variandData: VariantInfo): Response<Unit>

    /**
     * It takes the same VariantInfo body as shareValues, but the reply is read as a plain String.
     * This depends on the converters set on the Retrofit instance.
     */
    @POST("get_proto.php")
    suspend fun getProto(@Body variandData: VariantInfo): Response<String>

    @GET("makers.php")
    suspend fun getMakers(): Response<Makers>

    @GET("maker_models.php")
    suspend fun getMakerModels(@Query("maker") maker: String): Response<MakerModels>

    @GET("app_version.php")
    suspend fun getAppVersion(): Response<AppVersionInfo>

    @GET("swupdate.php")
    suspend fun getReleases(): Response<List<ReleaseInfo>>

    /**
     * The h argument goes out as a request header literally named "h", next to the CP body. The
     * reply is parsed as Commit.
     */
    @POST("c.php")
    suspend fun submitCp(@Header("h") h: String, @Body cp: CP): Response<Commit>
}
