package stubs

import app.bt.MoshiHolder
import com.github.braravex.aaproxycompanion.service.apis.models.AppVersionInfo
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseAsset
import com.github.braravex.aaproxycompanion.service.apis.models.ReleaseInfo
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
 * here. It serves only what the program calls: the app version with its APK and the proxy releases
 * with their archives (the version page). The signed certificate request (c.php) has no key in the
 * app, so it is always refused. Runs in-process on 127.0.0.1; the device stand-in relays the app's
 * vehicle-data tunnel to it.
 */
class VehicleDataServerStandIn : Dispatcher() {
    private val server = MockWebServer()
    private val moshi = MoshiHolder.moshi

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
        requests += url.encodedPath
        when (url.encodedPath.removePrefix("/")) {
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

    private inline fun <reified T> json(value: T) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(moshi.adapter(T::class.java).toJson(value))
}
