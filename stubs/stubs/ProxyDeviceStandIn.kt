package stubs

import app.bt.MoshiHolder
import app.bt.StartTask
import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionResponse
import com.github.braravex.aaproxycompanion.displayinjection.DisplayInjectionSettingsUpdate
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.BatteryData
import com.github.braravex.aaproxycompanion.service.apis.models.BtDeviceDto
import com.github.braravex.aaproxycompanion.service.apis.models.BtDevicesResponse
import com.github.braravex.aaproxycompanion.service.apis.models.BtRemoveDeviceResponse
import com.github.braravex.aaproxycompanion.service.apis.models.Commit
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigEntryUpdate
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigJson
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValue
import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValues
import com.github.braravex.aaproxycompanion.service.apis.models.CrashClearResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.CrashDeleteResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.CrashFileDto
import com.github.braravex.aaproxycompanion.service.apis.models.CrashListResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.HeadUnitInfoDto
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapEndpoint
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapsResponse
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesFileDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import com.github.braravex.aaproxycompanion.service.apis.models.OpenMediaTapResponse
import com.github.braravex.aaproxycompanion.service.apis.models.ServerWsMessage
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDiscoveryResponseDto
import com.github.braravex.aaproxycompanion.service.apis.models.ServiceDto
import com.github.braravex.aaproxycompanion.service.apis.models.Version
import com.squareup.moshi.Types
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.security.MessageDigest
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Stand-in for the aa-proxy device, the car-side proxy that is not available here. It answers the
 * REST API the app calls (api.WebApi and api.UploadApi) and its WebSocket from in-memory state that
 * the requests change, and it reaches the app the way the device does: by connecting back into the
 * app's tunnel server sockets (StartTask's ports), the REST API on the first, the WebSocket on the
 * second, and the vehicle-data server (relayed to `vehicleData`) on the third. An opened media tap
 * connects back to the app on the tap's port and sends a short MPEG-TS stream. Written from the
 * app's calls; runs in-process on 127.0.0.1 in tests and the start command.
 */
class ProxyDeviceStandIn(private val vehicleData: InetSocketAddress? = null) : Dispatcher() {
    private val server = MockWebServer()
    private val channels = mutableListOf<ReverseChannel>()
    private val moshi = MoshiHolder.moshi
    private val configAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    // The device's state.
    val config = linkedMapOf<String, Any?>(
        "ssid" to "aa-proxy", "wifi_version" to 5.0, "developer_mode" to false,
        "bt_wireless_proxy_hu_mac" to "", "video_codec" to "h264",
    )
    /** The config tree's entries that are not plain strings, numbers or switches (select, multi-select). */
    val configTypes = mutableMapOf(
        "video_codec" to ConfigValue(typ = "select", description = "video_codec", values = listOf("h264", "h265")),
    )
    var version = Version("0.9.0", "rpi4", "aa-proxy-rs")
    var battery = BatteryData(batteryLevelPercentage = 72f, batteryCapacityWh = 58000)
    var serviceDiscovery = ServiceDiscoveryResponseDto(
        services = listOf(ServiceDto(id = 1), ServiceDto(id = 2)),
        make = "Stand-in", model = "Head unit", year = "2024", headUnitMake = "Stand-in",
        headunitInfo = HeadUnitInfoDto(make = "Stand-in", model = "Head unit"),
    )
    val crashes = linkedMapOf("panic-1.txt" to "thread 'main' panicked at src/main.rs:1:1")
    val btDevices = mutableListOf(BtDeviceDto("AA:BB:CC:DD:EE:01", "Pixel", true))
    var displayInjection = DisplayInjectionResponse(enabled = false, displays = emptyList())
    var profiles = MelneLinProfilesFileDto(vehicles = listOf(MelneLinVehicleProfileDto(id = "v1", name = "Stand-in car")))
    var certs = Commit("0000000000000000000000000000000000000000", null)
    val log = mutableListOf("[INFO] aa-proxy-rs started", "[INFO] waiting for head unit")
    val messages = mutableListOf("head unit connected")
    var time: String? = null
    var hexModel: String? = null
    var restarts = 0
    var uploaded: ByteArray? = null
    val openedTaps = mutableListOf<String>()
    /** Every request the device answered, as "METHOD path". */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var phone = "127.0.0.1"
    private val sockets = mutableMapOf<WebSocket, MutableSet<String>>()

    fun start(phone: String = "127.0.0.1") {
        this.phone = phone
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val self = InetSocketAddress("127.0.0.1", server.port)
        channels += rest()
        channels += ReverseChannel(InetSocketAddress(phone, StartTask.WEB_TUNNEL_PORT), self, 1, true)
        vehicleData?.let { channels += ReverseChannel(InetSocketAddress(phone, StartTask.WS_TUNNEL_PORT), it, 2, false) }
        channels.forEach { it.start() }
    }

    /** The REST API's tunnels into the app. */
    private fun rest() = ReverseChannel(InetSocketAddress(phone, StartTask.VEM_TUNNEL_PORT), InetSocketAddress("127.0.0.1", server.port), 2, false)

    /** Drops the REST tunnels and opens new ones, as the device does when it reconnects. */
    fun reconnect() {
        channels[0].stop()
        channels[0] = rest().apply { start() }
    }

    fun stop() {
        channels.forEach { it.stop() }
        server.shutdown()
    }

    /** Sends an event to every WebSocket that subscribed to the topic. */
    fun publish(topic: String, payload: String) = synchronized(sockets) {
        val json = moshi.adapter(ServerWsMessage::class.java).toJson(ServerWsMessage("event", topic, payload))
        sockets.filterValues { topic in it }.keys.forEach { it.send(json) }
    }

    fun subscribed(topic: String): Boolean = synchronized(sockets) { sockets.values.any { topic in it } }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val path = request.path.orEmpty().removePrefix("/")
        val body = request.body.readByteArray()
        val parts = path.split("/")
        requests += "${request.method} $path"
        when ("${request.method} ${parts[0]}") {
            "GET ws" -> return MockResponse().withWebSocketUpgrade(Events())
            "GET download" -> bytes(zip("aa-proxy-rs.log" to log, "messages" to messages), "application/zip")
            "POST restart", "POST reboot" -> { restarts++; empty() }
            "POST set-time" -> { time = String(body); empty() }
            "GET battery-status" -> json(battery)
            "POST battery" -> { battery = read(body); empty() }
            "GET version" -> json(version)
            "GET service-discovery-response" -> json(serviceDiscovery)
            "GET certs-info" -> json(certs)
            "POST upload-certs" -> { certs = Commit(sha1(body), null); empty() }
            "POST upload-hex-model" -> { hexModel = String(body); empty() }
            "GET config-data", "GET config-data-tree" -> json(configTree())
            "GET config" -> text(configAdapter.toJson(config), "application/json")
            "POST config" -> { config.putAll(configAdapter.fromJson(String(body))!!); empty() }
            "POST config-entry" -> read<ConfigEntryUpdate>(body).let { config[it.key] = it.value; empty() }
            "GET userdata-backup" -> bytes(gzip(configAdapter.toJson(config).toByteArray()), "application/gzip")
            "POST userdata-restore" -> { config.putAll(configAdapter.fromJson(String(gunzip(body)))!!); empty() }
            "GET bt" -> json(BtDevicesResponse(true, btDevices.toList()))
            "DELETE bt" -> json(BtRemoveDeviceResponse(btDevices.removeIf { it.mac == parts[2] }, parts[2]))
            "GET media-taps" -> json(MediaTapsResponse(true, endpoints = taps()))
            "POST media-taps" -> taps().firstOrNull { it.endpointId == parts[1] }
                ?.let { openedTaps += it.endpointId; stream(it.port); json(OpenMediaTapResponse("ok", it.endpointId, it.label, it.kind, it.port)) } ?: missing()
            "GET crashes" -> if (parts.size > 1) crashes[parts[1]]?.let { text(it, "text/plain") } ?: missing()
                else json(CrashListResponseDto(true, "/var/crash", crashes.map { CrashFileDto(it.key, it.value.length.toLong()) }))
            "DELETE crashes" -> if (parts.size > 1) json(CrashDeleteResponseDto("ok", if (crashes.remove(parts[1]) != null) 1 else 0, parts[1]))
                else json(CrashClearResponseDto("ok", crashes.size)).also { crashes.clear() }
            "GET sdr-ui" -> if (parts[1] == "profiles") json(MelneLinProfilesResponseDto("/etc/aa-proxy-rs/sdr.json", profiles))
                else json(profiles.vehicles.firstOrNull().let { MelneLinCurrentDto(vehicleId = it?.id.orEmpty(), vehicleName = it?.name.orEmpty(), profileExists = it != null) })
            "PUT sdr-ui" -> read<MelneLinVehicleProfileDto>(body).let { vehicle ->
                profiles = profiles.copy(vehicles = profiles.vehicles.filter { it.id != parts[2] } + vehicle)
                json(vehicle)
            }
            "DELETE sdr-ui" -> { profiles = profiles.copy(vehicles = profiles.vehicles.filter { it.id != parts[2] }); empty() }
            "GET display-injection" -> json(displayInjection)
            "PUT display-injection" -> if (parts.size > 2) displays(body, parts[2]) else {
                displayInjection = displayInjection.copy(enabled = read<DisplayInjectionSettingsUpdate>(body).enabled ?: displayInjection.enabled)
                json(displayInjection)
            }
            "POST display-injection" -> displays(body, null)
            "DELETE display-injection" -> {
                displayInjection = displayInjection.copy(displays = displayInjection.displays.filter { it.id != parts[2] })
                json(displayInjection)
            }
            "POST upload" -> { uploaded = body; empty() }
            else -> missing()
        }.setSocketPolicy(SocketPolicy.DISCONNECT_AT_END)
    }

    private fun configTree() = ConfigJson(listOf(ConfigValues("General", config.mapValues { (key, value) ->
        configTypes[key] ?: ConfigValue(typ = when (value) { is Boolean -> "boolean"; is Number -> "integer"; else -> "string" }, description = key)
    })))

    private fun taps() = displayInjection.displays.mapIndexed { i, display ->
        MediaTapEndpoint(endpointId = "tap-${display.id}", injectDisplayId = display.id, label = display.name, kind = "video", port = 7000 + i, directPort = 7100 + i)
    }

    /** The tap's stream: connects back to the app's bridge on [port] and sends MPEG-TS null packets. */
    private fun stream(port: Int) = Thread {
        runCatching {
            Socket(phone, port).use { socket ->
                socket.getOutputStream().write(ByteArray(188 * 32) { i -> byteArrayOf(0x47, 0x1F, -1, 0x10).getOrElse(i % 188) { -1 } })
            }
        }
    }.apply { isDaemon = true; start() }

    private fun displays(body: ByteArray, id: String?): MockResponse {
        val profile = read<InjectDisplayProfile>(body)
        val saved = if (id == null) profile.copy(id = "display-${displayInjection.displays.size + 1}") else profile.copy(id = id)
        displayInjection = displayInjection.copy(displays = displayInjection.displays.filter { it.id != saved.id } + saved)
        return json(displayInjection)
    }

    private inline fun <reified T> read(body: ByteArray): T = moshi.adapter(T::class.java).fromJson(String(body))!!

    private inline fun <reified T> json(value: T) = text(moshi.adapter(T::class.java).toJson(value), "application/json")

    private fun text(value: String, type: String) = MockResponse().setHeader("Content-Type", type).setBody(value)

    private fun bytes(value: ByteArray, type: String) = MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(value))

    private fun empty() = MockResponse().setResponseCode(200)

    private fun missing() = MockResponse().setResponseCode(404).setBody("not found")

    private fun zip(vararg files: Pair<String, List<String>>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            files.forEach { (name, lines) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(lines.joinToString("\n").toByteArray())
                zip.closeEntry()
            }
        }
    }.toByteArray()

    private fun gzip(data: ByteArray) = ByteArrayOutputStream().also { GZIPOutputStream(it).use { gz -> gz.write(data) } }.toByteArray()

    private fun gunzip(data: ByteArray) = GZIPInputStream(data.inputStream()).use { it.readBytes() }

    private fun sha1(data: ByteArray) = MessageDigest.getInstance("SHA-1").digest(data).joinToString("") { "%02x".format(it) }

    // The device's side of the WebSocket: subscribe and unsubscribe messages name a topic.
    private inner class Events : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(sockets) { sockets[webSocket] = mutableSetOf() }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = configAdapter.fromJson(text) ?: return
            val topic = message["topic"] as? String ?: return
            synchronized(sockets) {
                val topics = sockets[webSocket] ?: return
                if (message["type"] == "subscribe") topics += topic else topics -= topic
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(sockets) { sockets.remove(webSocket) }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(sockets) { sockets.remove(webSocket) }
        }
    }
}
