package stubs

import app.bt.MoshiHolder
import com.github.braravex.aaproxycompanion.service.apis.models.AppVersionInfo
import com.github.braravex.aaproxycompanion.service.apis.models.Maker
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModel
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariant
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModelVariants
import com.github.braravex.aaproxycompanion.service.apis.models.MakerModels
import com.github.braravex.aaproxycompanion.service.apis.models.Makers
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseAsset
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseInfo
import com.github.braravex.aaproxycompanion.service.apis.models.VariantData
import com.github.braravex.aaproxycompanion.service.apis.models.VariantInfo
import com.squareup.moshi.Types
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import java.net.InetAddress
import java.security.MessageDigest
import java.net.InetSocketAddress

/**
 * Stand-in for the vehicle-data and update server (api.VehicleDataApi), which is not available
 * here: a catalogue of makers, models and variants, the proto for a chosen variant, shared values,
 * the app version and the proxy releases with their archives. The signed certificate request
 * (c.php) has no key in the app, so it is always refused. Runs in-process on 127.0.0.1; the device
 * stand-in relays the app's vehicle-data tunnel to it.
 */
class VehicleDataServerStandIn : Dispatcher() {
    private val server = MockWebServer()
    private val moshi = MoshiHolder.moshi

    // maker -> model -> variants
    val catalogue = mapOf(
        "Skoda" to mapOf("Enyaq" to listOf(VariantData("iV 80", 120000f, 0.27f), VariantData("iV 60", 90000f, 0.28f))),
        "Kia" to mapOf("EV6" to listOf(VariantData("Long Range", 150000f, 0.28f))),
    )
    val shared = mutableListOf<VariantInfo>()
    /** Every path the server was asked for. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** The release's archive (release assets are served from here, with their SHA-256). */
    val archive = "aa-proxy-rs 0.9.1 rpi4".toByteArray()
    /** The app's update (app_version.php points at it). */
    val apk = "aa-proxy-companion 1.0".toByteArray()

    val address: InetSocketAddress get() = InetSocketAddress("127.0.0.1", server.port)

    fun start() {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val url = request.requestUrl!!
        val body = request.body.readUtf8()
        requests += url.encodedPath
        when (url.encodedPath.removePrefix("/")) {
            "makers.php" -> json(Makers(catalogue.keys.map { Maker(it) }))
            "maker_models.php" -> json(MakerModels(models(url.queryParameter("maker")).keys.map { MakerModel(it) }))
            "maker_model_variants.php" -> json(MakerModelVariants(variants(url.queryParameter("maker"), url.queryParameter("model")).map { MakerModelVariant(it.name) }))
            "variant_data.php" -> catalogue.values.flatMap { it.values.flatten() }.firstOrNull { it.name == url.queryParameter("variant") }
                ?.let { json(it) } ?: MockResponse().setResponseCode(404)
            "share_values.php" -> { shared += read(body); MockResponse() }
            "get_proto.php" -> MockResponse().setBody(proto(read(body)))
            "app_version.php" -> json(AppVersionInfo("1.0", "http://127.0.0.1:${server.port}/app.apk", "1.1-beta", "http://127.0.0.1/app-beta.apk"))
            "app.apk" -> MockResponse().setBody(Buffer().write(apk))
            "swupdate.php" -> MockResponse().setBody(moshi.adapter<List<ReleaseInfo>>(Types.newParameterizedType(List::class.java, ReleaseInfo::class.java))
                .toJson(listOf(ReleaseInfo("0.9.1", "aa-proxy-rs 0.9.1", "2026-11-30", "Fixes", listOf(ReleaseAsset("rpi4", "http://127.0.0.1:${server.port}/rpi4.tar.gz", "rpi4.tar.gz", archive.size.toLong(), sha256(archive)))))))
            "rpi4.tar.gz" -> MockResponse().setBody(Buffer().write(archive))
            "c.php" -> MockResponse().setResponseCode(403).setBody("unsigned request refused")
            else -> MockResponse().setResponseCode(404)
        }.setSocketPolicy(SocketPolicy.DISCONNECT_AT_END)
    }

    private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }

    private fun models(maker: String?) = catalogue[maker].orEmpty()

    private fun variants(maker: String?, model: String?) = models(maker)[model].orEmpty()

    // The variant's values as the proxy's model file: name, regen, drag, limit and the curve, hex encoded.
    private fun proto(info: VariantInfo): String =
        "${info.name};${info.mrwh};${info.cd};${info.l};${info.aH.entries.joinToString(",") { "${it.key}:${it.value}" }}"
            .toByteArray().joinToString("") { "%02x".format(it) }

    private fun read(body: String): VariantInfo = moshi.adapter(VariantInfo::class.java).fromJson(body)!!

    private inline fun <reified T> json(value: T) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(moshi.adapter(T::class.java).toJson(value))
}
